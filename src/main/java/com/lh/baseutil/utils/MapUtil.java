/*
 * Builds string-keyed ArrayMaps, either by round-tripping an object through fastjson or from
 * alternating key and value arguments.
 */
package com.lh.baseutil.utils;

import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;

public class MapUtil {
    public static ArrayMap<String, Object> getMap(Object obj) {
        return JSON.parseObject(JSON.toJSONString(obj), ArrayMap.class);
    }

    /**
     * Arguments pair up as key then value, so mapOf("a", 1, "b", 2) gives {a=1, b=2}; an odd or
     * empty count throws, and a pair whose key is not a String is skipped.
     */
    public static ArrayMap<String, Object> mapOf(Object... keyValue) {
        if (keyValue.length <= 0 || keyValue.length % 2 != 0) {
            throw new IllegalStateException("params array illegal!");
        }

        ArrayMap<String, Object> map = new ArrayMap<>();
        for (int i = 0; i < keyValue.length - 1; i += 2) {
            if (keyValue[i] instanceof String) {
                map.put((String) keyValue[i], keyValue[i + 1]);
            }
        }

        return map;
    }
}
