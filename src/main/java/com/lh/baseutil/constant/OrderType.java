/*
 * Source-retention order type codes 0 to 4 and 9, with 5 to 8 undefined, so a range check of 0 to
 * 9 would accept values that no constant names.
 */
package com.lh.baseutil.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OrderType {
    /**
     * 约租车
     */
    int ORDER_TYPE_PC = 0;
    /**
     * 网约车
     */
    int ORDER_TYPE_BC = 1;
    /**
     * 快借
     */
    int ORDER_TYPE_KJ = 2;
    /**
     * 顺腾
     */
    int ORDER_TYPE_SN = 3;

    /**
     * 快线
     */
    int ORDER_TYPE_KX = 4;

    /**
     * 任务
     */
    int ORDER_TYPE_FREE = 9 ;
}
