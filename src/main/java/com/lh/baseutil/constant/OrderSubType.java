/*
 * Pricing subtypes 1 to 3, plus 33 for multi-car orders; no value between 3 and 33 is defined.
 */
package com.lh.baseutil.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OrderSubType {
    /**
     * 公式计价
     */
    int SUB_TYPE_FORMULA = 1;
    /**
     * 计时
     */
    int SUB_TYPE_METER = 2;
    /**
     * 一口价
     */
    int SUB_TYPE_FIXED = 3;
    /**
     * 多车
     */
    int SUB_TYPE_MULTI_CAR = 33;


}
