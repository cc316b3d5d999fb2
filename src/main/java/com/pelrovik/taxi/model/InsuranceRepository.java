/*
 * Fetches insurance details for one order: the order id is put in a map, the map is converted with
 * BaseModel's buildRequestBody, and the body is sent through the shared data source, with the
 * reply parsed as InsuranceBean.
 */
package com.pelrovik.taxi.model;

import androidx.lifecycle.MutableLiveData;

import com.lh.baseutil.entity.respone.order.InsuranceBean;
import com.lh.baseutil.utils.MapUtil;
import com.lh.mvvmhabit.base.BaseModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.bus.event.SingleLiveEvent;
import com.lh.mvvmhabit.http.BaseResponse;

import java.util.Map;

import okhttp3.RequestBody;

public class InsuranceRepository extends BaseModel {

    public MutableLiveData<BaseResponse<InsuranceBean>> getInsuranceDetail(String orderId) {
        SingleLiveEvent<BaseResponse<InsuranceBean>> result = new SingleLiveEvent<>();
        // The id is sent under the key order_id as the same string the caller passed.
        Map<String, Object> map = MapUtil.mapOf("order_id", orderId);
        RequestBody requestBody = buildRequestBody(map);
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest().getInsuranceDetail(requestBody), result, InsuranceBean.class, true);
        return result;
    }
}
