/*
 * Posts the caller's body to HttpComm.API_PAY_AGENT in the constructor and exposes the reply
 * through getData as an AlipayInfo.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.order.AlipayInfo;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

/**
 * 查询支付宝账号是否绑定。
 */
public class AlipayAccBindQueryNet extends BaseNetwork {
    public AlipayAccBindQueryNet(Context context, String fromData) {
        super(context, false);
        // Other classes here share this endpoint and differ only in the type getData parses, so
        // the caller's body is the sole per-request input.
        url = HttpComm.API_PAY_AGENT;

        InputStream ins = getContentWithPOST(fromData);
        if (ins != null) {
            parser = new GeneralParser(context, ins);
        }
    }

    @Override
    public Object getData() {
        return parser == null ? null : parser.getData(AlipayInfo.class);
    }
}
