/*
 * Reads and writes SharedPreferences in two ways. A fixed default file, with one editor kept from
 * construction, serves remove and clear. The per-file methods pass string values through
 * SDK.aesEncrypt and SDK.aesDecrypt, and store maps as encrypted Gson JSON. Order remark state is
 * a map from order id to true, stored under one key in its own file. It is read, changed and
 * written back as a whole by the update and cleanup methods.
 */
package com.dranevo.taxi.fastbus.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dranevo.api.sdk.model.driver.order.Order;
import com.google.gson.Gson;
import com.lh.baseutil.sdk.SDK;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 本地存储工具
 */
public class SharedPreferenceUtil {
    private Context context;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public SharedPreferenceUtil(Context context) {
        this.context = context;
        // The default file is touched only by remove and clear; the per-file methods open their
        // own files.
        preferences = context.getSharedPreferences("SharedPreferencesHelper", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Affects only the default file, not files written by saveData.
     */
    public void remove(String key) {
        editor.remove(key);
        editor.commit();
    }

    public boolean clear() {
        editor.clear();
        // Returns whether the synchronous commit succeeded.
        return editor.commit();
    }

    /**
     * 清理掉没用的订单备注
     * @param currentOrders 当前订单
     */
    public void clearOldData(List<Order> currentOrders) {
        // getMapData gives an empty map when nothing is stored; the null check covers a decode
        // that yields null.
        Map<String, Boolean> orderRemarkMap = getOrderRemarkState();
        if (orderRemarkMap == null) {
            orderRemarkMap = new HashMap<>();
        }
        if (currentOrders != null) {
            // Entries are removed through the iterator, because removing from the map while
            // iterating it would throw ConcurrentModificationException. Example: stored {A, B} and
            // current orders [B, C] leave {B}. C is not added.
            for (Iterator<Map.Entry<String, Boolean>> it = orderRemarkMap.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, Boolean> item = it.next();
                boolean containItem = false;
                for (int i = 0; i < currentOrders.size(); i++) {
                    Order order = currentOrders.get(i);
                    if (String.valueOf(item.getKey()).equals(order.getOrder_id())) {
                        containItem = true;
                        break;
                    }
                }
                if (!containItem) {
                    it.remove();
                }
            }
        } else {
            // A null list drops every remark; an empty list ends with the same result through the
            // loop.
            orderRemarkMap.clear();
        }
        saveOrderRemarkState(orderRemarkMap);
    }


    public void close() {
        // Only the preferences reference is dropped; the editor field stays as it was.
        preferences = null;
    }


    /**
     * 根据文件名存储数据
     * @param fileName 文件名
     * @param key 键
     * @param value 值
     */
    public void saveData(String fileName, String key, String value) {
        // Null or empty values are stored as plain "", which getData returns without decrypting.
        value = TextUtils.isEmpty(value) ? "" : SDK.aesEncrypt(value);
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 根据文件名存储数据
     * @param fileName 文件名
     * @param key 键
     * @param map 值
     */
    public void saveData(String fileName, String key, Map map) {
        // An empty map is stored as "", which getMapData reads back as a new empty HashMap.
        String mapStr = map.size() > 0 ? SDK.aesEncrypt(new Gson().toJson(map)) : "";
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, mapStr);
        editor.commit();
    }


    /**
     * 根据文件名和键查询
     * @param fileName 文件名
     * @param key 键
     * @return  值
     */
    public String getData(String fileName, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
        String value = sharedPreferences.getString(key, "");
        return TextUtils.isEmpty(value) ? value : SDK.aesDecrypt(value);
    }


    /**
     * 根据文件名和键查询
     * @param fileName 文件名
     * @param key 键
     * @return Map 值
     */
    public Map getMapData(String fileName, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
        String value = sharedPreferences.getString(key, "");
        // Gson decoding into Map.class gives String keys. JSON booleans come back as Boolean and
        // numbers as Double.
        return TextUtils.isEmpty(value) ? new HashMap() : new Gson().fromJson(SDK.aesDecrypt(value), Map.class);
    }

    /**
     * 根据文件名和键删除
     * @param fileName 文件名
     * @param key 键
     */
    public void deleteData(String fileName, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
        Map<String, String> allData = (Map<String, String>) sharedPreferences.getAll();
        if (allData != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Set<String> keys = allData.keySet();
            Iterator<String> it = keys.iterator();
            while (it.hasNext()) {
                String mapKey = it.next();
                // Keys match ignoring case, so deleting "token" also removes "TOKEN". All removals
                // go in one commit.
                if (mapKey.equalsIgnoreCase(key)) {
                    editor.remove(mapKey);
                }
            }
            editor.commit();
        }
    }


    /**
     * The same string serves as both the file name and the key.
     */
    private final String orderRemarkFileName = "order_remark_file_sp";

    /**
     * 获取订单的备注状态 订单id -》 订单备注状态
     * @return 订单备注
     */
    public Map getOrderRemarkState(){
        return getMapData(orderRemarkFileName,orderRemarkFileName);
    }

    /**
     * 更新备注状态，在修改或者取消的时候调用
     * @param orderId 订单Id
     * @param cancel true 取消备注; false 更新备注
     */
    public void upDateOrderRemarkState(String orderId, boolean cancel) {
        Map<String, Boolean> orderRemarkMap = getOrderRemarkState();
        if (orderRemarkMap == null) {
            orderRemarkMap = new HashMap<>();
        }
        // This method only ever puts true, so the presence of an id marks an order with a remark.
        if (cancel) {
            if (orderRemarkMap.containsKey(orderId)) {
                orderRemarkMap.remove(orderId);
            }
        } else {
            orderRemarkMap.put(orderId, true);
        }
        saveOrderRemarkState(orderRemarkMap);
    }

    /**
     * 保存订单的备注
     * @param orderRemarkMap 订单备注map
     */
    public void saveOrderRemarkState(Map<String, Boolean> orderRemarkMap){
        // Replaces the whole stored map; an empty map is written as "".
        saveData(orderRemarkFileName ,orderRemarkFileName,orderRemarkMap);
    }

}
