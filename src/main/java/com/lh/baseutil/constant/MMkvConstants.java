/*
 * Storage keys for cached config, map key, car model list, agreement status and a stop flag, plus
 * int codes 3 to 5 for GPS and offline command responses.
 */
package com.lh.baseutil.constant;

public class MMkvConstants {

    public static final String BBX_CONFIG_DATA = "bbx_config_data";

    public static final String BBX_GAODE_MAP_KEY = "bbx_gaode_map_key";

    public static final String NOTITY_LAST_OFFLINE_ID = "notity_last_offline_id";

    public static final String BBX_CAR_BRAND_MODEL_LIST = "bbx_car_brand_model_list";

    public static final String BBX_AGREEMENT_STATUS = "bbx_agreement_status";

    public static final int  CMD_TYPE_UPGPS_RESPONSE = 3;
    public static final int  CMD_TYPE_OFFLINE_RESPONSE = 4;

    public static final int  CMD_TYPE_DOWNGPS_RESPONSE = 5;



    /**
     * The constant name mixes case, but the stored key is all lowercase.
     */
    public static final String KEY_IS_STOPService = "key_is_stop_service";
}
