/*
 * Fetches the driver's personal-centre data, a location-based info lookup and an app version
 * check, each returning a LiveData filled by the shared data source. Request bodies come from
 * buildRequestBody, which is inherited through AgentRespository.
 */
package com.pelrovik.taxi.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.entity.BaseRequest;
import com.lh.baseutil.entity.bean.LocationData;
import com.lh.baseutil.entity.bean.ad.YiLongBean;
import com.lh.baseutil.entity.bean.ad.YilongLocation;
import com.lh.baseutil.entity.respone.VersionRespone;
import com.lh.baseutil.entity.respone.personal.PersonalCenterBean;
import com.lh.baseutil.utils.MapUtil;
import com.lh.baseutil.utils.SystemUtil;
import com.lh.baseutil.utils.TimeUtil;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.bus.event.SingleLiveEvent;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.MyApplication;

import okhttp3.RequestBody;

public class PersonalCenterRepository extends AgentRespository {


    public MutableLiveData<BaseResponse<PersonalCenterBean>> getPersonalCenterInfo(){
        MutableLiveData<BaseResponse<PersonalCenterBean>> data = new SingleLiveEvent<>();
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest().
                getPersonalCenterInfo(new BaseRequest()),data,PersonalCenterBean.class,true);
        return data;
    }

    public MutableLiveData<BaseResponse<YiLongBean>> getYilongInfo(String phone){
        MutableLiveData<BaseResponse<YiLongBean>> data=new MutableLiveData<>();
        // The location is read from the app-wide instance at call time and used without a null
        // check, so a stored location must exist before calling.
        LocationData locationData = MyApplication.mIns.getMapLocationData();
        RequestBody body=buildRequestBody(MapUtil.mapOf("adcode",locationData.getAdCode(),
                "is_near",0,
                "phone",phone,
                "location",new YilongLocation(locationData.getLatitude(),locationData.getLongitude()),
                "locationname",TextUtils.isEmpty(locationData.getPoiName())?"":locationData.getPoiName(),
                "appoint_time", TimeUtil.getCurTime("yyyy-MM-dd"),
               "business_type",9));
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest()
                .getYilongInfo(body),data,YiLongBean.class,true);
        return data;
    }

    public MutableLiveData<BaseResponse<VersionRespone>> checkVersion(Context context) {
        MutableLiveData<BaseResponse<VersionRespone>> data = new MutableLiveData<>();
        // Sends the app version name, the token and uid from UserDb, a fixed platform code, and
        // the channel read from the app's manifest meta-data.
        RequestBody body = buildRequestBody(MapUtil.mapOf("version", SystemUtil.getAppVersionName(context),
                "access_token", UserDb.getToken(), "uid", UserDb.getUid(),
                "platform", 8001,
                "channel", SystemUtil.getMetaValue(context,"UMENG_CHANNEL") ));
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest()
                .checkVersion(body), data, VersionRespone.class,true);
        return data;
    }

}
