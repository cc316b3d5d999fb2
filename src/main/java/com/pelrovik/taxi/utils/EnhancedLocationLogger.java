/*
 * Appends one JSON line per location fix to a per-day log file in an AmapEnhancedLogs folder and
 * also prints it through Logger. LocationTracker asks for storage permissions, and on grant it
 * sets the static logger to an instance rooted at public Documents; until then logger stays null.
 * logLocation is synchronized and checks for a day change before each write, so rotation and
 * writing share currentDate and currentLogFile under one lock. getOldLogFiles lists the log files
 * of every day except the current one.
 */
package com.pelrovik.taxi.utils;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;

import com.amap.api.location.AMapLocation;
import com.lh.base.listener.OnCustomPermissions;
import com.lh.base.utils.PermissionsUtils;
import com.lh.baseutil.db.UserDb;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okio.BufferedSink;
import okio.Okio;

import org.apache.commons.io.FileUtils;

public class EnhancedLocationLogger {
    public static List<String> needPermissions = Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    public static EnhancedLocationLogger logger;
    private static final String logDirName = "AmapEnhancedLogs";
    private static final String logFilePrefix = "enhanced_loc_";
    private static final String logFileSuffix = ".log";
    /**
     * The flag is set before the permission result arrives, so after a denial the request is not
     * repeated while the class stays loaded.
     */
    private static boolean permissionRequested = false;

    private final File logDir;
    private File currentLogFile;
    private String currentDate;

    public static void LocationTracker(Activity activity) {
        if (activity != null && !permissionRequested) {
            permissionRequested = true;
            PermissionsUtils.permission(activity, needPermissions, true, "permission_storage_type", new OnCustomPermissions() {
                @Override
                public void onGranted() {
                    logger = new EnhancedLocationLogger(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS));
                }

                @Override
                public void onDenied() {

                }
            });
        }
    }

    public EnhancedLocationLogger(File logDir) {
        this.logDir = new File(logDir, logDirName);
        this.currentDate = currentDateStamp();
        initLogDir();
    }


    private void initLogDir() {
        try {
            FileUtils.forceMkdir(logDir);
            // If forceMkdir throws, currentLogFile stays null and writeLine drops every line.
            this.currentLogFile = buildLogFile();
        } catch (IOException e) {
            Logger.e(e, "Failed to initialize EnhancedLocationLogger");
        }
    }

    public File[] getOldLogFiles() {
        // currentDate only changes in logLocation, so right after midnight the previous day's file
        // still counts as current until the next fix arrives. listFiles returns null if the
        // directory can't be read.
        final String currentFileName = logFilePrefix + currentDate + logFileSuffix;
        return logDir.listFiles((dir, name) -> name.startsWith(logFilePrefix)
                && name.endsWith(logFileSuffix)
                && !name.equals(currentFileName));
    }

    public synchronized void logLocation(AMapLocation loc, int uploadServer) {
        if (loc == null) return;
        rotateIfDayChanged();
        String json = formatLocationJson(loc, uploadServer);
        writeLine(json);
        Logger.json(json);
    }

    private void rotateIfDayChanged() {
        String today = currentDateStamp();
        // Day stamps are "yyyyMMdd" strings, so any change of calendar day switches to a new file
        // name. That file is only created by the first append.
        if (!today.equals(currentDate)) {
            currentDate = today;
            currentLogFile = buildLogFile();
        }
    }

    private String formatLocationJson(AMapLocation loc, int uploadServer) {
        // Locale.US keeps '.' as the decimal separator. Latitude and longitude get six decimals
        // and accuracy gets one.
        return String.format(Locale.US,
                "{\"uid\":\"%s\",\"time\":\"%s\",\"lat\":%.6f,\"lng\":%.6f,\"accuracy\":%.1f,\"code\":\"%s\",\"msg\":\"%s\",\"sdk\":\"%s\",\"upload_server\":\"%s\"}",
                UserDb.getUidBbx(),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(loc.getTime())),
                loc.getLatitude(),
                loc.getLongitude(),
                loc.getAccuracy(),
                loc.getErrorCode(),
                loc.getErrorInfo(),
                "GaoDe",
                uploadServer + ""
        );
    }

    private String currentDateStamp() {
        return new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
    }

    private File buildLogFile() {
        return new File(logDir, logFilePrefix + currentDate + logFileSuffix);
    }

    private void writeLine(String line) {
        if (currentLogFile == null) return;
        // appendingSink creates the file if it is missing and appends to it. The sink is opened
        // and closed for each line, so nothing stays buffered between calls.
        try (BufferedSink sink = Okio.buffer(Okio.appendingSink(currentLogFile))) {
            sink.writeUtf8(line + "\n");
        } catch (IOException e) {
            Logger.e(e, "Failed to write location log");
        }
    }
}
