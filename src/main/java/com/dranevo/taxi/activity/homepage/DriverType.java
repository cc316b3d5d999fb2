package com.dranevo.taxi.activity.homepage;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention only, so callers still pass plain ints 0 to 3.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DriverType {
    int INTER_CITY_DRIVER = 0;
    int INSIDE_CITY_DRIVER = 1;
    int DESIGNATER_DRIVER = 2;
    int UADD_DRIVER = 3;
}
