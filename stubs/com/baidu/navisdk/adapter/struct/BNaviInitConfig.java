// Stand-in for the Baidu navigation SDK's com.baidu.navisdk.adapter.struct.BNaviInitConfig (SDK not
// served): the listener told about engine initialisation.
package com.baidu.navisdk.adapter.struct;

import com.baidu.navisdk.adapter.IBaiduNaviManager;

public class BNaviInitConfig {
    private final IBaiduNaviManager.INaviInitListener naviInitListener;

    private BNaviInitConfig(IBaiduNaviManager.INaviInitListener listener) {
        this.naviInitListener = listener;
    }

    public IBaiduNaviManager.INaviInitListener getNaviInitListener() {
        return naviInitListener;
    }

    public static class Builder {
        private IBaiduNaviManager.INaviInitListener listener;

        public Builder naviInitListener(IBaiduNaviManager.INaviInitListener listener) {
            this.listener = listener;
            return this;
        }

        public BNaviInitConfig build() {
            return new BNaviInitConfig(listener);
        }
    }
}
