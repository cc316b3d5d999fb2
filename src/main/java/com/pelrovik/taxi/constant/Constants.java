package com.pelrovik.taxi.constant;

import com.lh.baseutil.Config;
import com.lh.baseutil.entity.agent.OrderPayOnline;

/**
 * App-wide constants of the free-ride module: agreement pages, pay gateways, service line.
 */
public class Constants {
    public static final String URL_USER_PRIVACY_AGREEMENT = Config.URL_USER_PRIVACY_AGREEMENT;
    public static final String BBX_DRIVER_SERVICE_AGREEMENT_URL = Config.BBX_DRIVER_SERVICE_AGREEMENT_URL;

    /** 支付方式：支付宝 App、微信、余额 */
    public static final String ALIAPP_DR = "aliapp_dr";
    public static final String WX_DR = "wx_dr";
    public static final String GATEWAY_BBXPAY = OrderPayOnline.YE_PAY;

    /** 客服电话 */
    public static final String APP_SERVER_PHONE = "4000000000";
}
