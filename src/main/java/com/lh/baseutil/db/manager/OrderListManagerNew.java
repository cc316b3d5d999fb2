/*
 * Keeps the app's local SQLite data behind one process-wide instance: the logged-in user row,
 * queued push JSON, location samples, trace points, and the order_list and t_get_metered tables
 * that it only clears. Every public operation gets the shared connection from getWritableDatabase
 * or getReadableDatabase and gives it back through closeDatabase in a finally block. refCount
 * counts these pairs, so the connection opens on the first acquire and closes only when the last
 * holder releases it. Several readers drain a table: they return rows and then delete the rows
 * they returned. Public methods, apart from the two that clear user_location and t_trace, are
 * synchronized on the instance, so most changes to the counter and the shared connection field
 * happen under one lock.
 */
package com.lh.baseutil.db.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.db.common.DBComm;
import com.lh.baseutil.db.helper.DBHelper;
import com.lh.baseutil.entity.LocationLatLng;
import com.lh.baseutil.entity.UpLocation;
import com.lh.baseutil.entity.bean.UpTraceBean;
import com.lh.baseutil.entity.respone.login.HitchBean;
import com.lh.baseutil.entity.respone.login.LoginBean;
import com.lh.baseutil.entity.respone.login.UserExtraBean;
import com.lh.baseutil.utils.LogUtils;
import com.lh.baseutil.utils.StringUtils;
import com.lh.baseutil.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class OrderListManagerNew implements DBComm {

    /**
     * The connection shared by all callers. It is assigned only when refCount goes from 0 to 1 and
     * closed when the count comes back to 0, so callers must not close it themselves.
     */
    private SQLiteDatabase database;

    protected Context context;

    /**
     * Number of acquires not yet released. Each get*Database call adds one and each closeDatabase
     * call subtracts one, so every acquire needs exactly one matching release. Otherwise the
     * connection either closes while still in use or stays open.
     */
    private AtomicInteger refCount = new AtomicInteger();

    /**
     * Volatile so the unsynchronized first check in getInstance sees a fully built instance
     * published by another thread.
     */
    public static volatile OrderListManagerNew instance;

    /**
     * Replaced by the constructor, which getInstance runs only once, so in practice it is set a
     * single time per process.
     */
    public static SQLiteOpenHelper mDatabaseHelper;

    /**
     * Safe to call with null or with a cursor that is already closed, so finally blocks can call
     * it whether or not the query ran.
     */
    private void closeCursor(Cursor c) {
        if (c != null && !c.isClosed())
            c.close();
    }

    /**
     * Uses the caller's connection and leaves refCount alone. The marker column user_u holds the
     * literal 'user_u' on the single user row. If the query fails, the exception is printed and
     * false is returned, which makes saveUser insert.
     */
    private synchronized boolean hasUserRow(SQLiteDatabase db) {
        boolean has = false;
        Cursor cursor = null;
        try {
            String sql = "select  * from user_msg where  user_u = 'user_u'";
            cursor = db.rawQuery(sql, null);
            if (cursor.getCount() > 0)
                has = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return has;
    }

    /**
     * Upsert for the user row. If a marker row exists, every column is overwritten; if not, a new
     * row is inserted. The caller owns the connection acquire, so this method never calls
     * closeDatabase.
     */
    private synchronized void saveUser(SQLiteDatabase db, String uid, String token, int auth_status, String hitch_uid, String hitch_token, String driver_uid, String driver_token, int loginMode, int bbxDriverType, int loginMode_switch) {
        try {
            if (hasUserRow(db)) {
                LogUtils.e("xxx", "-----------updataUser---------");
                updateUser(db, uid, token, auth_status, hitch_uid, hitch_token, driver_uid, driver_token, loginMode, bbxDriverType, loginMode_switch);
            } else {
                LogUtils.e("xxx", "-----------insertUser---------");
                insertUser(db, uid, token, auth_status, hitch_uid, hitch_token, driver_uid, driver_token, loginMode, bbxDriverType, loginMode_switch);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the marker value into user_u so that later queries using user_u='user_u' can find
     * this row. Column names must match those read back in getUserMessage.
     */
    private synchronized void insertUser(SQLiteDatabase db, String uid, String token, int auth_status, String hitch_uid, String hitch_token, String driver_uid, String driver_token, int loginMode, int bbxDriverType, int loginMode_switch) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        values.put("user_u", "user_u");
        values.put("user_uid", uid);
        values.put("user_access_token", token);
        values.put("user_access_token_uid_hitch", hitch_uid);
        values.put("user_access_token_hitch", hitch_token);
        values.put("user_uid_bbx", driver_uid);
        values.put("user_access_token_bbx", driver_token);
        values.put("user_extra_auth_status", auth_status);
        values.put("login_mode", loginMode);
        values.put("login_mode_switch", loginMode_switch);
        values.put("login_driver_type", bbxDriverType);
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails. The value is
        // only logged.
        long resulte = db.insert("user_msg", null, values);
        LogUtils.e("bbx", "----insertUser--resu--" + resulte);
    }

    /**
     * Replaces every user column of the marker row. Errors are caught here, so saveUser and
     * updapteUser never see them.
     */
    private synchronized void updateUser(SQLiteDatabase db, String uid, String token, int auth_status, String hitch_uid, String hitch_token, String driver_uid, String driver_token, int loginMode, int bbxDriverType, int loginMode_switch) {
        try {
            ContentValues values = new ContentValues();
            values.put("user_u", "user_u");
            values.put("user_uid", uid);
            values.put("user_access_token", token);
            values.put("user_access_token_uid_hitch", hitch_uid);
            values.put("user_access_token_hitch", hitch_token);
            values.put("user_uid_bbx", driver_uid);
            values.put("user_access_token_bbx", driver_token);
            values.put("user_extra_auth_status", auth_status);
            values.put("login_mode", loginMode);
            values.put("login_driver_type", bbxDriverType);
            values.put("login_mode_switch", loginMode_switch);
            // update returns the number of rows changed. It is 0 when no marker row exists,
            // because this path never inserts.
            long result = db.update("user_msg", values, "user_u='user_u'", null);
            LogUtils.e("bbx", "----updataUser--resu--" + result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same column set as updateUser except that the auth status is not a parameter. It is forced
     * to 0 on every call.
     */
    private synchronized void updateUserResetAuth(SQLiteDatabase db, String uid, String token, String hitch_uid, String hitch_token,
                                                  String driver_uid, String driver_token, int loginMode, int bbxDriverType, int loginMode_switch) {
        try {
            ContentValues values = new ContentValues();
            values.put("user_u", "user_u");
            values.put("user_uid", uid);
            values.put("user_access_token", token);
            values.put("user_access_token_uid_hitch", hitch_uid);
            values.put("user_access_token_hitch", hitch_token);
            // Resets the stored auth status. After this, getUserMessage reports 0 until
            // updateUserExtra or a full update sets it again.
            values.put("user_extra_auth_status", 0);
            values.put("user_uid_bbx", driver_uid);
            values.put("user_access_token_bbx", driver_token);
            values.put("login_mode", loginMode);
            values.put("login_mode_switch", loginMode_switch);
            values.put("login_driver_type", bbxDriverType);
            long result = db.update("user_msg", values, "user_u='user_u'", null);
            LogUtils.e("bbx", "----updataUser--resu--" + result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Private so that getInstance is the only way to build an instance. Only the helper is created
     * here; the database itself opens on the first acquire.
     */
    private OrderListManagerNew(Context context) {
        this.context = context;
        mDatabaseHelper = new DBHelper(context, "");
    }

    /**
     * Double-checked locking: the second null test inside the lock stops two threads from both
     * building an instance. Only the first caller's context is used; later arguments are ignored.
     */
    public static OrderListManagerNew getInstance(Context context) {
        if (instance == null) {
            synchronized (OrderListManagerNew.class) {
                if (instance == null) {
                    // The application context is kept rather than the caller's context, because
                    // the instance lives for the whole process.
                    instance = new OrderListManagerNew(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Releases one acquire. The connection closes only when the count reaches exactly 0 and a
     * connection exists. Example: two nested acquires give a count of 2, the inner release brings
     * it to 1 and leaves the connection open, and the outer release brings it to 0 and closes it.
     */
    public synchronized void closeDatabase() {
        if (refCount.decrementAndGet() == 0 && database != null) {
            database.close();
        }
    }

    /**
     * Removes order_list rows whose order_id equals the argument. The id is a bound parameter, so
     * it is never parsed as SQL.
     */
    public synchronized void delete(String orderId) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.delete("order_list", "order_id= ?", new String[]{orderId});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
    }

    /**
     * 删除地址信息表里 数据
     */
    public void deleteAllLatLng() {
        // Clears user_location for every uid, unlike getLocationList, which deletes only the
        // calling uid's rows.
        SQLiteDatabase db = getWritableDatabase();

        try {
            String sql = "delete from user_location";
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
    }

    public void deleteAllTrace() {
        // Clears t_trace for every uid, unlike getTraceList, which deletes only rows of the given
        // uid.
        SQLiteDatabase db = getWritableDatabase();

        try {
            String sql = "delete from t_trace";
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
    }

    /**
     * 删除所有的数据
     */
    public synchronized void deletePushData() {
        // Removes every queued push message, including any not yet returned by getPushJson.
        SQLiteDatabase db = getWritableDatabase();

        try {
            String sql = "delete from push_data";
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
    }

    /**
     * 删除所有的数据
     */
    public synchronized void deletedAll() {
        // Removes every row of order_list. The single-row variant is delete(String).
        SQLiteDatabase db = getWritableDatabase();

        try {
            db.execSQL("delete from order_list");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
    }

    /**
     * 删除所有的数据
     */
    public synchronized void deletedMeteredAll() {
        // Removes every row of t_get_metered. No other method here reads or writes that table.
        SQLiteDatabase db = getWritableDatabase();

        try {
            db.execSQL("delete from t_get_metered");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
    }
    /**
     * 删除用户所有的信息
     */
    public synchronized void deletedUserAData() {
        // Removes the user row. After this, getUserMessage returns null, and updateUserToken,
        // updateUserExtra and updateUserMode change nothing until insert or updapteUser writes a
        // row again.
        SQLiteDatabase db = getWritableDatabase();

        try {
            db.execSQL("delete from user_msg");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
    }

    /**
     * Drains up to limit samples for one uid: it reads them, then deletes the same number of that
     * uid's rows. Example: with limit 50 and 30 stored rows, 30 are returned and the delete
     * subquery uses limit 30, leaving none.
     */
    public synchronized List<LocationLatLng> getLocationList(String uid, int limit) {
        List<LocationLatLng> list = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase db = getWritableDatabase();

        try {
            // The uid is bound as a parameter while limit is appended to the SQL as a number. No
            // ORDER BY is given, so the rows come back in SQLite's scan order.
            cursor = db.rawQuery("select * from user_location where user_uid = ? limit " + limit, new String[]{String.valueOf(uid)});

            if (null != cursor && cursor.moveToFirst()) {

                do {
                    String lat = cursor.getString(cursor.getColumnIndex("user_location_lat"));
                    String lng = cursor.getString(cursor.getColumnIndex("user_location_lng"));
                    String time = cursor.getString(cursor.getColumnIndex("user_location_time"));
                    String user_location_altitude = cursor.getString(cursor.getColumnIndex("user_location_altitude"));
                    String user_location_speed = cursor.getString(cursor.getColumnIndex("user_location_speed"));
                    String user_location_direction = cursor.getString(cursor.getColumnIndex("user_location_direction"));
                    LocationLatLng latlng = new LocationLatLng();
                    // Latitude and longitude are read as text and converted by
                    // StringUtils.parseStringToDouble. The other three fields stay as strings.
                    latlng.lat = StringUtils.parseStringToDouble(lat);
                    latlng.lng = StringUtils.parseStringToDouble(lng);
                    latlng.time = time;
                    latlng.altitude = user_location_altitude;
                    latlng.speed = user_location_speed;
                    latlng.direction = user_location_direction;
                    list.add(latlng);
                } while (cursor.moveToNext());

            }
            // Rows are matched by time value, so any row of this uid whose time equals one of the
            // selected times is removed as well. Nothing is deleted when the read returned no
            // rows.
            if (list.size() > 0) {
                String delSql = "delete from  user_location where user_uid = ?" +
                        " and user_location_time in (select user_location_time from user_location where user_uid = ? limit " + list.size() + ")";
                db.execSQL(delSql, new Object[]{String.valueOf(uid), String.valueOf(uid)});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
            closeDatabase();
        }
        return list;
    }

    /**
     * Drains push_data: every stored JSON string is returned in scan order, then the whole table
     * is emptied. An empty table gives an empty list and no delete.
     */
    public synchronized List<String> getPushJson() {
        List<String> list = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase db = getWritableDatabase();

        try {
            cursor = db.rawQuery("select * from push_data", null);

            if (null != cursor && cursor.moveToFirst()) {
                if (cursor.getCount() != 0) {
                    do {
                        String json = cursor.getString(cursor.getColumnIndex("push_json"));
                        list.add(json);
                    } while (cursor.moveToNext());
                    // Runs while the instance lock is held, so insertPushJson on this instance
                    // cannot add a row between the read and the delete.
                    db.execSQL("delete from push_data");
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

    /**
     * Acquire for reading. Only the acquire that brings the count to 1 opens the connection. Later
     * acquires return that same connection whether it was opened by this method or by
     * getWritableDatabase.
     */
    public synchronized SQLiteDatabase getReadableDatabase() {
        if (refCount.incrementAndGet() == 1) {
            // Opening new database
            database = mDatabaseHelper.getReadableDatabase();
        }

        return database;
    }

    /**
     * 获取trace数据
     */
    public synchronized List<UpTraceBean> getTraceList(String uid) {
        // Reads every t_trace row for the uid. The time column is read as an int, matching the
        // time_t value that insertTrace stores.
        List<UpTraceBean> list = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select * from t_trace where user_uid = ?", new String[]{String.valueOf(uid)});
            if (null != cursor && cursor.moveToFirst()) {
                do {
                    String lat = cursor.getString(cursor.getColumnIndex("user_location_lat"));
                    String lng = cursor.getString(cursor.getColumnIndex("user_location_lng"));
                    int time = cursor.getInt(cursor.getColumnIndex("user_location_time"));
                    UpTraceBean bean = new UpTraceBean();
                    // Latitude and longitude were stored as strings by insertTrace, so they are
                    // parsed back to doubles here.
                    bean.setLat(StringUtils.parseStringToDouble(lat));
                    bean.setLng(StringUtils.parseStringToDouble(lng));
                    bean.setTime_t(time);
                    list.add(bean);
                } while (cursor.moveToNext());
            }
            // Rows are deleted only when at least 5 were read. With 4 rows, all 4 are returned and
            // kept, so they are returned again on the next call. Both the read and the delete
            // cover only this uid.
            if (list.size() >= 5) {
                String delSql = "delete from  t_trace where user_uid = ?" +
                        " and user_location_time in (select user_location_time from t_trace where user_uid = ? limit " + list.size() + ")";
                db.execSQL(delSql, new Object[]{String.valueOf(uid), String.valueOf(uid)});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
            closeDatabase();
        }
        return list;
    }


    /**
     * Returns the oldest samples by db_id across all uids and does not delete them. Callers remove
     * uploaded rows later with delete(long) or delete(long, long), using their timestamps.
     */
    public synchronized List<UpLocation> getUpLocations(int limit) {
        List<UpLocation> locationList = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();

        String sql_select = "select * from user_location  order by db_id ASC  LIMIT " + limit;

        Cursor cursor = db.rawQuery(sql_select, null);

        try {
            if (null != cursor && cursor.moveToFirst()) {
                LogUtils.e("bbx", "------requestUp-----select----limit-0--");

                // A return inside try still runs finally, so the cursor is closed and the acquire
                // released on this path too.
                if (cursor.getCount() == 0) {
                    return locationList;
                }

                do {
                    UpLocation upLocation = new UpLocation();
                    double lat = cursor.getDouble(cursor.getColumnIndex("user_location_lat"));
                    double lng = cursor.getDouble(cursor.getColumnIndex("user_location_lng"));
                    String time = cursor.getString(cursor.getColumnIndex("user_location_time"));
                    // user_location_timestamp is the column that the two timestamp-based delete
                    // methods match against.
                    long time_stamp = cursor.getInt(cursor.getColumnIndex("user_location_timestamp"));

                    upLocation.lat = lat;
                    upLocation.lng = lng;
                    upLocation.time = time;
                    upLocation.time_stamp = time_stamp;

                    locationList.add(upLocation);

                } while (cursor.moveToNext());

            }
            LogUtils.e("bbx", "------requestUp-----select----limit---");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
            closeDatabase();
        }

        return locationList;
    }

    /**
     * 获取user管理员信息
     */
    public synchronized LoginBean getUserMessage() {
        Cursor cursor = null;
        LoginBean bean = null;
        try {
            String sql = "select  * from user_msg where  user_u = 'user_u'";
            cursor = getReadableDatabase().rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                if (cursor.getCount() > 0) {
                    bean = new LoginBean();
                    bean.setUid(cursor.getString(cursor.getColumnIndex("user_uid")));
                    bean.setAccess_token(cursor.getString(cursor.getColumnIndex("user_access_token")));
                    bean.setMode(cursor.getInt(cursor.getColumnIndex("login_mode")));
                    bean.setMode_switch(cursor.getInt(cursor.getColumnIndex("login_mode_switch")));

                    UserExtraBean extraBean = new UserExtraBean();
                    extraBean.setAuth_status(cursor.getInt(cursor.getColumnIndex("user_extra_auth_status")));

                    HitchBean hitchBean = new HitchBean();
                    hitchBean.setUid(cursor.getString(cursor.getColumnIndex("user_access_token_uid_hitch")));
                    hitchBean.setToken(cursor.getString(cursor.getColumnIndex("user_access_token_hitch")));

                    // A second HitchBean carries the driver uid, token and driver type read from
                    // the driver-side columns.
                    HitchBean DriverBean = new HitchBean();
                    DriverBean.setUid(cursor.getString(cursor.getColumnIndex("user_uid_bbx")));
                    DriverBean.setToken(cursor.getString(cursor.getColumnIndex("user_access_token_bbx")));
                    DriverBean.setDriver_type(cursor.getInt(cursor.getColumnIndex("login_driver_type")));

                    bean.setExtra(extraBean);
                    bean.setRelation_hitch(hitchBean);
                    bean.setRelation_bbx(DriverBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
            closeDatabase();
        }
        return bean;
    }


    /**
     * Acquire for writing. As with getReadableDatabase, the helper is asked to open a connection
     * only when the count goes from 0 to 1.
     */
    public synchronized SQLiteDatabase getWritableDatabase() {
        if (refCount.incrementAndGet() == 1) {
            // Opening new database
            database = mDatabaseHelper.getWritableDatabase();
        }

        return database;
    }

    /**
     * Public upsert of the user row. It acquires the connection around saveUser, which relies on
     * the caller for that.
     */
    public synchronized void insert(String uid, String token, int auth_status, String hitch_uid, String hitch_token, String driver_uid, String driver_token, int loginMode, int bbxDriverType, int loginMode_switch) {
        SQLiteDatabase db = getWritableDatabase();

        try {
            saveUser(db, uid, token, auth_status, hitch_uid, hitch_token, driver_uid, driver_token, loginMode, bbxDriverType, loginMode_switch);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
    }

    /**
     * Appends one push message. Messages accumulate until getPushJson returns and deletes them
     * all.
     */
    public synchronized void insertPushJson(String json) {
        SQLiteDatabase db = getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put("push_json", json);
            db.insert("push_data", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
    }

    /**
     * Stores latitude and longitude as strings, and time_t as the time value that getTraceList
     * reads back and uses to match rows for deletion.
     */
    public synchronized void insertTrace(UpTraceBean bean) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("user_uid", bean.getUid());
            values.put("user_location_lat", String.valueOf(bean.getLat()));
            values.put("user_location_lng", String.valueOf(bean.getLng()));
            values.put("user_location_time", bean.getTime_t());

            long id = db.insert("t_trace", null, values);

            LogUtils.e("bbx", "----insertTrace--result--" + id);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
    }

    /**
     * Changes only the auth status column of the marker row. It has no effect if the user row is
     * absent.
     */
    public synchronized void updateUserExtra(UserExtraBean bean) {
        SQLiteDatabase db = getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put("user_extra_auth_status", bean.getAuth_status());
            db.update("user_msg", values, "user_u='user_u'", null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
    }

    /**
     * 修改用户模式
     */
    public synchronized void updateUserMode(int mode) {
        LogUtils.e("mode == updateUserMode = " + mode);
        String uid = UserDb.getUid();
        SQLiteDatabase db = getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put("login_mode", mode);
            db.update("user_msg", values, "user_uid=?", new String[]{uid});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
    }

    /**
     * Replaces only the main access token of the marker row, which is matched through a bound
     * argument.
     */
    public synchronized void updateUserToken(String token) {
        SQLiteDatabase db = getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put("user_access_token", token);
            db.update("user_msg", values, "user_u = ?", new String[]{"user_u"});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
    }

    /**
     * Inclusive range delete on user_location_timestamp. Example: start 100 and end 200 removes
     * rows stamped 100, 150 and 200. Exceptions are dropped without logging, and the acquire is
     * still released in finally.
     */
    public synchronized void delete(long timeStart, long timeEnd) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            String sql = "delete from user_location where user_location_timestamp >= '" + timeStart + "' and user_location_timestamp <= '" + timeEnd + "'";
            db.execSQL(sql);
            LogUtils.e("bbx", "------requestUp-----delete------timeStart----timeEnd-----");
        } catch (Exception e) {
        } finally {
            closeDatabase();
        }
    }

    /**
     * Adds one uploadable sample without a uid, then trims the table. The same connection handles
     * both statements within one acquire.
     */
    public synchronized void insert(UpLocation latLng) {
        SQLiteDatabase db = getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put("user_location_lat", latLng.lat);
            values.put("user_location_lng", latLng.lng);
            values.put("user_location_time", latLng.time);
            values.put("user_location_timestamp", latLng.time_stamp);
            long resulte = db.insert("user_location", null, values);
            LogUtils.e("bbx", "----requestUp--resu--" + resulte);

            // 确保数据库地址信息表内只存储的是地址数据的1W条数据
            db.execSQL("delete from  user_location where db_id NOT IN (SELECT db_id from user_location ORDER BY user_location_timestamp DESC LIMIT 10000) ");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
    }

    /**
     * Upsert decided through getUserMessage: a null result means no marker row, or a failed read,
     * and leads to saveUser. The nested acquire inside getUserMessage raises the count to 2 and
     * back to 1, so this method's connection stays open.
     */
    public synchronized void updapteUser(String uid, String token, int auth_status, String hitch_uid, String hitch_token, String driver_uid, String driver_token, int loginMode, int bbxDriverType, int loginMode_switch) {
        SQLiteDatabase db = getWritableDatabase();

        try {
            if (getUserMessage() == null) {
                saveUser(db, uid, token, auth_status, hitch_uid, hitch_token, driver_uid, driver_token, loginMode, bbxDriverType, loginMode_switch);
            } else {
                updateUser(db, uid, token, auth_status, hitch_uid, hitch_token, driver_uid, driver_token, loginMode, bbxDriverType, loginMode_switch);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
    }

    /**
     * Update-only variant that resets auth status to 0. If no user row exists, nothing is written.
     */
    public synchronized void updapteUser(String uid, String token, String hitch_uid, String hitch_token, String driver_uid, String driver_token, int loginMode, int bbxDriverType, int loginMode_switch) {
        SQLiteDatabase db = getWritableDatabase();

        try {
            updateUserResetAuth(db, uid, token, hitch_uid, hitch_token, driver_uid, driver_token, loginMode, bbxDriverType, loginMode_switch);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
    }

    /**
     * Removes every user_location row whose timestamp equals the argument, which may be more than
     * one row.
     */
    public synchronized void delete(long timeStamp) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            String sql = "delete from user_location where user_location_timestamp = '" + timeStamp + "'";
            db.execSQL(sql);
            LogUtils.e("bbx", "------requestUp-----delete-time_stamp");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
    }


    /**
     * Records a sample for a uid using the current time from TimeUtil. The row count covers the
     * whole table, not just this uid. At 3600 or more rows, rows are removed before the insert;
     * with exactly 3600 rows, one old row goes and the table ends at 3600 again.
     */
    public synchronized void insert(String uid, double lat, double lng, double altitude, float speed, float direction) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = null;
        try {

            String sql = "select count(*) from user_location";
            cursor = db.rawQuery(sql, null);
            cursor.moveToFirst();
            long count = cursor.getLong(0);
            // 超过上限时删除最早的一条
            if (count >= 3600) {
                // Takes the time value of the first row in scan order and deletes every row that
                // has that time, which may be more than one row.
                db.execSQL("delete from  user_location where user_location_time IN (select user_location_time from user_location limit 1)");
            }
            ContentValues values = new ContentValues();
            values.put("user_uid", uid);
            values.put("user_location_lat", lat);       //维度
            values.put("user_location_lng", lng);       //经度
            values.put("user_location_time", TimeUtil.getTime());
            values.put("user_location_altitude", altitude);  //海拔
            values.put("user_location_speed", speed);  //速度
            values.put("user_location_direction", direction);  //方向
            db.insert("user_location", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
            closeDatabase();
        }
    }


}
