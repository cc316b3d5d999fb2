/*
 * Turns push payloads into Msg objects and stores messages through OrderListManager. getPushMsg
 * reads fields from a JSONObject, and getPushTime pulls the time from a JSON string. insertMsg
 * copies a Msg, a title and a text into an OrderMessage, serializes it into its own jsonData and
 * inserts it as a one-item list. Exceptions are caught and printed, after which getPushMsg returns
 * a partly filled Msg and getPushTime returns an empty string.
 */
package com.dranevo.taxi.util;

import android.content.Context;
import android.text.TextUtils;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.notify.Msg;
import com.dranevo.api.sdk.model.driver.port.OrderMessage;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.taxi.db.manager.OrderListManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 推送消息处理
 */
public class OrderMessageUtils {

    /**
     * 获取消息
     */
    public static Msg getPushMsg(Object object) {
        // A Msg is always returned, even for null or non-JSONObject input. Fields are read in
        // order inside one try, so the first missing key stops the reads and leaves the later
        // fields unset. id has its own try, so a missing id alone leaves only id unset.
        Msg msg = new Msg();
        if (object != null) {
            try {
                if (object instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) object;
                    msg.type = jsonObject.getInt("type");
                    msg.data = jsonObject.getString("data");
                    msg.expire = jsonObject.getString("expire");
                    msg.from = jsonObject.getString("from");
                    msg.sn = jsonObject.getString("sn");
                    msg.time = jsonObject.getString("time");
                    msg.to = jsonObject.getString("to");
                    try {
                        msg.id = jsonObject.getString("id");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return msg;
    }

    /**
     * 获取消息时间
     */
    public static String getPushTime(String data) {
        String mstime = "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Returns "" when data is not valid JSON or has no time key.
            mstime = jsonObject.getString("time");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mstime;
    }


    /**
     * 消息处理存储
     */
    public static void insertMsg(Context context, Msg msg, String title, String con) {
        // New messages are stored with isshow and isread both "0"; a Msg without an id is never
        // stored.
        if (msg != null && !TextUtils.isEmpty(msg.id)) {
            insertMsg(context, msg, "0", "0", title, con);
        }
    }

    public static void insertMsg(Context context, Msg msg, String isshow, String isread, String msg_title, String msg_context) {
        if (msg != null && !TextUtils.isEmpty(msg.id)) {
            try {
                List<OrderMessage> messagelist = new ArrayList<OrderMessage>();
                OrderMessage message = new OrderMessage();
                message.msg_createtime = TimeUtil.getTime();
                message.msg_isshow = isshow;
                message.msg_isread = isread;
                message.msg_id = msg.id;
                message.msg_type = String.valueOf(msg.type);
                message.msg_to = msg.to;
                message.msg_time = msg.time;
                message.msg_data = msg.data;
                message.msg_title = msg_title;
                message.msg_context = msg_context;
                // jsonData is cleared before serializing, so the message's JSON does not include
                // an earlier jsonData value. The result is then stored back into that same field.
                message.jsonData = null;
                message.jsonData = new JsonBuild().setModel(message).getJsonString1();
                messagelist.add(message);
                OrderListManager.getInstance(context).inserts(messagelist);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
