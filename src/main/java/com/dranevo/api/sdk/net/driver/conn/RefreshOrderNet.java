/*
 * The constructor POSTs jsonParams to API_ACTION_ORDER_INFO and keeps the reply in a
 * GeneralParser. getData does not use the parser's typed getData; it reads the raw parser.data
 * itself and pulls out the "info" object. It maps that object onto Order with a Gson set up with
 * numeric adapters, stamps the constructor's dispatch id on it and stores the order's own
 * serialization in jsonData.
 */
package com.dranevo.api.sdk.net.driver.conn;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.returns.RefreshOrder;
import com.dranevo.api.sdk.net.base.BaseNetwork;
import com.dranevo.api.sdk.net.base.GeneralParser;
import com.dranevo.api.sdk.net.base.HttpComm;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.sdk.net.base.JsonSerializer.DoubleDefault0Adapter;
import com.dranevo.api.sdk.net.base.JsonSerializer.FloatDefault0Adapter;
import com.dranevo.api.sdk.net.base.JsonSerializer.IntegerDefault0Adapter;
import com.dranevo.api.sdk.net.base.JsonSerializer.LongDefault0Adapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class RefreshOrderNet extends BaseNetwork {

	/**
	 * Kept from construction until getData, where it overwrites whatever dispatched_id the
	 * response carried.
	 */
	private String dispatchId;

	public RefreshOrderNet(Context context, String jsonParams, String dispatchId) {
		super(context, false);
		this.dispatchId = dispatchId;
		this.url = HttpComm.API_ACTION_ORDER_INFO;
		InputStream is = getContentWithPOST(jsonParams);
		if (is != null) {
			parser = new GeneralParser(context, is);
		}
	}

	@Override
	public Object getData() {
		RefreshOrder refreshOrder = null;
		try {
			// The same adapter is registered for each boxed type and its primitive, because Gson
			// matches custom adapters by exact type, so an Integer adapter would not cover int
			// fields.
			Gson gson = new GsonBuilder()
					.registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
					.registerTypeAdapter(int.class, new IntegerDefault0Adapter())
					.registerTypeAdapter(Double.class, new DoubleDefault0Adapter())
					.registerTypeAdapter(double.class, new DoubleDefault0Adapter())
					.registerTypeAdapter(Long.class, new LongDefault0Adapter())
					.registerTypeAdapter(long.class, new LongDefault0Adapter())
					.registerTypeAdapter(Float.class, new FloatDefault0Adapter())
					.registerTypeAdapter(float.class, new FloatDefault0Adapter())
					.create();
			// With no stream or no raw data, parsing is skipped and null is returned.
			if (parser != null && parser.data != null) {
				JSONObject newsObj = new JSONObject(parser.data);
				// A reply without "info" also returns null, not an empty RefreshOrder.
				if (newsObj.has("info")) {
					refreshOrder = new RefreshOrder();
					// If "info" holds a non-object, getJSONObject throws JSONException after
					// refreshOrder was created, so the catch returns a RefreshOrder whose info was
					// never assigned.
					Order order = gson.fromJson(newsObj.getJSONObject("info").toString(), Order.class);
					refreshOrder.info = order;
					// Assigned after Gson parsing, so the constructor's id replaces any value from
					// the response.
					order.dispatched_id = dispatchId;
					JsonBuild jsonBuild = new JsonBuild();
					// Built after dispatched_id is set and before jsonData is filled, so the
					// string is made from the order in that state.
					String json = jsonBuild.setModel(order).getJsonString1();
					order.jsonData = json;
				}
			}
		} catch (JSONException e) {
			// Only JSONException is caught; it is printed, and whatever refreshOrder holds at that
			// point is returned.
			e.printStackTrace();
		}
		return refreshOrder;
	}
}
