/*
 * Lazily created single model for the net-car wallet calls. getRequest builds the AgentInterNetApi
 * client through OkHttpManager on first use and reuses it on later calls.
 */
package com.lh.mvvmhabit.base;

import com.lh.mvvmhabit.api.AgentInterNetApi;
import com.lh.mvvmhabit.http.manager.OkHttpManager;

/**
 * Shared access to the net-car wallet api (AgentInterNetApi).
 */
public class AgentNetModel extends BaseModel {
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built model.
     */
    private static volatile AgentNetModel model;
    private AgentInterNetApi request;

    public static AgentNetModel getInstance() {
        if (model == null) {
            synchronized (AgentNetModel.class) {
                if (model == null) {
                    model = new AgentNetModel();
                }
            }
        }
        return model;
    }

    public AgentInterNetApi getRequest() {
        if (request == null) {
            request = OkHttpManager.getInstance().getRequest(AgentInterNetApi.class);
        }
        return request;
    }
}
