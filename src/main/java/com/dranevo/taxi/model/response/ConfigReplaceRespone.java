package com.dranevo.taxi.model.response;

import java.util.List;

/**
 * Naming rules of the driver's area: each rule shows targetString in place of orginString.
 */
public class ConfigReplaceRespone {
    private List<ReplaceBean> replaceRulesJson;

    public List<ReplaceBean> getReplaceRulesJson() {
        return replaceRulesJson;
    }

    public void setReplaceRulesJson(List<ReplaceBean> replaceRulesJson) {
        this.replaceRulesJson = replaceRulesJson;
    }

    public static class ReplaceBean {
        private String orginString;
        private String targetString;

        public String getOrginString() {
            return orginString;
        }

        public void setOrginString(String orginString) {
            this.orginString = orginString;
        }

        public String getTargetString() {
            return targetString;
        }

        public void setTargetString(String targetString) {
            this.targetString = targetString;
        }
    }
}
