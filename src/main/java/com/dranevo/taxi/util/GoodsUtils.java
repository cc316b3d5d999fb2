/*
 * Keeps goods tags as one map, stored as a single JSON string through GoodsDb and keyed by the MD5
 * of each gid. Each write method reads the whole map, changes it, serializes it and saves the
 * whole string. The write methods are synchronized on the class, so writers cannot interleave
 * their read-modify-write steps. getGoodsTagMessage works on its own: it maps keywords in an order
 * message to a localized hint.
 */
package com.dranevo.taxi.util;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.taxi.R;
import com.dranevo.taxi.db.GoodsDb;
import com.dranevo.taxi.fastbus.utils.GsonUtil;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.GoodsBean;
import com.google.gson.reflect.TypeToken;
import com.pelrovik.taxi.MyApplication;

import java.util.HashMap;
import java.util.List;

/**
 * 货物标签管理
 */
public class GoodsUtils {
    //保存货物信息到本地
    public static synchronized void saveGoodsTag(GoodsBean goodsBean) {
        HashMap<String, GoodsBean> goodsList = getGoodsTagList();
        // Overwrites any bean already stored under the same gid.
        goodsList.put(MD5Util.MD5Encode(goodsBean.getGid(), "UTF-8"), goodsBean);//md5加密存进去
        String s = GsonUtil.getInstance().toJson(goodsList);
        GoodsDb.saveTaskList(MyApplication.mIns.getApplicationContext(), s);
    }

    /**
     * 保存货物标签到本地
     *
     * @param newGoodsList
     */
    public static synchronized void saveGoodsTagList(List<GoodsBean> newGoodsList) {
        HashMap<String, GoodsBean> goodsList = getGoodsTagList();
        // Existing entries win: a bean already stored under its gid is kept. Within newGoodsList,
        // the first bean for a gid is the one stored.
        for (GoodsBean goodsBean : newGoodsList) {
            GoodsBean bean = goodsList.get(MD5Util.MD5Encode(goodsBean.getGid(), "UTF-8"));
            if (bean == null) {
                goodsList.put(MD5Util.MD5Encode(goodsBean.getGid(), "UTF-8"), goodsBean);
            } else {
                goodsList.put(MD5Util.MD5Encode(goodsBean.getGid(), "UTF-8"), bean);
            }
        }
        String s = GsonUtil.getInstance().toJson(goodsList);
        GoodsDb.saveTaskList(MyApplication.mIns.getApplicationContext(), s);
    }


    //读取本地存储的所有货物标签
    public static HashMap<String, GoodsBean> getGoodsTagList() {
        String goodsTagStr = GoodsDb.getTaskList(MyApplication.mIns.getApplicationContext());
        // Gson returns null for a null or empty string, so on first use this falls back to an
        // empty map that callers can add to directly.
        HashMap<String, GoodsBean> goodsHashMap = GsonUtil.getInstance().fromJson(goodsTagStr, new TypeToken<HashMap<String, GoodsBean>>() {
        }.getType());
        if (goodsHashMap == null) {
            goodsHashMap = new HashMap<>();//给定一个初值
        }
        return goodsHashMap;
    }

    /**
     * Not synchronized, so it reads a snapshot of the map. The default GoodsBean(gid, 0, 0)
     * returned for an unknown gid is not saved.
     */
    public static GoodsBean getGoodsBeanByid(String gid) {
        HashMap<String, GoodsBean> goodsTagList = getGoodsTagList();
        //根据gid 获取本地 GoodsBean
        GoodsBean goodsBean = goodsTagList.get(MD5Util.MD5Encode(gid, "UTF-8"));
        if (goodsBean == null) {
            //没有时，给一个默认的空对象
            goodsBean = new GoodsBean(gid, 0, 0);
        }
        return goodsBean;
    }

    public static synchronized void removeGoodsBeanByid(String gid) {
        HashMap<String, GoodsBean> goodsList = getGoodsTagList();
        // Removing a gid that is not present still rewrites the unchanged map.
        goodsList.remove(MD5Util.MD5Encode(gid, "UTF-8"));
        String s = GsonUtil.getInstance().toJson(goodsList);
        GoodsDb.saveTaskList(MyApplication.mIns.getApplicationContext(), s);
    }

    /**
     * 根据订单留言判断物品属性提示
     *
     * @param mOrder
     */
    public static String getGoodsTagMessage(Order mOrder) {
        String str = "";
        String tips = mOrder.getOrder_message();
        // An empty message returns "" before the is_first fallback, so a first order with no
        // message gets no hint.
        if (StringUtils.isEmpty(tips)) {
            return str;
        }
        Context mContext = MyApplication.mIns.getApplicationContext();
        // Keywords are tested in order, so a message containing both "数码产品" and "大物件" gets the
        // digital-products hint.
        if (tips.contains("数码产品") || tips.contains("手机数码")) {
            str = mContext.getString(R.string.goods_notify_digital_products);//数码产品
        } else if (tips.contains("其它") || tips.contains("其他")) {
            str = mContext.getString(R.string.goods_notify_other);//其他
        } else if (tips.contains("大物件")) {
            str = mContext.getString(R.string.goods_notify_big);//大物件
        } else if (mOrder.getIs_first() ==1 ) {
            str = mContext.getString(R.string.goods_notify_other);//其他
        }
        return str;
    }
}
