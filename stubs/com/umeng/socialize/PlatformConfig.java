/*
 * Stand-in for the Umeng share platform configuration: records the WeChat app id/secret and the
 * file provider authority; no platform is reachable here.
 */
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinId;
    static String weixinSecret;
    static String fileProvider;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setFileProvider(String authority) {
        fileProvider = authority;
    }
}
