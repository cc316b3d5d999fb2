/*
 * Posts data to order/driverorders and builds an OrderList from the raw reply text in parser.data.
 * getData copies the optional status, idx, pos and count integers, then converts each element of
 * list into an OfficialOrder with Gson, keeping that element's own JSON text in jsonData.
 */
package com.dranevo.api.sdk.net.official.driver;

import android.content.Context;

import com.dranevo.api.sdk.model.official.driver.returns.OfficialOrder;
import com.dranevo.api.sdk.model.official.driver.returns.OrderList;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.google.gson.Gson;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * "order/driverorders", OrderList.class,  POST
 */
public class OrderListNet extends BaseNetwork {
	
	public OrderListNet(Context context, String data) {
		super(context, false);
		url = "order/driverorders";
		InputStream in = getContentWithPOST(data);
		if(in != null) {
			parser = new GeneralParser(context, in);
		}
	}

    @Override
    public Object getData() {
    	try {
    		Gson gson = new Gson();
    		OrderList orderList = new OrderList();
    		
    		// without a response an empty list object is returned
    		if(parser == null || parser.data == null) {
    			return orderList;
    		}
		    JSONObject pjo = new JSONObject(parser.data);
		    // Each header field is copied only when present, so a missing key leaves the OrderList
		    // default in place.
		    if(pjo.has("status")) {
		    	orderList.status = pjo.getInt("status");
		    }
		    if(pjo.has("idx")) {
		    	orderList.idx = pjo.getInt("idx");
		    }
		    if(pjo.has("pos")) {
		    	orderList.pos = pjo.getInt("pos");
		    }
		    if(pjo.has("count")) {
		    	orderList.count = pjo.getInt("count");
		    }
		    if(pjo.has("list")) {
		     // The list value is re-parsed from its text; if it is not an array, the constructor
		     // throws JSONException and getData returns null.
		     JSONArray array = new JSONArray(pjo.get("list").toString());
		     List<OfficialOrder> list = new ArrayList<OfficialOrder>();
		     // One entry per element, in array order: a list of two objects gives a list of size
		     // two, and an empty array gives an empty list.
		     for (int i = 0; i < array.length(); i++) {
		         JSONObject jo = array.getJSONObject(i);
		         String json = jo.toString();
		         OfficialOrder officialOrder = gson.fromJson(json, OfficialOrder.class);
		         if(officialOrder != null) {
		        	 officialOrder.jsonData = json;
		         }
		         
		         list.add(officialOrder);
		     }
		     orderList.list = list;
		    }
		    return orderList;
	    } catch (JSONException e) {
	        e.printStackTrace();
	    }
		return null;
    }

}
