/*
 * Requests a scan code for the driver: the body is empty, and the scene string, page path and
 * environment name are passed as separate arguments. The parsed reply arrives as a String.
 */
package com.pelrovik.taxi.model;

import androidx.lifecycle.MutableLiveData;

import com.lh.baseutil.Config;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.entity.request.ScanCodeSeceBean;
import com.lh.mvvmhabit.base.BaseModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.bus.event.SingleLiveEvent;
import com.lh.mvvmhabit.http.BaseResponse;

import okhttp3.RequestBody;

public class ScanCodeRespository extends BaseModel {


    public MutableLiveData<BaseResponse<String>> getScanCode(){
        MutableLiveData<BaseResponse<String>> data = new SingleLiveEvent<>();
        RequestBody body=buildEmptyRequestBody();
        ScanCodeSeceBean  bean=new ScanCodeSeceBean();
        bean.setDriver_id(UserDb.getUid());
        // For a contact phone value P, scene becomes "d=P&m=12".
        String  scene="d="+UserDb.getPersonalInfo().getContact_phone()+"&m=12";
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest()
                .getScanCode(body,scene,"pages/home/main",
                        Config.Env==Config.ENV_RELEASE?"release":"trial" ),data,String.class,true);
        return data;
    }

}
