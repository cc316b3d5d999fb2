package com.lh.baseutil.entity.build;

import com.lh.baseutil.Config;

/**
 * 充值参数
 */
public class DriverRechargeBuild {
    public String uid;
    public String amount;//充值金额，一定要是 10 的倍数
    public String gateway;//充值方式  微信公众号：wxhao  微信二维码：wxqr  支付宝公众号：alihao  支付宝二维码：aliqr  银联二维码：unionpayqr  百度钱包公众号：baidu
    /**
     * platform is read from the Config singleton once, when each instance is created.
     */
    public String platform= Config.getInstance().ACCOUNT_PLATFORM;
    public String access_token;
}
