/*
 * Stand-in for the microlog4android logger factory: gives loggers that write to android.util.Log.
 */
package com.google.code.microlog4android;

public class LoggerFactory {
    private static final Logger ROOT = new Logger("microlog");

    public static Logger getLogger() {
        return ROOT;
    }
}
