/*
 * Holds the logged-in driver's session in static fields (uid, token, hitch and bbx identities,
 * modes), backed by a user record that OrderListManagerNew stores and returns through getUser.
 * updateUser fills the fields from a LoginBean and then inserts the record. Each getter fills its
 * field lazily from getUser while the field is empty, -1 or 0. clearUserInfo resets the fields and
 * blanks the stored record. init must run first, because every call that reaches
 * OrderListManagerNew or SharedPreferencesUtil passes the saved context. Smaller driver details go
 * to MMkvUtils, and vehicle info goes to SharedPreferencesUtil as JSON.
 */
package com.lh.baseutil.db;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lh.baseutil.db.manager.OrderListManagerNew;
import com.lh.baseutil.entity.bean.DriverVehicle;
import com.lh.baseutil.entity.respone.login.LoginBean;
import com.lh.baseutil.entity.respone.login.UserExtraBean;
import com.lh.baseutil.entity.respone.personal.PersonalCenterBean;
import com.lh.baseutil.utils.LogUtils;
import com.lh.baseutil.utils.MMkvUtils;
import com.lh.baseutil.utils.sharepreferences.SharedPreferencesUtil;

public class UserDb {
    public static final String USER_INFO = "user_info";
    public static final String DRIVER_VEHICLE_INFO = "driver_vehicle_info";
    public static final String PERSONAL_CENTER_INFO = "personal_center_info";

    public static final String DRIVER_INFO_PHONE = "driver_info_phone";
    public static final String DRIVER_INFO_IDCARD_NO = "driver_info_idcard_no";
    public static final String DRIVER_INFO_IDCARD_NAME = "driver_info_idcard_name";
    public static final String DRIVER_INFO_ISCITIC = "driver_info_iscitic";

    /**
     * 0 means not loaded; getDriverType reloads it from the stored user only while it is 0.
     */
    public static int driver_type_bbx;
    /**
     * -1 marks the value as not loaded; getMode, getModeSwitch and updateUser all test for -1.
     */
    public static int mode = -1;

    public static int mode_switch = -1;

    /**
     * These are in-memory copies; an empty string sends the matching getter back to the stored
     * user.
     */
    public static String token = "";
    public static String uid = "";
    public static LoginBean user;

    public static String token_bbx = "";
    public static String uid_bbx = "";
    public static String uid_h = "";
    public static String token_h = "";


    public static Context context;
    public static Gson gson = new Gson();

    public static void init(Context context) {
        UserDb.context = context;
    }

    /**
     * Resets every field to its unloaded marker (empty, 0 or -1).
     */
    public static void clearUserInfo() {
        uid = "";
        user = null;
        token = "";
        token_h = "";
        uid_h = "";
        token_bbx = "";
        uid_bbx = "";
        driver_type_bbx = 0;
        mode = -1;
        mode_switch = -1;
        // Blank values also go to the stored record, because otherwise the lazy getters would
        // refill the fields from the old user.
        OrderListManagerNew.getInstance(context).updapteUser("", "", 0, "", "", "", "", -1, 0, -1);
    }

    public static boolean isLogin() {
        // This goes through the lazy getters, so after a restart a stored user counts as logged in
        // even though the static fields start empty.
        if (!TextUtils.isEmpty(getUid()) && !TextUtils.isEmpty(getToken())) {
            return true;
        }
        return false;
    }

    public static void updateUser(LoginBean loginBean) {
        if (loginBean != null) {
            uid = loginBean.getUid();
            user = loginBean;
            token = loginBean.getAccess_token();
            // -1 in the incoming bean is taken as no value: the stored user's mode is copied into
            // the field and the bean, so the insert below keeps it. For example, a stored mode of
            // 2 with an incoming -1 gives 2 in both places.
            if (loginBean.getMode() == -1) {
                mode = getUser().getMode();
                loginBean.setMode(mode);

            } else {
                mode = loginBean.getMode();
            }

            if (loginBean.getMode_switch() == -1) {
                mode_switch = getUser().getMode_switch();
                loginBean.setMode_switch(mode_switch);
            } else {
                mode_switch = loginBean.getMode_switch();
            }
            token_h = loginBean.getRelation_hitch().getToken();
            uid_h = loginBean.getRelation_hitch().getUid();
            // Without a bbx relation, the bbx fields fall back to the lazy getters, which keep the
            // current value if set or else read the stored user.
            if (loginBean.getRelation_bbx() != null) {
                token_bbx = loginBean.getRelation_bbx().getToken();
                uid_bbx = loginBean.getRelation_bbx().getUid();
                driver_type_bbx = loginBean.getRelation_bbx().getDriver_type();
            } else {
                uid_bbx = getUidBbx();
                token_bbx = getTokenBbx();
                driver_type_bbx = getDriverType();
            }
            LogUtils.e("mode == " + mode);
            LogUtils.e("mode ==loginBean.getMode() " + loginBean.getMode());
        }


        // The record is persisted after the fields are resolved, so it carries the bbx values and
        // modes chosen above instead of raw -1 modes.
        OrderListManagerNew.getInstance(context)
                .insert(loginBean.getUid(), loginBean.getAccess_token(),
                        loginBean.getExtra().getAuth_status(),
                        loginBean.getRelation_hitch().getUid(), loginBean.getRelation_hitch().getToken(),
                        uid_bbx, token_bbx,
                        loginBean.getMode(), driver_type_bbx, loginBean.getMode_switch());
    }

    public static void updateUserExtra(UserExtraBean extra) {
        OrderListManagerNew.getInstance(context).updateUserExtra(extra);
    }

    public static LoginBean getUser() {
        return OrderListManagerNew.getInstance(context).getUserMessage();
    }

    public static String getUid() {
        // The field is filled from the stored user only while it is empty, and it stays cached
        // until clearUserInfo or updateUser changes it.
        if (TextUtils.isEmpty(uid)) {
            if (getUser() != null) {
                uid = getUser().getUid();
            }
        }
        LogUtils.d("getUid()  =====------" + uid);
        return uid;
    }

    public static String getToken() {
        if (TextUtils.isEmpty(token)) {
            if (getUser() != null) {
                token = getUser().getAccess_token();
            }
        }
        return token;
    }

    public static int getDriverType() {
        // Because 0 counts as unloaded, a driver type that really is 0 is looked up again on every
        // call.
        if (driver_type_bbx == 0) {
            if (getUser() != null && getUser().getRelation_bbx() != null) {
                driver_type_bbx = getUser().getRelation_bbx().getDriver_type();
            }
        }
        return driver_type_bbx;
    }

    /**
     * True:实名认证 False:没有实名认证
     */
    public static boolean getIdentityAuth() {
        UserExtraBean extra = getExtra();
        // Only auth status 3 counts as verified; a missing user or a missing extra gives false.
        return extra != null && extra.getAuth_status() == 3;
    }


    public static boolean isCitic() {
        // The flag is stored as an int; only 1 counts as true, and the default 0 applies when
        // nothing is saved.
        return MMkvUtils.getIntValue(DRIVER_INFO_ISCITIC, 0) == 1;
    }

    public static void setIsCitic(int isCitic) {
        MMkvUtils.putIntValue(DRIVER_INFO_ISCITIC, isCitic);
    }

    /**
     * 保存手机号
     */
    public static void savePhone(String phone) {
        MMkvUtils.putStringValue(DRIVER_INFO_PHONE, phone);
    }

    public static String getPhone() {
        return MMkvUtils.getStringValue(DRIVER_INFO_PHONE);
    }

    /**
     * 保存身份证号
     */
    public static void saveIdentityNo(String idNo) {
        MMkvUtils.putStringValue(DRIVER_INFO_IDCARD_NO, idNo);
    }

    public static String getIdentityNo() {
        return MMkvUtils.getStringValue(DRIVER_INFO_IDCARD_NO);
    }

    public static void saveIdentityName(String name) {
        MMkvUtils.putStringValue(DRIVER_INFO_IDCARD_NAME, name);
    }

    public static String getIdentityName() {
        return MMkvUtils.getStringValue(DRIVER_INFO_IDCARD_NAME);
    }

    public static UserExtraBean getExtra() {
        return getUser() != null ? getUser().getExtra() : null;
    }

    public static String getTokenHitch() {
        if (TextUtils.isEmpty(token_h)) {
            if (getUser() != null) {
                token_h = getUser().getRelation_hitch().getToken();
            }
        }
        return token_h;
    }

    public static String getUidBbx() {
        if (TextUtils.isEmpty(uid_bbx)) {
            if (getUser() != null) {
                uid_bbx = getUser().getRelation_bbx().getUid();
            }
        }
        return uid_bbx;
    }

    public static String getTokenBbx() {
        if (TextUtils.isEmpty(token_bbx)) {
            if (getUser() != null) {
                token_bbx = getUser().getRelation_bbx().getToken();
            }
        }
        return token_bbx;
    }

    public static String getUidHitch() {
        if (TextUtils.isEmpty(uid_h)) {
            if (getUser() != null) {
                uid_h = getUser().getRelation_hitch().getUid();
            }
        }
        return uid_h;
    }

    public static int getMode() {
        // If no stored user exists, the unloaded marker -1 is returned as is.
        if (mode == -1) {
            if (getUser() != null) {
                mode = getUser().getMode();
            }
        }
        return mode;
    }

    public static int getModeSwitch() {
        // This follows the same rule as getMode: -1 triggers a reload, and -1 is returned when
        // there is no user.
        if (mode_switch == -1) {
            if (getUser() != null) {
                mode_switch = getUser().getMode_switch();
            }
        }
        return mode_switch;
    }

    public static synchronized void updatePersonalInfo(PersonalCenterBean bean) {
        // Personal info goes through MMkvUtils, unlike vehicle info, which uses
        // SharedPreferencesUtil.
        MMkvUtils.saveData(PERSONAL_CENTER_INFO, bean);
    }

    public static synchronized PersonalCenterBean getPersonalInfo() {
        return MMkvUtils.loadData(PERSONAL_CENTER_INFO, PersonalCenterBean.class);
    }


    /**
     * 更新司机车辆信息
     */
    public static synchronized void updateDriverVehicleInfo(DriverVehicle bean) {
        // A null bean stores an empty string, which getDriverVehicleInfo reads back as null.
        String vehicleInfo = "";
        if (bean != null) {
            vehicleInfo = gson.toJson(bean);
        }
        SharedPreferencesUtil.getInstance(context).putString(DRIVER_VEHICLE_INFO, vehicleInfo);
    }

    /**
     * 获取司机车辆信息
     */
    public static synchronized DriverVehicle getDriverVehicleInfo() {
        // An empty or missing value returns null instead of being parsed; on the other branch the
        // preference is read a second time for parsing.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance(context).getString(DRIVER_VEHICLE_INFO, ""))) {
            return null;
        } else {
            return gson.fromJson(SharedPreferencesUtil.getInstance(context).getString(DRIVER_VEHICLE_INFO, "")
                    , DriverVehicle.class);
        }

    }

    /**
     * 获取车辆最大座位数，无车辆信息时为5
     */
    public static synchronized int getDriverVehicleMaxSeats() {
        // For example, with no saved vehicle the result is 5, and with a saved 7-seat vehicle it
        // is 7. Each call reads and parses the stored JSON twice.
        if (getDriverVehicleInfo() == null) {
            return 5;
        } else {
            return getDriverVehicleInfo().getSeats();
        }
    }

}
