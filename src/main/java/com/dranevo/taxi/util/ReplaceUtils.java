/*
 * Maps display names through a replacement table stored as JSON in shared preferences. Each public
 * call reloads and parses that JSON with Gson, then looks for the first rule whose original string
 * equals the given name. Missing or empty JSON yields an empty config, and then every query
 * reports no configuration and leaves names unchanged.
 */
package com.dranevo.taxi.util;

import android.text.TextUtils;

import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.model.response.ConfigReplaceRespone;
import com.google.gson.Gson;

public class ReplaceUtils {

    private static ConfigReplaceRespone loadReplaceConfig(){
        String configJson = BaseApplication.getmInstance().getSharedPreferenceUtil().getData("replace_config_key","replace_config");
        // The raw JSON is written to the debug log on every load.
        LogUtils.d("ReplaceUtils == configJson = "+configJson);
        Gson gson = new Gson();
        // Gson returns null for null or empty input, and that null is replaced by an empty config
        // so callers never receive null.
        ConfigReplaceRespone replaceRules = gson.fromJson(configJson,ConfigReplaceRespone.class);
        if (replaceRules==null){
            replaceRules = new ConfigReplaceRespone();
        }
        return replaceRules;
    }

    public static boolean getHasConfig(){
        ConfigReplaceRespone replaceRules = loadReplaceConfig();
        boolean hasConfig = false;
        // True only when the rule list exists and holds at least one entry.
        if (replaceRules.getReplaceRulesJson()!=null&&replaceRules.getReplaceRulesJson().size()>0){
            hasConfig = true;
        }
        return hasConfig;
    }

    public static boolean getIsContainName(String sOrginName){
        // Only the first rule whose original equals sOrginName counts, and a match with an empty
        // target reports false. sOrginName must be non-null whenever rules exist, because equals
        // is called on it.
        ConfigReplaceRespone replaceRules = loadReplaceConfig();
        boolean isContain = false;
        String replaceName ="";
        if (replaceRules.getReplaceRulesJson()!=null&&replaceRules.getReplaceRulesJson().size()!=0){
        for (ConfigReplaceRespone.ReplaceBean replaceRule:replaceRules.getReplaceRulesJson()) {
            if (sOrginName.equals(replaceRule.getOrginString())){
                replaceName  = replaceRule.getTargetString();
                break;
            }
        }
            if (!TextUtils.isEmpty(replaceName)){
                isContain = true;
            }
        }else{
            return isContain;
        }
        return isContain;
    }

    public static String getReplaceName(String sOrginName){
        // Returns the first matching rule's target, or sOrginName itself when nothing matches or
        // the target is empty; for example, a rule A to B turns "A" into "B" and leaves "C"
        // unchanged.
        ConfigReplaceRespone replaceRules = loadReplaceConfig();
        String name =sOrginName;
        String replaceName ="";
        if (replaceRules.getReplaceRulesJson()!=null&&replaceRules.getReplaceRulesJson().size()!=0){
            for (ConfigReplaceRespone.ReplaceBean replaceRule:replaceRules.getReplaceRulesJson()) {
                if (sOrginName.equals(replaceRule.getOrginString())){
                    replaceName  = replaceRule.getTargetString();
                    break;
                }
            }
            if (!TextUtils.isEmpty(replaceName)){
                name =replaceName;
            }
        }else{
            return name;
        }
        return name;
    }
}
