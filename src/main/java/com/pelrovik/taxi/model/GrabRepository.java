/*
 * Sends a caller-built GrabRequest to the addSchedule endpoint through the shared data source and
 * returns a SingleLiveEvent for the GrabSettingRespone reply.
 */
package com.pelrovik.taxi.model;

import androidx.lifecycle.MutableLiveData;

import com.lh.baseutil.entity.request.order.GrabRequest;
import com.lh.baseutil.entity.respone.order.GrabSettingRespone;
import com.lh.mvvmhabit.base.BaseModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.bus.event.SingleLiveEvent;
import com.lh.mvvmhabit.http.BaseResponse;

public class GrabRepository extends BaseModel {
    /**
     * The request object is forwarded as is, so the caller must fill every field it needs before
     * calling.
     */
    public MutableLiveData<BaseResponse<GrabSettingRespone>> addSchedule(GrabRequest grabRequest) {
        SingleLiveEvent<BaseResponse<GrabSettingRespone>> result = new SingleLiveEvent<>();
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest().addSchedule(grabRequest), result, GrabSettingRespone.class, true);
        return result;
    }
}
