/*
 * Posts the given data string to devaluate/star from the constructor; getData reads the
 * GeneralParser built from the reply back as a DevaluateStar.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.official.driver.returns.DevaluateStar;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;

import java.io.InputStream;

/**
 * "devaluate/star", DevaluateStar.class,  POST
 */
public class DevaluateStarNet extends BaseNetwork {
	
	public DevaluateStarNet(Context context, String data) {
		super(context, false);
		url = "devaluate/star";
		InputStream in = getContentWithPOST(data);
		if(in != null) {
			parser = new GeneralParser(context, in);
		}
	}

    @Override
    public Object getData() {
    	// Without a parser, meaning getContentWithPOST returned null, the result is null.
    	if(parser != null) {
    		return parser.getData(DevaluateStar.class);
    	}else {
    		return null;
    	}
    }

}
