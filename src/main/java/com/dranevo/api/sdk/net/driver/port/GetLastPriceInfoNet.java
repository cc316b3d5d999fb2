/*
 * Issues its POST from the constructor and keeps a GeneralParser over the reply; getData then
 * converts that reply into a LastPriceInfo object.
 */
package com.dranevo.api.sdk.net.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.port.LastPriceInfo;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

/**
 * @文件名: GetLastPriceInfoNet.java
 * @描述 : 获取用户最后一次下单金额
 */
public class GetLastPriceInfoNet extends BaseNetwork {
	public GetLastPriceInfoNet(Context context, String bodyParams) {
		super(context, false);
		this.url = HttpComm.API_GET_LAST_PRICE_INFO;
		InputStream contentWithPOST = getContentWithPOST(bodyParams);
		if (contentWithPOST != null) {
			parser = new GeneralParser(context, contentWithPOST);
		}
	}

    /**
     * Returns null when the POST gave no stream, because the constructor only creates the parser
     * for a non-null response.
     */
    @Override
    public Object getData() {
        if (parser == null)
            return null;
        return parser.getData(LastPriceInfo.class);
    }

}
