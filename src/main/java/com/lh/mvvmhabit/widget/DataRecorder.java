/*
 * Keeps a process-wide list of records, each four strings plus a save-time timestamp, as one Gson
 * JSON array under the key records in the private RecordPrefs SharedPreferences. Adding or
 * deleting by day reads the whole list, edits it in memory and writes it all back with apply, and
 * every read parses the full JSON again. Day queries and deletes match the yyyy-MM-dd prefix of
 * the timestamp string. Export writes one plain-text file per day, by default into a DataRecords
 * folder in the public Documents directory; the public export methods only forward to private
 * internals, with null meaning the default directory.
 */
package com.lh.mvvmhabit.widget;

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

/**
 * 数据记录器 - 记录和管理多个自定义数据类型
 */
public class DataRecorder {

    /**
     * Volatile so the double-checked locking in getInstance never exposes a partly built instance
     * to another thread.
     */
    private static volatile DataRecorder instance;
    private SharedPreferences sharedPreferences;
    private Gson gson;
    /**
     * Its first ten characters match dayFormat output, which the date prefix matching and
     * substring(0, 10) below depend on.
     */
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat dayFormat; // 用于按天分组的日期格式

    /**
     * 数据记录实体类
     */
    public static class Record {
        /**
         * Gson stores and restores these fields by name, so renaming one leaves the value in
         * already saved JSON unread.
         */
        private String timestamp;   // 记录时间
        private String dataA;      // 数据类型A
        private String dataB;      // 数据类型B
        private String dataC;      // 数据类型C
        private String dataD;      // 数据类型D

        public Record(String timestamp, String dataA, String dataB, String dataC, String dataD) {
            this.timestamp = timestamp;
            this.dataA = dataA;
            this.dataB = dataB;
            this.dataC = dataC;
            this.dataD = dataD;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getDataA() {
            return dataA;
        }

        public void setDataA(String dataA) {
            this.dataA = dataA;
        }

        public String getDataB() {
            return dataB;
        }

        public void setDataB(String dataB) {
            this.dataB = dataB;
        }

        public String getDataC() {
            return dataC;
        }

        public void setDataC(String dataC) {
            this.dataC = dataC;
        }

        public String getDataD() {
            return dataD;
        }

        public void setDataD(String dataD) {
            this.dataD = dataD;
        }
    }

    private DataRecorder(Context context) {
        // Every read and write goes through this single preferences file and its records key.
        sharedPreferences = context.getSharedPreferences("RecordPrefs", Context.MODE_PRIVATE);
        gson = new Gson();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    public static DataRecorder getInstance(Context context) {
        if (instance == null) {
            synchronized (DataRecorder.class) {
                if (instance == null) {
                    // Holds the application context, so later calls with another Context reuse
                    // this instance and ignore their argument.
                    instance = new DataRecorder(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 保存一条数据记录
     * @param dataA 数据类型A
     * @param dataB 数据类型B
     * @param dataC 数据类型C
     * @param dataD 数据类型D
     * @return 是否保存成功
     */
    public synchronized boolean saveRecord(String dataA, String dataB, String dataC, String dataD) {
        try {
            // The timestamp comes from the device clock and default locale at save time; the
            // caller cannot set it.
            String timestamp = dateFormat.format(new Date());
            Record record = new Record(timestamp, dataA, dataB, dataC, dataD);

            // Reads the whole stored list, appends and writes it all back; synchronized keeps two
            // concurrent saves from both starting from the same list and losing one entry.
            List<Record> records = getRecords();
            records.add(record);
            saveRecords(records);

            // apply commits to memory at once and writes to disk in the background, so true does
            // not mean the file on disk is updated.
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取所有数据记录
     * @return 数据记录列表
     */
    public List<Record> getRecords() {
        try {
            // No stored key and unparsable JSON both end in a new empty list; each call returns a
            // freshly parsed list, so changing it does not touch storage until saveRecords.
            String json = sharedPreferences.getString("records", null);
            if (json != null) {
                Type type = new TypeToken<List<Record>>(){}.getType();
                List<Record> records = gson.fromJson(json, type);
                return records != null ? records : new ArrayList<>();
            }
        } catch (Exception e) {
            // 解析失败返回空列表
        }
        return new ArrayList<>();
    }

    /**
     * 按天分组获取记录
     * @param date 日期字符串 (格式: yyyy-MM-dd)
     * @return 该日期的所有记录
     */
    public List<Record> getRecordsByDate(String date) {
        try {
            List<Record> allRecords = getRecords();
            List<Record> dateRecords = new ArrayList<>();
            
            for (Record record : allRecords) {
                // Matches by string prefix, so a date given as only year and month returns every
                // record of that month; a record with a null timestamp throws and the whole result
                // becomes empty.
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
     * 获取今天的记录
     * @return 今天的所有记录
     */
    public List<Record> getTodayRecords() {
        // Today in the device's default time zone and locale, the same form saveRecord stamps
        // records with.
        String today = dayFormat.format(new Date());
        return getRecordsByDate(today);
    }

    /**
     * 获取所有有记录的日期
     * @return 日期列表
     */
    public List<String> getAllRecordDates() {
        List<Record> allRecords = getRecords();
        Set<String> dates = new HashSet<>();
        
        for (Record record : allRecords) {
            String timestamp = record.getTimestamp();
            // A timestamp shorter than ten characters throws StringIndexOutOfBoundsException,
            // which this method does not catch.
            String date = timestamp.substring(0, 10); // 提取 yyyy-MM-dd 部分
            dates.add(date);
        }
        
        List<String> dateList = new ArrayList<>(dates);
        // Ascending string order, which for zero-padded yyyy-MM-dd is also date order.
        Collections.sort(dateList);
        return dateList;
    }

    /**
     * 清空所有记录
     * @return 是否清空成功
     */
    public boolean clearAllRecords() {
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Removes the whole key; true only means the edit was queued by apply.
            editor.remove("records");
            editor.apply();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 清空指定日期的记录
     * @param date 日期字符串 (格式: yyyy-MM-dd)
     * @return 是否清空成功
     */
    public boolean clearRecordsByDate(String date) {
        try {
            List<Record> allRecords = getRecords();
            List<Record> remainingRecords = new ArrayList<>();
            
            for (Record record : allRecords) {
                // Keeps every record whose timestamp lacks the prefix and writes the list back
                // even if nothing matched.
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
     * Replaces the entire stored array; callers must pass the full list, not just new records.
     */
    private void saveRecords(List<Record> records) {
        String json = gson.toJson(records);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("records", json);
        editor.apply();
    }

    // ==================== 按天导出功能 ====================

    /**
     * 获取导出目录（使用默认目录）
     * @return 导出目录文件
     */
    private File getDefaultExportDirectory() {
        // Public Documents directory on shared storage, used whenever an export gets a null
        // directory.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "DataRecords");
    }

    /**
     * 导出今天的记录到txt文件（按天导出）
     * @return 导出文件的路径，失败返回null
     */
    private String exportTodayRecordsToTxtInternal(File outputDir) {
        String today = dayFormat.format(new Date());
        return exportRecordsToTxtByDateInternal(today, outputDir);
    }

    /**
     * 导出指定日期的记录到txt文件（按天导出）
     * @param date 日期字符串 (格式: yyyy-MM-dd)
     * @param outputDir 输出目录
     * @return 导出文件的路径，失败返回null
     */
    private String exportRecordsToTxtByDateInternal(String date, File outputDir) {
        try {
            List<Record> records = getRecordsByDate(date);
            
            // A day without records returns null and creates neither directory nor file.
            if (records.isEmpty()) {
                return null;
            }
            
            // 如果未指定输出目录，使用默认目录
            if (outputDir == null) {
                outputDir = getDefaultExportDirectory();
            }
            
            // 确保目录存在
            if (!outputDir.exists()) {
                // If the directory cannot be created, opening the writer below throws and the
                // outer catch returns null.
                outputDir.mkdirs();
            }
            
            // 生成文件名
            String fileName = "records_" + date + ".txt";
            // One file per date; FileWriter truncates an existing file, so exporting a day again
            // replaces it.
            File outputFile = new File(outputDir, fileName);
            
            // 写入记录到txt文件
            FileWriter writer = null;
            try {
                writer = new FileWriter(outputFile);
                
                // 写入标题
                writer.write("数据记录 - " + date + "\n");
                writer.write(repeatString("=", 50) + "\n\n");
                
                for (int i = 0; i < records.size(); i++) {
                    Record record = records.get(i);
                    
                    // Records are numbered from 1, and a null field is written as the text null.
                    writer.write("记录 " + (i + 1) + ":\n");
                    writer.write("时间: " + record.getTimestamp() + "\n");
                    writer.write("数据A: " + record.getDataA() + "\n");
                    writer.write("数据B: " + record.getDataB() + "\n");
                    writer.write("数据C: " + record.getDataC() + "\n");
                    writer.write("数据D: " + record.getDataD() + "\n");
                    writer.write(repeatString("-", 30) + "\n\n");
                }
                
                // 写入统计信息
                writer.write("总计: " + records.size() + " 条记录\n");
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed close returns null from inside finally, which also discards any
                        // write exception; a write failure with a successful close reaches the
                        // outer catch and returns null too.
                        return null;
                    }
                }
            }
            
            return outputFile.getAbsolutePath();
            
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 导出所有记录到txt文件（按天分组导出）
     * @return 导出的文件路径列表
     */
    private List<String> exportAllRecordsToTxtByDayInternal(File outputDir) {
        List<Record> allRecords = getRecords();
        
        // 获取所有日期
        Set<String> dates = new HashSet<>();
        for (Record record : allRecords) {
            // Same ten-character assumption as getAllRecordDates, uncaught here; the HashSet
            // leaves the dates unsorted, so files are produced in no set order.
            String date = record.getTimestamp().substring(0, 10);
            dates.add(date);
        }
        
        List<String> dateList = new ArrayList<>(dates);
        return exportMultipleDaysRecordsToTxtInternal(dateList, outputDir);
    }

    /**
     * 导出多天的记录到单独的txt文件
     * @param dates 日期列表
     * @param outputDir 输出目录
     * @return 导出的文件路径列表
     */
    private List<String> exportMultipleDaysRecordsToTxtInternal(List<String> dates, File outputDir) {
        List<String> exportedFiles = new ArrayList<>();
        
        for (String date : dates) {
            // Each date re-reads and re-parses the whole stored list. Dates with no records or a
            // failed export are skipped silently, and a date listed twice is exported twice and
            // its path added twice.
            String filePath = exportRecordsToTxtByDateInternal(date, outputDir);
            if (filePath != null) {
                exportedFiles.add(filePath);
            }
        }
        
        return exportedFiles;
    }

    /**
     * 将字符串重复拼接指定次数
     */
    private String repeatString(String str, int count) {
        // A count of zero or less yields an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(str);
        }
        return sb.toString();
    }

    // ==================== 公开API方法 ====================

    /**
     * 导出今天的记录到txt文件（使用默认目录）
     * @return 导出文件的路径，失败返回null
     */
    public String exportTodayRecordsToTxt() {
        // Null selects the default directory inside the internal method.
        return exportTodayRecordsToTxtInternal(null);
    }

    /**
     * 导出今天的记录到txt文件（指定输出目录）
     * @param outputDir 输出目录
     * @return 导出文件的路径，失败返回null
     */
    public String exportTodayRecordsToTxt(File outputDir) {
        return exportTodayRecordsToTxtInternal(outputDir);
    }

    /**
     * 导出指定日期的记录到txt文件（使用默认目录）
     * @param date 日期字符串 (格式: yyyy-MM-dd)
     * @return 导出文件的路径，失败返回null
     */
    public String exportRecordsToTxtByDate(String date) {
        return exportRecordsToTxtByDateInternal(date, null);
    }

    /**
     * 导出指定日期的记录到txt文件（指定输出目录）
     * @param date 日期字符串 (格式: yyyy-MM-dd)
     * @param outputDir 输出目录
     * @return 导出文件的路径，失败返回null
     */
    public String exportRecordsToTxtByDate(String date, File outputDir) {
        return exportRecordsToTxtByDateInternal(date, outputDir);
    }

    /**
     * 导出所有记录到txt文件（按天分组导出）- 使用默认目录
     * @return 导出的文件路径列表
     */
    public List<String> exportAllRecordsToTxtByDay() {
        // Exports each day that has records, returning only paths of files that were written.
        return exportAllRecordsToTxtByDayInternal(null);
    }

    /**
     * 导出所有记录到txt文件（按天分组导出）- 指定输出目录
     * @param outputDir 输出目录
     * @return 导出的文件路径列表
     */
    public List<String> exportAllRecordsToTxtByDay(File outputDir) {
        return exportAllRecordsToTxtByDayInternal(outputDir);
    }

    /**
     * 导出多天的记录到单独的txt文件 - 使用默认目录
     * @param dates 日期列表
     * @return 导出的文件路径列表
     */
    public List<String> exportMultipleDaysRecordsToTxt(List<String> dates) {
        return exportMultipleDaysRecordsToTxtInternal(dates, null);
    }

    /**
     * 导出多天的记录到单独的txt文件 - 指定输出目录
     * @param dates 日期列表
     * @param outputDir 输出目录
     * @return 导出的文件路径列表
     */
    public List<String> exportMultipleDaysRecordsToTxt(List<String> dates, File outputDir) {
        return exportMultipleDaysRecordsToTxtInternal(dates, outputDir);
    }
}
