/*
 * Stores error log records in the "error_log" table of an SQLite database opened through DBHelper,
 * behind a process-wide singleton. Each public operation takes a handle from getReadableDatabase
 * or getWritableDatabase, which count references, and releases it with closeDatabase in a finally
 * block. The connection is therefore opened on the first reference and closed when the count
 * returns to zero. Errors are printed and swallowed, so callers get an empty list or no effect
 * instead of an exception.
 */
package com.dranevo.taxi.db.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.returns.ErrorLogBeanBuild;
import com.lh.baseutil.db.common.DBComm;
import com.lh.baseutil.db.helper.DBHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class LogListManager implements DBComm, CommValues {
    
    public static volatile LogListManager instance;

    /*数据库帮助类，在创建实例时生成*/
    public static SQLiteOpenHelper mDatabaseHelper;

    protected Context context;
    private SQLiteDatabase database;
    /**
     * Number of handles handed out and not yet released. Every get call needs exactly one matching
     * closeDatabase, or the count never reaches zero and the connection stays open.
     */
    private AtomicInteger referenceCount = new AtomicInteger();

    private LogListManager(Context context) {
        super();
        this.context = context;
        mDatabaseHelper = new DBHelper(context, "");
    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    public static LogListManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LogListManager.class) {
                if (instance == null) {
                    // The application context is stored, so the singleton does not keep the first
                    // calling component alive. Later calls ignore their context argument.
                    instance = new LogListManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 关闭底层db链接
     */
    public synchronized void closeDatabase() {
        // Example: two nested gets raise the count to 2. The first close drops it to 1 and leaves
        // the connection open, and the second reaches 0 and closes it.
        if (referenceCount.decrementAndGet() == 0) {
            if (database != null) {
                database.close();
            }
        }
    }

    public synchronized void deletedAll() {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        try {
            sqLiteDatabase.execSQL("delete from " + "error_log");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
    }

    public synchronized List<ErrorLogBeanBuild.ErrorLogBean> getOrderMessages() {
        List<ErrorLogBeanBuild.ErrorLogBean> list = new ArrayList<ErrorLogBeanBuild.ErrorLogBean>();
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String sql = "select * from " + "error_log" + " order by db_id desc ";
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                if(cursor.getCount()!=0){
                    do {
                        // Each row becomes a new ErrorLogBean built with the stored context. Its
                        // fields are filled from the same column names that insert writes.
                        ErrorLogBeanBuild.ErrorLogBean errorLogBean = new ErrorLogBeanBuild.ErrorLogBean(context);
                        errorLogBean.setCreate_time(cursor.getString(cursor.getColumnIndex("create_time")));
                        errorLogBean.app = cursor.getString(cursor.getColumnIndex("app"));
                        errorLogBean.setUid(cursor.getString(cursor.getColumnIndex("uid")));
                        errorLogBean.setDevice_id(cursor.getString(cursor.getColumnIndex("device_id")));
                        errorLogBean.setMessage(cursor.getString(cursor.getColumnIndex("message")));
                        errorLogBean.setLevel(cursor.getString(cursor.getColumnIndex("level")));
                        errorLogBean.setOrigin(cursor.getString(cursor.getColumnIndex("origin")));
                        list.add(errorLogBean);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
            closeDatabase();
        }
        return list;
    }

    /*获取读取权限*/
    public synchronized SQLiteDatabase getReadableDatabase() {
        // When the count is already above zero, the existing handle is returned as is, even if
        // getWritableDatabase opened it.
        if (referenceCount.incrementAndGet() == 1) {  //只在首次引用时打开，避免多次打开数据库
            database = mDatabaseHelper.getReadableDatabase();  //通过Helper获取对象（维护数据库工具）
        }
        return database;
    }

    /*获取写入权限*/
    public synchronized SQLiteDatabase getWritableDatabase() {
        if (referenceCount.incrementAndGet() == 1) {
            database = mDatabaseHelper.getWritableDatabase();
        }
        return database;
    }

    public synchronized void insert(ErrorLogBeanBuild.ErrorLogBean errorLogBean) {
        try {
            // A failed insert is only printed, and the finally block still releases the reference.
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("origin", errorLogBean.getOrigin());
            values.put("app", errorLogBean.app);
            values.put("uid", errorLogBean.getUid());
            values.put("device_id", errorLogBean.getDevice_id());
            values.put("create_time", errorLogBean.getCreate_time());
            values.put("message", errorLogBean.getMessage());
            values.put("level", errorLogBean.getLevel());
            sqLiteDatabase.insert("error_log", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
    }
}
