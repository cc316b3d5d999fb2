/*
 * Persists a GpsHeadBean as a Gson JSON string in MMkvUtils and keeps a parsed copy in a static
 * field. A write clears the copy, so the next read parses the stored string again.
 */
package com.lh.baseutil.db;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lh.baseutil.entity.bean.gps.GpsHeadBean;
import com.lh.baseutil.utils.MMkvUtils;

public class UpDriverCurGpsDb {

    public static final String UP_DRIVER_CURGPS_HEADER_INFO = "up_driver_curgps_header_info";
    private static GpsHeadBean headvo;
    public static Gson gson = new Gson();

    public static void upDriverCurGpsHeadInfo(GpsHeadBean vo){
        String str = gson.toJson(vo);
        MMkvUtils.putStringValue(UP_DRIVER_CURGPS_HEADER_INFO,str);
        // Clearing the cache instead of keeping vo makes the getter rebuild from what was actually
        // stored.
        headvo = null;
    }

    public static GpsHeadBean getUpDriverCurGpsHeadInfo(){
        // While nothing, or an empty string, is stored, parsing is skipped and null is returned.
        if(headvo==null){
            if(!TextUtils.isEmpty(MMkvUtils.getStringValue(UP_DRIVER_CURGPS_HEADER_INFO))){
                headvo = gson.fromJson(MMkvUtils.getStringValue(UP_DRIVER_CURGPS_HEADER_INFO),GpsHeadBean.class);
            }
        }
        return headvo;
    }
}
