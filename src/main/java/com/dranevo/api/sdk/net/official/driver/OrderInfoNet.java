/*
 * Posts data to order/info and builds a DispatchOrder from the reply by hand instead of through
 * GeneralParser.getData. getData reads the raw text in parser.data with org.json, copies status,
 * maps info onto OfficialOrder1 with Gson and stores a JsonBuild rendering of that model in its
 * jsonData.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.official.driver.returns.DispatchOrder;
import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder1;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.google.gson.Gson;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "order/info", DispatchOrder.class,  POST
 */
public class OrderInfoNet extends BaseNetwork {
	
	public OrderInfoNet(Context context, String data) {
		super(context, false);
		url = "order/info";
		InputStream in = getContentWithPOST(data);
		if(in != null) {
			parser = new GeneralParser(context, in);
		}
	} 

    @Override
    public Object getData() {
    	try {
    		Gson gson = new Gson();
    		DispatchOrder dispatchOrder = new DispatchOrder();
    		
    		// without a response an empty order is returned
    		if(parser == null || parser.data == null) {
    			return dispatchOrder;
    		}
		    // Malformed text, a non-integer status, or an info value that is not an object throws
		    // JSONException, which ends in the null return below.
		    JSONObject pjo = new JSONObject(parser.data);
		    // Example: {"status":0,"info":{...}} yields status 0 and a filled info; a reply
		    // without info leaves info as the new DispatchOrder had it.
		    if(pjo.has("status")) {
		    	dispatchOrder.status = pjo.getInt("status");
		    }
		    if(pjo.has("info")) {
		    	JSONObject jo = pjo.getJSONObject("info");
		        OfficialOrder1 officialOrder = gson.fromJson(jo.toString(), OfficialOrder1.class);
		        String strJson = new JsonBuild()
		        .setModel(officialOrder)
		        .getJsonString1();
		        
		        officialOrder.jsonData = strJson;
		        dispatchOrder.info = officialOrder;
		    }
		    return dispatchOrder;
	    } catch (JSONException e) {
	        e.printStackTrace();
	    }
		return null;
    }

}
