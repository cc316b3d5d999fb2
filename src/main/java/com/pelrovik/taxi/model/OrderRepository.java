/*
 * Wraps the driver-side schedule (shift), order and trip endpoints as methods that each return an
 * observable LiveData. A typical method creates the LiveData and builds the request. The request
 * is either a key/value map turned into a RequestBody by buildRequestBody, or a typed request
 * object. The method then picks the endpoint from CommonModel.getInstance().getRequest() and hands
 * the call, the LiveData and the response class to the shared mDataSource. The paged list methods
 * differ: the caller owns the list LiveData and a total-count LiveData and gets the same list
 * LiveData back, so successive pages land in one holder. The class declares no fields, so calls
 * share no state here.
 */
package com.pelrovik.taxi.model;

import androidx.lifecycle.MutableLiveData;

import com.lh.baseutil.entity.BaseRequest;
import com.lh.baseutil.entity.ListModel;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.OrderPackge;
import com.lh.baseutil.entity.bean.TripOrderBean;
import com.lh.baseutil.entity.request.order.GrabRequest;
import com.lh.baseutil.entity.request.order.LocationBean;
import com.lh.baseutil.entity.request.order.OrderGroupBean;
import com.lh.baseutil.entity.request.order.SchduleChangeRequest;
import com.lh.baseutil.entity.request.order.ScheduleInviteRequest;
import com.lh.baseutil.entity.request.order.StartDepartureRequest;
import com.lh.baseutil.entity.request.order.TripDistanceRequest;
import com.lh.baseutil.entity.respone.CommonResponeBean;
import com.lh.baseutil.entity.respone.main.HomeScheduleBean;
import com.lh.baseutil.entity.respone.order.GrabScheduleDetailRespone;
import com.lh.baseutil.entity.respone.order.GrabSettingRespone;
import com.lh.baseutil.entity.respone.order.OffCarRespone;
import com.lh.baseutil.entity.respone.order.OrderCancelRespone;
import com.lh.baseutil.entity.respone.order.OrderMapRespone;
import com.lh.baseutil.entity.respone.order.TripDistanceRespone;
import com.lh.baseutil.utils.MapUtil;
import com.lh.mvvmhabit.base.BaseModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.bus.event.SingleLiveEvent;
import com.lh.mvvmhabit.http.BaseResponse;

import java.util.List;

import okhttp3.RequestBody;

/**
 * buildRequestBody is used below but not declared here, so it comes from BaseModel or one of its
 * ancestors.
 */
public class OrderRepository extends BaseModel {


    //更新行程（班次）
    public MutableLiveData<BaseResponse<GrabSettingRespone>> updateSchedule(SchduleChangeRequest request){
        // A new holder is made on every call, so each request has its own result; callers must
        // observe the returned object rather than expect a shared one.
        MutableLiveData<BaseResponse<GrabSettingRespone>>  data = new SingleLiveEvent<>();
        // The response is parsed as GrabSettingRespone. The trailing true is passed by every
        // commonRequest and commonRequestList call in this class, while the paged list calls take
        // no such flag.
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance()
                .getRequest().updateSchedule(request),data,GrabSettingRespone.class,true);
        return data;
    }

    //取消行程（班次）
    public MutableLiveData<BaseResponse<CommonResponeBean>> cancelSchedule(String scheduleId) {
        MutableLiveData<BaseResponse<CommonResponeBean>>  data = new SingleLiveEvent<>();
        // Only schedule_id is sent; scheduleId goes into the map unchecked, so a null value
        // reaches mapOf as it is.
        RequestBody body=buildRequestBody(MapUtil.mapOf("schedule_id",scheduleId));
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance()
                .getRequest().cancelSchedule(body),data,CommonResponeBean.class,true);
        return data;
    }

    //获取最新报价
    public MutableLiveData<BaseResponse<TripDistanceRespone>>  getTripDistance(
            TripDistanceRequest request){
        MutableLiveData<BaseResponse<TripDistanceRespone>>  data = new SingleLiveEvent<>();
        // The endpoint method on the request interface is spelled getTripDiatance, unlike this
        // wrapper's name.
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance()
                .getRequest().getTripDiatance(request),data,TripDistanceRespone.class,true);
        return data;
    }

    //关联行程
    public MutableLiveData<BaseResponse<CommonResponeBean>>  setScheduleOrderSort(
            String schedule_id, List<String> order_sort){
        MutableLiveData<BaseResponse<CommonResponeBean>> data = new SingleLiveEvent<>();
        // The list object itself is the order_sort value, so the order of its elements is the
        // order handed on.
        RequestBody body=buildRequestBody(MapUtil.mapOf("schedule_id",schedule_id,"order_sort",order_sort));
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest()
                .setScheduleOrderSort(body),data,CommonResponeBean.class,true);
        return data;
    }

    //评价
    public MutableLiveData<BaseResponse<CommonResponeBean>>  setOrderEvaluation(String order_id,String result,String message){
        MutableLiveData<BaseResponse<CommonResponeBean>> data = new SingleLiveEvent<>();
        // result and message are passed through unchanged, so their format is chosen by the
        // caller.
        RequestBody body=buildRequestBody(MapUtil.mapOf("order_id",order_id,"result",result,"message",message));
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest()
                .setOrderEvaluation(body),data,CommonResponeBean.class,true);
        return data;
    }

    //获取支付宝支付链接
    public MutableLiveData<BaseResponse<String>>  getAlipayUrl(String orderId){
        MutableLiveData<BaseResponse<String>> livedata = new SingleLiveEvent<>();
        // The gateway value is fixed here and only order_id varies per call; the reply is parsed
        // as a plain String rather than a bean.
        RequestBody body=buildRequestBody(MapUtil.mapOf("order_id",orderId,"gateway","ali_DFH5"));
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest()
                .getAlipayUrl(body),livedata,String.class,true);
        return livedata;
    }

    //获取行程详情
    public MutableLiveData<BaseResponse<Order>> getNetOrderTripDetail(String driverOid) {
        MutableLiveData<BaseResponse<Order>> livedata = new SingleLiveEvent<>();
        // The trip is looked up by driver_oid, not by the order_id key that the cancel and
        // evaluation calls use.
        RequestBody body=buildRequestBody(MapUtil.mapOf("driver_oid",driverOid));
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest()
                .getNetOrderTripDetail(body),livedata, Order.class,true);
        return livedata;
    }

    //取消行程（订单）
    public MutableLiveData<BaseResponse<CommonResponeBean>> cancelOrder(String orderId, String cancelReason) {
        MutableLiveData<BaseResponse<CommonResponeBean>> livedata = new SingleLiveEvent<>();
        // Builds the same body as cannelOrder further down; the two methods differ only in
        // endpoint, cancelOrder here and cannelOrderByDriver there.
        RequestBody body=buildRequestBody(MapUtil.mapOf("order_id",orderId,"cancel_reason",cancelReason));
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest()
                .cancelOrder(body),livedata, CommonResponeBean.class,true);
        return livedata;
    }

    //获取取消乘客订单包详情
    public MutableLiveData<BaseResponse<OrderCancelRespone>> getCancelPassengerOrder(String packgeId) {
        MutableLiveData<BaseResponse<OrderCancelRespone>> livedata = new SingleLiveEvent<>();
        // The package id is sent under the key order_id, not under a key of its own.
        RequestBody body=buildRequestBody(MapUtil.mapOf("order_id",packgeId));
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest()
                .getCancelPassengerOrder(body),livedata,OrderCancelRespone.class,true);
        return livedata;
    }

    //司机出发经营
    public MutableLiveData<BaseResponse<CommonResponeBean>> startDepartureNew(String driverOid,
                                                                              String latitude, String longitude) {
        MutableLiveData<BaseResponse<CommonResponeBean>> livedata = new SingleLiveEvent<>();
        StartDepartureRequest request=new StartDepartureRequest();
        // Only driver_oid identifies the trip and order_id stays unset, the reverse of
        // startDeparture.
        request.setDriver_oid(driverOid);
        // The two-argument Location carries no accuracy, unlike the arrival and drop-off calls.
        request.setLocation(new StartDepartureRequest.Location(latitude,longitude));
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest()
                .startDepartureNew(request),livedata,CommonResponeBean.class,true);
        return livedata;
    }

    //班次详情
    public MutableLiveData<BaseResponse<OrderMapRespone>> getMapScheduleOrders(String scheduleId, List<String> orderIds) {
        MutableLiveData<BaseResponse<OrderMapRespone>> livedata = new SingleLiveEvent<>();
        // Sends the schedule together with the chosen order ids, so the map reply covers those
        // orders within that schedule.
        RequestBody body=buildRequestBody(MapUtil.mapOf("schedule_id",scheduleId,
                "order_ids",orderIds));
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest()
                .getMapScheduleOrders(body),livedata, OrderMapRespone.class,true);
        return livedata;
    }

    //获取班次数据——获取所有的行程及对应状态的数量
    public MutableLiveData<BaseResponse<GrabScheduleDetailRespone>> getScheduleDetail(String scheduleId) {
        MutableLiveData<BaseResponse<GrabScheduleDetailRespone>> livedata = new SingleLiveEvent<>();
        // Only schedule_id is sent; the parsed GrabScheduleDetailRespone is the whole result.
        RequestBody body=buildRequestBody(MapUtil.mapOf("schedule_id",scheduleId));
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest()
                .getScheduleDetail(body),livedata, GrabScheduleDetailRespone.class,true);
        return livedata;
    }

    //抢班次订单列表
    public MutableLiveData<ListModel<Order>> getGrabOrderList(String scheduleID, int page, int limit, MutableLiveData<ListModel<Order>> listModelLiveData, MutableLiveData<Integer> totalCount) {
        // packaged_type 0 separates this list from getOrderPackgeList, which sends 1 for the same
        // schedule_id; page and limit pass through unchanged.
        RequestBody  body=buildRequestBody(MapUtil.mapOf("schedule_id",scheduleID,"packaged_type",
                        0, "page",page,"limit",limit));
        // Fills the caller's listModelLiveData and totalCount instead of a new holder, and returns
        // that same listModelLiveData, so the return value only saves the caller a reference.
        CommonModel.getInstance().mDataSource.commonRequestByListModelWithNullHandle(CommonModel.getInstance().getRequest()
                .getGrabOrderList(body),listModelLiveData,totalCount, Order.class);
        return listModelLiveData;
    }

    //出发
    public MutableLiveData<BaseResponse<CommonResponeBean>> startDeparture(String orderId,String latitude, String longitude) {
        MutableLiveData<BaseResponse<CommonResponeBean>> livedata = new SingleLiveEvent<>();
        StartDepartureRequest request=new StartDepartureRequest();
        // Keyed by order_id, with driver_oid left unset.
        request.setOrder_id(orderId);
        request.setLocation(new StartDepartureRequest.Location(latitude,longitude));
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest()
                .startDeparture(request),livedata,CommonResponeBean.class,true);
        return livedata;
    }


    //司机确认上车（按司机订单号）
    public MutableLiveData<BaseResponse<CommonResponeBean>> comfirmGetOnNew(String driverOid,
                                                                             String number,String latitude, String longitude) {
        MutableLiveData<BaseResponse<CommonResponeBean>> livedata = new SingleLiveEvent<>();
        StartDepartureRequest request=new StartDepartureRequest();
        request.setDriver_oid(driverOid);
        // number is set only here among the methods that build a StartDepartureRequest.
        request.setNumber(number);
        request.setLocation(new StartDepartureRequest.Location(latitude,longitude));
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest()
                .comfirmGetOnNew(request),livedata,CommonResponeBean.class,true);
        return livedata;
    }

    //司机到达起点
    public MutableLiveData<BaseResponse<CommonResponeBean>> arriveStartPoint(String orderId,String latitude, String longitude,double accuracy) {
        MutableLiveData<BaseResponse<CommonResponeBean>> livedata = new SingleLiveEvent<>();
        StartDepartureRequest request=new StartDepartureRequest();
        request.setOrder_id(orderId);
        // The cast truncates toward zero: 12.9 becomes 12 and 0.5 becomes 0, and values beyond the
        // int range clamp to its bounds under Java's narrowing rules.
        request.setLocation(new StartDepartureRequest.Location(latitude,longitude,(int)accuracy));
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest()
                .arriveStartPoint(request),livedata,CommonResponeBean.class,true);
        return livedata;
    }

    //司机到达起点（按司机订单号）
    public MutableLiveData<BaseResponse<CommonResponeBean>> arriveStartPointNew(String driverOid,String latitude, String longitude,double accuracy) {
        MutableLiveData<BaseResponse<CommonResponeBean>> livedata = new SingleLiveEvent<>();
        StartDepartureRequest request=new StartDepartureRequest();
        request.setDriver_oid(driverOid);
        // Same truncation of accuracy as arriveStartPoint, but the trip is identified by
        // driver_oid instead of order_id.
        request.setLocation(new StartDepartureRequest.Location(latitude,longitude,(int)accuracy));
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest()
                .arriveStartPointNew(request),livedata,CommonResponeBean.class,true);
        return livedata;
    }

    //司机确认上车
    public MutableLiveData<BaseResponse<CommonResponeBean>> comfirmGetOn(String orderId,String latitude, String longitude) {
        MutableLiveData<BaseResponse<CommonResponeBean>> livedata = new SingleLiveEvent<>();
        StartDepartureRequest request=new StartDepartureRequest();
        request.setOrder_id(orderId);
        // Unlike comfirmGetOnNew, no number and no accuracy are sent.
        request.setLocation(new StartDepartureRequest.Location(latitude,longitude));
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest()
                .comfirmGetOn(request),livedata,CommonResponeBean.class,true);
        return livedata;
    }

    //司机确认下车
    public MutableLiveData<BaseResponse<OffCarRespone>> comfirmGetOff(String orderId,String latitude, String longitude,double accuracy) {
        MutableLiveData<BaseResponse<OffCarRespone>> livedata = new SingleLiveEvent<>();
        StartDepartureRequest request=new StartDepartureRequest();
        request.setOrder_id(orderId);
        request.setLocation(new StartDepartureRequest.Location(latitude,longitude,(int)accuracy));
        // Drop-off is the one location call here parsed into OffCarRespone rather than
        // CommonResponeBean.
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest()
                .comfirmGetOff(request),livedata,OffCarRespone.class,true);
        return livedata;
    }


    /**
     * The orderId parameter is sent as schedule_id. The holder carries a bare List<Order> filled
     * by commonRequestList, so observers get no BaseResponse wrapper around it.
     */
    public MutableLiveData<List<Order>> getScheduleOrderList(String orderId){
        MutableLiveData<List<Order>> livedata = new SingleLiveEvent<>();
        RequestBody body=buildRequestBody(MapUtil.mapOf("schedule_id",orderId));
        CommonModel.getInstance().mDataSource.commonRequestList(CommonModel.getInstance().getRequest()
                .getScheduleOrderList(body),livedata, Order.class,true);
        return livedata;
    }

    public MutableLiveData<List<Order>> getOrerDetail(String schId,List<String> orderIds){
        return getOrerDetail(schId,orderIds,null);
    }
    public MutableLiveData<List<Order>> getOrerDetail(String schId, List<String> orderIds, LocationBean bean) {
        return getOrerDetail(schId,orderIds,bean,"");
    }
    /**
     * 获取订单详情*/
    public MutableLiveData<List<Order>> getOrerDetail(String schId, List<String> orderIds, LocationBean bean, String forSuppdlierId){
        // Both shorter overloads end here with for_supplier_id set to the empty string, and the
        // two-argument one also leaves location null.
        MutableLiveData<List<Order>> livedata = new SingleLiveEvent<>();
        // All four keys are put into the map even when location is null; whether a null value is
        // kept or dropped is decided by mapOf and buildRequestBody.
        RequestBody body=buildRequestBody(MapUtil.mapOf("schedule_id",schId,"order_ids",orderIds,
                "location",bean,
                "for_supplier_id",forSuppdlierId));
        // The endpoint is getOrderDetail, and a list of orders comes back even when only one id is
        // passed.
        CommonModel.getInstance().mDataSource.commonRequestList(CommonModel.getInstance().getRequest()
                .getOrderDetail(body),livedata, Order.class,true);
        return livedata;
    }

    public MutableLiveData<List<HomeScheduleBean>>  getHomeSchedule(){
        // A plain MutableLiveData keeps its last value and, per LiveData rules, delivers it again
        // to any observer that subscribes later.
        MutableLiveData<List<HomeScheduleBean>>  data = new MutableLiveData<>();
        // A fresh BaseRequest is the whole request; no parameters are added here.
        CommonModel.getInstance().mDataSource.commonRequestList(CommonModel.getInstance()
                .getRequest().getHomeSchedule(new BaseRequest()),data,HomeScheduleBean.class,true);
        return data;
    }

    public MutableLiveData<BaseResponse<HomeScheduleBean>>  sendSchedule(GrabRequest request){
        // Also a plain MutableLiveData, so a late observer still receives the last reply.
        MutableLiveData<BaseResponse<HomeScheduleBean>>  data = new MutableLiveData<>();
        // The caller's GrabRequest is sent unchanged to doScheduleByOrder, and the reply is parsed
        // as HomeScheduleBean.
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance()
                .getRequest().doScheduleByOrder(request),data,HomeScheduleBean.class,true);
        return data;
    }



    public MutableLiveData<BaseResponse<CommonResponeBean>>  cannelOrder(String orderId, String cancelReason) {

        MutableLiveData<BaseResponse<CommonResponeBean>>  data = new SingleLiveEvent<>();
        RequestBody body=buildRequestBody(MapUtil.mapOf("order_id",orderId,
                "cancel_reason",cancelReason));
        // Goes to cannelOrderByDriver with the same two keys that cancelOrder sends to its own
        // endpoint.
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance()
                .getRequest().cannelOrderByDriver(body),data,CommonResponeBean.class,true);
        return data;

    }

    //获取司机个人行程列表
    public MutableLiveData<ListModel<TripOrderBean>> getTripOrderList(int page, int limit,MutableLiveData<ListModel<TripOrderBean>> data,MutableLiveData<Integer> totalCount) {
        // Only paging keys are sent; the rest of the result depends on the caller's session rather
        // than on any id passed here.
        RequestBody body=buildRequestBody(MapUtil.mapOf("page",page,
                "limit",limit));
        CommonModel.getInstance().mDataSource.commonRequestByListModelWithNullHandle(CommonModel.getInstance().getRequest()
                .getTripOrderList(body),data,totalCount, TripOrderBean.class);
        return data;
    }

    //获取司机网约车行程列表
    public MutableLiveData<ListModel<TripOrderBean>> getTripNetOrderList(int page, int limit,MutableLiveData<ListModel<TripOrderBean>> data,MutableLiveData<Integer> totalCount) {
        RequestBody body=buildRequestBody(MapUtil.mapOf("page",page,
                "limit",limit));
        // Identical to getTripOrderList apart from the getTripNetOrderList endpoint.
        CommonModel.getInstance().mDataSource.commonRequestByListModelWithNullHandle(CommonModel.getInstance().getRequest()
                .getTripNetOrderList(body),data,totalCount, TripOrderBean.class);
        return data;
    }

    //获取司机网约车进行中列表
    public MutableLiveData<List<TripOrderBean>> getTripNetOrderingList() {
        MutableLiveData<List<TripOrderBean>> livedata = new SingleLiveEvent<>();
        // Page 1 with limit 100 is fixed, so this method always asks for the first page only and
        // offers no way to page further.
        RequestBody body=buildRequestBody(MapUtil.mapOf("page",1,
                "limit",100));
        CommonModel.getInstance().mDataSource.commonRequestList(CommonModel.getInstance().getRequest()
                .getTripNetOrderingList(body),livedata,TripOrderBean.class,true);
        return livedata;
    }



    //邀请他人拼车-详情
    public MutableLiveData<List<OrderPackge>> getOrderPackgeList(String schedule_id,int page,int limit){
        // A plain MutableLiveData, unlike most methods here; packaged_type 1 is what sets this
        // list apart from getGrabOrderList.
        MutableLiveData<List<OrderPackge>> livedata = new MutableLiveData<>();
        RequestBody body=buildRequestBody(MapUtil.mapOf("schedule_id",schedule_id,
                "packaged_type",1, "page",page,"limit",limit));
        CommonModel.getInstance().mDataSource.commonRequestList(CommonModel.getInstance().getRequest()
                .getOrderPackgeList(body),livedata, OrderPackge.class,true);
        return livedata;
    }

    //邀请他人拼车-发出邀请
    public MutableLiveData<BaseResponse<CommonResponeBean>> getScheduleInvited(String schedule_id,
                                                                               List<OrderGroupBean> order_group){
        MutableLiveData<BaseResponse<CommonResponeBean>> livedata = new SingleLiveEvent<>();
        ScheduleInviteRequest request = new ScheduleInviteRequest();
        request.setSchedule_id(schedule_id);
        // The order_group list is sent as given in a typed ScheduleInviteRequest rather than a map
        // body.
        request.setOrder_group(order_group);
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance()
                .getRequest().getScheduleInvite(request),livedata,CommonResponeBean.class,true);
        return livedata;
    }
}
