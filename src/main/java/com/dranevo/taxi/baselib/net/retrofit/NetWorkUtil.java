package com.dranevo.taxi.baselib.net.retrofit;

/**
 * The BBX module's name for the shared network/GPS checks of com.lh.baseutil.utils.NetWorkUtil.
 */
public class NetWorkUtil extends com.lh.baseutil.utils.NetWorkUtil {
}
