/*
 * Backs the personal-centre screen. It builds the adapter's menu entries, sends taps on them to
 * other screens, and loads the profile, identity details and two wallet summaries from the
 * repository and a shared model. loadPersonalCenterInfo is the hub: it stores its result in
 * PersonalCenterData, which the menu builder and the click handler read later, and on success it
 * starts both wallet loads. The scan-order entry sets scanOrderPending and reloads the profile, so
 * the scan screen opens only after a fresh profile arrives. Requests show the host activity's
 * loading dialog, and each observer callback dismisses it.
 */
package com.pelrovik.taxi.ui.personal;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dranevo.taxi.util.OneKeyAlarmUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lh.base.listener.OnCustomPermissions;
import com.lh.base.utils.PermissionsUtils;
import com.lh.base.widget.dialog.DialogDoubleBtn;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.entity.bean.PersonalBean;
import com.lh.baseutil.entity.bean.ad.YiLongBean;
import com.lh.baseutil.entity.bean.auth.IdentifyResponse;
import com.lh.baseutil.entity.respone.agent.WalletBean;
import com.lh.baseutil.entity.respone.personal.PersonalCenterBean;
import com.lh.baseutil.utils.ArithUtil;
import com.lh.baseutil.utils.FormatUtil;
import com.lh.baseutil.utils.LogUtils;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.model.PersonalCenterRepository;
import com.pelrovik.taxi.ui.authentication.FreeRiderMainActivity;
import com.pelrovik.taxi.ui.personal.adapter.PersonalCenterAdapter;
import com.pelrovik.taxi.ui.personal.mycar.MyCarActivity;
import com.pelrovik.taxi.ui.personal.scan.ScanOrderActivity;
import com.pelrovik.taxi.ui.personal.service.ServiceActivity;
import com.pelrovik.taxi.ui.personal.setting.SettingActivity;
import com.pelrovik.taxi.ui.personal.trip.TripListActivity;
import com.pelrovik.taxi.ui.personal.wallet.freecar.MyFreeBalanceActivity;
import com.pelrovik.taxi.ui.personal.wallet.netcar.MyNetBalanceActivity;
import com.pelrovik.taxi.ui.webview.GeneralWebActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonCenterViewModel extends BaseViewModel<PersonalCenterRepository> {

    /**
     * Both wallet commands pass this same request code to startActivityForResult, so the code
     * alone does not show which wallet screen returned.
     */
    public static final int REQUEST_CODE_WALLET = 101;

    /**
     * Created lazily by getAdapter with the host activity. Other code in this class reaches it
     * only through getAdapter.
     */
    private PersonalCenterAdapter adapter;

    /**
     * Set by requestScanOrderRefresh and cleared by the next profile response, whether it succeeds
     * or fails. While it is true, a successful response either opens the scan screen or shows the
     * disabled-account toast.
     */
    private boolean scanOrderPending = false;

    public MutableLiveData<String> walletBalanceAll = new MutableLiveData<>();

    /**
     * Latest profile from loadPersonalCenterInfo, and null until the first successful response.
     * Menu building and click handling branch on that null before reading fields.
     */
    public MutableLiveData<PersonalCenterBean> PersonalCenterData = new MutableLiveData<>();
    /**
     * Set by loadFreeWalletInfo, with balance_all filled in as the formatted sum of the waiting
     * and available balances.
     */
    public MutableLiveData<WalletBean> walletBeanDataFree = new MutableLiveData<>();
    /**
     * Set by loadNetWalletInfo in the same way, from the net-car wallet request.
     */
    public MutableLiveData<WalletBean> walletBeanDataNet = new MutableLiveData<>();
    public MutableLiveData<String> netCarAuthData = new MutableLiveData<>();

    public PersonCenterViewModel(@NonNull Application application) {
        super(application);
        // The repository is constructed here rather than passed in, so each view model instance
        // has its own PersonalCenterRepository.
        model = new PersonalCenterRepository();
    }


    // 点击
    public BindingCommand walletClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Opens the free-balance wallet screen, using the same request code that
            // walletNetClick uses.
            startActivityForResult(MyFreeBalanceActivity.class, REQUEST_CODE_WALLET);
        }
    });

    /**
     * Counterpart of walletClick for the net-balance wallet screen.
     */
    public BindingCommand walletNetClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivityForResult(MyNetBalanceActivity.class, REQUEST_CODE_WALLET);
        }
    });

    /**
     * Creates the adapter on the first call and returns that same instance on every later call.
     */
    public PersonalCenterAdapter getAdapter() {
        if (adapter == null) {
            adapter = new PersonalCenterAdapter(getActivity());
        }
        return adapter;
    }

    /**
     * 获取身份认证详情
     */
    public void getDriverAuditDetail() {
        getActivity().showLoadingDialog();
        // Asks the shared CommonModel singleton for audit details with the argument 1, observing
        // on the activity's lifecycle.
        CommonModel.getInstance()
                .getDriverAuditDetail(1)
                .observe(getActivity(), new Observer<List<IdentifyResponse>>() {
                    @Override
                    public void onChanged(List<IdentifyResponse> identifyResponses) {
                        getActivity().dismissLoadingDialog();
                        // A null or empty list leaves the stored identity untouched. For each
                        // entry whose image_type is "idcard", the name and ID number are saved, so
                        // if several such entries arrive, the last one wins.
                        if (identifyResponses != null && identifyResponses.size() > 0) {
                            for (IdentifyResponse response : identifyResponses) {
                                BaseResponse<IdentifyResponse> baseResponse = new BaseResponse<>();
                                baseResponse.setCode(0);
                                baseResponse.setResult(response);
                                if (response.getImage_type().equals("idcard")) { // 身份证
                                    UserDb.saveIdentityName(response.getImage_words().getName());
                                    UserDb.saveIdentityNo(response.getImage_words().getIdcard());
                                }
                            }
                        }

                    }
                });
    }

    /**
     * 获取我的钱包信息
     */
    public void getWalletInfo() {
        // One dialog covers both wallet requests, yet each callback dismisses it, so it closes as
        // soon as the first of the two responds.
        getActivity().showLoadingDialog();
        loadFreeWalletInfo();
        loadNetWalletInfo();
    }

    private void loadFreeWalletInfo() {
        model.getWalletInfo().observe(getActivity(), new Observer<BaseResponse<WalletBean>>() {
            @Override
            public void onChanged(BaseResponse<WalletBean> response) {
                getActivity().dismissLoadingDialog();
                LogUtils.e("response ==" + response);
                // A non-zero code or a null result leaves walletBeanDataFree unchanged.
                if (response.getCode() == 0 && response.getResult() != null) {

                    String avail_balance = response.getResult().getAvail_balance();
                    String wait_balance = response.getResult().getWait_balance();

                    // Empty balances count as "0.00". For example, wait_balance "12.50" with
                    // avail_balance "" gives 12.5 + 0.0, which onFormatPrice turns into
                    // balance_all. A non-numeric string would make parseDouble throw
                    // NumberFormatException.
                    if (TextUtils.isEmpty(avail_balance)) {
                        avail_balance = "0.00";
                    }

                    double dValueTentative = Double.parseDouble(TextUtils.isEmpty(wait_balance) ? "0.00" : wait_balance);
                    double dValueAvailable = Double.parseDouble(avail_balance);
                    String balance_all = FormatUtil.onFormatPrice(ArithUtil.add(dValueTentative, dValueAvailable));
                    // The computed total is written back into the response object itself before it
                    // is published.
                    response.getResult().setBalance_all(balance_all);
                    walletBeanDataFree.setValue(response.getResult());
                }
            }
        });
    }

    /**
     * Same steps as loadFreeWalletInfo, but against getWalletInfoNet, with the result published to
     * walletBeanDataNet.
     */
    private void loadNetWalletInfo() {
        model.getWalletInfoNet().observe(getActivity(), new Observer<BaseResponse<WalletBean>>() {
            @Override
            public void onChanged(BaseResponse<WalletBean> response) {
                getActivity().dismissLoadingDialog();
                LogUtils.e("response ==" + response);
                if (response.getCode() == 0 && response.getResult() != null) {

                    String avail_balance = response.getResult().getAvail_balance();
                    String wait_balance = response.getResult().getWait_balance();

                    if (TextUtils.isEmpty(avail_balance)) {
                        avail_balance = "0.00";
                    }

                    double dValueTentative = Double.parseDouble(TextUtils.isEmpty(wait_balance) ? "0.00" : wait_balance);
                    double dValueAvailable = Double.parseDouble(avail_balance);
                    String balance_all = FormatUtil.onFormatPrice(ArithUtil.add(dValueTentative, dValueAvailable));
                    response.getResult().setBalance_all(balance_all);
                    walletBeanDataNet.setValue(response.getResult());
                }
            }
        });
    }

    /** 初始化个人中心数据 */
    public void initPersonalCenterData() {
        // Builds the menu in display order. Each PersonalBean carries an icon, a label and an
        // integer tag that initItemClick switches on, so a tag here must match a case there to
        // react to taps.
        List<PersonalBean> arrInfo = new ArrayList<>();
        //添加数据到list
        arrInfo.add(new PersonalBean(
                R.drawable.icon_personal_center_trip,
                getActivity().getString(R.string.personal_center_mine_trip),
                2
        ));
        arrInfo.add(new PersonalBean(
                R.drawable.ic_invite_gift,
                getActivity().getString(R.string.invite_gift2),
                4
        ));

        // The scan entry (tag 10) is added only when a profile is already loaded and its
        // auth_status_taxi is 3. Calling this before loadPersonalCenterInfo succeeds leaves it
        // out, and loadPersonalCenterInfo does not rebuild the list itself.
        if (PersonalCenterData.getValue() != null) {
            int auth_status_taxi = PersonalCenterData.getValue().getAuth_status_taxi();
            if (auth_status_taxi == 3) {
                arrInfo.add(new PersonalBean(
                        R.drawable.icon_personal_center_scan_order,
                        getActivity().getString(R.string.personal_center_scan_code),
                        10
                ));
            }
        }
        arrInfo.add(new PersonalBean(
                R.drawable.icon_personal_center_call_service,
                getActivity().getString(R.string.personal_center_call_service),
                3
        ));
        arrInfo.add(new PersonalBean(
                R.drawable.icon_personal_center_driver_authentication,
                getActivity().getString(R.string.personal_center_driver_authentication),
                1
        ));

        arrInfo.add(new PersonalBean(
                R.drawable.ic_one_key_alarm_grey,
                getActivity().getString(R.string.one_key_alarm),
                14));

        arrInfo.add(new PersonalBean(
                R.drawable.icon_personal_center_setting,
                getActivity().getString(R.string.string_personal_center_setting),
                5
        ));

        // setNewData replaces the whole list, so repeated calls don't stack duplicate entries.
        getAdapter().setNewData(arrInfo);
    }


    /** RecycleView's ItemClick */
    public void initItemClick() {
        //点击事件
        getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tag is read from the adapter's current data, so the action follows the item
                // rather than a fixed position.
                List<PersonalBean> data = getAdapter().getData();
                Bundle bundle = new Bundle();
                // Dispatch is by tag, and a tag with no matching case does nothing.
                switch (data.get(position).getTag()) {
                    // 司机认证
                    case 1:
                        // With no profile, or when auth_status_hitch is not 3, the authentication
                        // flow opens. With status 3, the car screen opens and carries my_car when
                        // the profile has one.
                        if (PersonalCenterData.getValue() == null) {
                            startActivity(FreeRiderMainActivity.class);
                        } else {
                            if (PersonalCenterData.getValue().getAuth_status_hitch() == 3) {
                                PersonalCenterBean value = PersonalCenterData.getValue();
                                if (value != null && value.getMy_car() != null) {
                                    bundle.putSerializable("intent_personal_center_car_info", value.getMy_car());
                                }
                                startActivity(MyCarActivity.class, bundle);
                            } else {
                                startActivity(FreeRiderMainActivity.class);
                            }
                        }
                        break;
                    //本人行程
                    case 2:
                        startActivity(TripListActivity.class);
                        break;

                    // 一键报警
                    case 14:
                        // Shows the alarm UI against the current activity.
                        OneKeyAlarmUtil.show(getActivity());
                        break;
                    // 联系客服
                    case 3:
                        startActivity(ServiceActivity.class);
                        break;

                    //设置
                    case 5:
                        // The contact phone is added only when it is non-empty; otherwise
                        // SettingActivity receives an empty bundle.
                        if (PersonalCenterData.getValue() != null && !TextUtils.isEmpty(PersonalCenterData.getValue().getContact_phone())) {
                            bundle.putString("intent_phone", PersonalCenterData.getValue().getContact_phone());
                        }
                        startActivity(SettingActivity.class, bundle);
                        break;

                    // 邀请有礼
                    case 4: {
                        // The URL stays empty when no promoter_url is loaded. With a stored hitch
                        // token it becomes promoter_url + "?access_token=" + token; for example,
                        // url p with token t gives "p?access_token=t".
                        StringBuilder stringBuilder = new StringBuilder("");

                        LiveData<PersonalCenterBean> personalInfo = PersonalCenterData;
                        if (personalInfo != null
                                && personalInfo.getValue() != null
                                && !TextUtils.isEmpty(PersonalCenterData.getValue().getPromoter_url())) {
                            stringBuilder.append(PersonalCenterData.getValue().getPromoter_url());
                            if (!TextUtils.isEmpty(UserDb.getTokenHitch()) && !TextUtils.isEmpty(stringBuilder.toString())) {
                                stringBuilder.append("?access_token=" + UserDb.getTokenHitch());
                            }
                        }
                        // The web screen opens even when the URL is empty, with the invite title
                        // either way.
                        bundle.putString("intent_url", stringBuilder.toString());
                        bundle.putString("intent_title", getActivity().getString(R.string.invite_gift));
                        startActivity(GeneralWebActivity.class, bundle);
                        break;
                    }
                    // 扫码接单
                    case 10:
                        // Does not open the scan screen directly: it reloads the profile first,
                        // and the response decides.
                        requestScanOrderRefresh();
                        break;
                    // 先获取定位权限，再打开页面
                    case 11:
                        // Location permission is requested first. Denial shows a toast, and a
                        // grant goes on to openYilongPage.
                        PermissionsUtils.permission(getActivity(), PermissionsUtils.LOCATION_PERMISSIONS, false, "permission_location_type", new OnCustomPermissions() {
                            @Override
                            public void onDenied() {
                                ToastUtils.showShort(getActivity().getString(R.string.string_permission_location_request));
                            }

                            @Override
                            public void onGranted() {
                                openYilongPage();
                            }
                        });
                        break;
                    // 打开数据存储目录
                    case 100:
                        openDocumentsFolder();
                        break;
                }
            }
        });

    }

    /**
     * The flag must be set before the reload starts, because the decision to open the scan screen
     * is made inside loadPersonalCenterInfo's callback.
     */
    private void requestScanOrderRefresh() {
        scanOrderPending = true;
        loadPersonalCenterInfo();
    }

    public void loadPersonalCenterInfo() {
        getActivity().showLoadingDialog();
        // Also starts the identity audit request, which shows and dismisses its own dialog on the
        // same activity, so the two requests share one dialog.
        getDriverAuditDetail();
        model.getPersonalCenterInfo().observe(getActivity(), new Observer<BaseResponse<PersonalCenterBean>>() {
            @Override
            public void onChanged(BaseResponse<PersonalCenterBean> response) {
                getActivity().dismissLoadingDialog();
                LogUtils.e("response = " + response.getCode());
                // 专车是否已认证
                boolean authResult = false;
                // The taxi flag on the global float-window model is set before the code check. A
                // response with a null result therefore sets it to false.
                if (response.getResult() != null
                        && response.getResult().getAuth_status_taxi() == 3) {
                    authResult = true;
                }
                MyApplication.getGlobalFloatWindowViewModel().isTaxi.setValue(authResult);
                // On success, this persists is_citic, the phone and the whole profile, publishes
                // the profile, updates the adapter's status and car model, and reloads both
                // wallets, which opens the loading dialog again.
                if (response.getCode() == 0) {
                    PersonalCenterBean result = response.getResult();
                    UserDb.setIsCitic(result.getIs_citic());
                    UserDb.savePhone(result.getContact_phone());
                    UserDb.updatePersonalInfo(response.getResult());
                    PersonalCenterData.setValue(result);

                    //设置司机验证状态
                    getAdapter().setStatus(result.getAuth_status_hitch());
                    //获取钱包信息
                    getWalletInfo();
                    //设置车辆信息
                    if (result.getMy_car() != null && !TextUtils.isEmpty(result.getMy_car().getModel())) {
                        getAdapter().setCarInfo(result.getMy_car().getModel());
                    }

                    // The flag is consumed once: it is cleared before branching, so a later
                    // unrelated reload cannot open the scan screen. An empty remark opens the scan
                    // screen, and any remark shows the disabled-account toast.
                    if (scanOrderPending) {
                        scanOrderPending = false;
                        if (TextUtils.isEmpty(result.getRemark())) {
                            startActivity(ScanOrderActivity.class);
                        } else {
                            ToastUtils.showShort(R.string.string_driver_account_disable);
                        }
                    }

                } else {
                    // A failed response also clears the flag, so the pending scan request does not
                    // fire on some later reload.
                    scanOrderPending = false;
                }
            }
        });
    }

    /**
     * 获取页面地址并在网页中打开
     * <p>
     * 无定位区域编码时不处理
     */
    private void openYilongPage() {
        // Returns silently when the current location has no adCode; the user sees nothing.
        if (TextUtils.isEmpty(MyApplication.mIns.getMapLocationData().getAdCode())) {
            return;
        }
        getActivity().showLoadingDialog();

        // The loaded profile's contact phone is the only argument to the request.
        String contactPhone = PersonalCenterData.getValue().getContact_phone();

        model.getYilongInfo(contactPhone).observe(getActivity(), new Observer<BaseResponse<YiLongBean>>() {
            @Override
            public void onChanged(BaseResponse<YiLongBean> yiLongResponse) {
                getActivity().dismissLoadingDialog();
                // The web page opens only for a zero code with a non-empty url. In every other
                // case the dialog closes with no message.
                if (yiLongResponse.getCode() == 0
                        && yiLongResponse.getResult() != null
                        && !TextUtils.isEmpty(yiLongResponse.getResult().getUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_url", yiLongResponse.getResult().getUrl());
                    startActivity(GeneralWebActivity.class, bundle);
                }
            }
        });

    }

    /**
     * 打开 Android 文件管理器中的公用 Documents 目录
     */
    private void openDocumentsFolder() {
        // The public Documents directory is created if it does not exist yet.
        File publicDocumentsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        if (!publicDocumentsDir.exists()) {
            publicDocumentsDir.mkdirs();
        }

        // 调用系统文件管理器打开指定路径目录
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {
            // 适配 Android 7.0 的 FileProvider
            Uri apkUri = FileProvider.getUriForFile(
                    getActivity(),
                    getActivity().getPackageName() + ".fileprovider",
                    publicDocumentsDir
            );
            intent.setDataAndType(apkUri, "resource/folder");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(publicDocumentsDir), "resource/folder");
        }
        // NEW_TASK lets the intent launch a separate file-manager task from this activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity checks that some app handles the "resource/folder" type before
        // launching. Start failures are caught and shown as a toast with the exception message.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            try {
                getActivity().startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(getActivity(), "跳转失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), "没有可用的文件管理器", Toast.LENGTH_SHORT).show();
        }
    }




    private void showContentDialog(String content) {
        DialogDoubleBtn dialog = new DialogDoubleBtn(getActivity());
        dialog.setDialogContent(content)
                .setDialogTitleVisible(View.GONE)
                .setDialogBtnLeftVisible(View.GONE)
                .setDialogBtnRightStr(getActivity().getString(R.string.ok))
                .setDialogBtnRightColor(getActivity().getResources().getColor(R.color.blue_4977ff))
                .setCancel(false)
                .show();

        dialog.setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
            @Override
            public void onClickRight() {
                dialog.dismiss();
            }

            @Override
            public void onClickLeft() {

            }
        });
    }
}
