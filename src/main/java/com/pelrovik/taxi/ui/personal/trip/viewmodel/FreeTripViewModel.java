/*
 * Drives a trip screen with two lists: paged trip orders that go through the base list machinery,
 * and a timed-grab schedule list shown alongside them. A page-1 load that is not flagged as
 * initial also fetches the schedule. When the schedule answers and the trip adapter is still
 * empty, initTripData(true) loads page 1 again with the flag set, so the schedule is not fetched a
 * second time. The initialLoad flag is used up by the next loadData call, and both adapters are
 * created lazily from the current activity.
 */
package com.pelrovik.taxi.ui.personal.trip.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lh.baseutil.entity.bean.TripOrderBean;
import com.lh.baseutil.entity.respone.main.HomeScheduleBean;
import com.lh.mvvmhabit.base.ListBaseViewModel;
import com.pelrovik.taxi.model.OrderRepository;
import com.pelrovik.taxi.ui.personal.adapter.TripOrderListAdapter;
import com.pelrovik.taxi.ui.personal.adapter.TripSchduleListAdapter;

import java.util.List;

/**
 * 仅可定时接单的行程列表
 */
public class FreeTripViewModel extends ListBaseViewModel<OrderRepository, TripOrderBean, TripOrderBean> {
    /**
     * Set to false when a schedule fetch starts or returns rows, and to true only when the
     * schedule comes back null or empty.
     */
    public MutableLiveData<Boolean> isEmptySchduleData = new MutableLiveData<>();
    private TripOrderListAdapter orderListAdapter;
    private TripSchduleListAdapter scheduleListAdapter;
    /**
     * Only firstScheduleLoad starts true; initialLoad starts false, so a plain first page-1 load
     * does fetch the schedule.
     */
    private boolean initialLoad, firstScheduleLoad = true;

    public FreeTripViewModel(Application application) {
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
        // Page 1 means a fresh load or a pull-to-refresh; later pages are load-more and leave the
        // schedule list as it is.
        if (page == 1 && !initialLoad) {// 不是初始加载，下拉刷新时，加载定时抢单列表
            loadSchduleList();
        }
        // Cleared before the request so that the flag set by initTripData applies to exactly one
        // call.
        initialLoad = false;
        // Results and the empty-state toggle come back through the base class's events rather than
        // a return value.
        model.getTripOrderList(page, pageSize, listContract.getOringinDataSourceEvent(), getUC().getShowOrHideNullDataEvent());
    }

    @Override
    protected TripOrderBean convert(TripOrderBean tripOrderBean) {
        return tripOrderBean;
    }

    /**
     * @param loadFromInitial 是否是初始化加载行程数据，如果是，加载定时抢单时就不需要重复调用加行程数据了
     */
    public void initTripData(boolean loadFromInitial) {
        // With true, the following loadData skips the schedule fetch, which keeps loadSchduleList
        // and loadData from calling each other in a loop.
        this.initialLoad = loadFromInitial;
        loadData(1, getPageSize());
    }

    public void loadSchduleList() {
        // The blocking loading dialog appears only for the first schedule fetch, but it is
        // dismissed on every answer.
        if (firstScheduleLoad) {
            firstScheduleLoad = false;
            getActivity().showLoadingDialog();
        }
        isEmptySchduleData.setValue(false);
        // Observed with the activity as lifecycle owner, so updates stop once the activity is
        // destroyed.
        model.getHomeSchedule().observe(getActivity(), new Observer<List<HomeScheduleBean>>() {
            @Override
            public void onChanged(List<HomeScheduleBean> homeScheduleBeans) {
                getActivity().dismissLoadingDialog();
                // An empty trip list at this point means no trip page has arrived yet, so one is
                // requested with the initial flag set.
                if (getOrderListAdapter().getData().size() == 0) {
                    initTripData(true);
                }
                if (homeScheduleBeans != null && homeScheduleBeans.size() > 0) {// 有定时抢单信息
                    getSchduleListAdapter().setNewData(homeScheduleBeans);
                    isEmptySchduleData.setValue(false);
                } else {
                    isEmptySchduleData.setValue(true);
                    // Passing null clears any rows left from an earlier non-empty result.
                    getSchduleListAdapter().setNewData(null);
                }
            }
        });
    }

    public TripOrderListAdapter getOrderListAdapter() {
        if (orderListAdapter == null) {
            orderListAdapter = new TripOrderListAdapter(getActivity());
        }
        return orderListAdapter;
    }

    public TripSchduleListAdapter getSchduleListAdapter() {
        if (scheduleListAdapter == null) {
            scheduleListAdapter = new TripSchduleListAdapter(getActivity());
        }
        return scheduleListAdapter;
    }
}
