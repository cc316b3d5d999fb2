/*
 * Opens the app's single SQLite file through SQLiteOpenHelper and defines its whole schema.
 * CreateIfNotExists issues one CREATE TABLE IF NOT EXISTS per table, concatenated from the DBComm
 * constants. SQLiteOpenHelper calls onCreate for a new file and onUpgrade when VERSION rises. The
 * upgrade path drops every table it lists and reruns the same create method, so local rows do not
 * survive a version change. getReadableDatabase is overridden to point SQLite's temporary files at
 * a folder under the app's databases directory once per process before returning the database.
 * deletedAll and dropTable clear rows and remove tables.
 */
package com.lh.baseutil.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lh.baseutil.db.common.DBComm;
import com.lh.baseutil.utils.LogUtils;
import com.lh.baseutil.utils.Utils;

import java.io.File;

/**
 * 创建数据库
 */
public class DBHelper extends SQLiteOpenHelper implements DBComm {
    private static String appPackage = "com.pelrovik.taxi";
    private static boolean tempDirSet = false;

    /**
     * The file name is always T_DB and the schema version is always VERSION. Constructing the
     * helper opens nothing; the file is opened, created or upgraded on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    public DBHelper(Context context, String name) {
        super(context, T_DB, null, VERSION);
    }

    /**
     * Every table gets FIELD_ID as an integer autoincrement primary key. SQLite treats varchar(n)
     * as text affinity and does not enforce the length, so varchar(25) does not cut off longer
     * tokens or JSON. error_log is created twice because both log constants share that name, and
     * the second statement does nothing. Since IF NOT EXISTS skips existing tables, a column added
     * here reaches old installs only through a VERSION rise and onUpgrade.
     */
    public void CreateIfNotExists(SQLiteDatabase db) {

        /******---PC端订单---*********/
        //推送数据
        db.execSQL(creatT + T_PUSH_DATA + "(" +
                FIELD_ID + " integer primary key autoincrement," +
                FIELD_push_json + " text" + ");"
        );
        //订单数据
        db.execSQL(creatT + T_ORDER_LIST + "(" +
                FIELD_ID + " integer primary key autoincrement," +
                FIELD_order_id + " varchar(25)," +
                FIELD_order_status + " integer," +
                FIELD_is_maas + " text," +
                FIELD_order_json + " text" + ");"
        );
        //用户数据(unumber/uid/authStatus/token)
        db.execSQL(creatT + T_USER_MSG + "(" +
                FIELD_ID + " integer primary key autoincrement," +
                FIELD_user_u + " varchar(25)," +
                FIELD_user_uid + " varchar(25)," +
                FIELD_user_extra_auth_status + " integer," +
                FIELD_user_access_token + " varchar(25)," +
                FIELD_user_access_uid_hitch + " varchar(25)," +
                FIELD_user_access_token_hitch + " varchar(25)," +
                FIELD_user_uid_bbx + " varchar(25)," +
                FIELD_user_access_token_bbx + " varchar(25)," +
                FIELD_login_mode + " integer," +
                FIELD_login_mode_switch + " integer," +
                FIELD_login_driver_type + " integer" + ");"
        );
        //自动获客
        db.execSQL(creatT + T_GetMetered + "(" +
                FIELD_ID + " integer primary key autoincrement," +
                FIELD_getmetered_order_id + " varchar(25)," +
                FIELD_getmetered_order_status + " integer," +
                FIELD_getmetered_base_discount + " varchar(25)," +
                FIELD_getmetered_combo_price + " varchar(25)," +
                FIELD_getmetered_mile + " integer," +
                FIELD_getmetered_mile_price + " varchar(25)," +
                FIELD_getmetered_minutes + " varchar(25)," +
                FIELD_getmetered_time_price + " varchar(25)," +
                FIELD_getmetered_total_price + " varchar(25)," +
                FIELD_getmetered_start_time + " varchar(25)," +
                FIELD_getmetered_wait_times + " integer," +
                FIELD_getmetered_default_mins + " integer," +
                FIELD_getmetered_default_miles + " integer," +
                FIELD_getmetered_beyond_miles + " integer," +
                FIELD_getmetered_beyond_default_mins + " integer," +
                FIELD_getmetered_beyond_remote_miles + " integer," +
                FIELD_getmetered_remote_fee + " integer," +
                FIELD_getmetered_remote_mile + " integer," +
                FIELD_getmetered_wait_fee + " integer," +
                FIELD_getmetered_free_wait_times + " integer," +
                FIELD_getmetered_json + " text" + ");"
        );
        //定位数据
        db.execSQL(creatT + T_LT + "(" +
                FIELD_ID + " integer primary key autoincrement," +
                FIELD_user_uid + " varchar(25)," +
                FIELD_location_lat + " varchar(25)," +
                FIELD_location_lng + " varchar(25)," +
                FIELD_location_time + " varchar(25)," +
                FIELD_location_altitude + " varchar(25)," +
                FIELD_location_speed + " varchar(25)," +
                FIELD_location_direction + " varchar(25)," +
                FIELD_location_timestamp + " integer" + ");"
        );
        //错误日志
        db.execSQL(creatT + T_ERROR_LOG + "(" +
                FIELD_ID + " integer primary key autoincrement," +
                FIELD_origin + " varchar(10)," +
                FIELD_app + " varchar(50)," +
                FIELD_uid + " varchar(50)," +
                FIELD_create_time + " varchar(50)," +
                FIELD_level + " varchar(10)," +
                FIELD_device_id + " varchar(200)," +
                FIELD_message + " text" + ");"
        );
        //权限信息
        db.execSQL(creatT + T_PERMISSION_LIST + "(" +
                FIELD_ID + " integer primary key autoincrement," +
                FIELD_permission_type + " varchar(50)" + ");"
        );
        //消息数据
        db.execSQL(creatT + T_MESSAGE_LIST + "(" +
                FIELD_ID + " integer primary key autoincrement," +
                FIELD_uid + " varchar(50)," +
                FIELD_msg_id + " varchar(50)," +
                FIELD_msg_type + " varchar(25)," +
                FIELD_msg_title + " varchar(100)," +
                FIELD_msg_time + " varchar(50)," +
                FIELD_msg_content + " text," +
                FIELD_msg_params + " text" + ");"
        );
        //当前位置
        db.execSQL(creatT + T_TRACE + "(" +
                FIELD_ID + " integer primary key autoincrement," +
                FIELD_user_uid + " varchar(25)," +
                FIELD_location_lat + " varchar(25)," +
                FIELD_location_lng + " varchar(25)," +
                FIELD_location_time + " integer" + ");"
        );

        /******---网约车---*********/
        //推送保存数据
        db.execSQL(creatT + T_BBX_PUSH_DATA + "(" +
                FIELD_ID + " integer primary key autoincrement," +
                FIELD_push_json + " text" + ");"
        );
        //历史记录
        db.execSQL(creatT + T_MORE_ORDER_LIST + "(" +
                FIELD_ID + " integer primary key autoincrement," +
                FIELD_order_time + " varchar(35)," +
                FIELD_uid + " varchar(35)," +
                FIELD_order_id + " varchar(25)," +
                FIELD_order_visable + " integer," +
                FIELD_order_json1 + " text" + ");"
        );
        //网约车订单数据
        db.execSQL(creatT + T_BBX_ORDER_LIST + "(" + FIELD_ID + " integer primary key autoincrement," +
                FIELD_order_id + " varchar(25)," +
                FIELD_order_status + " integer," +
                FIELD_is_maas + " text," +
                FIELD_order_json + " text" + ");"
        );
        //推送消息列表
        db.execSQL(creatT + T_MSG_LIST + "(" +
                FIELD_ID + " integer primary key autoincrement," +
                FIELD_msg_id + " varchar(25)," +
                FIELD_msg_type + " varchar(25)," +
                FIELD_msg_isread + " varchar(25)," +
                FIELD_msg_isshow + " varchar(25)," +
                FIELD_msg_createtime + " varchar(25)," +
                FIELD_msg_json + " text" + ");"
        );
        //网约车用户数据
        db.execSQL(creatT + T_BBX_USER_MSG + "(" +
                FIELD_ID + " integer primary key autoincrement," +
                FIELD_user_u + " varchar(25)," +
                FIELD_user_uid + " varchar(25)," +
                FIELD_user_access_token + " varchar(25)" + ");"
        );
        //用户手机号
        db.execSQL(creatT + T_USER_NOR + "(" +
                FIELD_ID + " integer primary key autoincrement," +
                FIELD_user_u + " varchar(25)," +
                FIELD_user_phone + " varchar(25)" + ");"
        );
        //自动获客
        db.execSQL(creatT + T_BBX_GetMetered + "(" +
                FIELD_ID + " integer primary key autoincrement," +
                FIELD_getmetered_order_id + " varchar(25)," +
                FIELD_getmetered_order_status + " integer," +
                FIELD_getmetered_base_discount + " varchar(25)," +
                FIELD_getmetered_combo_price + " varchar(25)," +
                FIELD_getmetered_mile + " integer," +
                FIELD_getmetered_mile_price + " varchar(25)," +
                FIELD_getmetered_minutes + " varchar(25)," +
                FIELD_getmetered_time_price + " varchar(25)," +
                FIELD_getmetered_total_price + " varchar(25)," +
                FIELD_getmetered_start_time + " varchar(25)," +
                FIELD_getmetered_wait_times + " integer," +
                FIELD_getmetered_default_mins + " integer," +
                FIELD_getmetered_default_miles + " integer," +
                FIELD_getmetered_beyond_miles + " integer," +
                FIELD_getmetered_beyond_default_mins + " integer," +
                FIELD_getmetered_beyond_remote_miles + " integer," +
                FIELD_getmetered_remote_fee + " integer," +
                FIELD_getmetered_remote_mile + " integer," +
                FIELD_getmetered_wait_fee + " integer," +
                FIELD_getmetered_free_wait_times + " integer," +
                FIELD_getmetered_json + " text" + ");"
        );
        //判断是否第一次进程序
        db.execSQL(creatT + T_FIRST + "(" +
                FIELD_ID + " integer primary key autoincrement," +
                FIELD_user_u + " varchar(25)," +
                FIELD_is_first + " integer" + ");"
        );
        //用户定位
        db.execSQL(creatT + T_BBX_LT + "(" +
                FIELD_ID + " integer primary key autoincrement," +
                FIELD_user_uid + " varchar(25)," +
                FIELD_location_lat + " varchar(25)," +
                FIELD_location_lng + " varchar(25)," +
                FIELD_location_time + " varchar(25)," +
                FIELD_location_altitude + " varchar(25)," +
                FIELD_location_speed + " varchar(25)," +
                FIELD_location_direction + " varchar(25)," +
                FIELD_location_timestamp + " integer" + ");"
        );
        //用户账号密码
        db.execSQL(creatT + T_LoginType + "(" +
                FIELD_ID + " integer primary key autoincrement," +
                FIELD_user_u + " varchar(25)," +
                FIELD_login_pwd + " varchar(25)," +
                FIELD_login_type + " integer" + ");"
        );
        //AI派单列表
        db.execSQL(creatT + T_AIINFO_LIST + "(" +
                FIELD_ID + " integer primary key autoincrement," +
                FIELD_dispatched_id + " varchar(25)," +
                FIELD_aiinfo_json + " text" + ");"
        );
        //错误日志
        db.execSQL(creatT + T_BBX_ERROR_LOG + "(" +
                FIELD_ID + " integer primary key autoincrement," +
                FIELD_origin + " varchar(10)," +
                FIELD_app + " varchar(50)," +
                FIELD_uid + " varchar(50)," +
                FIELD_create_time + " varchar(50)," +
                FIELD_level + " varchar(10)," +
                FIELD_device_id + " varchar(200)," +
                FIELD_message + " text" + ");"
        );

    }

    /**
     * 删除表数据
     *
     * @param table 表名
     */
    public void deletedAll(String table) {
        //获取SQLiteDatabase实例
        SQLiteDatabase db = this.getWritableDatabase();
        // With no WHERE clause every row is removed while the table and its columns stay. With
        // AUTOINCREMENT, SQLite keeps the counter in sqlite_sequence, so new db_id values continue
        // after the old maximum. The table name is spliced into the SQL as given, so callers pass
        // one of the DBComm table constants.
        String sql = "delete from " + table;
        db.execSQL(sql); //执行sql语句
    }

    /**
     * 删除表
     *
     * @param tableName 表名
     * @param db        数据库
     */
    public void dropTable(String tableName, SQLiteDatabase db) {
        // The database is passed in rather than fetched with getWritableDatabase because this runs
        // inside onUpgrade, and SQLiteOpenHelper rejects a recursive open there. IF EXISTS turns a
        // missing table into a no-op, which lets error_log be dropped twice.
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        if (!tempDirSet) {
            try {
                // 将临时文件目录设置到应用的数据库目录下
                String sTempdir = "/data/data/" + Utils.getContext().getPackageName() +
                        "/databases" + "/main";
                File dir = new File(sTempdir);
                // The folder is created only when absent, so later processes reuse it. The path is
                // the databases directory of the current package plus "/main".
                if (!dir.exists()) {
                    try {
                        dir.mkdir();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                super.getReadableDatabase().execSQL("PRAGMA temp_store_directory = '" + sTempdir + "'");
                tempDirSet = true;
                LogUtils.e("flag--", "getReadableDatabase(DBHelper.java:53)-->>" + sTempdir);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.getReadableDatabase();
        } else {
            return super.getReadableDatabase();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // New installs and upgrades share this one schema definition, so both end with identical
        // tables.
        CreateIfNotExists(db);
    }

    /**
     * SQLiteOpenHelper calls this only when the stored version is lower than VERSION, so the check
     * below holds on that path. Going from 37 to 38, for example, empties the local store.
     */
    @Override
    public synchronized void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < newVersion) {
            // The shown tables declare no foreign keys, so the order of the drops does not matter.
            dropTable(T_ORDER_LIST, db);
            dropTable(T_USER_MSG, db);
            dropTable(T_GetMetered, db);
            dropTable(T_LT, db);
            dropTable(T_PUSH_DATA, db);
            // error_log is dropped here, so the later T_BBX_ERROR_LOG drop finds nothing and does
            // nothing.
            dropTable(T_ERROR_LOG, db);
            dropTable(T_PERMISSION_LIST, db);
            dropTable(T_MESSAGE_LIST, db);
            dropTable(T_TRACE, db);
            dropTable(T_MORE_ORDER_LIST, db);

            dropTable(T_BBX_ORDER_LIST, db);
            dropTable(T_MSG_LIST, db);
            dropTable(T_BBX_USER_MSG, db);
            dropTable(T_USER_NOR, db);
            dropTable(T_BBX_GetMetered, db);
            dropTable(T_FIRST, db);
            dropTable(T_LoginType, db);
            dropTable(T_BBX_LT, db);
            dropTable(T_BBX_PUSH_DATA, db);
            // A table added to CreateIfNotExists also needs a drop here. Otherwise an existing
            // copy keeps its old columns after an upgrade, because the create statement skips it.
            dropTable(T_AIINFO_LIST, db);
            dropTable(T_BBX_ERROR_LOG, db);
            // This recreates every dropped table empty with the current column lists, inside the
            // upgrade transaction SQLiteOpenHelper runs this method in.
            CreateIfNotExists(db);
        }

    }
}
