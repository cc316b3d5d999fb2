/*
 * Drives a paged list of in-city orders with a sort option and a business-type filter, each chosen
 * in a lazily built CheckListDialog. loadData builds a MainOrderRequest from the current sort and
 * filter flags and the app's current location. CommonModel delivers the result into the list
 * contract's data event and the empty-state event. Refresh is off and load-more is on, at 20
 * orders per page. Tapping an order opens one of two detail screens depending on its business
 * type, and the invite action is handed to the activity.
 */
package com.pelrovik.taxi.ui.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lh.base.utils.ContansValues;
import com.lh.base.widget.dialog.CheckListDialog;
import com.lh.baseutil.entity.bean.CheckListBean;
import com.lh.baseutil.entity.bean.DoSomethingBean;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.main.MainOrderRequest;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.base.ListBaseViewModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.listener.IOrderListListener;
import com.pelrovik.taxi.ui.order.adapter.OrderListAdapter;
import com.pelrovik.taxi.ui.order.invited.OrderDriverInvitedActivity;
import com.pelrovik.taxi.ui.order.netcar.OrderContestActivity;

import java.util.ArrayList;

public class InCityViewModel extends ListBaseViewModel<CommonModel, Order, Order> implements IOrderListListener {
    private OrderListAdapter orderListAdapter = null;
    /**
     * Each LiveData is handed to its dialog as well, and loadData reads its flag on every page
     * request.
     */
    public MutableLiveData<CheckListBean> sortType = new MutableLiveData<CheckListBean>(new CheckListBean());
    public MutableLiveData<CheckListBean> orderFilter = new MutableLiveData<CheckListBean>(new CheckListBean());

    CheckListDialog sortDialog, orderFilterDialog;

    public InCityViewModel(@NonNull Application application) {
        super(application);
        // Replaces the empty starting beans with the first option of each list, so loadData always
        // has a selection to read.
        sortType.setValue(ContansValues.sortBeans.get(0));
        orderFilter.setValue(ContansValues.orderFilterBeans.get(0));
    }

    public BaseQuickAdapter getAdapter() {
        if (orderListAdapter == null) {
            // Built once with this model as the listener, so row clicks reach onItemClick and
            // onInviteClick.
            orderListAdapter = new OrderListAdapter(getActivity(), this, true,false);
            orderListAdapter.showDiatance(true);
        }
        return orderListAdapter;
    }

    @Override
    protected boolean enableRefresh() {
        return false;
    }

    @Override
    protected boolean enableLoadMore() {
        return true;
    }

    @Override
    protected Order convert(Order item) {
        // Source and display types are both Order, so items pass through unchanged.
        return item;
    }


    @Override
    public int getPageSize() {
        return 20;
    }

    @Override
    public void loadData(int pageIndex, int pageSize) {

        MainOrderRequest request = new MainOrderRequest();
        // The request type is fixed at 1 for every page, while page and limit come from the base
        // class's paging arguments.
        request.setType(1);
        request.setPage(pageIndex);
        request.setLimit(pageSize);
        request.setSort_by(sortType.getValue().getFlag());
        request.setBusiness_type(orderFilter.getValue().getFlag());
        request.setStart_location(MyApplication.mIns.getCurrentLocation());
        // The raw cast lets the contract's typed data event be passed as the target that
        // getMainOrderList fills.
        CommonModel.getInstance().getMainOrderList(request, (MutableLiveData) listContract.getOringinDataSourceEvent(), getUC().getShowOrHideNullDataEvent());
    }

    @Override
    public void onInviteClick(int index, Order order) {
        // Wraps the order with action code 1 and leaves the invite handling to the activity.
        getActivity().doSomething(new DoSomethingBean(1, order));
    }

    @Override
    public void onItemClick(int position, Order order) {
        ArrayList<String> strings = new ArrayList<>();
        strings.add(order.getOrder_id());
        Bundle bundle = new Bundle();
        bundle.putInt("intent_business_type", order.getBusiness_type());
        bundle.putBoolean("intent_load_config",true);
        // Business type 3 opens OrderContestActivity with the order id and vehicle call key; any
        // other type opens the invited screen with a one-element id list. Both carry the business
        // type and a load-config flag set to true.
        if (3 == order.getBusiness_type()) {
            bundle.putString("intent_order_id", order.getOrder_id());
            bundle.putInt("intent_vehicle_call_key", order.getVehicle_call_key());
            startActivity(OrderContestActivity.class, bundle);
        } else {
            bundle.putStringArrayList("intent_order_list", strings);
            startActivity(OrderDriverInvitedActivity.class, bundle);
        }
        // Redraws the tapped row after navigation starts.
        getAdapter().notifyItemChanged(position);
    }


    public BindingCommand sortClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Created on first click and reused afterwards; the dialog receives sortType itself
            // rather than a copy of its value.
            if (sortDialog == null)
                sortDialog = new CheckListDialog(getActivity(), ContansValues.sortBeans, getActivity().getResources().getString(R.string.setting_order), sortType);
            // The current selection's name is set before each show, and the isShowing guard stops
            // a second show on repeated clicks.
            sortDialog.setSelectStr(sortType.getValue().getName());
            if (!sortDialog.isShowing())
                sortDialog.show();
        }
    });

    public BindingCommand orderFilterClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (orderFilterDialog == null)
                orderFilterDialog = new CheckListDialog(getActivity(), ContansValues.orderFilterBeans, getActivity().getResources().getString(R.string.setting_order_type), orderFilter);
            // The current filter name is passed on every click, and the dialog is shown only when
            // it is not already visible.
            orderFilterDialog.setSelectStr(orderFilter.getValue().getName());
            if (!orderFilterDialog.isShowing()) orderFilterDialog.show();
        }
    });
}
