/*
 * Holds a process-wide app configuration bean loaded from key-value storage when the instance is
 * built, and exposes parts of it through getters. saveConfig swaps the cached bean and writes it
 * back under the same key used for loading, so later reads reflect it without reloading.
 */
package com.lh.baseutil.utils.manager;

import com.lh.baseutil.entity.ConfigBean;
import com.lh.baseutil.entity.bean.EvaluationBean;
import com.lh.baseutil.entity.bean.TripAutoConfig;
import com.lh.baseutil.utils.MMkvUtils;

import java.util.List;

public class ConfigManager {
    private static ConfigManager mInstance;
    /**
     * While this is null, every public getter returns null.
     */
    private ConfigBean configBean;

    public ConfigManager() {
        loadAllConfig();
    }

    public static ConfigManager getInstance() {
        if (mInstance == null) {
            mInstance = new ConfigManager();
        }
        return mInstance;
    }

    private void loadAllConfig() {
        ConfigBean config = MMkvUtils.loadData("bbx_config_data", ConfigBean.class);
        updateCached(config);
    }

    private void updateCached(ConfigBean configBean) {
        this.configBean = configBean;
    }

    public String getAccountUnbanQrcodeUrl() {
        if (configBean == null) {
            return null;
        }
        return configBean.getAccount_unban_qrcode_url();
    }

    public ConfigBean getConfig() {
        return configBean;
    }

    /**
     * Maps a fixed type key to one list in the config, e.g. "car_color" gives the vehicle colors;
     * unknown keys give null, and a null key throws NullPointerException in the switch.
     */
    public List<String> getConfigType(String type) {
        if (configBean == null) {
            return null;
        }

        switch (type) {
            case "car_no_profit":
                return configBean.getVehicle_no_prefix();
            case "car_color":
                return configBean.getVehicle_color();
            case "use_type":
                return configBean.getVehicle_use_character();
            case "car_type":
                return configBean.getDriver_license_class();
            case "NATION_type":
                return configBean.getEthnicity();
            case "car_seat":
                return configBean.getVehicle_auth_seats();
            case "reassignment_reason":
                return configBean.getReassignment_reason();
            default:
                return null;
        }
    }

    /**
     * Linear search for the first evaluation entry whose result equals type; with duplicates the
     * earliest wins, and no match gives null.
     */
    public EvaluationBean getEvaluation(int type) {
        if (configBean == null) {
            return null;
        }

        List<EvaluationBean> evaluation = configBean.getEvaluation();
        for (EvaluationBean evaluationBean : evaluation) {
            if (evaluationBean.getResult() == type) {
                return evaluationBean;
            }
        }
        return null;
    }

    /**
     * Same search as getEvaluation, but returns the matching entry's message list.
     */
    public List<String> getEvaluationDesc(int type) {
        if (configBean == null) {
            return null;
        }
        List<EvaluationBean> evaluation = configBean.getEvaluation();
        for (EvaluationBean evaluationBean : evaluation) {
            if (evaluationBean.getResult() == type) {
                return evaluationBean.getMessage();
            }
        }
        return null;
    }

    public List<EvaluationBean> getEvaluationList() {
        if (configBean == null) {
            return null;
        }
        return configBean.getEvaluation();
    }

    public TripAutoConfig getTripAutoConfig() {
        if (configBean == null) {
            return null;
        }
        return configBean.getTrip_auto_config();
    }

    /**
     * Updates the cache and the stored copy under the key read at startup.
     */
    public void saveConfig(ConfigBean configBean) {
        updateCached(configBean);
        MMkvUtils.saveData("bbx_config_data", configBean);
    }
}
