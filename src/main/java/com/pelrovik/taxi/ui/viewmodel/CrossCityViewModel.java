/*
 * Lists cross-city orders, as request type 2, starting from the current device location. The list
 * is filtered by a sort option, an order type and an optional destination city. sortType and
 * orderFilter start at the first entries of the shared option lists and are handed to
 * CheckListDialogs for changing. cityClick only opens the city picker, and nothing here writes
 * selectCity. loadData reads all three values, sends a paged request and feeds the list contract.
 * A tap opens the contest screen for business type 3 and the driver invitation screen for any
 * other type.
 */
package com.pelrovik.taxi.ui.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lh.base.utils.ContansValues;
import com.lh.base.widget.dialog.CheckListDialog;
import com.lh.baseutil.entity.bean.CheckListBean;
import com.lh.baseutil.entity.bean.DoSomethingBean;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.OrderLocation;
import com.lh.baseutil.entity.bean.address.CityBean;
import com.lh.baseutil.entity.bean.main.MainOrderRequest;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.base.ListBaseViewModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.listener.IOrderListListener;
import com.pelrovik.taxi.ui.address.CitySelectActivity;
import com.pelrovik.taxi.ui.order.adapter.OrderListAdapter;
import com.pelrovik.taxi.ui.order.invited.OrderDriverInvitedActivity;
import com.pelrovik.taxi.ui.order.netcar.OrderContestActivity;

import java.util.ArrayList;

public class CrossCityViewModel extends ListBaseViewModel<CommonModel, Order, Order> implements IOrderListListener {

    private OrderListAdapter orderListAdapter = null;

    public CrossCityViewModel(@NonNull Application application) {
        super(application);
        // Field initializers run before this body even though the fields are declared further
        // down, so sortType and orderFilter already exist; index 0 of each option list becomes the
        // default.
        sortType.setValue(ContansValues.sortBeans.get(0));
        orderFilter.setValue(ContansValues.orderFilterBeans.get(0));
    }

    @Override
    public void loadData(int page, int limit) {
        getActivity().showLoadingDialog();
        MainOrderRequest request = new MainOrderRequest();
        request.setType(2);
        request.setPage(page);
        request.setLimit(limit);
        // The flag of the chosen CheckListBean becomes sort_by, and the order filter's flag
        // becomes business_type.
        request.setSort_by(sortType.getValue().getFlag());
        request.setBusiness_type(orderFilter.getValue().getFlag());
        request.setStart_location(MyApplication.mIns.getCurrentLocation());

        // TextUtils.isEmpty treats null and "" alike, so end_location is set only when the
        // selected city has a non-empty code and is otherwise left unset.
        if (selectCity != null &&
                selectCity.getValue() != null &&
                !TextUtils.isEmpty(selectCity.getValue().getCode()))
            request.setEnd_location(new OrderLocation(selectCity.getValue().getCode()));

        // Results go into the list contract's data source, passed as a raw MutableLiveData, and
        // the empty-data event toggles the empty view.
        CommonModel.getInstance().getMainOrderList(request, (MutableLiveData) listContract.getOringinDataSourceEvent(), getUC().getShowOrHideNullDataEvent());
    }

    public BaseQuickAdapter getAdapter() {
        if (orderListAdapter == null) {
            // Created on first use and reused; distance display is switched on once at creation.
            orderListAdapter = new OrderListAdapter(getActivity(), this, true, true);
            orderListAdapter.showDiatance(true);
        }
        return orderListAdapter;
    }


    @Override
    protected Order convert(Order data) {
        return data;
    }

    @Override
    public int getPageSize() {
        // Page size of 20 reported to the list base class.
        return 20;
    }

    @Override
    protected boolean enableRefresh() {
        // Pull-to-refresh is off while loading more pages on scroll is on.
        return false;
    }

    @Override
    protected boolean enableLoadMore() {
        return true;
    }

    @Override
    public void onItemClick(int position, Order item) {
        ArrayList<String> orderList = new ArrayList<>();
        orderList.add(item.getOrder_id());
        Bundle bundle = new Bundle();
        bundle.putInt("intent_business_type", item.getBusiness_type());
        // Business type 3 passes the order id and call key to the contest screen. Any other type
        // passes a one-element order id list to the invitation screen, and both carry the business
        // type.
        if (3 == item.getBusiness_type()) {//网约车
            bundle.putString("intent_order_id", item.getOrder_id());
            bundle.putInt("intent_vehicle_call_key", item.getVehicle_call_key());
            startActivity(OrderContestActivity.class, bundle);
        } else {
            bundle.putStringArrayList("intent_order_list", orderList);
            startActivity(OrderDriverInvitedActivity.class, bundle);
        }
        // The tapped row is refreshed after the next screen is started.
        getAdapter().notifyItemChanged(position);
    }

    @Override
    public void onInviteClick(int position, Order item) {
        // Hands the activity action 1 with the order alone, without a route id.
        getActivity().doSomething(new DoSomethingBean(1, item));
    }

    /**
     * 顺序
     */
    public MutableLiveData<CheckListBean> sortType = new MutableLiveData<>(new CheckListBean());
    CheckListDialog sortDialog;
    public BindingCommand sortClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Built once with the sort options, the title and sortType itself, and reused on later
            // taps.
            if (sortDialog == null)
                sortDialog = new CheckListDialog(
                        getActivity(),
                        ContansValues.sortBeans,
                        getActivity().getResources().getString(R.string.setting_order), sortType);
            // Marks the current sort name as selected each time before showing, and skips show
            // when the dialog is already open.
            sortDialog.setSelectStr(sortType.getValue().getName());
            if (!sortDialog.isShowing())
                sortDialog.show();
        }
    });


    /**
     * 城市
     */
    public MutableLiveData<CityBean> selectCity = new MutableLiveData<>(new CityBean());

    public BindingCommand cityClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only opens the city picker; no result handling happens in this class.
            startActivity(CitySelectActivity.class);
        }
    });

    /**
     * 订单类型
     */
    public MutableLiveData<CheckListBean> orderFilter = new MutableLiveData<>(new CheckListBean());

    private CheckListDialog orderFilterDialog;

    public BindingCommand orderFilterClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Same lazy pattern as the sort dialog, using the order type options and orderFilter.
            if (orderFilterDialog == null)
                orderFilterDialog = new CheckListDialog(
                        getActivity(),
                        ContansValues.orderFilterBeans,
                        getActivity().getResources().getString(R.string.setting_order_type), orderFilter);
            // Preselects the current order type name before each showing.
            orderFilterDialog.setSelectStr(orderFilter.getValue().getName());
            if (!orderFilterDialog.isShowing())
                orderFilterDialog.show();
        }
    });

}
