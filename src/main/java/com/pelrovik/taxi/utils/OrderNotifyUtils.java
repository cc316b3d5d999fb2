/*
 * Helpers for order notifications: getGmsg reads the field keyed by GMsg.msg_data out of a
 * JSONObject message as a string, and isRunningAct tells whether a Context is an Activity that is
 * not finishing. getGmsg returns an empty string when the object is null, is not a JSONObject,
 * lacks the key, or reading it throws.
 */
package com.pelrovik.taxi.utils;

import android.app.Activity;
import android.content.Context;

import com.lh.baseutil.gclient.GMsg;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderNotifyUtils {

    private static boolean isActivity(Context mContext) {
        if (mContext instanceof Activity) {
            return true;
        } else {
            return false;
        }
    }

    public static String getGmsg(Object object) {
        String orderId = "";
        try {
            if (object != null && object instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) object;
                if (jsonObject.has(GMsg.msg_data)) {
                    orderId = jsonObject.getString(GMsg.msg_data).toString();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return orderId;
    }

    public static boolean isRunningAct(Context mContext) {
        // isActivity is checked first, so the cast only happens on an Activity; a null Context
        // gives false.
        return isActivity(mContext) && !((Activity) mContext).isFinishing();
    }
}
