/*
 * Stand-in for the microlog4android configurator. The stand-in loggers always write to
 * android.util.Log, so configure() has nothing to read or set.
 */
package com.google.code.microlog4android.config;

import android.content.Context;

public class PropertyConfigurator {
    private PropertyConfigurator() {
    }

    public static PropertyConfigurator getConfigurator(Context context) {
        return new PropertyConfigurator();
    }

    public void configure() {
    }
}
