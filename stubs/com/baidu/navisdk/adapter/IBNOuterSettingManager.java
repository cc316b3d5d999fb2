// Stand-in for the Baidu navigation SDK's com.baidu.navisdk.adapter.IBNOuterSettingManager (SDK not
// served): the navigation settings the code switches.
package com.baidu.navisdk.adapter;

public interface IBNOuterSettingManager {
    interface IBNCommonSetting {
        void setMultiRouteEnable(boolean enable);
    }

    interface IBNProfessionalNaviSetting {
        void setFullViewMode(int mode, int level);

        void setVoiceButtonVisible(boolean visible);

        void setRealRoadCondition(boolean enable);

        void enableBottomBarOpen(boolean enable);

        void enableMoreSettings(boolean enable);
    }
}
