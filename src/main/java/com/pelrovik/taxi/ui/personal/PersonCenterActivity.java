/*
 * Shows the personal center screen: a list driven by the view model's adapter, a license status
 * line, and a total wallet balance built from two wallet sources. On each PersonalCenterData
 * update, the observer turns the hitch status, the car class type and two license codes into one
 * string resource. It stores that string in netCarAuthData and passes it to the adapter. Two
 * wallet observers share a single total in walletBalanceAll. An RxBus subscription keyed by this
 * activity's hashCode reloads the personal center info when an auth commit message arrives.
 */
package com.pelrovik.taxi.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lh.baseutil.entity.respone.agent.WalletBean;
import com.lh.baseutil.entity.respone.personal.PersonalCenterBean;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.rxbus.RxBusMessage;
import com.lh.baseutil.utils.ArithUtil;
import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityPersonCenterBinding;

import io.reactivex.functions.Consumer;

/**
 * @description 个人中心
 */
public class PersonCenterActivity extends BaseActivity<ActivityPersonCenterBinding, PersonCenterViewModel> {
    private Context activityContext;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_person_center;
    }

    //初始化ViewModel的id
    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    @Override
    protected boolean useTransparentStatusBar() {
        return true;
    }

    @Override
    protected boolean isEnableFullScreen() {
        return true;
    }

    @Override
    public boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void initView() {
        activityContext = this;
        // The layout manager is set before the adapter. The adapter is the view model's own
        // instance, the same object that later receives the license text through setLicenseInfo.
        binding.rvPersonalCenter.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPersonalCenter.setAdapter(viewModel.getAdapter());
        // The info request goes out first, then the list data and the item click handling are set
        // up on the view model.
        viewModel.loadPersonalCenterInfo();
        viewModel.initPersonalCenterData();
        viewModel.initItemClick();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //监听个人中心加载成功回调
        viewModel.PersonalCenterData.observe(this, new Observer<PersonalCenterBean>() {
            @Override
            public void onChanged(PersonalCenterBean data) {
                // The list data is rebuilt on every update before the license text is worked out.
                // setLicenseInfo at the end then applies to the freshly built data.
                viewModel.initPersonalCenterData();
                // Only a hitch status of exactly 3 produces license text. Every other value,
                // including 0, clears netCarAuthData to an empty string in the else branch.
                if(data.getAuth_status_hitch() == 3){
                    String carClassCtype="";
                    // Each link of the chain is null-checked, so a missing car, car class or empty
                    // ctype leaves carClassCtype as "". That empty value then selects the net
                    // wording below.
                    if(data.getMy_car()!=null && data.getMy_car().getCar_class()!=null && !TextUtils.isEmpty(data.getMy_car().getCar_class().getCtype())){
                        carClassCtype = data.getMy_car().getCar_class().getCtype();
                    }
                    // Only a ctype equal to "1" picks the taxi wording. Any other value, including
                    // "", picks the net wording, which fills the placeholder of whichever status
                    // string is chosen.
                    String netCarStr = getString("1".equals(carClassCtype) ? R.string.string_auth_car_type_taxi : R.string.string_auth_car_type_net);
                    // The branches form a grid of taxi_license against taxi_trans_license over the
                    // values 0 to 4, with 1 and 2 merged on each axis. Each cell maps to a
                    // resource named after its codes; for example, license 2 with trans license 0
                    // selects string_auth_status_12_0. A code outside 0 to 4 matches no branch, so
                    // netCarAuthData keeps its previous value.
                    if(data.getTaxi_license() == 0 && data.getTaxi_trans_license() == 0){
                        viewModel.netCarAuthData.setValue(getString(R.string.string_auth_status_0_0,netCarStr));
                    }else if (data.getTaxi_license() == 0 && data.getTaxi_trans_license() == 4) {
                        viewModel.netCarAuthData.setValue(getString(R.string.string_auth_status_0_4,netCarStr));
                    } else if (data.getTaxi_license() == 0 && data.getTaxi_trans_license() == 3) {
                        viewModel.netCarAuthData.setValue(getString(R.string.string_auth_status_0_3,netCarStr));
                    } else if (data.getTaxi_license() == 0 && (data.getTaxi_trans_license() == 1 || data.getTaxi_trans_license() == 2)) {
                        viewModel.netCarAuthData.setValue(getString(R.string.string_auth_status_0_12,netCarStr));
                    } else if ((data.getTaxi_license() == 1 || data.getTaxi_license() == 2) && data.getTaxi_trans_license() == 0) {
                        viewModel.netCarAuthData.setValue(getString(R.string.string_auth_status_12_0,netCarStr));
                    } else if ((data.getTaxi_license() == 1 || data.getTaxi_license() == 2) && (data.getTaxi_trans_license() == 1 || data.getTaxi_trans_license() == 2)) {
                        viewModel.netCarAuthData.setValue(getString(R.string.string_auth_status_12_12,netCarStr));
                    } else if ((data.getTaxi_license() == 1 || data.getTaxi_license() == 2) && data.getTaxi_trans_license() == 3) {
                        viewModel.netCarAuthData.setValue(getString(R.string.string_auth_status_12_3,netCarStr));
                    } else if ((data.getTaxi_license() == 1 || data.getTaxi_license() == 2) && data.getTaxi_trans_license() == 4) {
                        viewModel.netCarAuthData.setValue(getString(R.string.string_auth_status_12_4,netCarStr));
                    } else if (data.getTaxi_license() == 3 && data.getTaxi_trans_license() == 3) {
                        viewModel.netCarAuthData.setValue(getString(R.string.string_auth_status_3_3,netCarStr));
                    } else if (data.getTaxi_license() == 3 && data.getTaxi_trans_license() == 0) {
                        viewModel.netCarAuthData.setValue(getString(R.string.string_auth_status_3_0,netCarStr));
                    } else if (data.getTaxi_license() == 3 && (data.getTaxi_trans_license() == 1 || data.getTaxi_trans_license() == 2)) {
                        viewModel.netCarAuthData.setValue(getString(R.string.string_auth_status_3_12,netCarStr));
                    } else if (data.getTaxi_license() == 3 && data.getTaxi_trans_license() == 4) {
                        viewModel.netCarAuthData.setValue(getString(R.string.string_auth_status_3_4,netCarStr));
                    } else if (data.getTaxi_license() == 4 && data.getTaxi_trans_license() == 0) {
                        viewModel.netCarAuthData.setValue(getString(R.string.string_auth_status_4_0,netCarStr));
                    } else if (data.getTaxi_license() == 4 && (data.getTaxi_trans_license() == 1 || data.getTaxi_trans_license() == 2)) {
                        viewModel.netCarAuthData.setValue(getString(R.string.string_auth_status_4_12,netCarStr));
                    } else if (data.getTaxi_license() == 4 && data.getTaxi_trans_license() == 3) {
                        viewModel.netCarAuthData.setValue(getString(R.string.string_auth_status_4_3,netCarStr));
                    } else if (data.getTaxi_license() == 4 && data.getTaxi_trans_license() == 4) {
                        viewModel.netCarAuthData.setValue(getString(R.string.string_auth_status_4_4,netCarStr));
                    }
                }else {
                    viewModel.netCarAuthData.setValue("");
                }
                // The adapter is given whatever netCarAuthData holds now. That is the new text,
                // "", or the value left unchanged when no branch matched.
                viewModel.getAdapter().setLicenseInfo(viewModel.netCarAuthData.getValue());
            }
        });

        // The free and net wallet observers mirror each other, and a sum is written only once both
        // wallets have a value. Whichever arrives first just waits, and the second one computes
        // the total from its own fresh bean plus the stored value of the other. Double.parseDouble
        // throws on a null or non-numeric balance string.
        viewModel.walletBeanDataFree.observe(this, new Observer<WalletBean>() {
            @Override
            public void onChanged(WalletBean walletBean) {
                if(viewModel.walletBeanDataNet.getValue()!=null){
                    // The total comes from ArithUtil.add applied to the two parsed balances and is
                    // stored as its String.valueOf form.
                    viewModel.walletBalanceAll.setValue(String.valueOf(ArithUtil.add(
                            Double.parseDouble(walletBean.getBalance_all()),
                            Double.parseDouble(viewModel.walletBeanDataNet.getValue().getBalance_all()))));
                }
            }
        });

        viewModel.walletBeanDataNet.observe(this, new Observer<WalletBean>() {
            @Override
            public void onChanged(WalletBean walletBean) {
                // The free balance is read from the LiveData here and the net balance from the
                // incoming bean, the reverse of the free observer.
                if(viewModel.walletBeanDataFree.getValue()!=null){
                    viewModel.walletBalanceAll.setValue(String.valueOf(ArithUtil.add(
                            Double.parseDouble(viewModel.walletBeanDataFree.getValue().getBalance_all()),
                            Double.parseDouble(walletBean.getBalance_all()))));
                }
            }
        });


        // The subscription is registered under this activity's hashCode as its tag. It reacts to
        // two message codes.
        RxBus.getDefault().toSubscribe(RxBusMessage.class,hashCode(), new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage rxBusMessage) throws Exception {
                if(rxBusMessage.getCode() == RxBusFlags.MSG_GLOBAL_LOGIN_FLAG_UPDATE){
                    Integer integer = (Integer) rxBusMessage.getObject();
                    runOnUiThread(new Runnable() { //切主线程
                        @Override
                        public void run() {
                        }
                    });
                }else if (rxBusMessage.getCode() == RxBusFlags.MSG_COMMIT_AUTH){
                    // After an auth is committed elsewhere, the personal center info is requested
                    // again so the license text can be rebuilt from the new data.
                    viewModel.loadPersonalCenterInfo();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The wallet is refetched only when REQUEST_CODE_WALLET comes back with RESULT_OK. A
        // cancelled result keeps the balances already shown.
        if(requestCode == PersonCenterViewModel.REQUEST_CODE_WALLET && resultCode == RESULT_OK){
            viewModel.getWalletInfo();
        }
    }
}
