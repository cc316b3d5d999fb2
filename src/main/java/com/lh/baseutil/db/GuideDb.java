/*
 * Stores a show flag for guide order sorting through MMkvUtils under one key; reads default to
 * true until false is saved.
 */
package com.lh.baseutil.db;

import com.lh.baseutil.utils.MMkvUtils;

public class GuideDb {

    public static final String GUIDE_ORDER_SORT_TAG = "guide_orer_sort_tag";

    public static void setGuideOrderSortTagShow(boolean isShow) {
        MMkvUtils.putBooleanValue(GUIDE_ORDER_SORT_TAG,isShow);
    }

    public static boolean getGuideOrderSortTagShow() {
        return MMkvUtils.getBooleanValue(GUIDE_ORDER_SORT_TAG,true);
    }


}
