/*
 * Submits the driver's audit with an empty BaseRequest through the shared data source and returns
 * the LiveData it was given, with the reply parsed as AuditSubmitBean.
 */
package com.pelrovik.taxi.model;

import androidx.lifecycle.MutableLiveData;

import com.lh.baseutil.entity.BaseRequest;
import com.lh.baseutil.entity.bean.auth.AuditSubmitBean;
import com.lh.mvvmhabit.base.BaseModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.http.BaseResponse;

public class FreeRiderMainRepository extends BaseModel {
    /**
     * Takes no input; the body is a new BaseRequest with nothing set on it here.
     */
    public MutableLiveData<BaseResponse<AuditSubmitBean>> doSubmit() {
        MutableLiveData<BaseResponse<AuditSubmitBean>> result = new MutableLiveData<>();
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest().doAuditSubmit(new BaseRequest()), result, AuditSubmitBean.class, true);
        return result;
    }
}
