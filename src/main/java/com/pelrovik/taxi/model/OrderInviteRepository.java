/*
 * Handles the driver's side of passenger invites and schedule orders: answering an invite, reading
 * its detail, loading map data for a schedule's orders, and asking for a trip distance. Three
 * methods pack their arguments into a map and convert it with BaseModel's buildRequestBody, while
 * getTripDistance forwards a ready-made TripDistanceRequest. Each method returns a new
 * SingleLiveEvent that has been handed to CommonModel's data source.
 */
package com.pelrovik.taxi.model;

import androidx.lifecycle.MutableLiveData;

import com.lh.baseutil.entity.request.order.TripDistanceRequest;
import com.lh.baseutil.entity.respone.order.OrderInvitedRespone;
import com.lh.baseutil.entity.respone.order.OrderMapRespone;
import com.lh.baseutil.entity.respone.order.PassengerInviteRespone;
import com.lh.baseutil.entity.respone.order.TripDistanceRespone;
import com.lh.baseutil.utils.MapUtil;
import com.lh.mvvmhabit.base.BaseModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.bus.event.SingleLiveEvent;
import com.lh.mvvmhabit.http.BaseResponse;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class OrderInviteRepository extends BaseModel {
    /**
     * Answers invite inviteId: isAccept goes in as a boolean under the key result, and the arrival
     * time string is passed unchanged; for example, accepting invite 7 sends invite_id=7,
     * result=true and the given time.
     */
    public MutableLiveData<BaseResponse<PassengerInviteRespone>> commitPassengerInvited(int inviteId,boolean isAccept,String estimated_arrival_time) {
        SingleLiveEvent<BaseResponse<PassengerInviteRespone>> result = new SingleLiveEvent<>();
        Map<String, Object> map = MapUtil.mapOf("invite_id", inviteId,"result",isAccept,"estimated_arrival_time",estimated_arrival_time);
        RequestBody requestBody = buildRequestBody(map);
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest().commitPassengerInvited(requestBody), result, PassengerInviteRespone.class, true);
        return result;
    }

    public MutableLiveData<BaseResponse<OrderMapRespone>> getMapScheduleOrders(String scheduleId,
                                                                               List<String> orderList) {
        SingleLiveEvent<BaseResponse<OrderMapRespone>> result = new SingleLiveEvent<>();
        // The whole list of order ids goes under order_ids, next to schedule_id.
        Map<String, Object> map = MapUtil.mapOf("schedule_id", scheduleId,"order_ids",orderList);
        RequestBody requestBody = buildRequestBody(map);
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest().getMapScheduleOrders(requestBody), result, OrderMapRespone.class, true);
        return result;
    }

    /**
     * Reads the invite detail through getPassengerInvitedDetailNew, using the same invite_id key
     * as when answering.
     */
    public MutableLiveData<BaseResponse<OrderInvitedRespone>> getPassengerInvitedDetail(int inviteId) {
        SingleLiveEvent<BaseResponse<OrderInvitedRespone>> result = new SingleLiveEvent<>();
        Map<String, Object> map = MapUtil.mapOf("invite_id", inviteId);
        RequestBody requestBody = buildRequestBody(map);
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest().getPassengerInvitedDetailNew(requestBody), result, OrderInvitedRespone.class, true);
        return result;
    }

    /**
     * The request object is forwarded unchanged to getTripDiatance.
     */
    public MutableLiveData<BaseResponse<TripDistanceRespone>> getTripDistance(TripDistanceRequest request) {
        SingleLiveEvent<BaseResponse<TripDistanceRespone>> result = new SingleLiveEvent<>();
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest().getTripDiatance(request), result, TripDistanceRespone.class, true);
        return result;
    }
}
