/*
 * Exposes the stored login record as a static call that delegates to UserDb.getUser.
 */
package com.lh.baseutil.sdk;

import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.entity.respone.login.LoginBean;

public abstract class BaseSDK  {
    public static LoginBean getUser() {
        return  UserDb.getUser();
    }
}
