/*
 * Lazily creates one manager per process under the class lock. It hands out its single
 * ConsoleConfig, so every caller reads and changes the same settings.
 */
package com.pelrovik.taxi.utils;

import android.content.Context;

/**
 * 持有应用内唯一的人脸采集配置 {@link ConsoleConfig}
 */
public class ConsoleConfigManager {
    private static ConsoleConfigManager instance;
    private final ConsoleConfig config = new ConsoleConfig();

    private ConsoleConfigManager() {
    }

    /**
     * The context argument is not used.
     */
    public static synchronized ConsoleConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsoleConfigManager();
        }
        return instance;
    }

    public ConsoleConfig getConfig() {
        return config;
    }
}
