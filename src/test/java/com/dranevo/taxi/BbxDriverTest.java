package com.dranevo.taxi;

import android.text.TextUtils;

import com.lh.baseutil.db.UserDb;
import com.pelrovik.taxi.AppTest;

/** Base of the BBX module's job tests: a driver logged in through the app's SMS login, with the BBX uid stored. */
public abstract class BbxDriverTest extends AppTest {

    protected static void loginBbxDriver(String phone) {
        // A fresh device: no driver from an earlier test stays cached in UserDb.
        UserDb.clearUserInfo();
        UserDb.savePhone(phone);
        loginAs(phone);
        until("the BBX login of " + phone, () -> server.driver(phone) != null
                && !TextUtils.isEmpty(UserDb.getUidBbx()) && server.driver(phone).token.equals(UserDb.getTokenBbx()));
    }
}
