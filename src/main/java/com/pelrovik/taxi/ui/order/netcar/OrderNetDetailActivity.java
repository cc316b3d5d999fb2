/*
 * Shows the detail of an online order, with a price breakdown list, and reloads it when pushed
 * order events arrive. The activity registers with Publisher in initView and unregisters in
 * onDestroy. onNotify acts only while isActive is true, which onResume sets and onPause clears.
 * Status-change and payment events reload the detail only when their driver_oid matches the view
 * model's. onResume also reloads once, after 500 ms, when isNeedRefresh is set.
 */
package com.pelrovik.taxi.ui.order.netcar;

import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lh.base.notify.Publisher;
import com.lh.baseutil.entity.bean.GMsgDataBean;
import com.lh.baseutil.gclient.GMsg;
import com.lh.baseutil.utils.StatusBarUtil;
import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityOrderNetDetailBinding;
import com.pelrovik.taxi.ui.order.viewmodel.OrderNetDetailViewModel;

public class OrderNetDetailActivity extends BaseActivity<ActivityOrderNetDetailBinding, OrderNetDetailViewModel> implements Publisher.MyObserver {

    /**
     * Created without an explicit looper, so it uses the looper of the thread that builds the
     * activity, and the delayed reload runs there.
     */
    private Handler handler=new Handler();
    /**
     * Notifications received while this is false are dropped, not queued for later.
     */
    private boolean isActive=false;

    /**
     * The adapter belongs to the view model, which fills it.
     */
    private void initPriceDetailList() {
        binding.rvPriceDetail.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPriceDetail.setAdapter(viewModel.getAdapter());
    }

    @Override
    public void initView() {
        super.initView();
        Publisher.addOb(this);
        StatusBarUtil.setStatusBarTranslucent(this.getWindow());
        viewModel.initIntentData(getIntent());
        initPriceDetailList();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_net_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    @Override
    public void onBackPressed() {
        viewModel.onBackClickPress(false);
    }

    /**
     * Both handled codes cast msg to GMsgDataBean and reload only for this screen's driver_oid.
     * Any other code is ignored.
     */
    @Override
    public void onNotify(int code, Object msg) {
        if(!isActive){
            return;
        }
        switch (code) {
            case GMsg.ONLINE_SN_ORDER_STATUS_CHANGE:
                GMsgDataBean msgData2 = (GMsgDataBean) msg;
                if (viewModel.getDriver_oid().equals(msgData2.getDriver_oid())) {
                    viewModel.loadOrderDetail();
                }
                break;
            case GMsg.ONLINE_SN_ORDER_PAY:
                GMsgDataBean msgData4 = (GMsgDataBean) msg;
                if (viewModel.getDriver_oid().equals(msgData4.getDriver_oid())) {
                    viewModel.loadOrderDetail();
                }
                break;
        }
    }

    @Override
    protected boolean isEnableImmerBar() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive=false;
    }

    @Override
    protected void onDestroy() {
        // The activity unregisters before super.onDestroy, so no notification reaches it during
        // teardown.
        Publisher.removeOb(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive=true;
        // The flag is cleared straight away, so later resumes do not reload again unless something
        // sets it back to true.
        if (viewModel.isNeedRefresh.getValue()){
            handler.postDelayed(()->viewModel.loadOrderDetail(),500);
            viewModel.isNeedRefresh.setValue(false);
        }
    }
}
