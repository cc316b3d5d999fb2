// Stand-in for the Baidu navigation SDK's com.baidu.navisdk.adapter.IBaiduNaviManager (SDK not
// served): the navigation engine's start-up.
package com.baidu.navisdk.adapter;

import android.content.Context;

import com.baidu.navisdk.adapter.struct.BNaviInitConfig;

public interface IBaiduNaviManager {
    interface INaviInitListener {
        void onAuthResult(int status, String message);

        void initStart();

        void initSuccess();

        void initFailed(int errCode);
    }

    void init(Context context, BNaviInitConfig config);

    boolean isInited();
}
