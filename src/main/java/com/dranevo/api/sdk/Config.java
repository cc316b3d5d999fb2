/*
 * Holds the module's server addresses, socket endpoint, keys and page addresses as instance
 * fields, with the environment-specific ones chosen in the constructor from the static Env.
 * getInstance builds one shared instance on demand; the constructor also sets LogUtils.isDebug, so
 * building a Config changes logging for the whole process. Static fields such as APP_STYPE,
 * app_channel and UP_LOG_MAX_LINE live outside the instance and are read directly.
 */
package com.dranevo.api.sdk;

import com.dranevo.api.util.LogUtils;

/**
 * <p>
 * Function：BBX 模块配置文件
 * The fields are public and not final, so a run can point them at another server before the
 * first request (HttpComm copies BASE_URL and BASE_URL_GATEWAY when it is first loaded).
 */
public class Config {

    /**
     * Shared instance returned by getInstance; it is public, so setting it to null makes the next
     * getInstance build a new Config from the current Env.
     */
    public static Config ins;

    /**
     * The values Env may take; the constructor's switch has one case for each, and any other value
     * leaves every environment field at its default.
     */
    public static final int ENV_TEST = 1;
    public static final int ENV_RELEASE = 2;
    public static final int ENV_HD = 10;

    /**
     * Only the constructor reads this, so set it before the first getInstance call.
     */
    public static int Env = ENV_RELEASE;

    /** app_type sent with every request */
    public static String APP_STYPE = "android_drive_mobile_port_2016";
    public static String app_channel = "";
    /** 日志上传最多行数 */
    public static int UP_LOG_MAX_LINE = 500;

    /**
     * Instance fields start with fixed defaults; only those assigned in the constructor's switch
     * differ between environments.
     */
    public String TPYE = "driver";
    public int APP_ACCOUNT_DRIVER = 2;
    public boolean DEBUG_FLAG = false;

    /**
     * Empty until the constructor fills them; an unmatched Env keeps them empty, and
     * BASE_GETQRCODE_URL is then only the relative path suffix.
     */
    public String BASE_URL = "";
    public String BASE_URL_GATEWAY = "";
    public String JAVA_BASE_URL = "";
    public String BASE_GETQRCODE_URL = "";
    public String BASE_WEB_URL = "";

    /** Photo upload URLs (ApiService.imageUpload), one for each upload host that the callers name. */
    public String UPLOAD_URL_SOURCE = "https://source.example/pub/image/user_upload2";
    public String UPLOAD_URL_SOURCE_UPLOAD = "https://source.upload.example/pub/image/user_upload2";
    public String UPLOAD_URL_IMAGES = "https://images.example/pub/image/user_upload2";
    public String UPLOAD_URL_IMAGES_HTTP = "http://images.example/pub/image/user_upload2";

    /**
     * Socket endpoint and key for the chosen environment; PORT stays 0 and IP and kEY stay empty
     * when Env matches no case.
     */
    public String IP = "";
    public int PORT = 0;
    public String kEY = "";

    public String ALIAPP_XX = "aliapp_xx";
    public String ACCOUNT_PLATFORM = "888888888888888";

    public int SERVICE_TYPE_PULL = 10;
    public int SERVICE_TYPE_UP_GPS = 31;
    public int SOCKET_SERVICE_TYPE_RECOMMEND = 90;

    /** 对象存储 */
    public String accessKey = "";
    public String secretKey = "";
    public String endPoint = "";
    public String bucketName = "driver-app";

    /**
     * Page addresses that are the same in every environment, since the constructor never assigns
     * them.
     */
    public String USER_HELP_API = "http://image.driver-app.example/pub/app/usagevetical/index.html";
    public String BBX_DRIVER_SERVICE_AGREEMENT_URL = "https://image.driver-app.example/pub/web/editor/92d2b2c07d4a.html";
    public String BBX_DRIVER_PRIVATE_AGREEMENT_URL = "https://image.driver-app.example/pub/web/editor/5d4654517968.html";
    public String URL_DRIVER_RECUIT = "https://image.driver-app.example/pub/web/static/driver-recruit/index.html";
    public String URL_RULE = "https://image.driver-app.example/pub/web/static/rule/index.html";
    public String URL_INTERCITY_GUIDE = "https://image.driver-app.example/pub/web/static/guide/intercity.html";
    public String URL_INCITY_GUIDE = "https://image.driver-app.example/pub/web/static/guide/incity.html";
    public String URL_DESIGNATER_GUIDE = "https://image.driver-app.example/pub/web/static/guide/designated.html";
    public String URL_DESIGNATED_DRIVER_SERVICE = "https://image.driver-app.example/pub/web/static/designated/service.html";
    public String URL_DESIGNATED_DRIVER_QUESTION = "https://image.driver-app.example/pub/web/static/designated/question.html";
    public String URL_DESIGNATED_DRIVER_INSURANCE_SERVICE = "https://image.driver-app.example/pub/web/static/designated/insurance-service.html";
    public String URL_DESIGNATED_DRIVER_INSURANCE_FEE = "https://image.driver-app.example/pub/web/static/designated/insurance-fee.html";

    public Config() {
        // Each case sets the same group: the three API bases, the web base, IP, PORT, kEY,
        // endPoint and both debug flags.
        switch (Env) {
            case ENV_TEST:
                // 开发环境配置
                BASE_URL = "https://newapi-test.driver-app.example/api/";
                BASE_URL_GATEWAY = "https://newapi-test.driver-app.example/";
                JAVA_BASE_URL = "https://newapi-test.driver-app.example/java/";
                BASE_WEB_URL = "https://weixin.driver-web.example/static-test";
                IP = "203.0.113.10";
                PORT = 23000;
                kEY = "YOUR_TEST_KEY";
                endPoint = "https://obs-test.driver-app.example";
                DEBUG_FLAG = true;
                // Writes a static flag in another class, so the last Config constructed decides
                // whether LogUtils logs.
                LogUtils.isDebug = true;
                break;
            case ENV_RELEASE:
                // 线上环境配置
                BASE_URL = "https://newapi.driver-app.example/api/";
                BASE_URL_GATEWAY = "https://newapi.driver-app.example/";
                JAVA_BASE_URL = "https://newapi.driver-app.example/java/";
                BASE_WEB_URL = "https://weixin.driver-web.example/static";
                IP = "dispatch.driver-app.example";
                PORT = 13000;
                kEY = "YOUR_PAY_KEY";
                endPoint = "https://obs.driver-app.example";
                DEBUG_FLAG = false;
                LogUtils.isDebug = false;
                break;
            // Uses the same IP, PORT, kEY and endPoint as the release case but its own API and web
            // bases, with debug on.
            case ENV_HD:
                BASE_URL = "https://newapi-pre.driver-app.example/api/";
                BASE_URL_GATEWAY = "https://newapi-pre.driver-app.example/";
                JAVA_BASE_URL = "https://newapi-pre.driver-app.example/java/";
                BASE_WEB_URL = "https://weixin.driver-web.example/static-hd";
                IP = "dispatch.driver-app.example";
                PORT = 13000;
                kEY = "YOUR_PAY_KEY";
                endPoint = "https://obs.driver-app.example";
                DEBUG_FLAG = true;
                LogUtils.isDebug = true;
                break;
        }
        // Built after the switch so it follows whichever JAVA_BASE_URL was chosen; for ENV_TEST it
        // is the test Java base with qr/appGetQRUrl.do appended.
        BASE_GETQRCODE_URL = JAVA_BASE_URL + "qr/appGetQRUrl.do";
    }

    /**
     * Created on first call, which fixes the environment for the rest of the process.
     */
    public static Config getInstance() {
        // A null ins, whether never set or cleared by a caller, triggers a fresh construction with
        // the current Env.
        if (ins == null) {
            ins = new Config();
        }
        return ins;
    }
}
