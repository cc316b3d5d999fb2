/*
 * Shows the orders attached to one driver schedule. The view model supplies a main order adapter
 * and a horizontal package adapter, and the activity wires both into RecyclerViews. The package
 * list sits as a header row of the main list only while packages exist. Schedule details arrive
 * through a view model event and fill the top bindings. Push notifications received through
 * Publisher either reload the list or show a temporary new-order banner, but only for the current
 * schedule id. Editing the schedule opens a change screen for a result, and a successful result
 * reloads the list one second later with the returned schedule id.
 */
package com.pelrovik.taxi.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lh.base.notify.Publisher;
import com.lh.base.widget.dialog.DialogBottomDoubleBtn;
import com.lh.baseutil.entity.bean.GMsgDataBean;
import com.lh.baseutil.entity.bean.OrderPackge;
import com.lh.baseutil.entity.bean.OrderLocation;
import com.lh.baseutil.entity.respone.order.GrabScheduleDetailRespone;
import com.lh.baseutil.gclient.GMsg;
import com.lh.baseutil.manager.AppManager;
import com.lh.baseutil.utils.LogUtils;
import com.lh.baseutil.utils.ScreenUtils;
import com.lh.baseutil.utils.StatusBarUtil;
import com.lh.baseutil.utils.StringUtils;
import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityOrderListBinding;
import com.pelrovik.taxi.databinding.ItemRvOrderListOrderPkgHeaderBinding;
import com.pelrovik.taxi.ui.order.invited.OrderDriverInvitedActivity;
import com.pelrovik.taxi.ui.order.viewmodel.OrderListViewModel;
import com.pelrovik.taxi.utils.GlobalUtils;
import com.pelrovik.taxi.utils.NoDataAdapterUtils;
import com.pelrovik.taxi.utils.OrderUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity<ActivityOrderListBinding, OrderListViewModel> implements Publisher.MyObserver {

    /**
     * Hides the new-order banner three seconds after it is shown; it is restarted on each true
     * value of showFindNewOrder and cancelled on false and in onDestroy.
     */
    private CountDownTimer newOrderTimer;
    /**
     * Reused buffer for the order ids of a tapped package; it is cleared and refilled on each
     * click before being put into the Bundle.
     */
    private ArrayList<String> order_ids = new ArrayList<>();
    /**
     * Binding for the package header view; it is inflated once in initView, then added to or
     * removed from the main adapter's headers according to headerShown.
     */
    private ItemRvOrderListOrderPkgHeaderBinding pkgHeaderBinding;

    /**
     * Latest schedule received from schduleInfoEvent; the package click handler reads its schedule
     * id, and it stays null until the first non-null event arrives.
     */
    private GrabScheduleDetailRespone scheduleDetail;   //行程信息


    /**
     * Binds the cancel and edit click handlers that the layout receives as data binding variables.
     */
    private void initClick() {
        binding.setOnSchduleCancelClick(new View.OnClickListener() {   //取消意向
            @Override
            public void onClick(View v) {
                showCancelScheduleDialog();
            }
        });
        binding.setOnSchduleEdit(new View.OnClickListener() {  //修改意向
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // The change screen reads the schedule id under this key, and onActivityResult
                // expects the same key back in the result Intent.
                bundle.putString("intent_schedule_id", viewModel.getSchedule_id());
                // Started for a result so that onActivityResult can reload the list once the edit
                // succeeds.
                startActivityForResult(OrderSchduleChangeActivity.class,bundle,OrderListViewModel.REQUEST_CODE_EDIT_SCHDULE_ADDRESS);
            }
        });
    }

    /**
     * Asks for confirmation before cancelling; only the left button calls cancelSchedule, while
     * the right button does nothing beyond dismissing.
     */
    private void showCancelScheduleDialog() {
        new DialogBottomDoubleBtn(OrderListActivity.this).setDialogTitle(getString(R.string.string_order_schdule_cancel_title))
                .setDialogContent(getString(R.string.string_order_schdule_cancel_desc))
                .setDialogBtnLeftStr(getString(R.string.string_order_trip_cancel_comfirm))
                .setDialogBtnRightStr(getString(R.string.string_order_trip_cancel_wait))
                .setOnDialogBottomDoubleBtnClickListener(new DialogBottomDoubleBtn.OnDialogBottomDoubleBtnClickListener() {
                    @Override
                    public void onClickLeft() {
                        viewModel.cancelSchedule();
                    }

                    @Override
                    public void onClickRight() {

                    }
                })
                .show();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    @Override
    public void initView() {


        // Logs every activity currently on the app stack; it has no effect on the screen.
        for (Activity activity : AppManager.getActivityStack()) {

            LogUtils.e("activity=OrderListActivity== " + activity);
        }


        // Registers for push notifications delivered to onNotify; this must stay paired with
        // removeOb in onDestroy.
        Publisher.addOb(this);
        super.initView();
        // Hands the launch Intent to the view model, which keeps the schedule id that onNotify and
        // the edit button compare against.
        viewModel.initIntentData(getIntent());
        //设置状态栏透明
        StatusBarUtil.setStatusBarTranslucent(OrderListActivity.this.getWindow());
        GlobalUtils.updateGlobalFloatData();
        binding.rvOrderList.setLayoutManager(new LinearLayoutManager(OrderListActivity.this));

        // Inflated without a parent so that its root can later be attached as a header of the main
        // adapter.
        pkgHeaderBinding = DataBindingUtil.bind(LayoutInflater.from(this)
                .inflate(R.layout.item_rv_order_list_order_pkg_header, null, false));
        LinearLayoutManager pkgManager = new LinearLayoutManager(OrderListActivity.this);
        pkgManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pkgHeaderBinding.rvOrderListPkg.setLayoutManager(pkgManager);
        pkgHeaderBinding.rvOrderListPkg.setAdapter(viewModel.getPkgAdapter());
        binding.rvOrderList.setAdapter(viewModel.getAdapter());
        // Tapping a package opens the invited-driver screen with the schedule id, the package's
        // order ids and its similarity value.
        viewModel.getPkgAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderPackge item = viewModel.getPkgAdapter().getItem(position);
                order_ids.clear();
                order_ids.addAll(item.getOrder_ids());
                Bundle mBundle = new Bundle();
                mBundle.putString("intent_schedule_id", scheduleDetail.getSchedule_id());
                mBundle.putStringArrayList("intent_order_list", order_ids);
                mBundle.putString("intent_similarity", item.getSimilarity());
                startActivity(OrderDriverInvitedActivity.class, mBundle);
            }
        });

        initClick();
        initScrollListener();

        // Runs 3000 ms in total with 1000 ms ticks; only onFinish matters, and it turns the banner
        // off.
        newOrderTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                viewModel.showFindNewOrder.setValue(false);
            }
        };

    }


    /**
     * Running vertical scroll distance in pixels, summed from each dy; it is reset to 0 whenever
     * the list jumps back to the top, so it stays consistent with the position.
     */
    int scrollOffset = 0;

    private void initScrollListener() {
        binding.rvOrderList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;
                final int screenHeight = ScreenUtils.getScreenHeight(OrderListActivity.this);
                // The back-to-top control shows once the list has scrolled more than half the
                // screen height, for example past 960 px on a 1920 px tall screen.
                viewModel.showRefreshToTop.setValue(scrollOffset > screenHeight / 2);
            }
        });
    }

    /**
     * 数据监听
     */
    @Override
    public void initViewObservable() {
        // Fills the schedule header bindings. Grab mode 1 selects the open label and any other
        // value the closed label, and the end address is wrapped in corner brackets.
        viewModel.uc.schduleInfoEvent.observe(this, new Observer<GrabScheduleDetailRespone>() {
            @Override
            public void onChanged(GrabScheduleDetailRespone bean) {
                if (bean != null) {
                    scheduleDetail = bean;
                    viewModel.grabModeSwitchText.setValue(getString(bean.getGrab_mode() == 1 ? R.string.string_get_order_open : R.string.string_get_order_close));
                    binding.setBean(bean);
                    OrderLocation startLocation = bean.getStart_location();
                    OrderLocation endLocation = bean.getEnd_location();
                    String jointStr = StringUtils.jointStr("「", OrderUtils.getOrderAddressEnd(startLocation, endLocation), "」");
                    binding.setEndAddress(jointStr);
                    String appointTime = OrderUtils.getAppointTime(bean.getSchedule_time()
                            , bean.getSchedule_time_latest());
                    binding.setTimeAndSeat(getString(R.string.preference_order_time_and_seat_num
                            , appointTime, bean.getMax_passenger()));
                    // grabModeData holds the raw grab mode as text, alongside the localized label
                    // set above.
                    viewModel.grabModeData.setValue(String.valueOf(bean.getGrab_mode()));
                }
            }
        });

        // Code 1 jumps to the top and reloads, code 2 only jumps to the top, and any other code is
        // ignored.
        viewModel.uc.rvChangeEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                switch (integer) {
                    case 1:
                        binding.rvOrderList.scrollToPosition(0);
                        scrollOffset = 0;
                        viewModel.loadRefreshData();
                        break;
                    case 2:
                        binding.rvOrderList.scrollToPosition(0);
                        scrollOffset = 0;
                        break;
                }
            }
        });
        // Keeps the package header in sync: it is added when a non-empty list arrives and removed
        // when the list is null or empty, and headerShown prevents duplicate add or remove calls.
        viewModel.uc.showPkgOrderList.observe(this, new Observer<List<OrderPackge>>() {
            @Override
            public void onChanged(List<OrderPackge> orderPackgeList) {
                if (orderPackgeList != null && orderPackgeList.size() > 0) {

                    if (!headerShown) {
                        headerShown = true;
                        viewModel.getAdapter().addHeaderView(pkgHeaderBinding.getRoot());
                    }

                    // A lone package is flagged as single so its item can lay out differently from
                    // rows in a multi-package list.
                    if (orderPackgeList.size() == 1) {
                        for (OrderPackge orderPackge : orderPackgeList) {
                            orderPackge.setSingle(true);
                        }
                    }
                    // The header shows the package count followed by a count suffix.
                    pkgHeaderBinding.setOrderSize(orderPackgeList.size() + "单");
                } else {
                    if (headerShown) {
                        headerShown = false;
                        viewModel.getAdapter().removeHeaderView(pkgHeaderBinding.getRoot());
                    }
                }
                // Passed even when null or empty so that the package adapter drops its previous
                // items.
                viewModel.getPkgAdapter().setNewData(orderPackgeList);
                pkgHeaderBinding.rvOrderListPkg.scrollToPosition(0);
            }
        });
        // Each change first cancels a running countdown, so repeated true values restart the three
        // seconds instead of stacking timers.
        viewModel.showFindNewOrder.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                newOrderTimer.cancel();
                if (bool)
                    newOrderTimer.start();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back navigation is delegated to the view model instead of the default finish.
        viewModel.onBackPress();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Publisher.removeOb(this);
        // Stops a pending countdown so that it cannot fire after the activity is destroyed.
        newOrderTimer.cancel();
    }

    @Override
    protected boolean isEnableImmerBar() {
        return false;
    }


    /**
     * Tracks whether the package header is currently attached to the main adapter.
     */
    private boolean headerShown = false;

    /**
     * Casts data to GMsgDataBean for every param, then acts only when the message's schedule id
     * equals the current one.
     */
    @Override
    public void onNotify(int param, Object data) {
        GMsgDataBean msg = (GMsgDataBean) data;
        switch (param) {
            // A new order for this schedule only shows the banner; it does not reload the list.
            case GMsg.ONLINE_NEW_ORDER_NOTIFY:
                if (msg.getSchedule_id().equals(viewModel.getSchedule_id()))
                    viewModel.showFindNewOrder.setValue(true);
                break;
            //当前行程的这些消息需要重新加载列表
            case GMsg.ONLINE_NEW_ORDER:
            case 100003:
            case 100004:
            case GMsg.ONLINE_ORDER_STATUS_CHANGE:
                if (msg.getSchedule_id().equals(viewModel.getSchedule_id())) {
                    viewModel.loadRefreshData();
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode,resultCode, data);

        // Results from the address edit and from the grab mode edit are handled the same way.
        if (requestCode == OrderListViewModel.REQUEST_CODE_EDIT_SCHDULE_ADDRESS || requestCode == OrderListViewModel.REQUEST_CODE_EDIT_SCHDULE_GRAB_MODEL) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                // The reload is deferred by one second behind a loading dialog. The returned
                // schedule id then replaces the current one, and the page counter is reset first
                // so that loading starts from the first page.
                showLoadingDialog();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String schedule_id = data.getStringExtra("intent_schedule_id");
                        if (viewModel.getLoadHelper() != null) {
                            viewModel.getLoadHelper().refreshPageNum();
                        }
                        viewModel.setSchedule_id(schedule_id);
                        viewModel.loadRefreshData();
                    }
                }, 1000);
            }
        }
    }

    @Override
    protected void showOrHideNullDataView(int pageCount) {
        super.showOrHideNullDataView(pageCount);
        // The route-specific empty view is shown only when the base class reports 3333 while the
        // loader is on page 1.
        if (pageCount == 3333 && viewModel.getLoadHelper().getPageNum() == 1) {
            NoDataAdapterUtils.getInstance().showTheWayEmptyView(viewModel.getAdapter(),this);
        }
    }


}
