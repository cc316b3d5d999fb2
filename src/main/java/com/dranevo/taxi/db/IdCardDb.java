/*
 * Caches identity certification requests per user id as one Gson-serialized map under a single key
 * in the "identity_card_db" preferences file. Reads parse the whole map and look up by uid. Saves
 * read the map, put the card and write the whole map back. The public methods take their context
 * from the application instance rather than from a caller.
 */
package com.dranevo.taxi.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.fastbus.utils.GsonUtil;
import com.dranevo.taxi.model.request.IdCardCertificationRequest;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 身份认证信息的缓存管理
 */
public class IdCardDb {

    public static final String DB_NAME = "identity_card_db";
    public static final String KEY_IDENTITY_CARD_INFO = "identity_card_info";

    private static String loadIdentityInfoJson(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        return preferences.getString(KEY_IDENTITY_CARD_INFO, "");
    }

    private static void storeIdentityInfoJson(Context context, String message) {
         SharedPreferences preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
         preferences.edit().putString(KEY_IDENTITY_CARD_INFO, message).apply();
    }

    /**
     * 按 uid 获取用户的身份认证信息
     */
    public static IdCardCertificationRequest getIdentityInfoByUid(String uid) {
        // Parses the full stored map on every call, and returns null when no card has been saved
        // for this uid.
        HashMap<String, IdCardCertificationRequest> identityInfoList = getIdentityInfoList();
        return identityInfoList.get(uid);
    }

    /**
     * 所有用户的身份认证信息，以 uid 为键
     */
    public static HashMap<String, IdCardCertificationRequest> getIdentityInfoList() {
        Type type = new TypeToken<HashMap<String, IdCardCertificationRequest>>() {}.getType();
        HashMap<String, IdCardCertificationRequest> list = GsonUtil.getInstance().fromJson(loadIdentityInfoJson(BaseApplication.getmInstance().getBaseAppContext()), type);
        // If parsing yields null, an empty map is returned instead, so callers can look up or add
        // entries without a null check.
        if (list == null) list = new HashMap<>();
        return list;
    }


    /**
     * 保存用户的的身份认证信息
     * @param card 要保存的身份认证信息
     */
    public synchronized static void saveIdentityInfo(IdCardCertificationRequest card) {
        // Synchronized so that two saves cannot interleave their read, put and write and lose one
        // card. A card whose uid is already present replaces the old one: for example, saving a
        // card with uid A into {A, B} still leaves two entries.
        HashMap<String, IdCardCertificationRequest> identityInfoList = getIdentityInfoList();
        identityInfoList.put(card.getUid(), card);
        String s = GsonUtil.getInstance().toJson(identityInfoList);
        storeIdentityInfoJson(BaseApplication.getmInstance().getBaseAppContext(), s);
    }
}
