/*
 * Backs the network-car trip tab. A paged list of trip orders goes through the base list events,
 * and a separate unpaged list of orders in progress is loaded whenever page 1 is requested. The
 * in-progress result fills its own adapter and sets isEmptyOrderingData for the view's empty
 * state. Both adapters are made lazily from the current activity.
 */
package com.pelrovik.taxi.ui.personal.trip.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lh.baseutil.entity.bean.TripOrderBean;
import com.lh.mvvmhabit.base.ListBaseViewModel;
import com.pelrovik.taxi.model.OrderRepository;
import com.pelrovik.taxi.ui.personal.adapter.TripOrderListAdapter;
import com.pelrovik.taxi.ui.personal.adapter.TripOrderingListAdapter;

import java.util.List;

public class NetTripViewModel extends ListBaseViewModel<OrderRepository, TripOrderBean, TripOrderBean> {
    public MutableLiveData<Boolean> isEmptyOrderingData = new MutableLiveData<>();
    private TripOrderListAdapter orderListAdapter;
    private TripOrderingListAdapter orderingListAdapter;

    /**
     * initialLoad is only ever assigned false in this class, so every page-1 request also reloads
     * the in-progress list.
     */
    private boolean initialLoad, firstLoad = true;

    public NetTripViewModel(Application application) {
        super(application);
        model = new OrderRepository();
    }

    @Override
    protected boolean enableRefresh() {
        return true;
    }

    @Override
    protected boolean enableLoadMore() {
        return true;
    }

    @Override
    public void loadData(int page, int pageSize) {
        // Page 1 covers the first load and pull-to-refresh; load-more pages leave the in-progress
        // list untouched.
        if (page == 1 && !initialLoad) {
            loadNetOrderingList();
        }
        model.getTripNetOrderList(page, pageSize, listContract.getOringinDataSourceEvent(), getUC().getShowOrHideNullDataEvent());
        // Cleared after the request is issued; nothing reads the flag in between.
        initialLoad = false;
    }

    @Override
    protected TripOrderBean convert(TripOrderBean tripOrderBean) {
        return tripOrderBean;
    }

    public TripOrderListAdapter getOrderListAdapter() {
        if (orderListAdapter == null) {
            orderListAdapter = new TripOrderListAdapter(getActivity(), 3);
        }
        return orderListAdapter;
    }

    public TripOrderingListAdapter getOrderingListAdapter() {
        if (orderingListAdapter == null) {
            orderingListAdapter = new TripOrderingListAdapter(getActivity(), 3);
        }
        return orderingListAdapter;
    }

    public void loadNetOrderingList() {
        // Observed with the activity as lifecycle owner, so callbacks stop once it is destroyed.
        model.getTripNetOrderingList().observe(getActivity(), new Observer<List<TripOrderBean>>() {
            @Override
            public void onChanged(List<TripOrderBean> listData) {
                getOrderingListAdapter().setNewData(listData);
                // Null and a size-0 list both give true; a list with one item gives false.
                isEmptyOrderingData.setValue(listData == null || listData.size() == 0);
            }
        });
    }
}
