/*
 * Parses the server's reply for a map key and picks the key to use now. code and data stay raw
 * Gson JsonElements, so a numeric or string code and an object or array data are both handled.
 * getMapKey calls findCurrentKey, which first needs isSuccess and then skips any entry whose
 * available_time lies ahead of the clock. The key text is trimmed, and an empty string stands for
 * no usable key.
 */
package com.lh.baseutil.entity.bean.map;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 渠道高德地图key请求返回
 */
public class ChannelKeyResponse {

    /**
     * Format expected in available_time; a value in any other form fails to parse and counts as
     * not in the future.
     */
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private String msg;
    private JsonElement code;
    private JsonElement data;

    /**
     * Returns null on a failed reply or null data. A single object is returned unless its time is
     * ahead; for an array the first object entry not in the future wins, and non-object entries
     * are skipped. Example: an array whose first entry has an available_time later than now and
     * whose second has none yields the second entry.
     */
    private JsonObject findCurrentKey() {
        if (!isSuccess()) return null;
        if (data == null || data.isJsonNull()) return null;

        if (data.isJsonObject()) {
            JsonObject obj = data.getAsJsonObject();
            if (isAvailableInFuture(obj)) {
                return null;
            }
            return obj;
        }

        if (!data.isJsonArray()) return null;

        JsonArray arr = data.getAsJsonArray();
        for (int i = 0; i < arr.size(); i++) {
            JsonElement el = arr.get(i);
            if (el == null || !el.isJsonObject()) continue;
            JsonObject obj = el.getAsJsonObject();
            if (isAvailableInFuture(obj)) {
                Log.e("GaodeMapKey", "skip key not yet available, key=" + readMapKey(obj) + " available_time=" + readAvailableTime(obj));
                continue;
            }
            return obj;
        }

        return null;
    }

    /**
     * True only when available_time parses and is later than now; an empty, missing or unparsable
     * time means the key is usable. A new formatter is made per call, in the default locale and
     * time zone, since SimpleDateFormat is not thread-safe.
     */
    private boolean isAvailableInFuture(JsonObject obj) {
        String availableTime = readAvailableTime(obj);
        if (TextUtils.isEmpty(availableTime)) {
            return false;
        }

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(TIME_PATTERN, Locale.getDefault());
            Date date = sdf.parse(availableTime);
            return date != null && date.getTime() > System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * A missing or JSON-null field yields an empty string, otherwise the trimmed text.
     */
    private String readAvailableTime(JsonObject obj) {
        if (obj == null || !obj.has("available_time") || obj.get("available_time").isJsonNull()) return "";
        String value = obj.get("available_time").getAsString();
        return value == null ? "" : value.trim();
    }

    private String readMapKey(JsonObject obj) {
        if (obj == null || !obj.has("map_key") || obj.get("map_key").isJsonNull()) return "";
        String key = obj.get("map_key").getAsString();
        return key == null ? "" : key.trim();
    }

    /**
     * Returns an empty string rather than null when no entry qualifies, so callers test for empty.
     */
    public String getMapKey() {
        JsonObject obj = findCurrentKey();
        if (obj == null || !obj.has("map_key") || obj.get("map_key").isJsonNull()) return "";
        String key = obj.get("map_key").getAsString();
        return key == null ? "" : key.trim();
    }

    /**
     * Text form of data for logging, giving "null" when the field was never filled.
     */
    public String getDataDesc() {
        if (data == null) return "null";
        return data.toString();
    }

    public String getMsg() {
        return msg;
    }

    /**
     * A JSON number 200 or string "200" both read as "200"; an absent, null, object or array code
     * means failure.
     */
    public boolean isSuccess() {
        if (code == null || code.isJsonNull() || !code.isJsonPrimitive()) return false;
        String value = code.getAsString();
        return "200".equals(value);
    }
}
