/*
 * Stand-in for the WeChat SDK's request base class.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
