/*
 * Posts data to kv/del from the constructor; a parser is built over any reply, but getData returns
 * nothing from it.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * "kv/del", ,  POST
 */
public class KvDelNet extends BaseNetwork {
	
	public KvDelNet(Context context, String data) {
		super(context, false);
		url = "kv/del";
		InputStream in = getContentWithPOST(data);
		if(in != null) {
			parser = new GeneralParser(context, in);
		}
	}

    @Override
    public Object getData() {
    	// Always null, whatever the server sent back.
    	return null;
    }

}
