/*
 * Lazily created single model. Its getRequest asks OkHttpManager for the AgentApi client on first
 * use and returns the same client afterwards.
 */
package com.lh.mvvmhabit.base;

import com.lh.mvvmhabit.api.AgentApi;
import com.lh.mvvmhabit.http.manager.OkHttpManager;

/**
 * Shared access to the wallet agent api (AgentApi).
 */
public class AgentModel extends BaseModel {
    /**
     * volatile so the double-checked lock in getInstance hands out a fully built model.
     */
    private static volatile AgentModel model;
    private AgentApi request;

    public static AgentModel getInstance() {
        if (model == null) {
            synchronized (AgentModel.class) {
                if (model == null) {
                    model = new AgentModel();
                }
            }
        }
        return model;
    }

    public AgentApi getRequest() {
        if (request == null) {
            request = OkHttpManager.getInstance().getRequest(AgentApi.class);
        }
        return request;
    }
}
