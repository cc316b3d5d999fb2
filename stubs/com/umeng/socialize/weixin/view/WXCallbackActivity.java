/*
 * Stand-in for the Umeng WeChat callback activity. WeChat is not installed here, so no callback
 * ever arrives: when started, it finishes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
