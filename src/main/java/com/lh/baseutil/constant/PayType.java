/*
 * Source-retention fee type codes 1 to 4: base, over-mileage, metered and highway charges.
 */
package com.lh.baseutil.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PayType {
    /**
     * 基本费用
     */
    int PAY_BASE = 1;
    /**
     * 超里程费用
     */
    int PAY_OVER_MILES = 2;
    /**
     * 打表费用
     */
    int PAY_BASE_DABIAO = 3;
    /**
     * 高速费用
     */
    int PAY_HIGH_WAY = 4;

}
