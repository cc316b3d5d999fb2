package com.lh.mvvmhabit.http.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * <p>描述：cookie的仓库接口</p>
 * <ol>
 * <li>每个Cookie都要有对应的URL</li>
 * <li>保存和删除Cookie</li>
 * </ol>
 */
public interface CookieStore {
    /**
     * 保存 url对应所有cookie
     */
    void saveCookie(HttpUrl url, List<Cookie> cookies);

    /**
     * 保存 url对应的cookie
     */
    void saveCookie(HttpUrl url, Cookie cookie);

    /**
     * 加载 url对应的cookie
     */
    List<Cookie> loadCookie(HttpUrl url);

    /**
     * returns cookie list
     */
    List<Cookie> getCookie(HttpUrl url);

    /**
     * 获取当前所有保存Cookie
     */
    List<Cookie> getAllCookie();

    /**
     * 移除指定的url  和cookie
     */
    boolean removeCookie(HttpUrl url, Cookie cookie);

    /**
     * 移除指定的url下的所有cookie
     */
    boolean removeCookie(HttpUrl url);

    /**
     * remove all cookies
     */
    boolean removeAllCookie();
}
