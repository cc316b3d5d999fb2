/*
 * Picks the gateway URL, H5 base, socket host and port, and key for one of three environments,
 * chosen by the static Env flag. It also keeps fixed agreement and help page URLs plus socket
 * service type codes. getInstance builds one cached instance on its first call, and the
 * constructor reads Env only then, so Env must be set before that call. Later changes to Env leave
 * the cached values unchanged. Building the instance also turns LogUtils.isDebug on for the test
 * and ENV_HD cases and off for release.
 */
package com.lh.baseutil;

import com.lh.baseutil.utils.LogUtils;

/**
 * <p>
 * Function：配置文件
 */


public class Config {
    public static Config ins;

    public static final int ENV_TEST = 1;
    public static final int ENV_RELEASE = 2;
    public static final int ENV_HD = 10;

    /**
     * Defaults to release. A value outside the three ENV_ codes matches no case, which leaves the
     * string fields empty, PORT at 0 and LogUtils.isDebug untouched.
     */
    public static int Env = ENV_RELEASE;

    /**
     * Stays empty until the constructor fills it for the chosen environment.
     */
    public String BASE_URL_GATEWAY = "";

    public String BASE_URL_H5 = "";

    public String IP = "";
    public int PORT = 0;
    public String kEY = "";
    public static String URL_USER_PRIVACY_AGREEMENT_NAV = "https://image.driver-app.example/pub/web/static/agreement/agreement-nav-dache.html?a=3";
    public static String URL_USER_PRIVACY_AGREEMENT = "https://image.driver-app.example/pub/web/editor/5d4654517968.html?t=1773627285708";
    public static String URL_USER_CO_MULTIPLICATION_AGREEMENT = "https://image.driver-app.example/pub/web/editor/30eab5f307a1.html";

    public String BASE_ACCOUNT_DESCRIPTION_URL = "http://image.driver-app.example/pub/app/AccountDescription.html";

    public String USER_HELP_API = "http://image.driver-app.example/pub/app/usagevetical/index.html";

    public static String URL_ORDER_INSURANCE_DETAIL = "https://image.driver-app.example/pub/web/static/personal-center/fee-car/insure.html";

    public static String URL_WITHDRAW_ISSUE = "https://image.driver-app.example/pub/web/editor/d5e7cc527a20.html";

    public static String URL_WITHDRAW_ISSUE_NET = "https://image.driver-app.example/pub/web/editor/2e8d523f4e16.html?a=1";

    public static String URL_SAFE_CENTER= "https://image.driver-app.example/pub/web/static/personal-center/fee-car/safe.html";
    //司机端服务协议
    public static String BBX_DRIVER_SERVICE_AGREEMENT_URL = "https://image.driver-app.example/pub/web/editor/92d2b2c07d4a.html?t=1773627296300";

    public String ACCOUNT_PLATFORM= "888888888888888";

    public int SERVICE_TYPE_PULL = 10;
    public int SERVICE_TYPE_UP_GPS = 31;
    public int SOCKET_SERVICE_TYPE_RECOMMEND = 90;

    public Config() {
        switch (Env) {
            case ENV_TEST:
                // 开发环境配置
                BASE_URL_GATEWAY = "https://newapi-test.driver-app.example/";
                IP = "203.0.113.10";
                PORT = 23000;

                LogUtils.isDebug = true;
                kEY = "YOUR_TEST_KEY";
                BASE_URL_H5 = "https://weixin.driver-web.example/static-test/";
                break;
            case ENV_RELEASE:
                // 线上环境配置
                BASE_URL_GATEWAY = "https://newapi.driver-app.example/";
                IP = "dispatch.driver-app.example";
                PORT = 13000;

                LogUtils.isDebug = false;
                kEY = "YOUR_PAY_KEY";
                BASE_URL_H5 = "https://weixin.driver-web.example/static/";
                break;
            case ENV_HD:
                BASE_URL_GATEWAY = "https://newapi-pre.driver-app.example/";
                IP = "dispatch.driver-app.example";
                PORT = 13000;

                LogUtils.isDebug = true;
                kEY = "YOUR_PAY_KEY";
                BASE_URL_H5 = "https://weixin.driver-web.example/static-hd/";
                break;
        }
    }

    /**
     * Once ins is non-null, every later call returns that same object. Assigning the public ins
     * field directly replaces what all later callers get.
     */
    public static Config getInstance() {
        if (ins == null) {
            ins = new Config();
        }

        return ins;
    }
}
