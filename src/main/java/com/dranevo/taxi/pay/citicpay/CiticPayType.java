package com.dranevo.taxi.pay.citicpay;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 中信实名对接 支付类型
 **/

@Retention(RetentionPolicy.SOURCE)

public @interface CiticPayType {
    /**
     * Source retention makes this a compile-time tag only; the values are plain strings compared
     * with equals.
     */
    String ALIAPP = "aliapp";      //支付宝实名支付
    String NONEEDPAY = "noneedpay";   //无需调支付接口
    String BBXPAY = "bbxpay"; //钱包支付
    String WX_WEB = "wx_web"; //微信公众平台支付
    String WX_FJWEB = "wx_fjweb"; //微信企业平台支付
    String WX_DFWEB = "wx_dfweb";  //微信代付平台支付
    String LINE = "line";  //线下支付
    String ORDERPAY = "orderpay"; //企业反哺
    String ALIAPP_XX = "aliapp_xx"; //中信支付宝代付

}
