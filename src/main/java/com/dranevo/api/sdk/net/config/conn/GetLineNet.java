/*
 * Posts paramStr to HttpComm.CONFIG_LINE while the object is being constructed. When a response
 * stream comes back, getData reads it into a Line through GeneralParser.
 */
package com.dranevo.api.sdk.net.config.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.comm.returns.Line;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;

import java.io.InputStream;

public class GetLineNet extends BaseNetwork {

	public GetLineNet(Context ctx, String paramStr){
		super(ctx, false);
		url = HttpComm.CONFIG_LINE;
		// A null stream leaves parser null, and getData then reports null.
		InputStream is = getContentWithPOST(paramStr);
		if(is!=null){
			parser = new GeneralParser(ctx, is);
		}
	}

	@Override
	public Object getData() {
		if (parser == null){
			return null;
		}else{
			return parser.getData(Line.class);
		}
	}
}
