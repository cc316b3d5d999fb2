/*
 * Models a dispatch reply: a status code and a nested result holding order and AI-info lists. Each
 * nested getter writes every element's own JSON text into its jsonData field before handing back
 * the same list, and the outer methods create the nested result on demand.
 */
package com.dranevo.taxi.model.response;

import com.dranevo.api.sdk.model.driver.aiinfo.AIInfoListBean;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.net.base.JsonBuild;

import java.util.List;

public class DispatchOrderResponse {

	public int status;

	public ResultOrder result;

	public static class ResultOrder {
		public List<Order> list;
		public List<AIInfoListBean> ai_list;

		public List<AIInfoListBean> getAIInfoList() {
			JsonBuild jsonBuild = new JsonBuild();
			if (ai_list != null) for (int i = 0; i < ai_list.size(); i++) {
				ai_list.get(i).jsonData = jsonBuild.setModel(ai_list.get(i)).getJsonString1();
			}
			return ai_list;
		}

		public List<Order> getList() {
			JsonBuild jsonBuild = new JsonBuild();
			if (list != null) for (int i = 0; i < list.size(); i++) {
				list.get(i).jsonData = jsonBuild.setModel(list.get(i)).getJsonString1();
			}
			return list;
		}
	}


	/**
	 * With no list set, this returns null rather than an empty list.
	 */
	public List<Order> getList() {
		if (result == null) {
			result = new ResultOrder();
		}
		return result.getList();
	}

	public void setResult(List<Order> list) {
		if (result == null) {
			result = new ResultOrder();
		}
		result.list = list;
	}
}
