/*
 * Account request model that fills its app and device fields in the constructor. The app version
 * name and device model come from SystemUtil; the app type, app, account type and channel come
 * from Config. Callers then set uid, access token and phone, and phone is read and written through
 * getName and setName.
 */
package com.dranevo.api.sdk.model.driver;

import android.content.Context;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.Config;

public class Code {
	public String uid;
	public String access_token;
	public String phone;
	public String app_version;
	public String device_type_phone;
	public String app_type;
	public String app;
	public int type;
	public String app_channel;
	public String code_type;

	public Code(Context context) {
		this.app_version = SystemUtil.getAppVersionName(context);
		this.device_type_phone = SystemUtil.getModel();
		this.app_type = Config.APP_STYPE;
		this.app = Config.getInstance().TPYE;
		// type comes from the Config singleton instance, as does app; app_type and app_channel are
		// read from static Config members.
		type = Config.getInstance().APP_ACCOUNT_DRIVER;
		this.app_channel = Config.app_channel;
	}
	  /**
     * @return the phone
     */
    public String getName() {
        return phone;
    }
    /**
     * @param phone
     *            the phone to set
     */
    public void setName(String phone) {
        this.phone = phone;
    }

    /**
     * @return the uid
     */
    public String getUid() {
        return uid;
    }
    /**
     * @param uid
     *            the uid to set
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    
    /**
     * @return the access_token
     */
    public String getAccess_token() {
        return access_token;
    }

    /**
     * @param access_token
     *            the access_token to set
     */

    public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}
}
