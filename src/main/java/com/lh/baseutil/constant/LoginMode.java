/*
 * Source-retention annotation grouping three int login modes, 0 to 2; it leaves nothing behind at
 * run time.
 */
package com.lh.baseutil.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LoginMode {

    int  MODE_ALL = 0;
    int  MODE_FREE_RIDER = 1;
    int  MODE_BBX =  2;
}
