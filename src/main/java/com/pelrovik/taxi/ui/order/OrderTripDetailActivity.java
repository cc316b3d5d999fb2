/*
 * Shows the trip detail for one schedule. The view model supplies the order list, the status texts
 * and two adapters, and this screen turns each list update into status, back-button and evaluation
 * state. initView registers with Publisher and attaches both adapters before it hands the launch
 * intent to the view model. Publisher messages reload the list for the same schedule, and the
 * result comes back through the orderListData observer. The evaluated flag that observer writes
 * decides whether taps on evaluation items do anything.
 */
package com.pelrovik.taxi.ui.order;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lh.base.notify.Publisher;
import com.lh.baseutil.entity.bean.EvaluationBean;
import com.lh.baseutil.entity.bean.GMsgDataBean;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.gclient.GMsg;
import com.lh.baseutil.utils.StatusBarUtil;
import com.lh.baseutil.utils.manager.ConfigManager;
import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityOrderTripDetailBinding;
import com.pelrovik.taxi.ui.order.viewmodel.OrderTripDetailViewModel;
import com.pelrovik.taxi.utils.OrderUtils;

import java.util.Arrays;
import java.util.List;

public class OrderTripDetailActivity extends BaseActivity<ActivityOrderTripDetailBinding, OrderTripDetailViewModel> implements Publisher.MyObserver {
    /**
     * Tracks whether the current order already has an evaluation. The orderListData observer
     * writes it whenever the order status is 10 or more, and the evaluation item click listener
     * reads it.
     */
    private  boolean evaluated =  false;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_trip_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    @Override
    protected boolean isEnableImmerBar() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        // This registration is paired with removeOb in onDestroy, and onNotify can reload the
        // order list only while it is registered.
        Publisher.addOb(this);
        StatusBarUtil.setCustomStatusBar(this, getWindow(), R.color.blue_5681ff);
        initRecyclerViews();
        viewModel.initIntenData(getIntent());
    }

    private void initRecyclerViews() {
        binding.rvOrderTrip.setLayoutManager(new LinearLayoutManager(this));
        binding.rvOrderTrip.setAdapter(viewModel.getAdapter());
        // The grid places three evaluation options in each row.
        binding.rvEvaluation.setLayoutManager(new GridLayoutManager(this,3,GridLayoutManager.VERTICAL,false));
        binding.rvEvaluation.setAdapter(viewModel.getEvaluationAdapter());
        viewModel.getEvaluationAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(evaluated){//已经评价过则不进行评价
                    return;
                }
                // The item is read from the same view-model adapter the grid shows, so the tapped
                // position maps directly to the option.
                EvaluationBean bean = viewModel.getEvaluationAdapter().getItem(position);
                viewModel.showEvaluationDialog(bean);

            }
        });
    }

    @Override
    public void initViewObservable() {

        super.initViewObservable();
        viewModel.orderListData.observe(this, new Observer<List<Order>>() {
            @Override
            public void onChanged(List<Order> orders) {
                // When OrderUtils picks no current order, the status comes from the first order,
                // but only if the detail view is shown and the list is not empty.
                Order order = OrderUtils.getCurrentOrder(orders);
                if(order != null){
                    //判断所有明细是否都已支付
                    boolean allPay =  OrderUtils.getOrderListAllPay(orders);
                    // Until every order in the list is paid, the waiting-for-passenger texts
                    // replace the current order's own status.
                    if(allPay){
                        viewModel.showOrderStatus.setValue(OrderUtils.getOrderTripDetailStatus(order));
                        viewModel.showTitleDesc.setValue(OrderUtils.getOrderTripStatusDesc(order));
                    }else {
                        viewModel.showOrderStatus.setValue(getString(R.string.string_order_status_wait_passenger));
                        viewModel.showTitleDesc.setValue(getString(R.string.string_order_status_wait_passenger_sub));
                    }
                    if(order.getOrder_status() >= 10){//显示返回和评价
                        // Back and evaluation visibility come from the first order in the list,
                        // not from the order picked above.
                        viewModel.showTripBack.setValue(OrderUtils.isOrderFinish(orders.get(0))||OrderUtils.isOrderisCancel(orders.get(0)));
                        viewModel.showEvaluation.setValue(OrderUtils.isOrderFinish(orders.get(0)));
                        // The adapter flag is set before setNewData below, because hasEvaluate
                        // does not refresh rows itself; the new data makes the rows redraw with
                        // the matching text colour.
                        viewModel.getEvaluationAdapter().hasEvaluate(order.getEvaluation()!=null);
                        if(order.getEvaluation() == null){
                            binding.tvOrderEvaluate.setText(getString(R.string.string_order_trip_evaluation_1, order.getContact_name()));
                            evaluated = false;
                            // With no evaluation, the grid offers the full option list from
                            // ConfigManager, and taps open the evaluation dialog.
                            viewModel.getEvaluationAdapter().setNewData(ConfigManager.getInstance().getEvaluationList());
                        }else {
                            evaluated = true;
                            // With an evaluation, its stored result is looked up in ConfigManager
                            // and the grid shows only that option; the evaluated flag blocks
                            // further taps.
                            EvaluationBean evaluationBean = ConfigManager.getInstance().getEvaluation(order.getEvaluation().getResult());
                            binding.tvOrderEvaluate.setText(Html.fromHtml(getString(R.string.string_order_trip_evaluation_2,order.getContact_name(), evaluationBean.getName())));
                            viewModel.getEvaluationAdapter().setNewData(Arrays.asList(evaluationBean));
                        }
                    }
                }else {
                    if(viewModel.isOrderDetailShow.getValue() && orders.size() > 0){
                        viewModel.showOrderStatus.setValue(OrderUtils.getOrderTripDetailStatus(orders.get(0)));
                        viewModel.showTitleDesc.setValue(OrderUtils.getOrderTripStatusDesc(orders.get(0)));
                    }else {
                        viewModel.showOrderStatus.setValue(getString(R.string.string_order_status_wait_passenger));
                        viewModel.showTitleDesc.setValue(getString(R.string.string_order_status_wait_passenger_sub));
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back handling is left entirely to the view model, and super is not called, so the
        // activity does not finish here by itself.
        viewModel.onBackPress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Publisher.removeOb(this);
    }

    @Override
    public void onNotify(int what, Object obj) {
        // Notifications are ignored when the view model reports that the screen was opened from
        // f_trip_order_off_car.
        if("f_trip_order_off_car".equals(viewModel.getIntentFrom())){
            return;
        }
        switch (what){
            case 100003:
            case 100004:
            case GMsg.ONLINE_ORDER_STATUS_CHANGE:
                GMsgDataBean bean = (GMsgDataBean) obj;
                // The payload is cast to GMsgDataBean for all three codes, and only a message for
                // the schedule shown here triggers a reload.
                if(viewModel.getSchduleId().equals(bean.getSchedule_id())){
                    viewModel.loadSchduleOrderList(bean.getSchedule_id());
                }
                break;
        }
    }
}
