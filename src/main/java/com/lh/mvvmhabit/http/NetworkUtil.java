package com.lh.mvvmhabit.http;

import android.content.Context;

import com.lh.baseutil.utils.NetWorkUtil;

/**
 * Network state for the http layer; the check of com.lh.baseutil.utils.NetWorkUtil.
 */
public class NetworkUtil {
    public static boolean isNetworkAvailable(Context context) {
        return NetWorkUtil.isNetworkAvailable(context);
    }
}
