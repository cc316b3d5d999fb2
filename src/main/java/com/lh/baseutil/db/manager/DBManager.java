/*
 * Keeps one shared SQLite connection for a permissions table and uses it to store permission types
 * and check whether one is already stored. Callers get the single instance through getInstance,
 * and every get of a database handle must be balanced by one closeDatabase call. A reference count
 * decides when the connection is really opened and closed. Both the insert and the lookup take a
 * handle and release it themselves in a finally block.
 */
package com.lh.baseutil.db.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lh.baseutil.db.common.DBComm;
import com.lh.baseutil.db.helper.DBHelper;
import com.lh.baseutil.utils.LogUtils;

import java.util.concurrent.atomic.AtomicInteger;

public class DBManager implements DBComm{

    protected Context context;

    /**
     * Static and reassigned in the constructor, so the helper belongs to whichever instance was
     * built, which getInstance limits to one.
     */
    public static SQLiteOpenHelper mDatabaseHelper;
    private SQLiteDatabase database;
    public static volatile DBManager instance;

    /**
     * Number of handles handed out and not yet released; only the moves from 0 to 1 and from 1 to
     * 0 open or close the connection.
     */
    private AtomicInteger refCount = new AtomicInteger();

    private DBManager(Context context) {
        this.context = context;
        mDatabaseHelper = new DBHelper(context, "");
    }

    /**
     * Double-checked locking on the volatile field builds the instance once. The application
     * context is kept, and the context passed on later calls is ignored.
     */
    public static DBManager getInstance(Context context) {

        if (instance == null) {
            synchronized (DBManager.class) {
                if (instance == null) {
                    instance = new DBManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public synchronized SQLiteDatabase getWritableDatabase() {

        // Example: the first caller moves the count from 0 to 1 and opens the connection; a second
        // caller moves it to 2 and gets the same object without reopening.
        if (refCount.incrementAndGet() == 1) {
            // Opening new database
            database = mDatabaseHelper.getWritableDatabase();
        }

        return database;
    }

    public synchronized SQLiteDatabase getReadableDatabase() {

        if (refCount.incrementAndGet() == 1) {
            // Opening new database
            database = mDatabaseHelper.getReadableDatabase();
        }

        return database;
    }

    public synchronized void closeDatabase() {

        // Closes only when the last outstanding handle is released; after that the next get moves
        // the count back to 1 and opens a fresh connection.
        if (refCount.decrementAndGet() == 0) {
            // Closing database
            if (database != null) {
                database.close();
            }

        }
    }

    /**
     * Adds one row whose permission_type is the given string; the insert result is only logged, so
     * a failed insert (result -1) is not reported to the caller.
     */
    public synchronized void insertPermission(String permmision_list) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put("permission_type", permmision_list);
            long resu = db.insert("permmision_list", null, cv);
            LogUtils.e("bbx","----insertUser--resu--"+resu);
        } finally {
            closeDatabase();
        }
    }

    /**
     * Returns true when at least one row has this permission_type; any query error is printed and
     * reported as false.
     */
    public synchronized boolean hasTypeExit(String permmision) {
        boolean issucess =false;
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = null;
        String sql = "select  * from permmision_list where  permission_type = ?";
        try {
            cursor =db.rawQuery(sql, new String[]{permmision});
            if(cursor.getCount()>0){
                issucess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            issucess = false;
        }finally {
            closeCursor(cursor);
            // Releases this method's own handle after the cursor so the count returns to where it
            // was before the call.
            closeDatabase();
        }
        return  issucess;
    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

}
