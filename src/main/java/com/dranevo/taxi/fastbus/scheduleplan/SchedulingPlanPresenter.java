/*
 * Presenter for the driver's scheduling-plan screen: it loads the plan list for the chosen day,
 * refetches it every 60 seconds and falls back to a cached copy of today's plan on network errors,
 * then merges home-schedule preview orders into the same adapter. It also sends the depart,
 * finish, promise and daily-report requests and opens the matching detail screens. For the current
 * schedule, once it is departed (status 1) and has more than two stations, a one-second loop
 * compares the device location with each station, flags stations as entered or left, plays voice
 * announcements and pushes the next station to the view. getSchedulePlan sets currentSchedule and
 * onTimeSelected sets stationInfos, and refreshStationInfo reads both. The usual chain is
 * getSchedulePlan, then checkDispatchedFlight, then onTimeSelected, then refreshStationInfo, which
 * reschedules itself through stationRefreshData.
 */
package com.dranevo.taxi.fastbus.scheduleplan;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.util.LogUtils;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.api.util.TimeUtils;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.rxbus.RxBus;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.enumeration.DataInterfaceEnum;
import com.dranevo.taxi.fastbus.completedorder.PassengerOrderListActivity;
import com.dranevo.taxi.fastbus.entity.request.FlightStationInfoRequest;
import com.dranevo.taxi.fastbus.entity.request.SchedulePlanBean;
import com.dranevo.taxi.fastbus.entity.request.SchedulingDetailsBean;
import com.dranevo.taxi.fastbus.entity.response.FlightStationInfoRespone;
import com.dranevo.taxi.fastbus.entity.response.JourneyBean;
import com.dranevo.taxi.fastbus.entity.response.SchedulePlanResponse;
import com.dranevo.taxi.fastbus.entity.response.SchedulePlanResponseBean;
import com.dranevo.taxi.fastbus.journey.stationdetail.StationListDetailActivity;
import com.dranevo.taxi.fastbus.passenger.ContractPassengerListActivity;
import com.dranevo.taxi.fastbus.utils.GsonUtil;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.fastbus.utils.UpdateCachaUtil;
import com.dranevo.taxi.model.request.CommonReportRequest;
import com.dranevo.taxi.model.request.DataReportRequest;
import com.dranevo.taxi.model.response.DataInitResponse;
import com.dranevo.taxi.model.response.DispatchIdListRespone;
import com.dranevo.taxi.model.response.DriverPromiseResponse;
import com.dranevo.taxi.model.response.FinishFlightOrderResponse;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.net.task.DispatchOrderListTask;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.OrderUtil;
import com.dranevo.taxi.util.PrevalenceUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lh.baseutil.entity.respone.main.HomeScheduleBean;
import com.lh.mvvmhabit.base.CommonModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SchedulingPlanPresenter extends SchedulingPlanContract.Presenter {
    SchedulingPlanContract.View view;
    Context context;

    /**
     * The user is read once here, so every later plan or depart request uses this login's uid and
     * token. previousStationInfos starts empty so that refreshStationInfo can iterate it before
     * any snapshot exists.
     */
    public SchedulingPlanPresenter(Context context, SchedulingPlanContract.View view) {
        this.view = view;
        this.context = context;
        login = BaseSDK.getUser(context);
        previousStationInfos = new ArrayList<>();
    }

    /**
     * Day selector used by getSchedulePlan, getHomeOrder and updateDateByType. 2 is today; 1 and 3
     * are the days on either side, sent to the plan API as type -1 and 1.
     */
    private int dateType = 2;
    private SchedulingPlanAdapter adapter;
    private Login login;
    /**
     * Date shown in the date picker, derived from the server's date in updateDateByType. When
     * empty, today's cache is matched against the current day instead.
     */
    private String selectedDate;
    /**
     * Filled from the daily-report response only when its uploadFlag is 1. Otherwise it keeps its
     * previous value.
     */
    public String firstOpenDate = "";

    private List<FlightStationInfoRespone.StationInfosBean> stationInfos;// 站点信息数据
    /**
     * Snapshot of the station objects after each refreshStationInfo pass. When onTimeSelected
     * replaces stationInfos with a new list, the entered and left flags are copied back from this
     * snapshot by station_id.
     */
    private List<FlightStationInfoRespone.StationInfosBean> previousStationInfos;// 站点信息缓存数据

    /**
     * First item of the last successful plan response. Its status (1 means departed) gates all
     * station tracking.
     */
    private SchedulePlanResponseBean currentSchedule;//当前计划
    /**
     * These three ids name the schedule whose station flags are being tracked. refreshStationInfo
     * compares them with currentSchedule to decide whether to reset every flag.
     */
    private String lineId = "";
    private String dispatchedId = ""; // 站点对应订单
    private String flightId = ""; // 站点对应班次
    /**
     * Radius around a station for entering and leaving, in the metres returned by
     * DistanceUtil.getDistance. It is replaced by the server's distance_limit when a station list
     * with more than two stations arrives.
     */
    private double distanceLimit = 100;
    /**
     * Each handle is kept so that a new request or timer can cancel the previous one before
     * starting, which keeps at most one plan request, one 60-second timer and one one-second
     * station loop alive.
     */
    private Disposable schedulePlanDisposable;//计划请求
    private Disposable timeRefreshDisposable; //时间刷新
    private Disposable stationRefreshDisposable; //站点信息刷新
    /**
     * Allows the positioning pass in refreshStationInfo to run once. That pass sets this back to
     * false, and only outside code setting it to true lets the pass run again.
     */
    public boolean isNeedRefresh = true;

    /**
     * Makes sure the dispatch entry for this schedule is in the application's mDispatchIdList,
     * then refreshes the indicator on the view. Station info is loaded only when OrderUtil reports
     * the id as a Maas flight.
     */
    private void checkDispatchedFlight(SchedulePlanResponseBean bean) {
        if (OrderUtil.getIsContainsDispatchedId(bean.getDispatched_id())){
            view.showContainsMaasFlight(OrderUtil.getContainsMaasFlight());
            if (OrderUtil.getIsMaasFlight(bean.getDispatched_id())){
                onTimeSelected(bean.getLine_id(),bean.getDispatched_id(),bean.getFlight_id());
            }
        }else {
            // The id is not cached, so it is fetched first. Only the first returned entry is
            // appended, and the Maas checks then run in the callback.
            new DispatchOrderListTask(context, bean.getDispatched_id(), new BaseBBXTask.Back() {
                @Override
                public void success(Object response) {
                    if (response != null){
                        BaseResponse<List<DispatchIdListRespone>> responeBean = (BaseResponse<List<DispatchIdListRespone>>) response;
                        if(responeBean != null && responeBean.getStatus() == 0){
                            if(responeBean.getResult() != null && responeBean.getResult().size() > 0){
                                DispatchIdListRespone dispatchBean = responeBean.getResult().get(0);
                                // The entry is appended without clearing, unlike
                                // refreshDispatchIdList, which replaces the whole list.
                                BaseApplication.getmInstance().mDispatchIdList.add(dispatchBean);
                                view.showContainsMaasFlight(OrderUtil.getContainsMaasFlight());
                                if (OrderUtil.getIsMaasFlight(bean.getDispatched_id())){
                                    onTimeSelected(bean.getLine_id(),bean.getDispatched_id(),bean.getFlight_id());
                                }
                            }
                        }
                    }
                }
                // A failed lookup leaves the indicator and the station info unchanged.
                @Override
                public void fail(int code, String msg, Object o) {

                }
            });
        }
    }

    /**
     * 更新班次站点状态
     * @param isEndStation
     * @param stationInofesBean
     */
    private void updateStationState(boolean isEndStation, FlightStationInfoRespone.StationInfosBean stationInofesBean) {
        // Station coordinates are stored as [longitude, latitude], so index 1 is passed as
        // latitude and index 0 as longitude to LatLng.
        LatLng point = new LatLng(BaseApplication.getmInstance().getLocationData().latitude, BaseApplication.getmInstance().getLocationData().longitude);
        double distance = DistanceUtil.getDistance(point, new LatLng(stationInofesBean.getLocation().getCoordinates().get(1), stationInofesBean.getLocation().getCoordinates().get(0)));
        LogUtils.e("initStationInfoData stationname = " + stationInofesBean.getStation_name());
        LogUtils.e("initStationInfoData distance = " + distance);
        LogUtils.e("initStationInfoData ======================================================");

        // Reset on every call so that refreshStationInfo sees true only when this very call
        // entered a station.
        hasEnteredStation = false; //当前是否已进站
        if (currentSchedule == null || currentSchedule.getStatus() != 1) {
            //未发车
        } else  {
            //已发车
            if (isEndStation) {
                // Once departed, reaching the check for the last station stores an arrived-at-end
                // mark for this dispatch. The positioning pass in refreshStationInfo later reads
                // that mark.
                OrderUtil.setHasArrivedEnd(context, dispatchedId);
            }
            // Entry happens only once per station, while neither flag is set. For example, with a
            // limit of 100, a distance of 80 sets the entered flag and plays the announcement, and
            // later ticks at 80 do not repeat it because the entered flag is now set.
            if(distance <= distanceLimit && !stationInofesBean.isHasInStation() && !stationInofesBean.isHasOutStation()) {
                hasEnteredStation = true;
                LogUtils.e("initStationInfoData 模拟进站 = ");
                //现在距离站点距离小于站点设置的距离,表示进站
                stationInofesBean.setHasInStation(true);
                // The counts arrive as strings and must be numeric for parseInt.
                int offNum = Integer.parseInt(stationInofesBean.getOff_car_count());
                int onNum = Integer.parseInt(stationInofesBean.getOn_car_count());
                String stationName = stationInofesBean.getStation_name();
                // Dashes are removed from the name before it is placed into the announcement text.
                if (stationName.contains("-")) {
                    stationName = stationName.replace("-", "");
                }

                /*语音播报*/
                String content = "";
                // The cases are tested in order, so the end station wins over the counts, and a
                // station that has both riders getting off and riders getting on announces only
                // those getting off.
                if (isEndStation) {
                    //终点站
                    content = StringUtils.jointStr("下一站终点站", stationName,
                            "就要到了，请提醒乘客带好随身物品，准备下车 。");
                } else if (offNum == 0 && onNum == 0) {
                    //没人上车也没人下车
                    content = StringUtils.jointStr("下一站", stationName,
                            "就要到了，站点暂无上下车乘客，请按照线路行驶,系统将持续为您播报 。");
                } else if (offNum > 0) {
                    //有乘客下车
                    content = StringUtils.jointStr("下一站", stationName,
                            "就要到了，下车乘客数为",
                            stationInofesBean.getOff_car_count(),
                            "人，请提醒下车乘客带好随身物品，准备下车 。");
                } else if (onNum > 0) {
                    //有乘客上车
                    content = StringUtils.jointStr("下一站", stationName,
                            "就要到了，待接乘客数",
                            stationInofesBean.getOn_car_count(),
                            "人，请提醒上车乘客扫码验票 。");
                }
                // If no case matched, the empty content string is passed to the player.
                BaiduTTSUtil.play(context, content);
            } else if (distance > distanceLimit && stationInofesBean.isHasInStation() && !stationInofesBean.isHasOutStation()) {
                LogUtils.e("initStationInfoData 模拟==出站 = ");
                //已出站
                stationInofesBean.setHasOutStation(true);
            }
        }

        //更新数据
        for (int i = 0; i < stationInfos.size(); i++) {
            FlightStationInfoRespone.StationInfosBean stb = stationInfos.get(i);
            if (stb.getStation_id().equals(stationInofesBean.getStation_id())) {
                stb.setHasInStation(stationInofesBean.isHasInStation());
                stb.setHasOutStation(stationInofesBean.isHasOutStation());
                break;
            }
        }

        // The distance is truncated to whole units by the int cast. For example, 99.8 is shown as
        // 99.
        view.showFlightStationInfo(stationInofesBean, isEndStation, true, (int) distance);
    }

    /*关闭RxJava*/
    private void disposeQuietly(Disposable disposable) {
        // Tolerates a null handle and one that is already disposed, so callers can cancel without
        // checking first.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Set after a successful depart. The next positioning pass consumes it at the first unfinished
     * station after index 0 and stops there, leaving the later stations' flags untouched.
     */
    boolean skipStationCheck = false;

    /**
     * One tick of station tracking. It decides whether the flags belong to a new schedule,
     * optionally restores or infers flags, hands the first unfinished station to
     * updateStationState and reschedules itself. isRefreshData is true only when a freshly fetched
     * list arrives from onTimeSelected.
     */
    private void refreshStationInfo(boolean isRefreshData) {
        if (stationInfos == null || stationInfos.size() <= 0) {
            // Returns before the running loop is cancelled, so an existing one-second loop keeps
            // ticking.
            return;
        }
        // The loop is cancelled first and restarted at the end through stationRefreshData, so each
        // tick arms exactly one next tick.
        closeStationRefresh();

        boolean needUpdate = false;
        // Empty ids mean nothing is being tracked yet. currentSchedule must already be set at this
        // point, because its ids are read without a null check. A change counts as a new source
        // when any of the three ids differs from currentSchedule.
        if (TextUtils.isEmpty(lineId) || TextUtils.isEmpty(dispatchedId) || TextUtils.isEmpty(flightId)) {
            needUpdate = true;
        } else if (currentSchedule != null
                && (!lineId.equals(currentSchedule.getLine_id())
                || !dispatchedId.equals(currentSchedule.getDispatched_id())
                || !flightId.equals(currentSchedule.getFlight_id()))) {
            needUpdate = true;
        }

        if (needUpdate) {
            // Adopts the current schedule's ids so the next tick compares against them.
            lineId = currentSchedule.getLine_id();
            dispatchedId = currentSchedule.getDispatched_id();
            flightId = currentSchedule.getFlight_id();
            //数据源发生改变
            for (int i = 0; i < stationInfos.size(); i++) {
                FlightStationInfoRespone.StationInfosBean stb = stationInfos.get(i);
                stb.setHasInStation(false);
                stb.setHasOutStation(false);
            }
        } else if (isRefreshData) {
            // Restores progress for stations that still exist. For example, a station that was
            // entered and left before the refetch keeps both flags, and stations not found in the
            // snapshot stay as the server sent them.
            for (FlightStationInfoRespone.StationInfosBean data : previousStationInfos) {
                for (int j = 0; j < stationInfos.size(); j++) {
                    FlightStationInfoRespone.StationInfosBean stationInofesBean = stationInfos.get(j);
                    if (stationInofesBean.getStation_id().equals(data.getStation_id())) {
                        stationInofesBean.setHasInStation(data.isHasInStation());
                        stationInofesBean.setHasOutStation(data.isHasOutStation());
                        break;
                    }
                }
            }
        }

        // True when the device lies within the distance between some pair of adjacent stations,
        // measured from the earlier station of the pair.
        boolean isArrive = false;

        //是否到达区间变量
        if (currentSchedule.getStatus() == 1){
            for(int i=0;i<stationInfos.size();i++){
                if (i > 0){
                    FlightStationInfoRespone.StationInfosBean firstDatasBean = stationInfos.get(i);
                    FlightStationInfoRespone.StationInfosBean lastDatasBean = stationInfos.get(i-1);
                    LatLng point = new LatLng(BaseApplication.getmInstance().getLocationData().latitude, BaseApplication.getmInstance().getLocationData().longitude);
                    LatLng firstLatLng = new LatLng(firstDatasBean.getLocation().getCoordinates().get(1), firstDatasBean.getLocation().getCoordinates().get(0));
                    LatLng lastLatLng = new LatLng(lastDatasBean.getLocation().getCoordinates().get(1), lastDatasBean.getLocation().getCoordinates().get(0));
                    double stationsDistance = DistanceUtil.getDistance(firstLatLng, lastLatLng);
                    double lastDistance = DistanceUtil.getDistance(point,lastLatLng);

                    // For example, with stations 800 apart and the device 300 from the earlier
                    // one, 300 <= 800 and the device counts as being on the route.
                    if (lastDistance <= stationsDistance){
                        isArrive = true;
                        break;
                    }
                }
            }
        }

        // Positioning pass: it infers which stations are already behind the vehicle, for example
        // after a restart, and runs only once per reset of isNeedRefresh.
        if (currentSchedule.getStatus() == 1 && isArrive && isNeedRefresh){
            //先判断到达哪两个站点之间
            isNeedRefresh = false;
            for (int i = 0; i < stationInfos.size(); i++) {
                if (stationInfos.get(i).isHasInStation() && stationInfos.get(i).isHasOutStation()) {
                    //不处理
                } else {
                    // The origin is always treated as already entered and left.
                    if (i == 0) {
                        //第一站
                        FlightStationInfoRespone.StationInfosBean stationInfosBeanData = stationInfos.get(i);
                        stationInfosBeanData.setHasInStation(true);
                        stationInfosBeanData.setHasOutStation(true);
                    }else{
                        // Right after departing, inference stops here so that the stations are
                        // then reached through the normal enter and leave checks.
                        if (skipStationCheck) {
                            skipStationCheck = false;
                            break;
                        }
                        FlightStationInfoRespone.StationInfosBean firstDatasBean = stationInfos.get(i);
                        FlightStationInfoRespone.StationInfosBean lastDatasBean = stationInfos.get(i-1);
                        LatLng point = new LatLng(BaseApplication.getmInstance().getLocationData().latitude, BaseApplication.getmInstance().getLocationData().longitude);
                        LatLng firstLatLng = new LatLng(firstDatasBean.getLocation().getCoordinates().get(1), firstDatasBean.getLocation().getCoordinates().get(0));
                        LatLng lastLatLng = new LatLng(lastDatasBean.getLocation().getCoordinates().get(1), lastDatasBean.getLocation().getCoordinates().get(0));

                        double stationsDistance = DistanceUtil.getDistance(firstLatLng, lastLatLng);
                        double lastDistance = DistanceUtil.getDistance(point,lastLatLng);
                        double curDistance = DistanceUtil.getDistance(point,firstLatLng);

                        LogUtils.e("initStationInfoData =初始化===stationname = " + firstDatasBean.getStation_name());
                        LogUtils.e("initStationInfoData =初始化===laststationname = " + lastDatasBean.getStation_name());
                        LogUtils.e("initStationInfoData =初始化=站点间据==stationsDistance = " + stationsDistance);
                        LogUtils.e("initStationInfoData =初始化=距离上个站点 ==lastDistance = " + lastDistance);
                        LogUtils.e("initStationInfoData =初始化=当前距离站点=  =curDistance = " + curDistance);
                        // With the end already marked as reached, every station except the last is
                        // marked as passed.
                        if (OrderUtil.isHasArrivedEnd(context, dispatchedId) && i < stationInfos.size() - 1) {
                            //已到终点
                            firstDatasBean.setHasInStation(true);
                            firstDatasBean.setHasOutStation(true);
                        } else {
                            // For example, with a limit of 100 and stations 800 apart: at 900 from
                            // the earlier station and 50 from this one, the station is entered but
                            // not left. At 300 and 500, it is neither entered nor left, and
                            // inference stops at this station.
                            if (lastDistance > stationsDistance) {
                                firstDatasBean.setHasInStation(true);
                                firstDatasBean.setHasOutStation(curDistance > distanceLimit);
                            } else {
                                firstDatasBean.setHasInStation(curDistance < distanceLimit);
                                firstDatasBean.setHasOutStation(false);
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Set only when the first unfinished station is the last in the list.
        boolean isEndStation = false;
        // 更新站点状态
        for (int i = 0; i < stationInfos.size(); i++) {
            FlightStationInfoRespone.StationInfosBean stb = stationInfos.get(i);

            // Forces the origin to count as passed on every tick, whatever the server or the
            // snapshot said.
            if (i == 0){
                stb.setHasInStation(true);
                stb.setHasOutStation(true);
            }

            //待检测的站点
            if (!stb.isHasInStation() || !stb.isHasOutStation()) {
                //判断是否终点站
                if (i == stationInfos.size() - 1) {
                    //终点站
                    isEndStation = true;
                }
                // Only the first unfinished station is checked on each tick.
                updateStationState(isEndStation, stb);
                break;
            } else {
                //已进站 已出站
                if (i == stationInfos.size() - 1) {
                    // Every station, including the last, is entered and left. The end is marked as
                    // reached and the last station is still shown with its live distance. The loop
                    // is rescheduled below because isEndStation stays false on this path.
                    if (stb.isHasInStation() && stb.isHasOutStation()) {
                        //终点站
                        OrderUtil.setHasArrivedEnd(context, dispatchedId);

                        LatLng point = new LatLng(BaseApplication.getmInstance().getLocationData().latitude, BaseApplication.getmInstance().getLocationData().longitude);
                        double distance = DistanceUtil.getDistance(point, new LatLng(stb.getLocation().getCoordinates().get(1), stb.getLocation().getCoordinates().get(0)));
                        view.showFlightStationInfo(stb, true, true, (int) distance);
                        break;
                    }
                }
            }
        }

        // Stores references to the same station objects, so flag changes made before the next tick
        // are visible through the snapshot too.
        previousStationInfos.clear();
        previousStationInfos.addAll(stationInfos);

        // Tracking stops rescheduling only when this tick entered the last station. Any other
        // outcome arms the next one-second tick.
        if (isEndStation && hasEnteredStation) {
            return;
        }
        stationRefreshData();
    }

    /**
     * Derives the displayed date from the server's date. dateType 1 passes 1 and dateType 3 passes
     * -1 to TimeUtil.getOldDate. Any other value leaves selectedDate unchanged but still refreshes
     * the view.
     */
    private void updateDateByType(String date) {
        switch (dateType) {
            case 1:
                selectedDate = TimeUtil.getOldDate(date, 1);
                break;
            case 2://今天
                selectedDate = date;
                break;
            case 3:
                selectedDate = TimeUtil.getOldDate(date, -1);
                break;
        }
        view.setTimeData(dateType, selectedDate);
    }



    /**
     * Written by updateStationState and read at the end of refreshStationInfo to decide whether to
     * stop the station loop.
     */
    private boolean hasEnteredStation = false;

    /**
     * Departs the chosen schedule. The PrevalenceUtil check runs first, and the depart request is
     * sent only from its success callback. A failed check sends nothing.
     */
    @Override
    void onPlanClick(SchedulePlanResponseBean bean) {
        SchedulingDetailsBean reqBean = new SchedulingDetailsBean(context);
        reqBean.setFlight_id(bean.getIntFlight_id());
        reqBean.setDispatched_id(bean.getDispatched_id());
        reqBean.uid = login.uid;
        reqBean.access_token = login.access_token;
        PrevalenceUtil.checkPrevalence(context, bean.getLine_id(), null, bean.getDispatched_id(), new PrevalenceUtil.UploadState() {
            @Override
            public void upLoadSuccess(String preventionId) {
                // A null or empty prevention id is sent as an empty string.
                reqBean.setPrevention_id(TextUtils.isEmpty(preventionId) ? "" : preventionId);

                addDisposable(RetrofitEncryptClient.getInstance().getApiService()
                        .depart(reqBean)
                        .compose(RxSchedulersHelper.io_main())
                        .subscribeWith(new BaseObserver<BaseResponse<JourneyBean>>(context, true) {
                            @Override
                            protected void onError(int code, String msg) {
                            }

                            @Override
                            public void onNext(BaseResponse<JourneyBean> baseResponse) {
                                if (baseResponse != null && baseResponse.getStatus() == 0) {
                                    //发车成功 缓存状态
                                    BaiduTTSUtil.play(context, context.getResources().getString(R.string.tv_depart));
                                    // Makes the next positioning pass stop at the first unfinished
                                    // station after departing.
                                    skipStationCheck = true;

                                    // Marks the departed schedule as status 1 in the cached today
                                    // plan, so an offline fallback shows it as departed. Only the
                                    // first entry with a matching dispatched id is changed.
                                    SchedulePlanResponse result = new Gson().fromJson(BaseApplication.getmInstance().getSharedPreferenceUtil().getData("today_order_save_file_name_sp", SharedPreUtil.getStringValue(context, "sha_phone_c", "") + "today_order_save_key"), new TypeToken<SchedulePlanResponse>() {
                                    }.getType());
                                    for (int i = 0; result != null && result.getList() != null && i < result.getList().size(); i++) {
                                        if (bean.getDispatched_id().equals(result.getList().get(i).getDispatched_id())) {
                                            result.getList().get(i).setStatus(1);
                                            break;
                                        }
                                    }
                                    // Same file and per-user key as in getSchedulePlan. The key is
                                    // prefixed with the stored value under sha_phone_c.
                                    BaseApplication.getmInstance().getSharedPreferenceUtil().saveData("today_order_save_file_name_sp", SharedPreUtil.getStringValue(context, "sha_phone_c", "") + "today_order_save_key", new Gson().toJson(result));

                                    view.onRefreshList();
                                    toStationListDetailActivity(bean.getDispatched_id(), bean.getFlight_id(), 0);
                                } else if (baseResponse != null && baseResponse.getStatus() == -1) {
                                    // Status -1 passes the response result to the finish-order
                                    // dialog together with the clicked plan.
                                    view.showFinishOrderDialog(baseResponse.getResult(), bean);
                                } else if (baseResponse != null && !StringUtils.isEmpty(baseResponse.getMessage())){
                                    ToastUtil.showToast(context, baseResponse.getMessage());
                                }
                            }
                        }));
            }

            @Override
            public void upLoadFail() {

            }
        });
    }

    /**
     * Asks the server whether the driver must first accept a promise. is_promise equal to 1 shows
     * its page; any other value, including a null result, goes straight to departCar. On error the
     * screen stops loading and nothing else happens.
     */
    @Override
    void loadData() {
        view.showLoading(true);
        BaseRequest reqBean = new BaseRequest(context);
        reqBean.setUid(BaseApplication.getmInstance().getUid());
        reqBean.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        addDisposable(RetrofitEncryptClient.getInstance().getApiService()
                .getDriverPromise(reqBean)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<DriverPromiseResponse>>(context) {
                    @Override
                    protected void onError(int code, String msg) {
                        view.complete(true);
                    }

                    @Override
                    public void onNext(BaseResponse<DriverPromiseResponse> baseResponse) {
                        view.complete(true);
                        if (baseResponse != null && baseResponse.getResult() != null && baseResponse.getResult().getIs_promise() == 1) {
                            view.showPromise(baseResponse.getResult().getUrl());
                        } else {
                            view.departCar();
                        }
                    }
                }));
    }

    /**
     * Fetches the station list for one schedule. With exactly two stations it only shows the
     * second as the end station with distance -1 and starts no tracking. With more than two it
     * takes the server distance limit and starts tracking. With fewer than two nothing is shown.
     */
    @Override
    void onTimeSelected(String lineId, String dispatched_id, String flightId) {
        FlightStationInfoRequest reqBean = new FlightStationInfoRequest(context);
        reqBean.setUid(BaseApplication.getmInstance().getUid());
        reqBean.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        reqBean.setLine_id(lineId);
        reqBean.setDispatched_id(dispatched_id);
        reqBean.setFlights_id(flightId);

        // The old loop is stopped before the request, so no tick runs against the previous list
        // while the new one loads.
        closeStationRefresh();
        addDisposable(RetrofitEncryptClient.getInstance().getApiService()
                .getFlightStationInfo(reqBean)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<FlightStationInfoRespone>>(context, false) {
                    @Override
                    protected void onError(int code, String msg) {

                    }

                    @Override
                    public void onNext(BaseResponse<FlightStationInfoRespone> response) {
                        if (response.getStatus() == 0 && response.getResult() != null) {
                            // The field is replaced even when the list is too short to track.
                            stationInfos = response.getResult().getStation_infos();
                            if (stationInfos != null && stationInfos.size() > 0) {
                                if (stationInfos.size() == 2) {
                                    view.showFlightStationInfo(stationInfos.get(1), true, false, -1);
                                } else if (stationInfos.size() > 2) {
                                    // The limit is updated before refreshStationInfo, so the first
                                    // tick of the new list already uses it.
                                    distanceLimit = response.getResult().getDriver_maas_flight_conf().getDistance_limit();
                                    refreshStationInfo(true);
                                }
                            }
                        }
                    }
                }));
    }

    public void closeStationRefresh() {
        disposeQuietly(stationRefreshDisposable);
    }

    public void closeTimeRefresh() {
        disposeQuietly(timeRefreshDisposable);
    }

    /**
     * Records the promise on the server and then departs. departCar is called whatever status
     * comes back; only a request error skips it.
     */
    @Override
    void onRefresh() {
        view.showLoading(true);
        BaseRequest reqBean = new BaseRequest(context);
        reqBean.setUid(BaseApplication.getmInstance().getUid());
        reqBean.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        addDisposable(RetrofitEncryptClient.getInstance().getApiService()
                .setDriverPromise(reqBean)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse>(context) {
                    @Override
                    protected void onError(int code, String msg) {
                        view.complete(true);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        view.complete(true);
                        view.departCar();
                    }
                }));
    }

    /**
     * Finishes a flight on the server. When no left_citys_order remain, it clears the journey
     * cache for this dispatch, posts the bean with status -1 on RxBus code 10 and updates today's
     * cached plan. A non-zero status only shows the server message.
     */
    public void finishFlight(final String dispatched_id,final String flightId) {
        SchedulingDetailsBean reqBean = new SchedulingDetailsBean(context);
        reqBean.access_token = BaseApplication.getmInstance().getAccess_token();
        reqBean.uid = BaseApplication.getmInstance().getUid();
        reqBean.setDispatched_id(dispatched_id);
        addDisposable(RetrofitEncryptClient.getInstance().getApiService()
                .finishFlight(reqBean)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<FinishFlightOrderResponse>>(context, true) {
                    @Override
                    protected void onError(int code, String msg) {

                    }

                    @Override
                    public void onNext(BaseResponse<FinishFlightOrderResponse> baseResponse) {
                        if (baseResponse != null && baseResponse.getStatus() == 0) {
                            // A null result or an empty or missing left_citys_order list counts as
                            // nothing left. Otherwise the cleanup is skipped.
                            if (baseResponse.getResult() == null || baseResponse.getResult().getLeft_citys_order() == null || baseResponse.getResult().getLeft_citys_order().size() <= 0) {
                                // The cleanup runs 500 ms later on a Handler created on the
                                // calling thread, which is the main thread here because io_main
                                // delivers results there.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        BaseApplication.getmInstance().getSharedPreferenceUtil().deleteData("journey_info_save_file_name_sp", dispatched_id + "tell_phone_key");
                                        SchedulePlanResponseBean bean = new SchedulePlanResponseBean(dispatched_id,flightId,-1);
                                        RxBus.getDefault().post(10,bean);
                                        UpdateCachaUtil.updateToDaySchedulingPlan(context,dispatched_id);
                                    }
                                }, 500);
                            }
                        } else if (baseResponse != null && !StringUtils.isEmpty(baseResponse.getMessage())){
                            ToastUtil.showToast(context, baseResponse.getMessage());
                        }
                    }
                }));
    }


    /**
     * Creates the adapter lazily on first use, so the screen and getHomeOrder share a single
     * instance.
     */
    public SchedulingPlanAdapter getAdapter() {
        if (adapter == null) {
            adapter = new SchedulingPlanAdapter(context);
        }
        return adapter;
    }

    /**
     * Requests the driver's daily-data flags. The result decides which top-right indicators the
     * view shows and may set firstOpenDate.
     */
    @Override
    protected void getDataReport() {
        CommonReportRequest reqBean = new CommonReportRequest(context);
        reqBean.setDriver_id(BaseApplication.getmInstance().getUid());
        reqBean.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        reqBean.setUri(DataInterfaceEnum.INITDRIVERDAILYDATA.getCode());

        DataReportRequest bean = new DataReportRequest();
        bean.setDetailFlag(0);
        bean.setUid(BaseApplication.getmInstance().getUid());
        // The motorcade code is sent only when driver details were cached under key_info.
        // Otherwise it stays unset.
        DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
        if (driverDetail != null){
            bean.setMotorCadeCode(driverDetail.om_code);
        }
        reqBean.setParameters(bean);
        // The endpoint is derived from the base URL by replacing api/ with pub/Common/supply, so a
        // base ending in api/ becomes one ending in pub/Common/supply.
        addDisposable(RetrofitEncryptClient.getInstance().getApiService()
                .getCommonSupply(reqBean, Config.getInstance().BASE_URL.replace("api/", "pub/Common/supply"))
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(context) {
                    @Override
                    protected void onError(int code, String msg) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        try {
                            if (response != null && response.getStatus() == 0) {
                                // The result is an untyped object. It is serialized back to JSON
                                // and parsed as a nested BaseResponse of DataInitResponse to get
                                // typed fields.
                                String json = GsonUtil.getInstance().toJson(response.getResult());
                                //然后在将json转成对应的实体对象
                                BaseResponse<DataInitResponse> baseResponse = GsonUtil.getInstance().fromJson(json, new TypeToken<BaseResponse<DataInitResponse>>() {
                                }.getType());

                                if (baseResponse != null && baseResponse.getResult() != null && response.getStatus() == 0) {
                                    // Any non-zero flag turns its indicator on. For example, an
                                    // uploadFlag of 2 shows the indicator but does not set
                                    // firstOpenDate.
                                    view.showTopRightView(baseResponse.getResult().getUploadFlag() != 0, baseResponse.getResult().getPendingDataFlag() != 0);
                                    if(baseResponse.getResult().getUploadFlag() == 1) {
                                        firstOpenDate = baseResponse.getResult().getFirstOpenDate();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any parse or mapping failure is only printed, and the view keeps its
                            // previous state.
                            e.printStackTrace();
                        }
                    }
                }));
    }

    // 闪动订单
    public void getHomeOrder(boolean isRefresh, boolean isNoData) {
        // Adds the home-schedule preview orders for the selected day to the top of the plan list.
        // isNoData tells it that the plan request produced nothing, so an empty preview result
        // leads to the empty state.
        final String date = TimeUtils.getCurTime("yyyy-MM-dd");
        String curDate = "";

        // This uses the opposite offsets from updateDateByType: dateType 1 passes -1 and dateType
        // 3 passes 1 to TimeUtil.getOldDate.
        switch (dateType) {
            case 1:
                curDate = TimeUtil.getOldDate(date, -1);
                break;
            case 2://今天
                curDate = date;
                break;
            case 3:
                curDate = TimeUtil.getOldDate(date, 1);
                break;
        }

        // observeForever registers a new observer on every call, and each change it receives
        // inserts the current preview orders again.
        CommonModel.getInstance().getHomeSchedule(curDate).observeForever(new Observer<List<HomeScheduleBean>>() {
            @Override
            public void onChanged(List<HomeScheduleBean> homeScheduleBeans) {
                List<SchedulePlanResponseBean>data = new ArrayList<>();
                if (homeScheduleBeans != null && homeScheduleBeans.size() > 0) {
                    for (HomeScheduleBean homeScheduleBean:homeScheduleBeans) {
                        // Only entries with a preview order become plan items.
                        if(homeScheduleBean.getPreview_order()!=null) {
                            SchedulePlanResponseBean bean = new SchedulePlanResponseBean();
                            bean.setHomeScheduleBean(homeScheduleBean);
                            data.add(bean);
                        }
                    }
                }
                // The items are inserted at index 0, ahead of any plans already in the adapter.
                getAdapter().addData(0,data);
                view.complete(isRefresh);
                // The empty state is shown only when both the plan request and the preview list
                // are empty.
                if(data.size() == 0 && isNoData) {
                    view.setSchedulePlanDatas(null);
                    view.showNoData(isRefresh);
                }
            }
        });
    }

    /**
     * Loads the plan list for dateType. Both outcomes restart the 60-second timer and then call
     * getHomeOrder, so the list keeps polling and is always followed by the preview merge.
     */
    @Override
    protected void getSchedulePlan(final boolean isRefresh) {
        view.showLoading(isRefresh);
        final SchedulePlanBean reqBean = new SchedulePlanBean(context);
        reqBean.access_token = login.access_token;
        reqBean.uid = login.uid;

        // Any dateType other than 1 to 3 leaves the request type unset.
        switch (dateType) {
            case 1:
                reqBean.setType(-1);
                break;
            case 2://今天
                reqBean.setType(0);
                break;
            case 3:
                reqBean.setType(1);
                break;
        }

        // Any in-flight plan request and the pending timer are cancelled, so overlapping refreshes
        // cannot deliver stale lists or stack timers.
        disposeQuietly(schedulePlanDisposable);
        closeTimeRefresh();
        addDisposable(schedulePlanDisposable = RetrofitEncryptClient.getInstance().getApiService()
                .getSchedulePlan(reqBean)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BaseResponse<SchedulePlanResponse>>(context) {
                    @Override
                    protected void onError(int code, String msg) {
                        // Polling continues even after a failure.
                        timedRefreshData();
                        boolean isNoData = true;
                        if (dateType == 2) {
                            //今日的计划 网络请求错误 读取缓存
                            SchedulePlanResponse result = new Gson().fromJson(BaseApplication.getmInstance().getSharedPreferenceUtil().getData("today_order_save_file_name_sp", SharedPreUtil.getStringValue(context, "sha_phone_c", "") + "today_order_save_key"), new TypeToken<SchedulePlanResponse>() {
                            }.getType());
                            // && binds tighter than ||, so the cache is used when it is non-null
                            // and either no date is selected and its date is today, or its date
                            // equals selectedDate.
                            if (result != null && (StringUtils.isEmpty(selectedDate) && TimeUtil.isToday(result.getDate()) || !StringUtils.isEmpty(selectedDate) && selectedDate.equals(result.getDate()))) {
                                view.complete(isRefresh);
                                view.setSchedulePlanDatas(result.getList());
                                isNoData = false;
                            }else {
                                view.setSchedulePlanDatas(null);
                                view.showNetworkErr(isRefresh);
                            }
                        }else {
                            view.showNetworkErr(isRefresh);
                            view.setSchedulePlanDatas(null);
                        }
                        // isNoData stays true for other days and for a cache miss, letting
                        // getHomeOrder show the empty state when it has no previews either.
                        getHomeOrder(isRefresh, isNoData);
                    }

                    @Override
                    public void onNext(BaseResponse<SchedulePlanResponse> response) {
                        boolean isNoData = false;
                        // Re-armed before the response is handled, so the next poll happens
                        // regardless of the status.
                        timedRefreshData();
                        if (response.getStatus() == 0 && response.getResult() != null) {
                            // The date is updated even when the list is empty.
                            updateDateByType(response.getResult().getDate());
                        }
                        if (response.getStatus() == 0 && response.getResult() != null && response.getResult().getList() != null && response.getResult().getList().size() > 0) {
                            view.complete(isRefresh);
                            view.setSchedulePlanDatas(response.getResult().getList());
                            isNoData = false;
                            // Only the first plan drives station tracking, and
                            // checkDispatchedFlight may go on to load its stations.
                            currentSchedule = response.getResult().getList().get(0);
                            checkDispatchedFlight(currentSchedule);

                            //保存到本地
                            if (dateType == 2) {
                                // Only today's response is cached, under the same key read by the
                                // error path and by onPlanClick.
                                BaseApplication.getmInstance().getSharedPreferenceUtil().saveData("today_order_save_file_name_sp", SharedPreUtil.getStringValue(context, "sha_phone_c", "") + "today_order_save_key", new Gson().toJson(response.getResult()));
                            }
                        } else {
                            isNoData = true;
                            view.setSchedulePlanDatas(null);
                            view.showNoData(isRefresh);
                        }

                        getHomeOrder(isRefresh, isNoData);
                    }

                }));
    }

    /**
     * Opens the screen that matches the plan's status: 1 (departed) opens station details, 0 opens
     * station details for Maas flights and the passenger list otherwise, and -1 opens the
     * completed-order list. Other statuses open nothing, though the dispatched-id cache entry is
     * still removed first.
     */
    @Override
    protected void itemClick(int nowPosition, final SchedulePlanResponseBean bean) {
        BaseApplication.getmInstance().removeDispatchedIdCache(bean.getDispatched_id());
        view.onNotifyAdapterData();
        switch (bean.getStatus()) {
            case 1:
                toStationListDetailActivity(bean.getDispatched_id(),bean.getFlight_id(),0);
                break;
            case 0:
                if (OrderUtil.getIsMaasFlight(bean.getDispatched_id())){
                    toStationListDetailActivity(bean.getDispatched_id(),bean.getFlight_id(),0);
                } else {
                    Intent intent = new Intent(context, ContractPassengerListActivity.class);
                    intent.putExtra("dispatched_id_key", bean.getDispatched_id());
                    intent.putExtra("flight_id_key", bean.getFlight_id());
                    context.startActivity(intent);
                }
                break;
            case -1:
                Intent intent = new Intent(context, PassengerOrderListActivity.class);
                intent.putExtra("dispatched_id_key", bean.getDispatched_id());
                intent.putExtra("flight_id_key", bean.getFlight_id());
                intent.putExtra("flights_no_key", bean.getFlights_no());
                context.startActivity(intent);
                break;
        }
    }

    /**
     * Only stores the type and repaints the date bar with the old selectedDate. Callers must call
     * getSchedulePlan to load data for the new day.
     */
    @Override
    protected void setNowDataType(int dateType) {
        this.dateType=dateType;
        view.setTimeData(dateType,selectedDate);
    }

    @Override
    protected void releaseResource() {

    }

    /**
     * 定时刷新班次站点
     */
    protected void stationRefreshData() {
        // Cancels any running loop first, so repeated calls never run two loops at once.
        closeStationRefresh();
        //延迟式定时任务
        Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The handle is stored and also passed to addDisposable, so both
                        // closeStationRefresh and the presenter's own cleanup can stop it.
                        addDisposable(stationRefreshDisposable = d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The first tick comes one second after subscribing. Since
                        // refreshStationInfo cancels this loop and starts a new one, each
                        // subscription effectively delivers a single tick.
                        refreshStationInfo(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 定时刷新
     */
    protected void timedRefreshData() {
        // Cancels any pending timer so that only one is armed.
        closeTimeRefresh();
        //延迟式定时任务
        Observable.interval(60, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The handle is stored for closeTimeRefresh and registered through
                        // addDisposable.
                        addDisposable(timeRefreshDisposable = d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // getSchedulePlan cancels this timer and re-arms it when its response or
                        // error arrives, so the plan is refetched about 60 seconds after each
                        // completed request.
                        getSchedulePlan(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 打开站点列表详情
     * @param dispatchedId
     * @param flightId
     * @param nowPosition
     */
    @Override
    protected void toStationListDetailActivity(String dispatchedId,String flightId,int nowPosition) {
        // nowPosition is passed through unchanged; every call in this presenter passes 0.
        Intent intent = new Intent(context, StationListDetailActivity.class);
        intent.putExtra("dispatched_id_key", dispatchedId);
        intent.putExtra("flight_id_key", flightId);
        intent.putExtra("nowPosition", nowPosition);
        context.startActivity(intent);
    }

    /**
     * Reloads the dispatch entries for the given id and replaces the whole application list with
     * them, then tells the view and any listeners of the action_notify_adapter_bbx broadcast to
     * refresh. An empty result changes nothing.
     */
    void refreshDispatchIdList(String dispatchId){
        new DispatchOrderListTask(context, dispatchId, new BaseBBXTask.Back() {
            @Override
            public void success(Object response) {
                if (response != null){
                    BaseResponse<List<DispatchIdListRespone>> responeBean = (BaseResponse<List<DispatchIdListRespone>>) response;
                    if(responeBean != null && responeBean.getStatus() == 0){
                        if(responeBean.getResult() != null && responeBean.getResult().size() > 0){
                            List<DispatchIdListRespone> dispatchList = responeBean.getResult();
                            // Clear-then-add replaces the list in place, so other holders of the
                            // same list object see the new entries.
                            BaseApplication.getmInstance().mDispatchIdList.clear();
                            BaseApplication.getmInstance().mDispatchIdList.addAll(dispatchList);
                            view.showContainsMaasFlight(OrderUtil.getContainsMaasFlight());
                            context.sendBroadcast(new Intent("action_notify_adapter_bbx"));
                        }
                    }
                }
            }

            @Override
            public void fail(int code, String msg, Object o) {
                // On failure the Maas indicator is hidden, though the cached list is left as it
                // was.
                view.showContainsMaasFlight(false);
            }
        });
    }
}
