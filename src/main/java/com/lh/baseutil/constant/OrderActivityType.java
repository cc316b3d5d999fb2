/*
 * A single source-retention string tag marking a commission-free order activity.
 */
package com.lh.baseutil.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OrderActivityType {
    String TYPE_FREE_COMMISSION = "free_commission";


}
