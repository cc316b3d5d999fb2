/*
 * Posts payment params to the API_PAY_AGENT endpoint when constructed. A non-null reply is kept in
 * a GeneralParser and decoded into a Payment by getData.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.Payment;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

/**
 * 支付
 * 
 */

public class PaymentNet extends BaseNetwork {
    public PaymentNet(Context context, String params) {
        super(context, false);
        this.url = HttpComm.API_PAY_AGENT;
        InputStream contentWithPOST = getContentWithPOST(params);
        if (contentWithPOST != null) {
            this.parser = new GeneralParser(context, contentWithPOST);
        }
    }

    /**
     * Null means the constructor got no stream back, so there is no parser to decode a Payment
     * from.
     */
    @Override
    public Object getData() {
        if (this.parser == null)
            return null;
        return this.parser.getData(Payment.class);
    }
}
