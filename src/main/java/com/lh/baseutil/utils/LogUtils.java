/*
 * Wraps android.util.Log with a debug switch and an empty-message filter. It also keeps a
 * microlog4android file logger and a StringBuffer for gathering text. initConfig creates the log
 * directories, fetches the logger, then runs the configurator; until initLog runs, logger is null
 * and debug and build do nothing. addLog appends to the buffer, and build writes the whole buffer
 * as one debug entry, then clears it.
 */
package com.lh.baseutil.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.code.microlog4android.Logger;
import com.google.code.microlog4android.LoggerFactory;
import com.google.code.microlog4android.config.PropertyConfigurator;

import java.io.File;

public class LogUtils {
    private static final String TAG = "bbxTaxi";
    /**
     * Public and mutable. Setting it false silences every method here, including file logging and
     * buffering.
     */
    public static boolean isDebug = true;
    public static Logger logger;//保存在本地的日志

    /**
     * Shared across callers; StringBuffer synchronizes each append.
     */
    public static StringBuffer logs = new StringBuffer();

    /**
     * Overloads without a tag use TAG; those with a tag use the caller's. Null or empty messages
     * are dropped.
     */
    public static void d(String msg) {
        if (isDebug && !TextUtils.isEmpty(msg))
            Log.d(TAG, msg);
    }


    public static void e(String msg) {
        if (isDebug && !TextUtils.isEmpty(msg))
            Log.e(TAG, msg);
    }

    public static void i(String msg) {
        if (isDebug && !TextUtils.isEmpty(msg))
            Log.i(TAG, msg);
    }

    public static void v(String msg) {
        if (isDebug && !TextUtils.isEmpty(msg))
            Log.v(TAG, msg);
    }

    public static void w(String msg) {
        if (isDebug && !TextUtils.isEmpty(msg) && !TextUtils.isEmpty(msg))
            Log.w(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug && !TextUtils.isEmpty(msg))
            Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug && !TextUtils.isEmpty(msg))
            Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (isDebug && !TextUtils.isEmpty(msg))
            Log.i(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (isDebug && !TextUtils.isEmpty(msg))
            Log.v(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (isDebug && !TextUtils.isEmpty(msg))
            Log.w(tag, msg);
    }

    /**
     * 加载配置文件
     *
     * @param pContext
     */
    public static void initConfig(Context pContext, String pLogFilesPath) {
        // Directories and the logger are set up before the configurator loads its settings.
        initLog(pLogFilesPath);
        PropertyConfigurator.getConfigurator(pContext).configure();
    }

    /**
     * 初始化LOG,创建log目录
     *
     * @param pDir 保存的日志路径
     */

    public static Logger initLog(String pDir) {

        // pDir is joined to "log" without a separator, so it should end with one. "/data/logs/"
        // gives "/data/logs/log/", while "/data/logs" gives "/data/logslog/".
        isExitFile(pDir);
        logger = LoggerFactory.getLogger();
        return logger;
    }

    /**
     * 输出_log的本地日志
     *
     * @param pMessage
     */
    public static void debug(String pMessage) {
        if (isDebug) {
            if (logger != null) {
                logger.debug(pMessage);
            }
        }
    }

    public static void build() {
        if (isDebug) {
            if (logger != null) {
                debug(logs.toString());
                // The buffer is cleared only after it is written. While logger is null, text keeps
                // building up for a later build.
                logs.setLength(0);
            }
        }
    }

    /**
     * The parameter holds message text, not an Android Context.
     */
    public static void addLog(String context) {
        if (isDebug) {
            if (logs != null) {
                logs.append(context);
            }
        }
    }

    /**
     * 判断文件是否存在，不存在创建路径及文件
     */
    static void isExitFile(String pSaveLogPath) {
        // Exceptions from creating the directories are printed and swallowed, so initLog still
        // fetches the logger.
        try {
            File file = new File(pSaveLogPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            File fileLog = new File(pSaveLogPath + "log" + File.separator);
            if (!fileLog.exists()) {
                fileLog.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
