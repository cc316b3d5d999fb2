/*
 * Wraps the driver login and sign-out calls. Password and one-tap logins fill a LoginBuild, while
 * the sign-out check and the sign-out itself send bodies built by BaseModel helpers. Each method
 * creates a new SingleLiveEvent, hands it with the call to CommonModel's data source, and returns
 * it at once for the caller to observe. The sign-out check carries no fields, and driverSignOut
 * sends only the given code.
 */
package com.pelrovik.taxi.model;

import androidx.lifecycle.MutableLiveData;

import com.lh.baseutil.entity.request.login.LoginBuild;
import com.lh.baseutil.entity.respone.CommonResponeBean;
import com.lh.baseutil.entity.respone.login.LoginBean;
import com.lh.baseutil.utils.MapUtil;
import com.lh.mvvmhabit.base.BaseModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.bus.event.SingleLiveEvent;
import com.lh.mvvmhabit.http.BaseResponse;

import java.util.Map;

import okhttp3.RequestBody;

public class LoginRepository extends BaseModel {
    /**
     * The password argument is written into LoginBuild's code field, not a password field, and
     * loginType is forwarded unchanged.
     */
    public MutableLiveData<BaseResponse<LoginBean>> login(String phone, String password, int loginType) {
        SingleLiveEvent<BaseResponse<LoginBean>> result = new SingleLiveEvent<>();
        LoginBuild build = new LoginBuild();
        build.setCode(password);
        build.setPhone(phone);
        build.setLogin_type(loginType);
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest().login(build), result, LoginBean.class, true);
        return result;
    }

    /**
     * Logs in with a token, process id and auth code obtained elsewhere; the key field is set
     * explicitly to an empty string rather than left unset.
     */
    public MutableLiveData<BaseResponse<LoginBean>> oneLogin(String token, String processId, String authCode, int loginType) {
        SingleLiveEvent<BaseResponse<LoginBean>> result = new SingleLiveEvent<>();
        LoginBuild loginBuild = new LoginBuild();
        loginBuild.setToken(token);
        loginBuild.setProcess_id(processId);
        loginBuild.setAuth_code(authCode);
        loginBuild.setLogin_type(loginType);
        loginBuild.setKey("");
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest().oneLogin(loginBuild), result, LoginBean.class, true);
        return result;
    }

    public MutableLiveData<BaseResponse<CommonResponeBean>> checkDriverSignOut() {
        SingleLiveEvent<BaseResponse<CommonResponeBean>> result = new SingleLiveEvent<>();
        RequestBody requestBody = buildEmptyRequestBody();
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest().checkDriverSignOut(requestBody), result, CommonResponeBean.class, true);
        return result;
    }

    /**
     * Sends the caller's code as the only field, under the key code.
     */
    public MutableLiveData<BaseResponse<CommonResponeBean>> driverSignOut(String code) {
        SingleLiveEvent<BaseResponse<CommonResponeBean>> result = new SingleLiveEvent<>();
        Map<String, Object> map = MapUtil.mapOf("code", code);
        RequestBody requestBody = buildRequestBody(map);
        CommonModel.getInstance().mDataSource.commonRequest(CommonModel.getInstance().getRequest().driverSignOut(requestBody), result, CommonResponeBean.class, true);
        return result;
    }
}
