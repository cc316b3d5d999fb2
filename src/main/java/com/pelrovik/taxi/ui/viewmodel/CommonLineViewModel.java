/*
 * Lists orders that match one of the user's saved common routes. getCommonLineList fills
 * lineLiveDatas, and the route adapter's selectPosition picks which route's id, start and end go
 * into a paged request of type 3 sent from loadData. Results flow into the list contract's data
 * source and the base class's empty-data event. An order tap opens the driver invitation screen
 * with the order id, its similarity and the selected route's start coordinates. An invite tap
 * forwards the order and route id to the activity. Routes must be loaded before paging, because
 * loadData returns early when the list is missing or empty.
 */
package com.pelrovik.taxi.ui.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lh.baseutil.entity.bean.DoSomethingBean;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.address.CommonLineBean;
import com.lh.baseutil.entity.bean.main.MainOrderRequest;
import com.lh.baseutil.entity.request.order.LocationBean;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.base.ListBaseViewModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.adapter.CommonLineMainAdapter;
import com.pelrovik.taxi.listener.IOrderListListener;
import com.pelrovik.taxi.ui.address.CommonLineManagerActivity;
import com.pelrovik.taxi.ui.address.CommonUseLineActivity;
import com.pelrovik.taxi.ui.order.adapter.OrderListAdapter;
import com.pelrovik.taxi.ui.order.invited.OrderDriverInvitedActivity;

import java.util.ArrayList;
import java.util.List;

public class CommonLineViewModel extends ListBaseViewModel<CommonModel, Order, Order>
        implements IOrderListListener {

    /**
     * Order list adapter, created on the first getAdapter call.
     */
    public OrderListAdapter mainItemAdapter = null;
    public MutableLiveData<List<CommonLineBean>> lineLiveDatas = new MutableLiveData<>();

    public CommonLineMainAdapter commonLineMainAdapter = null;

    public BindingCommand managerClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(CommonLineManagerActivity.class);
        }
    });

    public BindingCommand addLineClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(CommonUseLineActivity.class);
        }
    });

    /**
     * selectPosition on this adapter indexes lineLiveDatas in loadData and onInviteClick and
     * indexes the adapter's own items in onItemClick, so it must point inside the loaded route
     * list.
     */
    public CommonLineMainAdapter initCommonLineAddressAdapter() {
        if (commonLineMainAdapter == null)
            commonLineMainAdapter = new CommonLineMainAdapter(R.layout.common_line_item);

        return commonLineMainAdapter;
    }

    public CommonLineViewModel(@NonNull Application application) {
        super(application);
    }

    public BaseQuickAdapter getAdapter() {
        if (mainItemAdapter == null) {
            mainItemAdapter = new OrderListAdapter(getActivity(), this, true, true, true);
            mainItemAdapter.showDiatance(true);
            mainItemAdapter.showDiatance(true);
        }
        return mainItemAdapter;
    }

    public void getCommonLineList() {
        CommonModel.getInstance().getCommonLineList(lineLiveDatas);
    }

    @Override
    public void loadData(int page, int limit) {
        // With no loaded route no request is made at all.
        if (lineLiveDatas == null ||
                lineLiveDatas.getValue() == null ||
                lineLiveDatas.getValue().size() <= 0) return;

        MainOrderRequest request = new MainOrderRequest();
        request.setType(3);
        request.setPage(page);
        request.setLimit(limit);
        request.setSort_by(0);

        // Example: if selectPosition is 1, the second saved route's id, start and end filter the
        // request.
        request.setCommon_line_id(lineLiveDatas.getValue().get(initCommonLineAddressAdapter().selectPosition).getId());//线路id

        request.setStart_location(lineLiveDatas.getValue().get(initCommonLineAddressAdapter().selectPosition).getStart_location());//筛选出起点
        request.setEnd_location(lineLiveDatas.getValue().get(initCommonLineAddressAdapter().selectPosition).getEnd_location());

        // The list contract's data source event is passed as a raw MutableLiveData so the model
        // can post the page of orders into it, along with the base class's empty-data event.
        CommonModel.getInstance().getCommonLineOrderList(request, (MutableLiveData) listContract.getOringinDataSourceEvent(), getUC().getShowOrHideNullDataEvent());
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
    protected Order convert(Order item) {
        return item;
    }

    @Override
    public void onItemClick(int position, Order item) {
        // Refreshes the tapped row before building the navigation bundle.
        getAdapter().notifyItemChanged(position);
        ArrayList<String> orderList = new ArrayList<>();
        orderList.add(item.getOrder_id());
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("intent_order_list", orderList);
        bundle.putString("intent_similarity", item.getSimilarity());

        // Here the route comes from the adapter's items rather than lineLiveDatas, at the same
        // selectPosition; only its start latitude and longitude are sent, as a LocationBean.
        CommonLineBean commonLineBean = initCommonLineAddressAdapter().getItem(initCommonLineAddressAdapter().selectPosition);
        bundle.putSerializable("intent_location_bean", new LocationBean(commonLineBean.getStart_location().getLat(), commonLineBean.getStart_location().getLng()));
        startActivity(OrderDriverInvitedActivity.class, bundle);
    }

    @Override
    public void onInviteClick(int position, Order order) {
        // Hands the activity action 1 with the order and the selected route's id; what the action
        // does is decided by the activity.
        getActivity().doSomething(new DoSomethingBean(1, order, lineLiveDatas.getValue().get(initCommonLineAddressAdapter().selectPosition).getId()));
    }
}
