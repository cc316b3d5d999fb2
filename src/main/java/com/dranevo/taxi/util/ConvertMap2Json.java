/*
 * Renders a Map as indented JSON text. buildJsonBody writes each entry through buildJsonEntry,
 * which quotes the key and calls buildJsonValue. buildJsonValue recurses into buildJsonBody for
 * nested maps and into buildJsonArray for arrays and collections. Each value is followed by a
 * comma and newline when more siblings follow, or else by a bare newline, and the nesting depth is
 * passed down as the tab count for indent.
 */
package com.dranevo.taxi.util;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * Description: 将Map 转化为JSON
 */
public class ConvertMap2Json {

    private static final String QUOTE = "\"";

    private static String buildJsonArray(Object body, int level, boolean hasNext) {
        StringBuilder str = new StringBuilder();
        str.append("[\n");// 适当换行

        Object[] obs = null;
        // Arrays are cast to Object[] and collections are converted with toArray, so both are
        // walked the same way.
        if (body.getClass().isArray()) {
            obs = (Object[]) body;
        } else if (body instanceof Collection) {
            obs = ((Collection<Object>) body).toArray();
        }

        int length = obs.length;
        int count = 0;
        for (Object ob : obs) {
            // ++count != length tells each element whether another one follows, so only the last
            // element ends without a comma. Elements are indented one level deeper than the
            // brackets.
            str.append(indent(level + 1)).append(
                    buildJsonValue(ob, level + 1, ++count != length));
        }

        str.append(indent(level)).append("]");// 结束处缩进

        return str.toString();

    }

    // 适当地加入缩进
    private static String indent(int level) {
        StringBuilder indent = new StringBuilder();
        // Writes one tab per level; a level of zero or less gives an empty string.
        while (level-- > 0) {
            indent.append("\t");
        }
        return indent.toString();
    }

    private static String lineSeperator(boolean hasNext) {
        // 适当地加入换行
        return hasNext ? ",\n" : "\n";
    }

    // "key": value 一条记录
    private static String buildJsonEntry(String key, Object valuebody,
                                         int level, boolean hasNext) {
        StringBuilder str = new StringBuilder();
        str.append(indent(level)) // 新一行缩进
                .append(JSONObject.quote(key)).append(": ")// key
                .append(buildJsonValue(valuebody, level, hasNext));// value
        return str.toString();
    }

    // 将Map 格式化为json数据一个buildJsonValue元素
    public static String buildJsonBody(Map<String, Object> body, int level,
                                       boolean hasNext) {
        StringBuilder s = new StringBuilder();
        s.append("{\n");// 另起一行
        // Entries appear in the map's keySet iteration order. hasNext is not read here; for a
        // nested map, the calling buildJsonValue adds the separator after the closing brace.
        // Example: a map of a=1 and b="x" at level 0 gives the lines {, then tab "a": 1 with a
        // comma, then tab "b": "x", then }.
        Set<String> keys = body.keySet();
        int size = keys.size();
        int count = 0;
        for (String key : keys) {
            ++count;
            Object value = body.get(key);
            s.append(buildJsonEntry(key, value, level + 1, count != size));
        }
        s.append(indent(level)).append("}");
        return s.toString();
    }

    // 将键值对的值转化成json格式的值
    private static String buildJsonValue(Object value, int level, boolean hasNext) {
        StringBuilder str = new StringBuilder();
        // Strings are quoted with their quotes, backslashes and control characters escaped.
        if (value instanceof String) {// String类型加引号并转义
            str.append(JSONObject.quote((String) value));
        } else if (value instanceof Integer || value instanceof Long
                || value instanceof Double || value instanceof Float
                || value instanceof Boolean) {// 数值类型直接调用toString方法
            // Other types write no value, only the separator.
            str.append(value);
        } else if (value instanceof Date) {// 时间类型按照要求的格式进行输出
            // yyyy-MM-dd HH:mm:ss 这是最长用的时间格式
            str.append(QUOTE).append(formatDate((Date) value)).append(QUOTE);
        } else if (value == null) {
            str.append("null");
        } else if (value.getClass().isArray() || value instanceof Collection) {// 数组或集合进行递归调用
            // Nested arrays and maps open right after the key and close at the current level's
            // indentation.
            str.append(buildJsonArray(value, level, hasNext));
        } else if (value instanceof Map) {// map进行Map格式化
            str.append(buildJsonBody((Map) value, level, hasNext));
        }
        // 其他类型不输出值

        str.append(lineSeperator(hasNext));

        return str.toString();

    }

    // 根据一定的格式进行时间格式化
    private static String formatDate(Date date) {
        // Builds a new SimpleDateFormat on each call, which uses the default time zone, so dates
        // come out as yyyy-MM-dd HH:mm:ss.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
}
