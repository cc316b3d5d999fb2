/*
 * Stores per-user message records in t_message_list and reads them back, behind one shared SQLite
 * connection. The connection is reference-counted: each public operation takes a handle with
 * getWritableDatabase or getReadableDatabase and releases it with closeDatabase in a finally
 * block, so the count returns to its previous value. insert chooses between update and insert by
 * looking up msg_id on the same handle, passing that handle down to the private helpers instead of
 * taking new ones. Rows are tagged with the current user's uid from UserDb, and getMessages
 * returns only that user's rows.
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
import com.lh.baseutil.entity.respone.msg.MessageBean;
import com.lh.baseutil.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MessageListManager implements DBComm {
    protected Context context;
    public static SQLiteOpenHelper mDatabaseHelper;
    private SQLiteDatabase database;
    public static volatile MessageListManager instance;
    /**
     * Count of outstanding handles; the connection opens when it goes from 0 to 1 and closes when
     * it returns to 0.
     */
    private AtomicInteger refCount = new AtomicInteger();

    private MessageListManager(Context context) {
        this.context = context;
        mDatabaseHelper = new DBHelper(context, "");
    }

    /**
     * Built once under a class lock; later calls return the same object whatever context they
     * pass.
     */
    public static MessageListManager getInstance(Context context) {

        if (instance == null) {
            synchronized (MessageListManager.class) {
                if (instance == null) {
                    instance = new MessageListManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public synchronized SQLiteDatabase getWritableDatabase() {

        // Example: deletedAll alone moves the count 0 to 1 (opens), then closeDatabase moves it 1
        // to 0 (closes).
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

        // Each get must be matched by exactly one call here, or the connection stays open or
        // closes under another caller.
        if (refCount.decrementAndGet() == 0) {
            // Closing database
            if (database != null) {
                database.close();
            }

        }
    }


    /**
     *  全部删除订单消息
     */
    public synchronized void deletedAll(){
        // Removes rows for every uid, not just the current user; a SQL error is printed and
        // ignored, and the handle is still released.
        SQLiteDatabase db = getWritableDatabase();
        String sql ="delete from t_message_list";
        try {
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
    }




    /**
     * Builds a new list of messages for the current user, newest msg_time first; an empty list is
     * returned when there are no rows or when the query fails.
     */
    public synchronized List<MessageBean> getMessages() {
        List<MessageBean> messageBeanList = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        String sql = "select * from t_message_list where  uid = ? order by msg_time desc ";
        try {
            // The uid filter comes from UserDb at call time, so switching users changes which
            // stored rows are returned.
            cursor = db.rawQuery(sql, new String[]{UserDb.getUid()});
            if(cursor == null) {
                return messageBeanList;
            }
            // moveToFirst is false on an empty result, which skips the loop and leaves the list
            // empty.
            if (cursor.moveToFirst()) {
                if(cursor.getCount() == 0)
                    return messageBeanList;
                do {
                    MessageBean messageBean = new MessageBean();
                    messageBean.setUid(cursor.getString(cursor.getColumnIndex("uid")));
                    messageBean.setMsg_id(cursor.getString(cursor.getColumnIndex("msg_id")));
                    messageBean.setMsg_type(cursor.getString(cursor.getColumnIndex("msg_type")));
                    messageBean.setMsg_content(cursor.getString(cursor.getColumnIndex("msg_content")));
                    messageBean.setMsg_time(cursor.getString(cursor.getColumnIndex("msg_time")));
                    messageBean.setMsg_title(cursor.getString(cursor.getColumnIndex("msg_title")));
                    // The stored column is named msg_msg_params; this name must match the one used
                    // in insertOrderMessage and updataOrderMessage.
                    messageBean.setMsg_params(cursor.getString(cursor.getColumnIndex("msg_msg_params")));
                    messageBeanList.add(messageBean);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
            // Runs even after the early return above, so the handle is released on every path out
            // of the try.
            closeDatabase();
        }
        return messageBeanList;
    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

    }

    /**
     * Works as an upsert keyed by msg_id: an existing id is updated and a new one is inserted. The
     * lookup and the write share this one handle, so the count rises by one for the whole call.
     */
    public synchronized void insert(MessageBean orderMessage) {
        SQLiteDatabase database = getWritableDatabase();
        try {

                if(hasExitOrderMessage(database,orderMessage.getMsg_id())){
                    updataOrderMessage(database, orderMessage);
                }else{
                    insertOrderMessage(database, orderMessage);
                }


        } catch (Exception e) {
          e.printStackTrace();
        } finally {
            closeDatabase();
        }
   }

    /**
     * The uid column comes from UserDb, not from the bean, so the row always belongs to the user
     * logged in at insert time.
     */
    private synchronized void insertOrderMessage(SQLiteDatabase db, MessageBean orderMessage) throws IllegalAccessException {
        LogUtils.e("xxx","-----------insertOrderMessage---------");
        ContentValues cv = new ContentValues();
        cv.put("uid", UserDb.getUid());
        cv.put("msg_time", orderMessage.getMsg_time());
        cv.put("msg_id", orderMessage.getMsg_id());
        cv.put("msg_type", orderMessage.getMsg_type());
        cv.put("msg_msg_params", orderMessage.getMsg_params());
        cv.put("msg_title", orderMessage.getMsg_title());
        cv.put("msg_content", orderMessage.getMsg_content());
        db.insert("t_message_list", null, cv);
    }

    public synchronized void updataOrderMessage(SQLiteDatabase db, MessageBean orderMessage) {
        try {
            LogUtils.e("bbx","-----updataOrderMessage----");
            ContentValues cv = new ContentValues();
            cv.put("uid", UserDb.getUid());
            cv.put("msg_time", orderMessage.getMsg_time());
            cv.put("msg_id",orderMessage.getMsg_id());
            cv.put("msg_type", orderMessage.getMsg_type());
            cv.put("msg_msg_params", orderMessage.getMsg_params());
            cv.put("msg_title", orderMessage.getMsg_title());
            cv.put("msg_content", orderMessage.getMsg_content());
            // Rewrites every row with this msg_id, including its uid, which becomes the current
            // user; the returned row count is only logged.
            int sucess = db.update("t_message_list", cv, "msg_id=?", new String[]{orderMessage.getMsg_id()});
            LogUtils.e("bbx","insert OrderMessage resut="+sucess);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    /**
     * Matches msg_id across all users. It does not release the database because the caller owns
     * that handle; only the cursor is closed here.
     */
    public synchronized boolean hasExitOrderMessage(SQLiteDatabase db,String id) {
        boolean isExit = false;
        String sql = "select  * from t_message_list where  msg_id = ?";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{id});
            if(cursor.getCount()>0){
                isExit = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isExit = false;
        }finally {
            closeCursor(cursor);
        }
        return  isExit;
    }
}
