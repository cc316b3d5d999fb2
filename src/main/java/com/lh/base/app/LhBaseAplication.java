/*
 * Application subclass that records itself in a static field during onCreate so other code can
 * reach the application object through getInstance.
 */
package com.lh.base.app;

import com.lh.mvvmhabit.base.BaseApplication;

public class LhBaseAplication extends BaseApplication {
    /**
     * Null until onCreate has run.
     */
    private static LhBaseAplication instance;
    public static LhBaseAplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = LhBaseAplication.this;
    }
}
