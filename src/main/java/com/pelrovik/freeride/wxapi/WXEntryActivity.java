package com.pelrovik.freeride.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * Reuses the social library's WeChat callback activity without adding behaviour.
 */
public class WXEntryActivity extends WXCallbackActivity {
}
