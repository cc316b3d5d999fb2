/*
 * Sends a feedback text under the key content and returns a SingleLiveEvent that receives the
 * parsed CommonResponeBean.
 */
package com.pelrovik.taxi.model;

import androidx.lifecycle.MutableLiveData;

import com.lh.baseutil.entity.respone.CommonResponeBean;
import com.lh.baseutil.utils.MapUtil;
import com.lh.mvvmhabit.base.BaseModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.bus.event.SingleLiveEvent;
import com.lh.mvvmhabit.http.BaseResponse;

import okhttp3.RequestBody;

public class SettingRespository extends BaseModel {

    public MutableLiveData<BaseResponse<CommonResponeBean>> commitFeedBack(String content){
        MutableLiveData<BaseResponse<CommonResponeBean>> data = new SingleLiveEvent<>();
        // content is passed unchanged; nothing here checks for empty or overly long text.
        RequestBody body =buildRequestBody(MapUtil.mapOf("content",content));
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest().
                commitFeedBack(body),data, CommonResponeBean.class,true);
        return data;
    }

}
