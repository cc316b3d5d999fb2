// Stand-in for the Baidu navigation SDK's com.baidu.navisdk.adapter.IBNRouteGuideManager (SDK not
// served): the guidance screen's view and life cycle.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;

import com.baidu.navisdk.adapter.struct.BNGuideConfig;

public interface IBNRouteGuideManager {
    View onCreate(Activity activity, BNGuideConfig config);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy(boolean isQuit);

    void onBackPressed(boolean isLastPage, boolean isFromCustom);

    void onConfigurationChanged(Configuration newConfig);

    void forceQuitNaviWithoutDialog();

    void resetEndNodeInNavi(BNRoutePlanNode endNode);

    void setNaviListener(IBNaviListener listener);
}
