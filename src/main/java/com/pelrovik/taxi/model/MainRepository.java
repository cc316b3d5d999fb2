/*
 * Loads the driver home screen data (personal centre info, the mixed schedule list, driver options
 * and banners) and sends a schedule by order, all through CommonModel's shared data source. Single
 * objects come back wrapped in BaseResponse via commonRequest, while the schedule and banner lists
 * go through commonRequestList into a LiveData of List. Every method builds its own LiveData per
 * call.
 */
package com.pelrovik.taxi.model;

import androidx.lifecycle.MutableLiveData;

import com.lh.baseutil.entity.BannerBean;
import com.lh.baseutil.entity.BaseRequest;
import com.lh.baseutil.entity.bean.main.DriverOptionBean;
import com.lh.baseutil.entity.request.order.GrabRequest;
import com.lh.baseutil.entity.respone.main.HomeScheduleBean;
import com.lh.baseutil.entity.respone.personal.PersonalCenterBean;
import com.lh.baseutil.utils.MapUtil;
import com.lh.mvvmhabit.base.BaseModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.bus.event.SingleLiveEvent;
import com.lh.mvvmhabit.http.BaseResponse;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MainRepository extends BaseModel {
    public MutableLiveData<BaseResponse<PersonalCenterBean>> getPersonalCenterInfo() {
        SingleLiveEvent<BaseResponse<PersonalCenterBean>> result = new SingleLiveEvent<>();
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest().getPersonalCenterInfo(new BaseRequest()), result, PersonalCenterBean.class, true);
        return result;
    }

    /**
     * Uses a plain MutableLiveData with commonRequestList, so observers receive the list itself
     * rather than a BaseResponse wrapper.
     */
    public MutableLiveData<List<HomeScheduleBean>> getHomeSchedule() {
        MutableLiveData<List<HomeScheduleBean>> result = new MutableLiveData<>();
        CommonModel.getInstance().mDataSource.commonRequestList(CommonModel.getInstance().getRequest().getHomeMixedSchedule(new BaseRequest()), result, HomeScheduleBean.class, true);
        return result;
    }

    /**
     * Posts the caller's GrabRequest to doScheduleByOrder and parses the reply as a single
     * HomeScheduleBean.
     */
    public MutableLiveData<BaseResponse<HomeScheduleBean>> sendSchedule(GrabRequest grabRequest) {
        MutableLiveData<BaseResponse<HomeScheduleBean>> result = new MutableLiveData<>();
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest().doScheduleByOrder(grabRequest), result, HomeScheduleBean.class, true);
        return result;
    }

    public MutableLiveData<BaseResponse<DriverOptionBean>> getDriverOption() {
        SingleLiveEvent<BaseResponse<DriverOptionBean>> result = new SingleLiveEvent<>();
        RequestBody requestBody = buildEmptyRequestBody();
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest().getDriverOption(requestBody), result, DriverOptionBean.class, true);
        return result;
    }

    public MutableLiveData<List<BannerBean>> getHomeBanner(String adcode) {
        SingleLiveEvent<List<BannerBean>> result = new SingleLiveEvent<>();
        // Banners are filtered by the area code passed in and by the fixed location key
        // ride_driver_home, so another screen would need its own location value.
        Map<String, Object> map = MapUtil.mapOf("area", adcode, "bannerLocation", "ride_driver_home");
        RequestBody requestBody = buildRequestBody(map);
        CommonModel.getInstance().mDataSource.commonRequestList(CommonModel.getInstance().getRequest().getHomeBanner(requestBody), result, BannerBean.class, true);
        return result;
    }
}
