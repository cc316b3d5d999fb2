package com.dranevo.taxi.util;

import com.dranevo.api.sdk.model.driver.aiinfo.AIInfoListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide holder for the AI info list.
 */
public class AIInfoManager {
    private List<AIInfoListBean> aiInfoListBeans = new ArrayList<>();

    private static volatile AIInfoManager instance;

    // Private constructor to prevent instantiation
    private AIInfoManager() {
    }

    // Method to return the single instance of the class
    public static AIInfoManager getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (AIInfoManager.class) {
                if (instance == null) {
                    instance = new AIInfoManager();
                }
            }
        }
        return instance;
    }

    // Getter and setter for the AI info list
    public List<AIInfoListBean> getAiInfoListBeans() {
        // Returns the held list itself, so changes made by a caller are seen by every user of the
        // manager.
        return aiInfoListBeans;
    }

    public void setAiInfoListBeans(List<AIInfoListBean> aiInfoListBeans) {
        this.aiInfoListBeans = aiInfoListBeans;
    }

}
