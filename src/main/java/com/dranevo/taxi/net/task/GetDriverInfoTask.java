/*
 * Fetches the signed-in driver's profile and spreads it across app state. doInBackground builds a
 * request from the current user's access_token and uid and returns a DriverInfoNet tagged
 * "data_info". onSuccess then receives a DriverInfo, copies its info fields into BaseApplication's
 * store and SharedPreUtil, and broadcasts action_get_info. The mode and notifySuccess fields only
 * steer onSuccess: mode 1 clears the stored line id, and notifySuccess adds a second broadcast.
 * Failures are left to the base class.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.order.DriverInfo;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.returns.CurDispatchDetail;
import com.dranevo.api.sdk.net.base.JsonSerializer.DoubleDefault0Adapter;
import com.dranevo.api.sdk.net.base.JsonSerializer.FloatDefault0Adapter;
import com.dranevo.api.sdk.net.base.JsonSerializer.IntegerDefault0Adapter;
import com.dranevo.api.sdk.net.base.JsonSerializer.LongDefault0Adapter;
import com.dranevo.api.sdk.net.driver.conn.DriverInfoNet;
import com.dranevo.api.util.LogUtils;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.baselib.rxbus.RxBus;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.util.DriverInfoUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class GetDriverInfoTask extends BaseBBXTask{
	/**
	 * Only the value 1 is tested, in onSuccess; any other value lets the driver's info choose the
	 * stored line id.
	 */
	int mode;
	/**
	 * Stays false with the two-argument constructor, so action_getinfo_success is sent only by
	 * callers that ask for it.
	 */
	boolean notifySuccess = false;
	public GetDriverInfoTask(Context context, int mode) {
		super(context, false);
		this.mode = mode;
	}
	public GetDriverInfoTask(Context context, int mode, boolean notifySuccess) {
		super(context, false);
		this.mode = mode;
		this.notifySuccess = notifySuccess;
	}

	@Override
	protected Object doInBackground(Object... params) {
		BaseRequest base = new BaseRequest(context);
		// Credentials are read when the task runs rather than when it is built, so the request
		// carries whatever login is current at that moment.
		Login user = BaseSDK.getUser(context);
		base.access_token = user.access_token;
		base.uid = user.uid;
		return new DriverInfoNet(context, base.toJson(), base.uid,"data_info");
	}

    /**
     * Deserializes json into clsT with the Default0 adapters registered for int, double, long and
     * float, in both boxed and primitive form. A null json or any exception from Gson gives null,
     * so callers must check the result. A new Gson is built on each call.
     */
    private Object parseJson(String json, Type clsT) {
        if (null != json) {
            try {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
                        .registerTypeAdapter(int.class, new IntegerDefault0Adapter())
                        .registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
                        .registerTypeAdapter(double.class, new DoubleDefault0Adapter())
                        .registerTypeAdapter(Long.class, new LongDefault0Adapter())
                        .registerTypeAdapter(long.class, new LongDefault0Adapter())
                        .registerTypeAdapter(Float.class, new FloatDefault0Adapter())
                        .registerTypeAdapter(float.class, new FloatDefault0Adapter())
                        .create();
                return gson.fromJson(json, clsT);
            } catch (Exception e) {
            }
        }
        return null;
    }
	@Override
	public void onFailed(int type, String msg, Object cls) {
		super.onFailed(type, msg, cls);
	}
	@Override
	public void onSuccess(Object cls) {

		if(cls != null){
			DriverInfo values = (DriverInfo)cls;
			if(values != null){
				// Posted with a null payload as soon as a non-null response arrives and before
				// info is checked, so subscribers hear of it even when info is missing.
				RxBus.getDefault().post(19,null);
				LogUtils.d("HavedGotOrderActivity","GetDriverInfoTask是否展示补单："+(values.info != null ? values.info.need_auto_orders : null));
				if(values.info != null){
				    //存储全局对象
                    BaseApplication.getmInstance().put("key_info", values.info);
                    //额定载人和载物值初始化
                    String option = values.info.router_option;
                    // router_option arrives as a JSON string inside the response and is parsed a
                    // second time here; the two sha_ limits are written only when it parses.
                    if(option!=null){
                        DriverDetail.RouterOption op = (DriverDetail.RouterOption) parseJson(option, DriverDetail.RouterOption.class);
                        // parseJson returns null for empty or malformed input
                        if(op != null){
                            SharedPreUtil.putStringValue(context, "sha_max_package", op.max_package);
                            SharedPreUtil.putStringValue(context, "sha_max_user", op.max_user);
                        }
                    }

                    BaseApplication.getmInstance().put("key_driver_phone", values.info.phone);//司机手机号
                    BaseApplication.getmInstance().put("key_driver_carNo", values.info.car_number);//司机车牌号
                    BaseApplication.getmInstance().put("key_driver_status", values.info.status);//司机状态
                    BaseApplication.getmInstance().put("key_driver_wetcat", values.info.wxname);//司机微信昵称
                    BaseApplication.getmInstance().put("key_is_u_driver", values.info.driver_type);//是否是U代驾司机
				    
                    BaseApplication.getmInstance().put("key_account_citic", values.info.is_citic);//判断是否是中信账号
                    BaseApplication.getmInstance().put("key_account_maas_flight_access", values.info.maas_flight_access);//判断是否有maas账号权限
                    
					// The pre-dispatched id wins when present. Otherwise the current dispatch's id
					// is stored, and with neither, an empty string overwrites any earlier value so
					// a stale id does not linger.
					if(StringUtils.isEmpty(values.info.cur_pre_dispatched_id)) {
						CurDispatchDetail dis = values.info.cur_dispatched_info;
						if(dis != null){
							SharedPreUtil.putStringValue(context,"dispatch_id_bbx",dis.dispatched_id);
						}else{
							SharedPreUtil.putStringValue(context,"dispatch_id_bbx","");
						}
					} else {
						SharedPreUtil.putStringValue(context,"dispatch_id_bbx",values.info.cur_pre_dispatched_id);
					}
					String id = "";
					// Mode 1 always writes an empty line id, whatever the info says.
					if(mode == 1) {
						SharedPreUtil.putStringValue(context,"line_ID_bbx", id);
					} else {
						// In the designate-driver branch and the authority "2" branch, the stored
						// line id changes only when the list has an entry; a null or empty list
						// keeps the previous value.
						if(DriverInfoUtil.isDesignateDriverMode(values.info)) {
							if(!(values.info.drivering_service_lines == null || values.info.drivering_service_lines.isEmpty())){
								SharedPreUtil.putStringValue(context,"line_ID_bbx",values.info.drivering_service_lines.get(0));
							}
						} else if(!TextUtils.isEmpty(values.info.authority) && values.info.authority.equals("2")) {
							if(!(values.info.city_lines == null || values.info.city_lines.isEmpty())){
								SharedPreUtil.putStringValue(context,"line_ID_bbx",values.info.city_lines.get(0));
							}
						} else {
							// Unlike the branches above, this one always writes. It stores line_id
							// when status is neither -1 nor -200 and line_id is non-empty, and the
							// empty id otherwise; for example, status -200 with line_id "L7"
							// stores "".
							if (values.info.status != -1 && values.info.status != -200 && !TextUtils.isEmpty(values.info.line_id)) {
								id = values.info.line_id;
							}
							SharedPreUtil.putStringValue(context,"line_ID_bbx",id);
						}
					}
				}
				// Sent for every non-null response, even when info was null and nothing was
				// stored.
				this.context.sendBroadcast(new Intent("action_get_info"));
				if(notifySuccess){
					this.context.sendBroadcast(new Intent("action_getinfo_success"));
				}
			}
		}
	}
}
