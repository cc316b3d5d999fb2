/*
 * Defines the int codes 1 to 6 for the kinds of authentication as a source-only IntDef, so lint
 * checks that annotated ints use one of these constants.
 */
package com.lh.base.type;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef(value = {AuthenticationType.IDCARD, AuthenticationType.DRIVER, AuthenticationType.CARDLICENSE,
        AuthenticationType.CAR, AuthenticationType.CAR_INTERNET, AuthenticationType.CAR_TRANSPORT})
public @interface AuthenticationType {
    int IDCARD = 1;
    int DRIVER = 2;
    int CARDLICENSE = 3;
    int CAR = 4;
    int CAR_INTERNET = 5;
    int CAR_TRANSPORT = 6;
}
