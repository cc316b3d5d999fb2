/*
 * Holds a single analytics event id string, kept as a constant so the id is used exactly as
 * written.
 */
package com.lh.baseutil.constant;

/**
 * <p>
 * Function：友盟数据
 */


public class UMEvent {
    public static final String UM_AD_YILONG_HOME = "home_click_Order_tcAD";
}
