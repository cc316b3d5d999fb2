/*
 * Declares the contract for the scheduling plan screen, pairing a View with a Presenter. The View
 * interface lists the UI updates a presenter can push, such as the deposit, time filters, flight
 * station info, list refreshes and the schedule data. The abstract Presenter lists the loading,
 * refresh, selection and navigation steps the screen can trigger.
 */
package com.dranevo.taxi.fastbus.scheduleplan;

import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.base.BaseView;
import com.dranevo.taxi.fastbus.entity.response.FlightStationInfoRespone;
import com.dranevo.taxi.fastbus.entity.response.JourneyBean;
import com.dranevo.taxi.fastbus.entity.response.SchedulePlanResponseBean;

import java.util.List;

public interface SchedulingPlanContract {

  /**
   * Any implementation must also satisfy BaseView, whose loading, error and completion callbacks
   * the presenters call.
   */
  interface View extends BaseView {
    /**
     * 展示保证金
     */
    void showPromise(String promise);

    /**
     * 控制页面右上角View
     */
    void showTopRightView(boolean type, boolean promiseLabel);

    /**
     * 设置查询时间
     */
    void setTimeData(int nowType, String time);

    /**
     * 刷新指定类型的数据
     */
    void onNotifyAdapterData(String page, int type);

    /**
     * 刷新列表
     */
    void onRefreshList();

    /**
     * 显示站点航班信息
     */
    void showFlightStationInfo(FlightStationInfoRespone.StationInfosBean data, boolean departBtn,
        boolean arrivalBtn, int i);

    /**
     * 出站
     */
    void departCar();

    /**
     * 显示完成订单对话框
     */
    void showFinishOrderDialog(JourneyBean schedulePlanResponseBean,
        SchedulePlanResponseBean schedulePlanResponseBean1);

    /**
     * 是否包含民航内容
     */
    void showContainsMaasFlight(boolean contains);

    /**
     * This no-argument overload sits beside the page-and-type version, so which one runs depends
     * only on the arguments a caller passes.
     */
    void onNotifyAdapterData ();

    /**
     * 调度表数据
     */
    void setSchedulePlanDatas(List<SchedulePlanResponseBean> schedulePlanResponseBeans);
  }

  /**
   * Several of these methods are abstract with package access, so only a subclass in this same
   * package can implement them.
   */
  abstract class Presenter extends BasePresenter {
    /**
     * isRefresh lets a caller ask for a refresh instead of a plain load of the schedule plan.
     */
    protected abstract void getSchedulePlan(boolean isRefresh);

    abstract void loadData();

    protected abstract void itemClick(int position, SchedulePlanResponseBean scheduleModelBean);

    /**
     * All three ids are passed as strings, so callers must convert any numeric ids themselves.
     */
    abstract void onTimeSelected(String lineId, String dispatched_id, String flightId);

    abstract void onRefresh();

    /**
     * type is an int code, matching the type argument that setNowDataType and onNotifyAdapterData
     * take.
     */
    protected abstract void toStationListDetailActivity(String uid, String day, int type);

    protected abstract void setNowDataType(int type);

    abstract void getDataReport();

    abstract void onPlanClick(SchedulePlanResponseBean schedulePlanResponseBean);
  }
}
