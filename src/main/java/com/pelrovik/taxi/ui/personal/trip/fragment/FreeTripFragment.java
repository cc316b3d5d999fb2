/*
 * Shows the free-trip page as a RecyclerView of trip orders whose header holds a second
 * RecyclerView of schedules, with both adapters owned by the view model. initView binds the two
 * lists, starts the schedule load and routes item clicks to the order detail, order list or trip
 * screens. The header joins the order adapter on the first update of isEmptySchduleData, and a bus
 * message with the schedule-refresh code reloads the schedules. When the first page is empty and
 * the schedule list is empty too, the background turns white and the trip empty view appears.
 * getData lets the host refresh through the load helper.
 */
package com.pelrovik.taxi.ui.personal.trip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lh.baseutil.entity.bean.TripOrderBean;
import com.lh.baseutil.entity.respone.main.HomeScheduleBean;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.rxbus.RxBusMessage;
import com.lh.mvvmhabit.base.BaseFragment;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.FragmentFreeTripBinding;
import com.pelrovik.taxi.databinding.LayoutTripSchduleHeaderBinding;
import com.pelrovik.taxi.ui.order.OrderListActivity;
import com.pelrovik.taxi.ui.order.OrderTripActivity;
import com.pelrovik.taxi.ui.order.OrderTripDetailActivity;
import com.pelrovik.taxi.ui.personal.trip.viewmodel.FreeTripViewModel;
import com.pelrovik.taxi.utils.NoDataAdapterUtils;

import io.reactivex.functions.Consumer;

public class FreeTripFragment extends BaseFragment<FragmentFreeTripBinding, FreeTripViewModel> {
    /**
     * Bound from a view inflated without a parent, so its root can be handed to the order adapter
     * as a header view.
     */
    private LayoutTripSchduleHeaderBinding headerBinding;
    /**
     * Set once the header is in the order adapter, so later emissions do not add the same view
     * again.
     */
    private boolean headerAdded = false;


    /**
     * Does nothing while the view model or its load helper is still null.
     */
    public void getData() {
        if (viewModel != null && viewModel.getLoadHelper() != null) {
            viewModel.getLoadHelper().refreshData();
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_free_trip;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    @Override
    public void initView() {
        binding.setRootBgColor(getResources().getColor(R.color.common_line_gray_efeff4));
        headerBinding = DataBindingUtil.bind(LayoutInflater.from(getActivity()).inflate(R.layout.layout_trip_schdule_header, null, false));
        headerBinding.rvSchduleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        headerBinding.rvSchduleList.setAdapter(viewModel.getSchduleListAdapter());

        binding.rvTripList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvTripList.setAdapter(viewModel.getOrderListAdapter());
        // Only the schedule list is requested here; later reloads come from the bus subscription
        // in initViewObservable.
        viewModel.loadSchduleList();

        viewModel.getOrderListAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TripOrderBean data = viewModel.getOrderListAdapter().getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("intent_from", "f_personal_order_list");
                // The detail screen gets the order id plus a source marker under intent_from.
                bundle.putString("intent_order_id", data.getOrder_id());
                startActivity(OrderTripDetailActivity.class, bundle);
            }
        });

        viewModel.getSchduleListAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeScheduleBean data = viewModel.getSchduleListAdapter().getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("intent_schedule_id", data.getSchedule_id());
                // A schedule without a preview order opens the order list, and one with a preview
                // order opens the trip screen; both receive the schedule id.
                startActivity(data.getPreview_order() == null ? OrderListActivity.class : OrderTripActivity.class, bundle);
            }
        });
    }

    @Override
    public void initViewObservable() {
        /***************************************************************************
         **                   UI注册事件                                           **
         ***************************************************************************/
        //header
        viewModel.isEmptySchduleData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The emitted value is ignored: any update attaches the header once and scrolls
                // the order list back to its top, where the header sits.
                if (headerBinding.getRoot() != null) {
                    if (!headerAdded) {
                        headerAdded = true;
                        viewModel.getOrderListAdapter().addHeaderView(headerBinding.getRoot());
                    }
                    binding.rvTripList.scrollToPosition(0);
                }
            }
        });
        //消息注册
        RxBus.getDefault().toSubscribe(RxBusMessage.class, hashCode(), new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage rxBusMessage) throws Exception {
                // The subscription is tagged with this fragment's hashCode; only the
                // schedule-refresh code is handled, and it reloads the header's schedule list.
                if (rxBusMessage.getCode() == RxBusFlags.MSG_SCHDULE_REFRESH) {
                    viewModel.loadSchduleList();
                }
            }
        });
    }

    @Override
    protected void showOrHideNullDataView(int isDataNull) {
        super.showOrHideNullDataView(isDataNull);
        // The extra empty-state step runs only on page 1 with code 3333 and only when the schedule
        // list is also empty; in every other case just the base handling applies.
        if (viewModel.getLoadHelper().getPageNum() == 1 && isDataNull == 3333) {
            if (viewModel.isEmptySchduleData.getValue()) {
                binding.setRootBgColor(getResources().getColor(R.color.white));
                // The empty view goes into the order adapter, so the header stays above it.
                NoDataAdapterUtils.getInstance().showTripEmptyView(viewModel.getOrderListAdapter(), getActivity());
            }
        }
    }
}
