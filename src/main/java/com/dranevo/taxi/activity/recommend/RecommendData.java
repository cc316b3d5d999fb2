/*
 * Parses recommended-time messages into per-order sequences and finds an order's position in them.
 * initData takes the jmsg object of a message and reads the order id from its req part. When the
 * result part carries all four arrays, initData has Gson build a new RecommendData from that
 * result and stores it in mRecommendMap under the id. The two lookups then search a given
 * instance's start or end sequence for an order id. The map is held by the instance initData ran
 * on, so callers must fetch entries through that same instance.
 */
package com.dranevo.taxi.activity.recommend;

import com.google.gson.Gson;
import com.lh.baseutil.gclient.GMsg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendData {

    /**
     * Gson fills these four lists by field name from the result keys of the same spelling, so
     * renaming a field stops it from being populated.
     */
    private ArrayList<String> start_sequnence;
    private ArrayList<String> suggest_on_times;
    private ArrayList<String> end_sequnence;
    private ArrayList<String> suggest_off_times;
    private Gson mGson;
    /**
     * Parsed results keyed by the oid from each message's req part; a later message with the same
     * oid replaces the earlier entry.
     */
    private Map<String,RecommendData> mRecommendMap = new HashMap<>();


    public static class DispatchedAiInfo {
        private int sort;
        private String suggestOnTime;

        public DispatchedAiInfo(int sort, String suggestOnTime) {
            this.sort = sort;
            this.suggestOnTime = suggestOnTime;
        }

        public int getSort() {
            return sort;
        }

        public String getSuggestOnTime() {
            return suggestOnTime;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setSuggestOnTime(String suggestOnTime) {
            this.suggestOnTime = suggestOnTime;
        }
    }


    public ArrayList<String> getEnd_sequnence() {
        return end_sequnence;
    }

    //根据id获取下车推荐时间
    public int getOffTimeByOrderid(RecommendData item ,String orderId) {
        // Returns the first position of orderId in item's end sequence, or -1 when the list is
        // null, empty or lacks the id; for example ["a","b","b"] with "b" gives 1. Only item's
        // fields are read, not the receiver's.
        int index = -1 ;
        if(null != item.getEnd_sequnence() && item.getEnd_sequnence().size() > 0 ) {
            for(int j = 0 ;j < item.getEnd_sequnence().size() ;j ++) {
                if(orderId.equals(item.getEnd_sequnence().get(j))) {
                    index = j ;
                    break ;
                }
            }
        }
        return index ;
    }
    //根据id获取上车推荐时间
    public int getOnTimeByOrderid(RecommendData item ,String orderId) {
        // Same search over item's start sequence; orderId must be non-null once the list has
        // entries, since equals is called on it.
        int index = -1 ;
        if(null != item.getStart_sequnence() && item.getStart_sequnence().size() > 0 ) {
            for(int j = 0 ;j < item.getStart_sequnence().size() ;j ++) {
                if(orderId.equals(item.getStart_sequnence().get(j))) {
                    index = j ;
                    break ;
                }
            }
        }
        return index ;
    }

    public Map<String, RecommendData> getRecommendMap() {
        return mRecommendMap;
    }

    public ArrayList<String> getStart_sequnence() {
        return start_sequnence;
    }

    public ArrayList<String> getSuggest_off_times() {
        return suggest_off_times;
    }

    public ArrayList<String> getSuggest_on_times() {
        return suggest_on_times;
    }

    public String  initData(JSONObject dataJsonObj){

        // Nothing is stored unless every required key is present, yet the oid is returned whenever
        // req had one, so a returned key does not prove the map holds an entry for it.
        mGson = new Gson();
        String oid_key = "";

        if(dataJsonObj.has(GMsg.msg_jmsg)
                && dataJsonObj.has(GMsg.msg_srvtype)) {

            try {
                JSONObject jsonObject = dataJsonObj.getJSONObject(GMsg.msg_jmsg);
                if (jsonObject.has("req")
                        && jsonObject.has("result")) {

                    RecommendData recommendData = new RecommendData();
                    JSONObject reqJson = jsonObject.getJSONObject("req");
                    if (reqJson.has("oid")) {
                        oid_key = reqJson.getString("oid");
                    }

                    JSONObject resultJson = jsonObject.getJSONObject("result");
                    if (resultJson.has("start_sequnence")
                            && resultJson.has("suggest_on_times")
                            && resultJson.has("end_sequnence")
                            && resultJson.has("suggest_off_times")) {
                        // The parsed object is a separate instance; only this instance's map
                        // records it.
                        recommendData = mGson.fromJson(resultJson.toString(), RecommendData.class);
                        mRecommendMap.put(oid_key, recommendData);

                    }
                }
            } catch (JSONException e) {
                // A JSONException from a wrongly typed value is printed and swallowed, and the oid
                // read before the failure is still returned.
                e.printStackTrace();
            }
        }
        return oid_key;
    }

    public void setEnd_sequnence(ArrayList<String> end_sequnence) {
        this.end_sequnence = end_sequnence;
    }

    public void setStart_sequnence(ArrayList<String> start_sequnence) {
        this.start_sequnence = start_sequnence;
    }

    public void setSuggest_off_times(ArrayList<String> suggest_off_times) {
        this.suggest_off_times = suggest_off_times;
    }

    public void setSuggest_on_times(ArrayList<String> suggest_on_times) {
        this.suggest_on_times = suggest_on_times;
    }
}
