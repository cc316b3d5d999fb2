/*
 * Base model for API requests: holds shared device, build, channel and session fields and renders
 * the whole object as JSON text through JsonBuild. Subclasses call the Context constructor, set
 * uid and access_token through setters, then call a toJson variant.
 */
package com.dranevo.api.sdk.model.base;

import android.content.Context;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.net.base.JsonBuild;

public class BaseRequest {
     
    /**
     * The no-arg constructor leaves all seven of these fields null.
     */
    public String app_version;
    public String device_type_phone;
    public String app_type;
    public String app;
    public String uid;
    public String access_token;
    public String app_channel;
    public BaseRequest() {
    }
	
    public String getAccess_token() {
		return access_token;
	}
    

	public String getApp_Version() {
		return app_version;
	}
	
	public String getApp_type() {
		return app_type;
	}
	
	public String getDevice_type_phone() {
		return device_type_phone;
	}
	
	public String getUid() {
        return uid;
    }
    
	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}
	
	public void setApp_Version(String app_version) {
		this.app_version = app_version;
	}
	
	public void setApp_type(String app_type) {
		this.app_type = app_type;
	}
	
	public void setDevice_type_phone(String device_type_phone) {
		this.device_type_phone = device_type_phone;
	}
	
	public void setUid(String uid) {
        this.uid = uid;
    }
	
  
 
    /**
     * Wraps this object in a new JsonBuild and returns its getJson output; any exception is
     * printed and turned into an empty string instead of being thrown.
     */
    public String toJson() {
        try {
            return new JsonBuild().setModel(this).getJson();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return "";
    }
    
    public String toJson1() {
        try {
            return new JsonBuild().setModel(this).getJson1();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return "";
    }
    
    public String toJsonStr() {
        try {
            return new JsonBuild().setModel(this).getJsonString();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return "";
    }
    
    /**
     * Picks the format from Config.Env: getJson when it equals ENV_RELEASE, getJsonString for any
     * other value.
     */
    public String toNewJson() {
        try {
            return Config.Env == Config.ENV_RELEASE ? new JsonBuild().setModel(this).getJson() :
                new JsonBuild().setModel(this).getJsonString();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return "";
    }
    
    public String toNewJson1() {
        try {
            return new JsonBuild().setModel(this).getJsonString();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return "";
    }
	
	/**
	 * Fills the version name, device brand and three Config values; uid and access_token stay null
	 * until setUid and setAccess_token run.
	 */
	public BaseRequest(Context mSelf) {
		this.app_version = SystemUtil.getAppVersionName(mSelf);
		this.device_type_phone = SystemUtil.getBrand();
		this.app_type = Config.APP_STYPE;
		this.app = Config.getInstance().TPYE;
		this.app_channel = Config.app_channel;
	}
}
