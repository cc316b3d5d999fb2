/*
 * Keeps a list of timestamped four-field records as one JSON string in private SharedPreferences,
 * reached through a process-wide singleton. Every change reads the whole list, alters it and
 * writes the whole list back through saveRecords or clears the key. Day queries and exports match
 * records by the "yyyy-MM-dd" prefix of their stored timestamp. Export methods write one text file
 * per day, either into a given directory or into a DataRecords folder under public Documents, and
 * return the absolute paths of the files they wrote.
 */
package com.pelrovik.taxi.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class DataRecorder {
    /**
     * All records live under this one key, so every read and write handles the full list at once.
     */
    private static final String KEY_RECORDS = "records";
    private static final String PREFS_NAME = "RecordPrefs";
    /**
     * Volatile is needed for the double-checked locking in getInstance, so that another thread
     * never sees a partly built instance.
     */
    private static volatile DataRecorder instance;
    private Gson gson;
    private SharedPreferences prefs;
    /**
     * Produces the same "yyyy-MM-dd" that begins each timestampFormat string, which lets a day
     * string select records with startsWith.
     */
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat timestampFormat;

    /**
     * Field a holds the timestamp, and fields b to e hold dataA to dataD, one letter ahead of the
     * getter names.
     */
    public static class Record {
        // Field names are the keys Gson writes into the stored JSON
        private String a;
        private String b;
        private String c;
        private String d;
        private String e;

        public Record(String timestamp, String dataA, String dataB, String dataC, String dataD) {
            this.a = timestamp;
            this.b = dataA;
            this.c = dataB;
            this.d = dataC;
            this.e = dataD;
        }

        // Getters
        public String getDataA() { return b; }
        public String getDataB() { return c; }
        public String getDataC() { return d; }
        public String getDataD() { return e; }
        public String getTimestamp() { return a; }

        // Setters
        public void setDataA(String dataA) { this.b = dataA; }
        public void setDataB(String dataB) { this.c = dataB; }
        public void setDataC(String dataC) { this.d = dataC; }
        public void setDataD(String dataD) { this.e = dataD; }
        public void setTimestamp(String timestamp) { this.a = timestamp; }
    }

    private DataRecorder(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        gson = new Gson();
        timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    /**
     * The first check skips the lock once an instance exists, and the second check stops two
     * threads from both constructing one. Only the first call's context is used, and its
     * application context is kept rather than an Activity.
     */
    public static DataRecorder getInstance(Context context) {
        if (instance == null) {
            synchronized (DataRecorder.class) {
                if (instance == null) {
                    instance = new DataRecorder(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 保存一条记录
     */
    public synchronized boolean saveRecord(String dataA, String dataB, String dataC, String dataD) {
        // The timestamp comes from the device clock at call time. The method is synchronized so
        // that two appends through it can't each read the old list and then overwrite each other.
        try {
            String timestamp = timestampFormat.format(new Date());
            Record record = new Record(timestamp, dataA, dataB, dataC, dataD);

            // getRecords returns a new list on every path, so adding to it before writing back
            // doesn't touch shared state.
            List<Record> records = getRecords();
            records.add(record);
            // apply commits to the in-memory preferences at once and writes to disk later, so true
            // means a following getRecords sees the record, not that the disk write has finished.
            saveRecords(records);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取所有记录
     */
    public List<Record> getRecords() {
        try {
            // The key is null when nothing has been saved yet or after clearAllRecords, and both
            // cases give an empty list.
            String recordsJson = prefs.getString(KEY_RECORDS, null);
            if (recordsJson != null) {
                Type type = new TypeToken<List<Record>>(){}.getType();
                List<Record> records = gson.fromJson(recordsJson, type);
                // Gson returns null for empty input, which also becomes an empty list. Any parse
                // exception likewise returns an empty list.
                return records != null ? records : new ArrayList<>();
            }
            return new ArrayList<>();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * 获取当天的记录
     */
    public List<Record> getTodayRecords() {
        String today = dateFormat.format(new Date());
        return getRecordsByDate(today);
    }

    /**
     * 获取指定日期的记录
     */
    public List<Record> getRecordsByDate(String date) {
        try {
            List<Record> allRecords = getRecords();
            List<Record> dateRecords = new ArrayList<>();

            for (Record record : allRecords) {
                // This is a prefix match: a full "yyyy-MM-dd" selects one day, a "yyyy-MM" string
                // selects a whole month, and an empty string selects every record.
                if (record.getTimestamp().startsWith(date)) {
                    dateRecords.add(record);
                }
            }
            return dateRecords;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * 获取所有记录的日期列表
     */
    public List<String> getAllRecordDates() {
        List<Record> allRecords = getRecords();
        Set<String> dates = new HashSet<>();

        for (Record record : allRecords) {
            // The first 10 characters of "yyyy-MM-dd HH:mm:ss" are exactly the day. The set keeps
            // each day once however many records it has.
            String date = record.getTimestamp().substring(0, 10);
            dates.add(date);
        }

        List<String> dateList = new ArrayList<>(dates);
        // The fields are zero-padded and ordered year-month-day, so sorting the strings gives
        // chronological order.
        Collections.sort(dateList);
        return dateList;
    }

    /**
     * 清除指定日期的记录
     */
    public boolean clearRecordsByDate(String date) {
        try {
            List<Record> allRecords = getRecords();
            List<Record> remainingRecords = new ArrayList<>();

            for (Record record : allRecords) {
                // Uses the same prefix rule as getRecordsByDate. The list is rewritten and true is
                // returned even when no record matched.
                if (!record.getTimestamp().startsWith(date)) {
                    remainingRecords.add(record);
                }
            }

            saveRecords(remainingRecords);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 清除所有记录
     */
    public boolean clearAllRecords() {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            // Removing the key, rather than storing an empty list, makes getRecords take its null
            // branch.
            editor.remove(KEY_RECORDS);
            editor.apply();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 导出当天记录到TXT文件
     */
    public String exportTodayRecordsToTxt(File exportDir) {
        return exportTodayToFile(exportDir);
    }

    /**
     * 导出指定日期记录到TXT文件
     */
    public String exportRecordsToTxtByDate(String date, File exportDir) {
        return exportDayToFile(date, exportDir);
    }

    /**
     * 导出所有记录到TXT文件（按天分组）
     */
    public List<String> exportAllRecordsToTxtByDay(File exportDir) {
        return exportAllDaysToFiles(exportDir);
    }

    /**
     * 导出多个指定日期的记录
     */
    public List<String> exportMultipleDaysRecordsToTxt(List<String> dates, File exportDir) {
        return exportDaysToFiles(dates, exportDir);
    }

    // 无参数版本，导出到默认目录
    public String exportTodayRecordsToTxt() {
        // Passing null makes exportDayToFile fall back to getDefaultExportDir.
        return exportTodayRecordsToTxt(null);
    }

    public String exportRecordsToTxtByDate(String date) {
        return exportRecordsToTxtByDate(date, null);
    }

    public List<String> exportAllRecordsToTxtByDay() {
        return exportAllRecordsToTxtByDay(null);
    }

    public List<String> exportMultipleDaysRecordsToTxt(List<String> dates) {
        return exportMultipleDaysRecordsToTxt(dates, null);
    }

    // 私有辅助方法
    private String exportTodayToFile(File exportDir) {
        String today = dateFormat.format(new Date());
        return exportDayToFile(today, exportDir);
    }

    private String exportDayToFile(String date, File exportDir) {
        try {
            List<Record> dayRecords = getRecordsByDate(date);
            // A day with no records creates no file. Null is returned both here and on any failure
            // below.
            if (dayRecords.isEmpty()) {
                return null;
            }

            if (exportDir == null) {
                exportDir = getDefaultExportDir();
            }

            // If mkdirs fails, the FileWriter below throws and the outer catch returns null.
            if (!exportDir.exists()) {
                exportDir.mkdirs();
            }

            // There is one fixed name per day, and FileWriter truncates, so exporting the same day
            // again replaces the earlier file.
            String fileName = "records_" + date + ".txt";
            File file = new File(exportDir, fileName);

            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.write("数据记录 - " + date + "\n");
                writer.write(repeatString("=", 50) + "\n\n");

                // Records are numbered from 1 in stored order, which is the order in which they
                // were saved.
                for (int i = 0; i < dayRecords.size(); i++) {
                    Record record = dayRecords.get(i);
                    writer.write("记录 " + (i + 1) + ":\n");
                    writer.write("时间: " + record.getTimestamp() + "\n");
                    writer.write("数据A: " + record.getDataA() + "\n");
                    writer.write("数据B: " + record.getDataB() + "\n");
                    writer.write("数据C: " + record.getDataC() + "\n");
                    writer.write("数据D: " + record.getDataD() + "\n");
                    writer.write(repeatString("-", 30) + "\n\n");
                }
                writer.write("总计: " + dayRecords.size() + " 条记录\n");
            } finally {
                // Closing flushes the writer. A close failure means the file is incomplete, so null
                // is returned.
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    private File getDefaultExportDir() {
        // Resolves to a DataRecords subfolder of the shared public Documents directory.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "DataRecords");
    }

    private List<String> exportAllDaysToFiles(File exportDir) {
        List<Record> allRecords = getRecords();
        Set<String> dates = new HashSet<>();

        for (Record record : allRecords) {
            // Extracts the day in the same way as getAllRecordDates, but the HashSet is not sorted
            // here, so export order follows set iteration.
            String date = record.getTimestamp().substring(0, 10);
            dates.add(date);
        }

        return exportDaysToFiles(new ArrayList<>(dates), exportDir);
    }

    private List<String> exportDaysToFiles(List<String> dates, File exportDir) {
        List<String> exportPaths = new ArrayList<>();
        for (String date : dates) {
            // Days with no records or with a failed export are left out, so the result can be
            // shorter than dates. A repeated date rewrites the same file and its path is listed
            // twice.
            String path = exportDayToFile(date, exportDir);
            if (path != null) {
                exportPaths.add(path);
            }
        }
        return exportPaths;
    }

    private String repeatString(String str, int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(str);
        }
        return sb.toString();
    }

    private void saveRecords(List<Record> records) {
        // The serialized list fully replaces the previously stored JSON.
        String recordsJson = gson.toJson(records);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_RECORDS, recordsJson);
        editor.apply();
    }
}
