/*
 * Keeps a local SQLite store for orders, order messages, metered fares, AIInfoListBean records,
 * queued push payloads, scheduled orders, GPS points and several single-row user settings, all
 * behind one process-wide instance. Almost every public method borrows a shared connection from
 * getReadableDatabase or getWritableDatabase and hands it back through closeDatabase in a finally
 * block, so the first borrower opens the handle and the last one closes it. Order, message and fee
 * rows keep a few plain columns beside a JSON copy of the whole object; readers parse the JSON
 * first and then overwrite fields from those columns. Bulk order saves send an adapter-refresh
 * broadcast, then query the server's user cache to mark metered orders and start the fare meter
 * for orders already on board.
 */
package com.dranevo.taxi.db.manager;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.aiinfo.AIInfoListBean;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.LastPriceInfo;
import com.dranevo.api.sdk.model.driver.port.LastPriceInfoBuild;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.port.MeteredFee;
import com.dranevo.api.sdk.model.driver.port.OrderMessage;
import com.dranevo.api.sdk.model.driver.port.UpLocation;
import com.dranevo.api.sdk.model.driver.port.UserCacheGetBuild;
import com.dranevo.api.sdk.model.driver.returns.UserCacheGet;
import com.dranevo.api.sdk.model.share.MoreOrderData;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.util.LogUtils;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.LocationLatLng;
import com.dranevo.taxi.model.MapOrderBean;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.task.GetLastPriceInfoTask;
import com.dranevo.taxi.net.task.UserCacheGetTask;
import com.dranevo.taxi.util.FareMeterUtil;
import com.dranevo.taxi.util.MD5Util;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.db.common.DBComm;
import com.lh.baseutil.db.helper.DBHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Instances come only from getInstance. Nearly every method is synchronized on the instance, and
 * the borrow and release methods always are, so openCount and sharedDatabase change under one lock
 * even when callers run on different threads.
 */
public class OrderListManager implements DBComm, CommValues {

	/**
	 * Application context stored by getInstance; it sends the refresh broadcasts, supplies the
	 * logged-in user through BaseSDK.getUser and is handed to the network tasks.
	 */
	protected Context context;
	/**
	 * Volatile so the double-checked locking in getInstance never publishes a partly built
	 * instance to another thread.
	 */
	public static volatile OrderListManager instance;
	/**
	 * Static helper that the constructor assigns; every borrow of sharedDatabase goes through it.
	 */
	public static SQLiteOpenHelper mDatabaseHelper;

	/**
	 * Number of borrows not yet released; the handle is opened when this rises from 0 to 1 and
	 * closed when it falls back to 0.
	 */
	private AtomicInteger openCount = new AtomicInteger();
	/**
	 * The one connection that all nested borrows share while openCount is above zero.
	 */
	private SQLiteDatabase sharedDatabase;

	/**
	 * Sets order_status to 21 and then broadcasts action_notify_adapter_bbx so order lists reload.
	 * Only the column changes and the stored JSON keeps its old status, which works because every
	 * reader takes order_status from the column.
	 */
	public synchronized void cancelCar(String order_id) {
		onOrderStatue(order_id, 21);
		context.sendBroadcast(new Intent("action_notify_adapter_bbx"));
	}

	/**
	 * Releases one borrow. Example: getMoreOrders borrows (count 1), then deleteMoreId borrows and
	 * releases (2, then 1), so the handle stays open until getMoreOrders itself releases and the
	 * count reaches 0.
	 */
	public synchronized void closeDatabase() {
		if (openCount.decrementAndGet() == 0 && sharedDatabase != null) {
			sharedDatabase.close();
		}
	}

	/**
	 * Drops location points whose timestamp equals the one given; pairs with getUpLocations, which
	 * returns user_location_timestamp for each point it reads.
	 */
	public synchronized void delete(long timestamp) {
		try {
			SQLiteDatabase db = getWritableDatabase();
			db.execSQL("delete from user_location where user_location_timestamp = '" + timestamp + "'");
			LogUtils.e("bbx", "------requestUp-----delete-time_stamp");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
		}

	}

	/**
	 * Both ends are inclusive: with a start of 100 and an end of 200, points stamped 100 and 200
	 * are removed along with everything between them.
	 */
	public synchronized void delete(long time_start, long time_end) {
		try {
			SQLiteDatabase db = getWritableDatabase();
			db.execSQL("delete from user_location where user_location_timestamp >= '" + time_start + "' and user_location_timestamp <= '" + time_end + "'");
			LogUtils.e("bbx", "------requestUp-----delete------timeStart----timeEnd-----");
		} catch (Exception e) {
		} finally {
			closeDatabase();
		}

	}

	/**
	 * Removes only the order_list row; messages and metered-fee rows for the same order stay where
	 * they are.
	 */
	public synchronized void delete(String order) {
		SQLiteDatabase db = getWritableDatabase();
		try {
			db.delete("order_list", "order_id" + "= ?", new String[] { order });
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
		}

	}

	/**
	 * Empties the whole location table. This method is not synchronized, but the borrow and
	 * release it calls are.
	 */
	public void deleteAllLatLng() {
		SQLiteDatabase db = getWritableDatabase();
		try {
			db.execSQL("delete from user_location");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
		}

	}

	/**
	 * Deletes the message row whose msg_id matches; the argument is bound as a parameter.
	 */
	public synchronized void deleteMessage(String order) {
		SQLiteDatabase db = getWritableDatabase();
		try {
			db.delete("msg_list", "msg_id" + "= ?", new String[] { order });
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
		}

	}

	/**
	 * Removes a scheduled-order row. getMoreOrders calls this while its own cursor is still open,
	 * and the shared handle stays open because its borrow keeps openCount above zero.
	 */
	public synchronized void deleteMoreId(String more_order) {
		try {
			SQLiteDatabase db = getWritableDatabase();
			db.execSQL("delete from " + "more_order_list" + " where " + "order_id" + " = ?", new Object[] { String.valueOf(more_order) });
			// The log text is the same as in delete(long), so log output alone does not tell the
			// two apart.
			LogUtils.e("bbx", "------requestUp-----delete-time_stamp");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
		}
	}

	/**
	 * Empties the queue that insertPushJson fills and getPushJson drains.
	 */
	public synchronized void deletePushData() {
		SQLiteDatabase db = getWritableDatabase();
		try {
			db.execSQL("delete from " + "push_data");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
		}

	}

	/**
	 * Removes every AIInfoListBean row; insertAiInfo1 rebuilds them one dispatched id at a time.
	 */
	public synchronized void deletedAIinfoAll() {
		SQLiteDatabase db = getWritableDatabase();
		try {
			db.execSQL("delete from " + "aiinfo_list");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
		}

	}

	/**
	 * Wipes every order row of every status; use delete(String) to remove a single order.
	 */
	public synchronized void deletedAll() {
		SQLiteDatabase db = getWritableDatabase();
		try {
			db.execSQL("delete from " + "order_list");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
		}

	}

	/**
	 * Clears all stored fares. After this, startFareMeter finds no row and fetches prices from the
	 * server again.
	 */
	public synchronized void deletedMeteredAll() {
		SQLiteDatabase db = getWritableDatabase();
		try {
			db.execSQL("delete from " + "t_get_metered");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
		}

	}

	/**
	 * Deletes the single user_msg row. The UserDb fields set by insert(String, String) are not
	 * touched, so getUserMessage2 still returns them.
	 */
	public synchronized void deletedUserAData() {
		SQLiteDatabase db = getWritableDatabase();
		try {
			db.execSQL("delete from " + "user_msg");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
		}
	}

	/**
	 * Writes status 100 to the column and broadcasts the same refresh action as cancelCar.
	 */
	public synchronized void finishCar(String order_id) {
		onOrderStatue(order_id, 100);
		context.sendBroadcast(new Intent("action_notify_adapter_bbx"));
	}

	/**
	 * A row with an empty aifo_json still adds a default bean, so the list always has as many
	 * entries as the table has rows.
	 */
	public synchronized List<AIInfoListBean> getAIInfo() {
		List<AIInfoListBean> s = new ArrayList<AIInfoListBean>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;

		try {
			cursor = db.rawQuery("select * from " + "aiinfo_list", null);
			if (cursor != null && cursor.moveToFirst()) {
				if (cursor.getCount() != 0) {
					do {
						AIInfoListBean orderMessage = new AIInfoListBean();
						String json = cursor.getString(cursor.getColumnIndex("aifo_json"));

						if (!TextUtils.isEmpty(json)) {
							JsonBuild jsonBuild = new JsonBuild();
							orderMessage = jsonBuild.getData(AIInfoListBean.class, json);
						}
						s.add(orderMessage);
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);

			closeDatabase();
		}

		return s;
	}

	/**
	 * The settings tables use the fixed key value 'user_u', so each holds at most one row. With no
	 * row this returns 0.
	 */
	public synchronized int getFirstMessage() {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;
		String select = "select  * from user_first where  user_u = 'user_u'";

		int nMsgFirst = 0;
		try {
			cursor = db.rawQuery(select, null);
			if (cursor != null && cursor.moveToFirst()) {
				if (cursor.getCount() > 0) {
					nMsgFirst = cursor.getInt(cursor.getColumnIndex("is_first"));
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			closeDatabase();
		}
		return nMsgFirst;
	}

	/**
	 * Returns null only when no row exists for the order; startFareMeter relies on this to decide
	 * whether a fare is already recorded. When a row exists, its columns override the values
	 * parsed from getmetered_json, and jsonData keeps the raw text.
	 */
	public synchronized MeteredFee getGetMetered(String order_id) {
		String select = "select  * from t_get_metered where  getmetered_order_id = ?";
		MeteredFee getMetered = null;
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;

		try {
			cursor = db.rawQuery(select, new String[] { String.valueOf(order_id) });
			if (cursor != null && cursor.moveToFirst()) {
				if (cursor.getCount() > 0) {
					getMetered = new MeteredFee();
					String json = cursor.getString(cursor.getColumnIndex("getmetered_json"));
					if (!TextUtils.isEmpty(json)) {
						JsonBuild jsonBuild = new JsonBuild();
						// If the JSON cannot be turned into an object, the overlay below fails and
						// the catch leaves getMetered as the bean already assigned or null,
						// depending on what getData returned.
						getMetered = jsonBuild.getData(MeteredFee.class, json);
					}
					getMetered.base_discount = cursor.getString(cursor.getColumnIndex("getmetered_base_discount"));
					getMetered.order_id = cursor.getString(cursor.getColumnIndex("getmetered_order_id"));

					getMetered.order_status = cursor.getInt(cursor.getColumnIndex("getmetered_order_status"));

					getMetered.combo_price = cursor.getString(cursor.getColumnIndex("getmetered_combo_price"));

					getMetered.miles = cursor.getInt(cursor.getColumnIndex("getmetered_mile"));

					getMetered.mile_price = cursor.getString(cursor.getColumnIndex("getmetered_mile_price"));

					getMetered.minutes = cursor.getString(cursor.getColumnIndex("getmetered_minutes"));

					getMetered.time_price = cursor.getString(cursor.getColumnIndex("getmetered_time_price"));

					getMetered.total_price = cursor.getString(cursor.getColumnIndex("getmetered_total_price"));

					getMetered.start_time = cursor.getString(cursor.getColumnIndex("getmetered_start_time"));

					getMetered.wait_times = cursor.getInt(cursor.getColumnIndex("getmetered_wait_times"));
					getMetered.default_mins = cursor.getInt(cursor.getColumnIndex("getmetered_default_mins"));
					getMetered.default_miles = cursor.getInt(cursor.getColumnIndex("getmetered_default_miles"));
					getMetered.beyond_miles = cursor.getInt(cursor.getColumnIndex("getmetered_beyond_miles"));
					getMetered.beyond_default_mins = cursor.getInt(cursor.getColumnIndex("getmetered_beyond_default_mins"));
					getMetered.beyond_remote_miles = cursor.getInt(cursor.getColumnIndex("getmetered_beyond_remote_miles"));
					getMetered.remote_fee = cursor.getString(cursor.getColumnIndex("getmetered_remote_fee"));
					getMetered.remote_mile = cursor.getInt(cursor.getColumnIndex("getmetered_remote_mile"));
					getMetered.wait_fee = cursor.getInt(cursor.getColumnIndex("getmetered_wait_fee"));
					getMetered.free_wait_times = cursor.getInt(cursor.getColumnIndex("getmetered_free_wait_times"));
					getMetered.jsonData = json;
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			closeDatabase();
		}
		return getMetered;
	}

	/**
	 * Reads and consumes up to count points for one uid: the rows are returned, and then the same
	 * number of rows is deleted. Example: with 5 rows and a count of 3, three are returned and
	 * removed, and two stay for the next call.
	 */
	public synchronized List<LocationLatLng> getLocationList(String uid, int count) {
		List<LocationLatLng> userLats = new ArrayList<LocationLatLng>();
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = null;
		try {
			// count is joined into the SQL text as the LIMIT; a negative value would mean no limit
			// in SQLite.
			String sql = "select * from user_location where user_uid = ? limit " + count;

			cursor = db.rawQuery(sql, new String[] { String.valueOf(uid) });

			if (cursor != null && cursor.moveToFirst()) {

				do {

					String lat = cursor.getString(cursor.getColumnIndex("user_location_lat"));
					String lng = cursor.getString(cursor.getColumnIndex("user_location_lng"));
					String time = cursor.getString(cursor.getColumnIndex("user_location_time"));
					String altitude = cursor.getString(cursor.getColumnIndex("user_location_altitude"));
					String speed = cursor.getString(cursor.getColumnIndex("user_location_speed"));
					String direction = cursor.getString(cursor.getColumnIndex("user_location_direction"));

					LocationLatLng BLL = new LocationLatLng();
					// Latitude and longitude are stored as text and parsed back to double here;
					// the other fields stay as strings.
					BLL.lat = StringUtils.parseStringToDouble(lat);
					BLL.lng = StringUtils.parseStringToDouble(lng);
					BLL.time = time;
					BLL.altitude = altitude;
					BLL.speed = speed;
					BLL.direction = direction;
					userLats.add(BLL);

				} while (cursor.moveToNext());

			}

			// The delete matches rows by user_location_time rather than by id, so any other row
			// for this uid that shares one of those time strings is removed as well.
			if (userLats.size() > 0) {
				db.execSQL("delete from  " + "user_location" + " where user_uid = ? and " + "user_location_time" + " in " + "(select " + "user_location_time" + " from " + "user_location" + " where user_uid = ? limit " + userLats.size() + ")", new Object[] { String.valueOf(uid), String.valueOf(uid) });
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			closeDatabase();
		}
		return userLats;
	}

	/**
	 * Returns whatever insertLoginType stored, which is an MD5 hex digest when a password was
	 * given, or "" when there is no row.
	 */
	public synchronized String getLoginPwdMessage() {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;
		String select = "select  * from user_login_type where  user_u = 'user_u'";
		String otherMsg = "";
		try {
			cursor = db.rawQuery(select, null);
			if (cursor != null && cursor.moveToFirst()) {
				if (cursor.getCount() > 0) {
					otherMsg = cursor.getString(cursor.getColumnIndex("login_pwd_"));
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			closeDatabase();
		}
		return otherMsg;
	}

	/**
	 * Falls back to 2 when no login-type row exists, so callers always get a value.
	 */
	public synchronized int getLoginTypeMessage() {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;
		String select = "select  * from user_login_type where  user_u = 'user_u'";

		int otherMsg = 2;
		try {
			cursor = db.rawQuery(select, null);
			if (cursor != null && cursor.moveToFirst()) {
				if (cursor.getCount() > 0) {
					otherMsg = cursor.getInt(cursor.getColumnIndex("login_type"));
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			closeDatabase();
		}
		return otherMsg;
	}

	/**
	 * Builds the map list from active orders (status below STATUS_OFFCAR) sorted by descending
	 * status and skips is_maas '1' rows. With no dispatched_id, orders with origin 999 are not
	 * listed and set the empty-order flag instead, and flights_no 'prestandbycitys' is dropped.
	 * With a dispatched_id, matching orders follow the same 999 rule and type 4 is hidden when
	 * isShowOrderTY is true; non-matching orders of type 3 or 8 appear only when isShowOrderTY is
	 * false.
	 */
	public synchronized MapOrderBean getMapOrdersOrderByStatus(String dispatched_id, boolean isShowOrderTY) {
		MapOrderBean mapOrderBean = new MapOrderBean();
		List<Order> orders = new ArrayList<Order>();
		// The list is attached before it is filled, so the bean returned after an exception still
		// holds whatever rows were added before the failure.
		mapOrderBean.setList(orders);
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;
		String sql = "select * from order_list where is_maas != '1' order by order_status DESC";

		try {
			cursor = db.rawQuery(sql, null);
			if (cursor != null && cursor.moveToFirst()) {
				if (cursor.getCount() != 0) {
					do {
						Order order = new Order();
						String json = cursor.getString(cursor.getColumnIndex("order_json"));

						if (!TextUtils.isEmpty(json)) {
							JsonBuild jsonBuild = new JsonBuild();
							order = jsonBuild.getData(Order.class, json);
						}
						// The status column overrides the JSON because status changes such as
						// onOrderStatue update only this column.
						order.order_status = cursor.getInt(cursor.getColumnIndex("order_status"));
						if (order.order_status < Order.STATUS_OFFCAR) {
							order.order_id = cursor.getString(cursor.getColumnIndex("order_id"));
							// Address panels are reset to closed on every load, so a view never
							// restores an expanded state from stored JSON.
							order.isStartAddressOpen = false;
							order.isEndAddressOpen = false;
							order.jsonData = json;
							if (StringUtils.isEmpty(dispatched_id)) {
								if (order.getOrder_origin() != 999) {
									if (!"prestandbycitys".equals(order.getFlights_no()))
										orders.add(order);
								} else {
									mapOrderBean.setEmptyOrder(true);
								}
							} else {
								if (dispatched_id.equals(order.dispatched_id)) {
									if (order.getOrder_origin() != 999) {
										// The empty branch is the skip: a type 4 order on the
										// driver's own dispatch is left out when isShowOrderTY is
										// true.
										if (order.getOrder_type() == 4 && isShowOrderTY) {

										} else {
											orders.add(order);
										}
									} else {
										mapOrderBean.setEmptyOrder(true);
									}

								} else {
									// Orders dispatched to someone else are considered only for
									// types 3 and 8; every other type is dropped without setting a
									// flag.
									if (order.getOrder_type() == 3 || order.getOrder_type() == 8) {
										if (isShowOrderTY) {

										} else {
											orders.add(order);
										}
									}
								}

							}
						}

					} while (cursor.moveToNext());
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);

			closeDatabase();
		}

		return mapOrderBean;
	}

	/**
	 * Lists the current user's scheduled orders, oldest appointment first, and removes any row
	 * that is 24 or more hours old or whose order_visable is not 1, such as rows hidden by
	 * updateMoreOrderStatus.
	 */
	public synchronized List<MoreOrderData> getMoreOrders() {
		List<MoreOrderData> times = new ArrayList<MoreOrderData>();
		SQLiteDatabase db = getReadableDatabase();
		String sql = "select * from " + "more_order_list" + " where  " + "uid" + " = ?" + " order by " + "order_times1";
		// BaseSDK.getUser supplies the uid, so rows saved under an earlier login are not returned.
		String[] args = new String[] { String.valueOf(BaseSDK.getUser(context).uid) };
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(sql, args);
			if (cursor != null && cursor.moveToFirst()) {
				if (cursor.getCount() != 0) {
					do {
						String time = cursor.getString(cursor.getColumnIndex("order_times1"));
						Long timeL = System.currentTimeMillis();
						// Long.valueOf throws if order_times1 is not numeric; the catch then ends
						// the loop and returns the entries collected so far.
						Long timeLaeLong = Long.valueOf(time);
						// Age in hours is milliseconds divided by 3,600,000. Example: a time
						// stored 90,000,000 ms ago gives 25.0, which is at least 24, so the row is
						// deleted.
						Double timeDouble = (timeL - timeLaeLong) * 1.0d / (1000 * 60 * 60);
						int file_id = cursor.getInt(cursor.getColumnIndex("db_id"));
						String order_id = cursor.getString(cursor.getColumnIndex("order_id"));
						int order_visable = cursor.getInt(cursor.getColumnIndex("order_visable"));
						if (timeDouble >= 24 || order_visable != 1) {
							deleteMoreId(order_id);
							// In a do-while loop, continue jumps to the moveToNext test, so the
							// cursor still moves to the next row after a deletion.
							continue;
						}
						MoreOrderData more = new MoreOrderData();
						more.setAppointTime(Long.valueOf(time));
						more.setFile_id(file_id);
						more.setOrder_id(order_id);
						times.add(more);

					} while (cursor.moveToNext());
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			closeDatabase();
		}
		return times;
	}

	/**
	 * Returns null when no row matches. A row with empty JSON yields a bare Order that holds only
	 * its id and status.
	 */
	public synchronized Order getOrder(String order) {
		String select = "select  * from order_list where  order_id = ?";
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;
		Order order1;
		order1 = null;
		try {
			cursor = db.rawQuery(select, new String[] { String.valueOf(order) });
			if (cursor != null && cursor.moveToFirst()) {
				if (cursor.getCount() > 0) {
					order1 = new Order();

					String json = cursor.getString(cursor.getColumnIndex("order_json"));
					if (!TextUtils.isEmpty(json)) {
						JsonBuild jsonBuild = new JsonBuild();
						order1 = jsonBuild.getData(Order.class, json);
					}
					order1.order_status = cursor.getInt(cursor.getColumnIndex("order_status"));

					order1.order_id = cursor.getString(cursor.getColumnIndex("order_id"));
					order1.jsonData = json;
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			closeDatabase();
		}
		return order1;
	}

	/**
	 * Counts orders with order_status below 10, including is_maas rows; getOrderCountWithoutSubway
	 * leaves those out.
	 */
	public synchronized long getOrderCount() {
		long count = 0;
		Cursor cursor = null;
		try {
			SQLiteDatabase db = getReadableDatabase();
			cursor = db.rawQuery("select count(*) from " + "order_list" + " where order_status < '10'", null);
			// count(*) always returns exactly one row, so moveToFirst is not checked here.
			cursor.moveToFirst();
			count = cursor.getLong(0);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			closeDatabase();
		}
		return count;
	}

	/**
	 * Same count as getOrderCount with "and is_maas != '1'" added, built one piece at a time.
	 */
	public synchronized long getOrderCountWithoutSubway() {
		long count = 0;
		Cursor cursor = null;
		try {
			SQLiteDatabase db = getReadableDatabase();
			String sql = "select count(*) from ";
			sql += "order_list";
			sql += " where ";
			sql += "order_status";
			sql += " < '10'";
			sql += " and " + "is_maas" + " != '1'";
			cursor = db.rawQuery(sql, null);
			cursor.moveToFirst();
			count = cursor.getLong(0);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			closeDatabase();
		}
		return count;
	}

	/**
	 * Looks up one message by msg_id and overlays the stored columns on the parsed JSON; returns
	 * null when there is no row.
	 */
	public synchronized OrderMessage getOrderMessage(String orderId) {
		String select = "select  * from msg_list where  msg_id = ?";
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;
		OrderMessage orderMessage;
		orderMessage = null;
		try {
			cursor = db.rawQuery(select, new String[] { String.valueOf(orderId) });
			if (cursor != null && cursor.moveToFirst()) {
				if (cursor.getCount() > 0) {
					orderMessage = new OrderMessage();
					String json = cursor.getString(cursor.getColumnIndex("msg_json"));

					if (!TextUtils.isEmpty(json)) {
						JsonBuild jsonBuild = new JsonBuild();
						orderMessage = jsonBuild.getData(OrderMessage.class, json);
					}
					orderMessage.msg_type = cursor.getString(cursor.getColumnIndex("msg_type"));

					orderMessage.msg_id = cursor.getString(cursor.getColumnIndex("msg_id"));
					orderMessage.msg_isread = cursor.getString(cursor.getColumnIndex("msg_isread"));
					orderMessage.msg_isshow = cursor.getString(cursor.getColumnIndex("msg_isshow"));
					orderMessage.msg_createtime = cursor.getString(cursor.getColumnIndex("msg_createtime"));
					orderMessage.jsonData = json;
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			closeDatabase();
		}
		return orderMessage;
	}

	/**
	 * Messages come newest first by db_id. Rows with empty JSON are skipped, and only messages
	 * whose msg_to equals the logged-in uid are kept.
	 */
	public synchronized List<OrderMessage> getOrderMessages() {
		Login login = BaseSDK.getUser(context);
		List<OrderMessage> orderMessages = new ArrayList<OrderMessage>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;

		try {

			cursor = db.rawQuery("select * from " + "msg_list" + " order by " + "db_id" + " desc ", null);

			if (cursor != null && cursor.moveToFirst()) {
				if (cursor.getCount() != 0) {
					do {
						OrderMessage orderMessage;
						String json = cursor.getString(cursor.getColumnIndex("msg_json"));
						if (!TextUtils.isEmpty(json)) {
							JsonBuild jsonBuild = new JsonBuild();
							orderMessage = jsonBuild.getData(OrderMessage.class, json);
							orderMessage.msg_id = cursor.getString(cursor.getColumnIndex("msg_id"));
							orderMessage.msg_type = cursor.getString(cursor.getColumnIndex("msg_type"));
							orderMessage.msg_isread = cursor.getString(cursor.getColumnIndex("msg_isread"));
							orderMessage.msg_isshow = cursor.getString(cursor.getColumnIndex("msg_isshow"));
							orderMessage.msg_createtime = cursor.getString(cursor.getColumnIndex("msg_createtime"));
							orderMessage.jsonData = json;
							// msg_to comes only from the JSON, since no column holds it, so a
							// message saved without JSON is never shown.
							if (orderMessage.msg_to != null && orderMessage.msg_to.equals(login.uid))
								orderMessages.add(orderMessage);
						}

					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			closeDatabase();
		}

		return orderMessages;
	}

	/**
	 * Returns unshown messages (msg_isshow '0') addressed to the current user, newest first,
	 * optionally filtered by type.
	 */
	public synchronized List<OrderMessage> getOrderTypeUnReadMessages(String msg_type) {
		Login login = BaseSDK.getUser(context);
		List<OrderMessage> orderMessages = new ArrayList<OrderMessage>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;

		StringBuilder select = new StringBuilder();
		String[] selectArgs = null;

		select.append("select * from ");
		select.append("msg_list");
		select.append(" where ");
		// With the type "a" the query reads "where msg_type = ? and msg_isshow = '0'" bound to
		// "a"; with a null or empty type, the type clause and selectArgs are both left out.
		if (!TextUtils.isEmpty(msg_type)) {
			select.append("msg_type");
			select.append(" = ?");
			select.append(" and ");
			selectArgs = new String[] { msg_type };
		}
		select.append("msg_isshow");
		select.append(" = ");
		select.append("'" + "0" + "' ");
		select.append(" order by ");
		select.append("db_id");
		select.append(" desc ");

		try {

			cursor = db.rawQuery(select.toString(), selectArgs);

			if (cursor != null && cursor.moveToFirst()) {
				if (cursor.getCount() != 0) {
					do {
						OrderMessage orderMessage;
						String json = cursor.getString(cursor.getColumnIndex("msg_json"));
						if (!TextUtils.isEmpty(json)) {
							JsonBuild jsonBuild = new JsonBuild();
							orderMessage = jsonBuild.getData(OrderMessage.class, json);
							orderMessage.msg_id = cursor.getString(cursor.getColumnIndex("msg_id"));
							orderMessage.msg_type = cursor.getString(cursor.getColumnIndex("msg_type"));
							orderMessage.msg_isread = cursor.getString(cursor.getColumnIndex("msg_isread"));
							orderMessage.msg_isshow = cursor.getString(cursor.getColumnIndex("msg_isshow"));
							orderMessage.msg_createtime = cursor.getString(cursor.getColumnIndex("msg_createtime"));
							orderMessage.jsonData = json;
							if (orderMessage.msg_to != null && orderMessage.msg_to.equals(login.uid))
								orderMessages.add(orderMessage);
						}

					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			closeDatabase();
		}

		return orderMessages;
	}

	/**
	 * All active orders (status below STATUS_OFFCAR) in insertion order by db_id, including
	 * is_maas rows.
	 */
	public synchronized List<Order> getOrders() {
		List<Order> order1s = new ArrayList<Order>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select * from " + "order_list" + " order by " + "db_id", null);
			if (cursor != null && cursor.moveToFirst()) {
				if (cursor.getCount() != 0) {
					do {
						Order order1 = new Order();
						String json = cursor.getString(cursor.getColumnIndex("order_json"));
						if (!TextUtils.isEmpty(json)) {
							JsonBuild jsonBuild = new JsonBuild();
							order1 = jsonBuild.getData(Order.class, json);
						}
						order1.order_status = cursor.getInt(cursor.getColumnIndex("order_status"));
						if (order1.order_status < Order.STATUS_OFFCAR) {
							order1.order_id = cursor.getString(cursor.getColumnIndex("order_id"));
							order1.isStartAddressOpen = false;
							order1.isEndAddressOpen = false;
							order1.jsonData = json;
							order1s.add(order1);
						}

					} while (cursor.moveToNext());
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			closeDatabase();
		}
		return order1s;
	}

	/**
	 * @Desp:根据订单类型获取订单
	 * @param order_type
	 * @return
	 */
	public synchronized List<Order> getOrdersByOrderType(int order_type) {
		// Every row is read and parsed; the type filter is applied in Java after the status
		// filter, not in SQL.
		List<Order> orders = new ArrayList<Order>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;

		try {
			cursor = db.rawQuery("select * from " + "order_list" + " order by " + "db_id", null);
			if (cursor != null && cursor.moveToFirst()) {
				if (cursor.getCount() != 0) {
					do {
						Order order1 = new Order();
						String json = cursor.getString(cursor.getColumnIndex("order_json"));
						if (!TextUtils.isEmpty(json)) {
							JsonBuild jsonBuild = new JsonBuild();
							order1 = jsonBuild.getData(Order.class, json);
						}
						order1.order_status = cursor.getInt(cursor.getColumnIndex("order_status"));
						if (order1.order_status < Order.STATUS_OFFCAR) {
							order1.order_id = cursor.getString(cursor.getColumnIndex("order_id"));
							order1.isStartAddressOpen = false;
							order1.isEndAddressOpen = false;
							order1.jsonData = json;
							// order_type is compared as the field parsed from JSON, so a row with
							// empty JSON has a default Order and matches only a type equal to that
							// default.
							if (order1.order_type == order_type) {
								orders.add(order1);
							}
						}
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			closeDatabase();
		}

		return orders;
	}

	/**
	 * Active orders by descending status. With no dispatched_id every active order is kept;
	 * otherwise orders dispatched to this id plus all type 3 orders from other dispatches are
	 * kept.
	 */
	public synchronized List<Order> getOrdersOrderByStatus(String dispatched_id) {
		List<Order> orders = new ArrayList<Order>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;

		try {
			cursor = db.rawQuery("select * from " + "order_list" + " order by " + "order_status" + " DESC", null);
			if (cursor != null && cursor.moveToFirst()) {
				if (cursor.getCount() != 0) {
					do {
						Order order = new Order();
						String json = cursor.getString(cursor.getColumnIndex("order_json"));
						if (!TextUtils.isEmpty(json)) {
							JsonBuild jsonBuild = new JsonBuild();
							order = jsonBuild.getData(Order.class, json);
						}
						order.order_status = cursor.getInt(cursor.getColumnIndex("order_status"));
						if (order.order_status < Order.STATUS_OFFCAR) {
							order.order_id = cursor.getString(cursor.getColumnIndex("order_id"));
							order.isStartAddressOpen = false;
							order.isEndAddressOpen = false;
							order.jsonData = json;
							if (StringUtils.isEmpty(dispatched_id)) {
								orders.add(order);
							} else {
								if (dispatched_id.equals(order.dispatched_id)) {
									orders.add(order);

								} else {
									if (order.getOrder_type() == 3) {
										orders.add(order);
									}
								}

							}
						}
					} while (cursor.moveToNext());
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			closeDatabase();
		}

		return orders;
	}

	/**
	 * Same selection as getOrdersOrderByStatus but without is_maas '1' rows and with no ORDER BY,
	 * so rows come in whatever order SQLite returns them.
	 */
	public synchronized List<Order> getOrdersOrderByStatusAndNoOrderBy(String dispatched_id) {
		List<Order> orders = new ArrayList<Order>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;

		try {
			cursor = db.rawQuery("select * from " + "order_list" + " where " + "is_maas" + " != '1'", null);
			if (cursor != null && cursor.moveToFirst()) {
				if (cursor.getCount() != 0) {

					do {
						Order order = new Order();
						String json = cursor.getString(cursor.getColumnIndex("order_json"));

						if (!TextUtils.isEmpty(json)) {
							JsonBuild jsonBuild = new JsonBuild();
							order = jsonBuild.getData(Order.class, json);
						}
						order.order_status = cursor.getInt(cursor.getColumnIndex("order_status"));
						if (order.order_status < Order.STATUS_OFFCAR) {
							order.order_id = cursor.getString(cursor.getColumnIndex("order_id"));
							order.isStartAddressOpen = false;
							order.isEndAddressOpen = false;
							order.jsonData = json;
							if (StringUtils.isEmpty(dispatched_id)) {
								orders.add(order);
							} else {
								if (dispatched_id.equals(order.dispatched_id)) {
									orders.add(order);

								} else {
									if (order.getOrder_type() == 3) {
										orders.add(order);
									}
								}

							}
						}

					} while (cursor.moveToNext());
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			closeDatabase();
		}

		return orders;
	}

	/**
	 * Same selection as getOrdersOrderByStatus with is_maas '1' rows excluded in SQL, still sorted
	 * by descending status.
	 */
	public synchronized List<Order> getOrdersOrderByStatusWithoutSubway(String dispatched_id) {
		List<Order> orders = new ArrayList<Order>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;

		try {
			cursor = db.rawQuery("select * from " + "order_list" + " where " + "is_maas" + " != '1' order by " + "order_status" + " DESC", null);
			if (cursor != null && cursor.moveToFirst()) {
				if (cursor.getCount() != 0) {

					do {
						Order order = new Order();
						String json = cursor.getString(cursor.getColumnIndex("order_json"));

						if (!TextUtils.isEmpty(json)) {
							JsonBuild jsonBuild = new JsonBuild();
							order = jsonBuild.getData(Order.class, json);
						}
						order.order_status = cursor.getInt(cursor.getColumnIndex("order_status"));
						if (order.order_status < Order.STATUS_OFFCAR) {
							order.order_id = cursor.getString(cursor.getColumnIndex("order_id"));
							order.isStartAddressOpen = false;
							order.isEndAddressOpen = false;
							order.jsonData = json;
							if (StringUtils.isEmpty(dispatched_id)) {
								orders.add(order);
							} else {
								if (dispatched_id.equals(order.dispatched_id)) {
									orders.add(order);

								} else {
									if (order.getOrder_type() == 3) {
										orders.add(order);
									}
								}

							}
						}

					} while (cursor.moveToNext());
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			closeDatabase();
		}

		return orders;
	}

	/**
	 * Bus list: when the app-wide key_account_citic value is "1" and isMap is false, orders of
	 * every status are valid; otherwise only those below STATUS_OFFCAR are. With a dispatched_id,
	 * only its own orders are kept, and of those type 4 and STATUS_FINISH are dropped; orders from
	 * other dispatches are never kept.
	 */
	public synchronized List<Order> getOrdersOrderForBus(String dispatched_id, boolean isMap) {
		List<Order> orders = new ArrayList<Order>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;

		try {
			cursor = db.rawQuery("select * from " + "order_list" + " order by " + "order_status" + " DESC", null);
			if (cursor != null && cursor.moveToFirst()) {
				if (cursor.getCount() != 0) {
					do {
						Order order = new Order();
						String json = cursor.getString(cursor.getColumnIndex("order_json"));

						if (!TextUtils.isEmpty(json)) {
							JsonBuild jsonBuild = new JsonBuild();
							order = jsonBuild.getData(Order.class, json);
						}
						order.order_status = cursor.getInt(cursor.getColumnIndex("order_status"));

						boolean is_valid = false;// 是否有效的

						// Read once per row from the application-wide map; a value stored there
						// that is not a String would throw ClassCastException, and the catch would
						// end the loop.
						String is_citic = (String) BaseApplication.getmInstance().get("key_account_citic");
						if ("1".equals(is_citic)) {

							if (!isMap) {
								is_valid = true;
							} else {
								is_valid = order.order_status < Order.STATUS_OFFCAR;
							}

						} else {
							is_valid = order.order_status < Order.STATUS_OFFCAR;
						}

						if (is_valid) {
							order.order_id = cursor.getString(cursor.getColumnIndex("order_id"));
							order.isStartAddressOpen = false;
							order.isEndAddressOpen = false;
							order.jsonData = json;
							if (StringUtils.isEmpty(dispatched_id)) {
								orders.add(order);
							} else {
								if (dispatched_id.equals(order.dispatched_id)) {
									if (order.getOrder_type() != 4) {
										if (order.order_status != Order.STATUS_FINISH) {
											orders.add(order);
										}
									}

								}

							}
						}

					} while (cursor.moveToNext());
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			closeDatabase();
		}

		return orders;
	}

	/**
	 * Every order of every status, newest first by db_id, without resetting the address-panel
	 * flags.
	 */
	public synchronized List<Order> getOrdersT() {
		List<Order> order1s = new ArrayList<Order>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select * from " + "order_list" + " order by " + "db_id" + " desc ", null);
			if (cursor != null && cursor.moveToFirst()) {
				if (cursor.getCount() != 0) {
					do {
						Order order1 = new Order();
						String json = cursor.getString(cursor.getColumnIndex("order_json"));
						if (!TextUtils.isEmpty(json)) {
							JsonBuild jsonBuild = new JsonBuild();
							order1 = jsonBuild.getData(Order.class, json);
						}
						order1.order_status = cursor.getInt(cursor.getColumnIndex("order_status"));
						order1.order_id = cursor.getString(cursor.getColumnIndex("order_id"));
						order1.jsonData = json;
						order1s.add(order1);
					} while (cursor.moveToNext());
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			closeDatabase();
		}
		return order1s;
	}

	/**
	 * Newest first, like getOrdersT, but statuses 20 through 24 are skipped. Example: a row set to
	 * 21 by cancelCar is left out, while 100 from finishCar is kept.
	 */
	public synchronized List<Order> getOrdersTS() {
		List<Order> order1s = new ArrayList<Order>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select * from " + "order_list" + " order by " + "db_id" + " desc ", null);
			if (cursor != null && cursor.moveToFirst()) {
				if (cursor.getCount() != 0) {
					do {
						Order order1 = new Order();
						String json = cursor.getString(cursor.getColumnIndex("order_json"));
						if (!TextUtils.isEmpty(json)) {
							JsonBuild jsonBuild = new JsonBuild();
							order1 = jsonBuild.getData(Order.class, json);
						}
						order1.order_status = cursor.getInt(cursor.getColumnIndex("order_status"));
						if (order1.order_status != 20 && order1.order_status != 21 && order1.order_status != 22 && order1.order_status != 23 && order1.order_status != 24) {
							order1.order_id = cursor.getString(cursor.getColumnIndex("order_id"));
							order1.jsonData = json;
							order1s.add(order1);
						}
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			closeDatabase();
		}
		return order1s;
	}

	/**
	 * Returns the phone saved by insert(String), or "" when none is stored.
	 */
	public synchronized String getPhoneMessage() {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;
		String select = "select  * from user_nor where  user_u = 'user_u'";
		String otherMsg = "";
		try {
			cursor = db.rawQuery(select, null);
			if (cursor != null && cursor.moveToFirst()) {
				if (cursor.getCount() > 0) {
					otherMsg = cursor.getString(cursor.getColumnIndex("user_phone"));
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			closeDatabase();
		}
		return otherMsg;
	}

	/**
	 * Drains the push queue: every stored payload is returned and the table is cleared under the
	 * same borrowed handle. The delete runs only when at least one row was read.
	 */
	public synchronized List<String> getPushJson() {
		List<String> pushList = new ArrayList<String>();
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select * from " + "push_data", null);

			if (cursor != null && cursor.moveToFirst()) {
				if (cursor.getCount() != 0) {
					do {
						pushList.add(cursor.getString(cursor.getColumnIndex("push_json")));
					} while (cursor.moveToNext());
					db.execSQL("delete from " + "push_data");
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			closeDatabase();
		}

		return pushList;
	}

	/**
	 * Whichever of the two borrow methods raises the count from 0 decides which helper call opens
	 * sharedDatabase; any borrow made while the count is above zero reuses that handle.
	 */
	public synchronized SQLiteDatabase getReadableDatabase() {
		if (openCount.incrementAndGet() == 1) {
			sharedDatabase = mDatabaseHelper.getReadableDatabase();
		}
		return sharedDatabase;
	}

	/**
	 * Returns up to count points, oldest first by db_id, with their timestamps so the caller can
	 * delete them after upload through delete(long) or delete(long, long).
	 */
	public synchronized List<UpLocation> getUpLocations(int count) {
		SQLiteDatabase db = getReadableDatabase();
		List<UpLocation> loactions = new ArrayList<UpLocation>();

		// The query runs before the try, so a failure here leaves this method before the finally
		// and its closeDatabase.
		Cursor cursor = db.rawQuery("select * from " + "user_location" + "  order by " + "db_id" + " ASC " + " LIMIT " + count, null);
		try {
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					LogUtils.e("bbx", "------requestUp-----select----limit-0--");
					if (cursor.getCount() != 0) {
						do {
							UpLocation upLocation = new UpLocation();
							upLocation.lat = cursor.getString(cursor.getColumnIndex("user_location_lat"));
							upLocation.lng = cursor.getString(cursor.getColumnIndex("user_location_lng"));
							upLocation.time = cursor.getString(cursor.getColumnIndex("user_location_time"));
							upLocation.time_stamp = cursor.getInt(cursor.getColumnIndex("user_location_timestamp"));
							loactions.add(upLocation);

						} while (cursor.moveToNext());
					}

				}

			}
			LogUtils.e("bbx", "------requestUp-----select----limit---");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			closeDatabase();
		}

		return loactions;
	}

	/**
	 * Builds the user from the UserDb fields and does not touch the database; insert(String,
	 * String) sets those fields before it writes the row.
	 */
	public synchronized Login getUserMessage2() {

		Login user = new Login();
		user.access_token = UserDb.getTokenBbx();
		user.uid = UserDb.getUidBbx();

		return user;
	}

	/**
	 * Counts the borrow and opens through the helper only on the first one; see
	 * getReadableDatabase.
	 */
	public synchronized SQLiteDatabase getWritableDatabase() {
		if (openCount.incrementAndGet() == 1) {
			sharedDatabase = mDatabaseHelper.getWritableDatabase();
		}
		return sharedDatabase;
	}

	/**
	 * Existence test on a handle the caller already borrowed, so it neither counts nor releases a
	 * borrow; saveOrder and insert2(Order) use it inside their own borrow.
	 */
	public boolean hasExit(SQLiteDatabase db, String orderId) {
		String select = "select  * from order_list where  order_id = ?";
		boolean hasExit = false;
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(select, new String[] { String.valueOf(orderId) });
			// Only the row count matters, so the cursor is never moved.
			if (cursor.getCount() > 0) {
				hasExit = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
		}

		return hasExit;
	}

	/**
	 * Message counterpart of hasExit(SQLiteDatabase, String), used by saveOrderMessage within the
	 * caller's borrow.
	 */
	public synchronized boolean hasExitOrderMessage(SQLiteDatabase db, String orderId) {
		String select = "select  * from msg_list where  msg_id = ?";
		boolean hasExit = false;
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(select, new String[] { String.valueOf(orderId) });
			if (cursor.getCount() > 0) {
				hasExit = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
		}

		return hasExit;
	}

	/**
	 * Sets the UserDb fields first, so getUserMessage2 reflects the new uid and token even if the
	 * database write then fails.
	 */
	public synchronized void insert(String uid, String token) {
		UserDb.uid_bbx = uid;
		UserDb.token_bbx = token;
		SQLiteDatabase db = getWritableDatabase();
		try {
			saveUser(db, uid, token);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
		}

	}

	/**
	 * Upserts every order that has a non-empty order_id, broadcasts action_notify_adapter_bbx1
	 * and, after the handle is released, starts the cache sync. The broadcast is sent even when no
	 * order was saved.
	 */
	public synchronized void insert1(List<Order> order1s) {
		SQLiteDatabase db = getWritableDatabase();
		if (order1s == null) {
			// With a null list the borrow is released at once; syncOrderCache returns immediately
			// for null, so nothing else happens.
			closeDatabase();
			syncOrderCache(order1s);
			return;
		}

		try {

			for (int i = 0; i < order1s.size(); i++) {
				Order order1 = order1s.get(i);
				if (order1 != null && !TextUtils.isEmpty(order1.order_id)) {
					saveOrder(db, order1);
				}

			}

			context.sendBroadcast(new Intent("action_notify_adapter_bbx1"));

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
			syncOrderCache(order1s);
		}

	}

	/**
	 * Upserts a single order with no broadcast and no cache sync; syncOrderCache calls this after
	 * marking an order as metered.
	 */
	public synchronized void insert2(Order order) {

		try {
			SQLiteDatabase db = getWritableDatabase();
			if (hasExit(db, order.order_id)) {
				LogUtils.e("xxx", "-----------updataOrder---------");
				updataOrder(db, order);
			} else {
				LogUtils.e("xxx", "-----------insert---------");

				insertOrderRow(db, order);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
		}

	}

	/**
	 * Like insert1, but it broadcasts action_notify_adapter_bbx2 and only when at least one order
	 * was actually saved.
	 */
	public synchronized void insert2(List<Order> order1s) {
		SQLiteDatabase db = getWritableDatabase();
		if (order1s == null) {
			closeDatabase();
			syncOrderCache(order1s);
			return;
		}

		try {
			boolean isInsert = false;
			for (int i = 0; i < order1s.size(); i++) {
				Order order1 = order1s.get(i);
				if (order1 != null && !TextUtils.isEmpty(order1.order_id)) {
					saveOrder(db, order1);
					isInsert = true;
				}

			}

			if (isInsert) {
				context.sendBroadcast(new Intent("action_notify_adapter_bbx2"));
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
			syncOrderCache(order1s);
		}

	}

	/**
	 * Same as insert2(List) except that the broadcast is action_notify_adapter_bbx;
	 * isReceiverOrderInfo is not read.
	 */
	public synchronized void insert2(List<Order> order1s, boolean isReceiverOrderInfo) {
		SQLiteDatabase db = getWritableDatabase();
		if (order1s == null) {
			closeDatabase();
			syncOrderCache(order1s);
			return;
		}

		try {
			boolean isInsert = false;
			for (int i = 0; i < order1s.size(); i++) {
				Order order1 = order1s.get(i);
				if (order1 != null && !TextUtils.isEmpty(order1.order_id)) {
					saveOrder(db, order1);
					isInsert = true;
				}

			}

			if (isInsert) {
				context.sendBroadcast(new Intent("action_notify_adapter_bbx"));
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
			syncOrderCache(order1s);
		}

	}

	/**
	 * Upserts AIInfoListBean rows keyed by dispatched id and skips entries with an empty id. A
	 * null list returns from inside the try, so the finally still releases the borrow.
	 */
	public synchronized void insertAiInfo1(List<AIInfoListBean> order1s) {
		try {
			SQLiteDatabase db = getWritableDatabase();
			if (order1s == null) {
				return;
			}

			for (int i = 0; i < order1s.size(); i++) {
				AIInfoListBean order1 = order1s.get(i);
				if (order1 != null && !TextUtils.isEmpty(order1.getDispatched_id())) {
					saveAiInfo(db, order1);

				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
		}
	}

	/**
	 * Stores the dispatched id as the lookup key and the whole bean as JSON text in aifo_json.
	 */
	private synchronized void insertAiInfoRow(SQLiteDatabase db, AIInfoListBean order) throws IllegalAccessException {

		ContentValues orderCv = new ContentValues();
		orderCv.put("order_dispatched_id", order.getDispatched_id());
		String json = new JsonBuild().setModel(order).getJsonString1();
		orderCv.put("aifo_json", json);
		db.insert("aiinfo_list", null, orderCv);
	}

	/**
	 * Creates the single user_first row; saveFirstFlag calls this only when hasFirstFlag finds no
	 * row.
	 */
	private synchronized void insertFirstFlag(SQLiteDatabase db, int nFirst) throws IllegalAccessException {

		ContentValues orderCv = new ContentValues();
		orderCv.put("user_u", "user_u");
		orderCv.put("is_first", nFirst);
		long ret = db.insert("user_first", null, orderCv);
		LogUtils.e("bbx", "----insertFirst--resu--" + ret);

	}

	/**
	 * Writes each fee field to its own column and the JSON to getmetered_json, so getGetMetered
	 * can rebuild the fee from either source.
	 */
	private synchronized void insertMeteredFeeRow(SQLiteDatabase db, MeteredFee getMetered) throws IllegalAccessException {

		ContentValues orderCv = new ContentValues();
		orderCv.put("getmetered_base_discount", getMetered.base_discount);
		orderCv.put("getmetered_order_id", getMetered.order_id);
		orderCv.put("getmetered_order_status", getMetered.order_status);
		orderCv.put("getmetered_combo_price", getMetered.combo_price);
		orderCv.put("getmetered_mile", getMetered.miles);
		orderCv.put("getmetered_mile_price", getMetered.mile_price);
		orderCv.put("getmetered_minutes", getMetered.minutes);
		orderCv.put("getmetered_time_price", getMetered.time_price);
		orderCv.put("getmetered_total_price", getMetered.total_price);
		orderCv.put("getmetered_start_time", getMetered.start_time);
		orderCv.put("getmetered_wait_times", getMetered.wait_times);
		orderCv.put("getmetered_default_mins", getMetered.default_mins);
		orderCv.put("getmetered_default_miles", getMetered.default_miles);
		orderCv.put("getmetered_beyond_miles", getMetered.beyond_miles);
		orderCv.put("getmetered_beyond_default_mins", getMetered.beyond_default_mins);
		orderCv.put("getmetered_beyond_remote_miles", getMetered.beyond_remote_miles);
		orderCv.put("getmetered_remote_fee", getMetered.remote_fee);
		orderCv.put("getmetered_remote_mile", getMetered.remote_mile);
		orderCv.put("getmetered_wait_fee", getMetered.wait_fee);
		orderCv.put("getmetered_free_wait_times", getMetered.free_wait_times);
		orderCv.put("getmetered_json", getMetered.jsonData);
		long result = db.insert("t_get_metered", null, orderCv);
		LogUtils.e("bbx", "----insertGetMetere--resu--" + result);

	}

	/**
	 * Stores the login type and the already-hashed password under the fixed key 'user_u'.
	 */
	private synchronized void insertLoginTypeRecord(SQLiteDatabase db, int nMessageType, String login_pwd) throws IllegalAccessException {

		ContentValues orderCv = new ContentValues();
		orderCv.put("user_u", "user_u");
		orderCv.put("login_type", nMessageType);
		orderCv.put("login_pwd_", login_pwd);
		long ret = db.insert("user_login_type", null, orderCv);
		LogUtils.e("bbx", "----insertLoginType--resu--" + ret);

	}

	/**
	 * msg_to is not given a column, so it survives only inside msg_json.
	 */
	private synchronized void insertOrderMessageRow(SQLiteDatabase db, OrderMessage order) throws IllegalAccessException {
		LogUtils.e("xxx", "-----------insertOrderMessage---------");
		ContentValues orderCv = new ContentValues();
		orderCv.put("msg_createtime", order.msg_createtime);
		orderCv.put("msg_isshow", order.msg_isshow);
		orderCv.put("msg_isread", order.msg_isread);
		orderCv.put("msg_id", order.msg_id);
		orderCv.put("msg_type", order.msg_type);
		orderCv.put("msg_json", order.jsonData);
		db.insert("msg_list", null, orderCv);

	}

	/**
	 * The caller must have set jsonData, since only these four fields become columns and every
	 * reader rebuilds the rest of the order from order_json.
	 */
	private synchronized void insertOrderRow(SQLiteDatabase db, Order order) throws IllegalAccessException {

		ContentValues orderCv = new ContentValues();
		orderCv.put("order_id", order.order_id);
		orderCv.put("order_status", order.order_status);
		orderCv.put("order_json", order.jsonData);
		orderCv.put("is_maas", order.getIs_maas());
		db.insert("order_list", null, orderCv);
	}

	/**
	 * Creates the single user_nor row that holds the phone number.
	 */
	private synchronized void insertPhoneRow(SQLiteDatabase db, String phone) throws IllegalAccessException {

		ContentValues orderCv = new ContentValues();
		orderCv.put("user_u", "user_u");
		orderCv.put("user_phone", phone);
		long ret = db.insert("user_nor", null, orderCv);
		LogUtils.e("bbx", "----insertUser--resu--" + ret);

	}

	/**
	 * The uid and token are written twice, to the plain columns and to the _bbx columns, so
	 * updateUserToken and updateUserTokenBbx can later change the two copies separately.
	 */
	private synchronized void insertUserRow(SQLiteDatabase db, String uid, String token) throws IllegalAccessException {

		ContentValues orderCv = new ContentValues();
		orderCv.put("user_u", "user_u");
		orderCv.put("user_uid", uid);
		orderCv.put("user_access_token", token);
		orderCv.put("user_uid_bbx", uid);
		orderCv.put("user_access_token_bbx", token);
		long ret = db.insert("user_msg", null, orderCv);
		LogUtils.e("bbx", "----insertUser--resu--" + ret);

	}

	/**
	 * Upserts the is_first flag that getFirstMessage reads back.
	 */
	public synchronized void insert(int nMessageType) {
		SQLiteDatabase db = getWritableDatabase();
		try {
			saveFirstFlag(db, nMessageType);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
		}

	}

	/**
	 * Upserts a fare keyed by order_id; startFareMeter calls this after building a fee from the
	 * server's price info. Exceptions end the call without being printed.
	 */
	public synchronized void insert(MeteredFee getMetered) {
		SQLiteDatabase db = getWritableDatabase();
		try {
			saveMeteredFee(db, getMetered);
		} catch (Exception e) {

		} finally {
			closeDatabase();
		}

	}

	/**
	 * Upserts the single phone row that getPhoneMessage reads.
	 */
	public synchronized void insert(String phone) {

		SQLiteDatabase db = getWritableDatabase();
		try {
			savePhone(db, phone);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
		}

	}

	/**
	 * Appends one point to upload, then trims the table to the 10,000 rows with the newest
	 * timestamps. Example: with 10,000 rows present, adding one deletes the single row with the
	 * oldest timestamp.
	 */
	public synchronized void insert(UpLocation upLocation) {

		SQLiteDatabase db = getWritableDatabase();
		ContentValues cv = null;

		try {

			cv = new ContentValues();
			cv.put("user_location_lat", upLocation.lat);
			cv.put("user_location_lng", upLocation.lng);
			cv.put("user_location_time", upLocation.time);
			cv.put("user_location_timestamp", upLocation.time_stamp);
			long ret = db.insert("user_location", null, cv);

			LogUtils.e("bbx", "----requestUp--resu--" + ret);
			db.execSQL("delete from  " + "user_location" + " where " + "db_id" + " NOT IN " + "(SELECT " + "db_id" + " from " + "user_location" + " ORDER BY " + "user_location_timestamp" + " DESC LIMIT 10000) ");

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
		}
	}

	/**
	 * Appends a tracking point for a user. The parameter lat is stored as user_uid, j as latitude,
	 * w as longitude, h as altitude, z as speed and f as direction, and the time comes from
	 * TimeUtil.getTime.
	 */
	public synchronized void insert(String lat, double j, double w, double h, float z, float f) {
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = null;

		try {
			cursor = db.rawQuery("select count(*) from " + "user_location", null);
			cursor.moveToFirst();
			long count = cursor.getLong(0);
			LogUtils.d("flag--", "insert(OrderListManager.java:2128)-->>" + count);
			// Caps the table near 3,600 rows: at 3,600 or more, the rows sharing the time of the
			// first returned row are deleted before the insert. Example: at exactly 3,600 with
			// unique times, one row goes and the new one brings the count back to 3,600.
			if (count >= 3600) {
				db.execSQL("delete from  " + "user_location" + " where " + "user_location_time" + " IN " + "(select " + "user_location_time" + " from " + "user_location" + " limit 1)");
			}

			ContentValues cv = new ContentValues();
			cv.put("user_uid", lat);
			cv.put("user_location_lat", j);
			cv.put("user_location_lng", w);
			cv.put("user_location_time", TimeUtil.getTime());
			cv.put("user_location_altitude", h);
			cv.put("user_location_speed", z);
			cv.put("user_location_direction", f);
			db.insert("user_location", null, cv);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			closeDatabase();
		}

	}

	/**
	 * Upserts messages keyed by msg_id and skips null entries or those with an empty msg_id. A
	 * null list simply releases the borrow.
	 */
	public synchronized void inserts(List<OrderMessage> orderMessages) {
		SQLiteDatabase db = getWritableDatabase();
		if (orderMessages == null) {
			closeDatabase();
			return;
		}

		try {

			for (int i = 0; i < orderMessages.size(); i++) {
				OrderMessage order = orderMessages.get(i);
				if (order != null && !TextUtils.isEmpty(order.msg_id)) {
					saveOrderMessage(db, order);
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
		}

	}

	/**
	 * Records a scheduled order once per uid and order_id: the date string is parsed to epoch
	 * milliseconds and saved as visible (1). The action_update_orderlist broadcast is sent only
	 * when a new row was inserted.
	 */
	public synchronized void insertMoreOredrJson(String date, String orderId) throws IllegalAccessException {
		SQLiteDatabase db = getWritableDatabase();
		String sql = "select * from " + "more_order_list" + " where  " + "uid" + " = ? and " + "order_id" + " = ?" + " limit 1";
		String[] args = new String[] { String.valueOf(BaseSDK.getUser(context).uid), String.valueOf(orderId) };
		Cursor cursor = null;

		try {

			cursor = db.rawQuery(sql, args);
			boolean hasExit = false;
			// A duplicate is detected by any matching row, so a second call for the same order
			// changes neither its time nor its visibility.
			if (cursor.getCount() > 0) {
				hasExit = true;
			}
			if (!hasExit) {
				long itime = TimeUtil.getStringToDateSF(date);
				ContentValues orderCv = new ContentValues();
				orderCv.put("order_times1", itime);
				orderCv.put("uid", BaseSDK.getUser(context).uid);
				orderCv.put("order_id", orderId);
				orderCv.put("order_visable", 1);
				db.insert("more_order_list", null, orderCv);
				context.sendBroadcast(new Intent("action_update_orderlist"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			closeDatabase();
		}

	}

	/**
	 * Queues a raw push payload that getPushJson later returns and clears.
	 */
	public synchronized void insertPushJson(String json) {
		SQLiteDatabase db = getWritableDatabase();
		try {
			ContentValues cv = new ContentValues();
			cv.put("push_json", json);
			db.insert("push_data", null, cv);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
		}

	}

	/**
	 * A non-empty password is stored as its MD5 hex digest; null or "" is stored as given.
	 * getLoginPwdMessage therefore returns the digest, not the password.
	 */
	public synchronized void insertLoginType(int nMessageType, String login_pwd) {
		SQLiteDatabase db = getWritableDatabase();
		String mPwd = login_pwd;
		if (!TextUtils.isEmpty(login_pwd)) {
			mPwd = MD5Util.MD5Encode(login_pwd, "UTF-8");
		}
		try {
			saveLoginType(db, nMessageType, mPwd);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
		}

	}

	/**
	 * Writes status 10 to the column; unlike cancelCar and finishCar, it sends no broadcast.
	 */
	public synchronized void offCar(String order_id) {
		onOrderStatue(order_id, 10);
	}

	/**
	 * Writes status 4 to the column with no broadcast.
	 */
	public synchronized void onCar(String order_id) {

		onOrderStatue(order_id, 4);

	}

	/**
	 * Shared by every status helper. It changes only the order_status column, and an unknown
	 * order_id updates zero rows without any error.
	 */
	public synchronized void onOrderStatue(String order_id, int orderStatue) {
		SQLiteDatabase db = getWritableDatabase();
		String[] id = { order_id };
		try {
			ContentValues cv = new ContentValues();
			cv.put("order_status", orderStatue);
			db.update("order_list", cv, "order_id" + " = ?", id);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
		}

	}

	/**
	 * Writes status 91 to the column with no broadcast.
	 */
	public synchronized void payOutlineCar(String order_id) {
		onOrderStatue(order_id, 91);
	}

	/**
	 * Writes whatever status the caller passes, with no broadcast.
	 */
	public synchronized void reBackCar(String order_id, int orderStatue) {
		onOrderStatue(order_id, orderStatue);

	}

	/**
	 * Update if the 'user_u' row exists, otherwise insert, so user_msg never gains a second row
	 * through this path.
	 */
	private synchronized void saveUser(SQLiteDatabase db, String uid, String token) {
		try {
			if (hasUserRecord(db)) {
				LogUtils.e("xxx", "-----------updataUser---------");
				updateUserRow(db, uid, token);
			} else {
				LogUtils.e("xxx", "-----------insertUser---------");
				insertUserRow(db, uid, token);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same update-or-insert pattern for the user_nor phone row.
	 */
	private synchronized void savePhone(SQLiteDatabase db, String phone) {
		try {
			if (hasPhoneRecord(db)) {
				LogUtils.e("xxx", "-----------updataphone---------");
				updateUserPhone(db, phone);
			} else {
				LogUtils.e("xxx", "-----------insertphone---------");
				insertPhoneRow(db, phone);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same update-or-insert pattern for the user_first flag row.
	 */
	private synchronized void saveFirstFlag(SQLiteDatabase db, int nFirst) {
		try {
			if (hasFirstFlag(db)) {
				LogUtils.e("xxx", "-----------updataFirst---------");
				updateFirstFlag(db, nFirst);
			} else {
				LogUtils.e("xxx", "-----------insertFirst---------");

				insertFirstFlag(db, nFirst);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same update-or-insert pattern for the user_login_type row; the password arrives here already
	 * hashed by insertLoginType.
	 */
	private synchronized void saveLoginType(SQLiteDatabase db, int nMessageType, String login_pwd) {

		try {
			if (hasLoginType(db)) {
				LogUtils.e("xxx", "-----------updataLoginType---------");
				updateLoginType(db, nMessageType, login_pwd);
			} else {
				LogUtils.e("xxx", "-----------insertLoginType---------");

				insertLoginTypeRecord(db, nMessageType, login_pwd);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Keyed by order_id, so one fee row exists per order. Exceptions are not printed.
	 */
	private synchronized void saveMeteredFee(SQLiteDatabase db, MeteredFee meteredFee) {
		try {
			if (hasMeteredFee(db, meteredFee.order_id)) {
				LogUtils.e("xxx", "-----------updataMeteredFee---------");
				updateMeteredFee(db, meteredFee);
			} else {
				LogUtils.e("xxx", "-----------insertMeteredFee---------");
				insertMeteredFeeRow(db, meteredFee);
			}
		} catch (Exception e) {

		}

	}

	/**
	 * Upserts by order_id. Two orders in one list with the same id leave the values of the later
	 * one, because the second save finds the first row and updates it.
	 */
	private synchronized void saveOrder(SQLiteDatabase db, Order order) {
		try {
			if (hasExit(db, order.order_id)) {
				LogUtils.e("xxx", "-----------updataOrder---------");
				updataOrder(db, order);
			} else {
				LogUtils.e("xxx", "-----------insert---------");

				insertOrderRow(db, order);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Upserts by msg_id using the caller's borrowed handle.
	 */
	private synchronized void saveOrderMessage(SQLiteDatabase db, OrderMessage orderMessage) {
		try {
			if (hasExitOrderMessage(db, orderMessage.msg_id)) {
				updataOrderMessage(db, orderMessage);
			} else {
				insertOrderMessageRow(db, orderMessage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Looks up a row by dispatched id within the caller's borrow; saveAiInfo uses it.
	 */
	private synchronized boolean hasAiInfo(SQLiteDatabase db, String dispatchedId) {
		boolean hasExit = false;
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select  * from aiinfo_list where  order_dispatched_id = ?", new String[] { String.valueOf(dispatchedId) });
			if (cursor.getCount() > 0) {
				hasExit = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
		}
		return hasExit;
	}

	/**
	 * Upserts by dispatched id, so each dispatched id keeps one row holding the latest bean.
	 */
	private synchronized void saveAiInfo(SQLiteDatabase db, AIInfoListBean orderMessage) {
		try {
			if (hasAiInfo(db, orderMessage.getDispatched_id())) {
				LogUtils.e("xxx", "-----------updataAiIfo---------");
				updataAiInfo1(db, orderMessage);
			} else {
				LogUtils.e("xxx", "-----------insertAiIfo---------");

				insertAiInfoRow(db, orderMessage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Rewrites an existing order row from the object's fields; an order with no row is not
	 * inserted.
	 */
	public synchronized void updapteOrder(Order order1) {
		try {

			SQLiteDatabase db = getWritableDatabase();
			updataOrder(db, order1);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
		}

	}

	/**
	 * Rewrites an existing message row; a message with no row stays absent.
	 */
	public synchronized void updapteOrderMessage(OrderMessage orderMessage) {
		SQLiteDatabase db = getWritableDatabase();
		try {
			updataOrderMessage(db, orderMessage);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
		}

	}

	/**
	 * Overwrites both the plain and _bbx uid and token columns without checking that the row
	 * exists.
	 */
	public synchronized void updapteUser2(String uid, String token) {
		SQLiteDatabase db = getWritableDatabase();
		try {
			updateUserRow(db, uid, token);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
		}

	}

	/**
	 * Public, but it expects a handle borrowed by the caller and never releases one.
	 */
	public synchronized void updataAiInfo1(SQLiteDatabase db, AIInfoListBean orderMessage) {
		try {
			ContentValues cv = new ContentValues();
			cv.put("order_dispatched_id", orderMessage.getDispatched_id());
			String json = new JsonBuild().setModel(orderMessage).getJsonString1();
			cv.put("aifo_json", json);
			long ret = db.update("aiinfo_list", cv, "order_dispatched_id" + "=?", new String[] { String.valueOf(orderMessage.getDispatched_id()) });

			LogUtils.e("bbx", "----updataOrder--resu--" + ret);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rewrites all four order columns, including order_json. A null jsonData clears the stored
	 * JSON, and readers then fall back to a bare Order.
	 */
	public synchronized void updataOrder(SQLiteDatabase db, Order order) {
		try {
			ContentValues cv = new ContentValues();
			cv.put("order_id", order.order_id);
			cv.put("order_status", order.order_status);
			cv.put("order_json", order.jsonData);
			cv.put("is_maas", order.getIs_maas());
			long ret = db.update("order_list", cv, "order_id" + "=?", new String[] { String.valueOf(order.order_id) });

			LogUtils.e("bbx", "----updataOrder--resu--" + ret);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Matches the fixed key 'user_u'; with no row, zero rows change.
	 */
	private synchronized void updateUserRow(SQLiteDatabase db, String uid, String token) {
		try {
			ContentValues orderCv = new ContentValues();
			orderCv.put("user_u", "user_u");
			orderCv.put("user_uid", uid);
			orderCv.put("user_access_token", token);
			orderCv.put("user_uid_bbx", uid);
			orderCv.put("user_access_token_bbx", token);
			long ret = db.update("user_msg", orderCv, "user_u='user_u'", null);
			LogUtils.e("bbx", "----updataUser--resu--" + ret);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Phone counterpart of updateUserRow, also keyed on 'user_u'.
	 */
	private synchronized void updateUserPhone(SQLiteDatabase db, String phone) {
		try {
			ContentValues orderCv = new ContentValues();
			orderCv.put("user_u", "user_u");
			orderCv.put("user_phone", phone);
			long ret = db.update("user_nor", orderCv, "user_u='user_u'", null);
			LogUtils.e("bbx", "----updataUser--resu--" + ret);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Rewrites the is_first flag of the single user_first row.
	 */
	private synchronized void updateFirstFlag(SQLiteDatabase db, int nFirst) {
		try {
			ContentValues orderCv = new ContentValues();
			orderCv.put("user_u", "user_u");
			orderCv.put("is_first", nFirst);
			long ret = db.update("user_first", orderCv, "user_u='user_u'", null);
			LogUtils.e("bbx", "----updataFirst--resu--" + ret);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Rewrites the login type and hashed password of the single user_login_type row.
	 */
	private synchronized void updateLoginType(SQLiteDatabase db, int nMessageType, String login_pwd) {
		try {
			ContentValues orderCv = new ContentValues();
			orderCv.put("user_u", "user_u");
			orderCv.put("login_type", nMessageType);
			orderCv.put("login_pwd_", login_pwd);
			long ret = db.update("user_login_type", orderCv, "user_u='user_u'", null);
			LogUtils.e("bbx", "----updateLoginType--resu--" + ret);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Mirrors insertMeteredFeeRow column for column and matches on getmetered_order_id; exceptions
	 * are not printed.
	 */
	private synchronized void updateMeteredFee(SQLiteDatabase db, MeteredFee getMetered) {
		try {
			ContentValues orderCv = new ContentValues();
			orderCv.put("getmetered_base_discount", getMetered.base_discount);
			orderCv.put("getmetered_order_id", getMetered.order_id);
			orderCv.put("getmetered_order_status", getMetered.order_status);
			orderCv.put("getmetered_combo_price", getMetered.combo_price);
			orderCv.put("getmetered_mile", getMetered.miles);
			orderCv.put("getmetered_mile_price", getMetered.mile_price);
			orderCv.put("getmetered_minutes", getMetered.minutes);
			orderCv.put("getmetered_time_price", getMetered.time_price);
			orderCv.put("getmetered_total_price", getMetered.total_price);
			orderCv.put("getmetered_start_time", getMetered.start_time);
			orderCv.put("getmetered_wait_times", getMetered.wait_times);
			orderCv.put("getmetered_default_mins", getMetered.default_mins);
			orderCv.put("getmetered_default_miles", getMetered.default_miles);
			orderCv.put("getmetered_beyond_miles", getMetered.beyond_miles);
			orderCv.put("getmetered_beyond_default_mins", getMetered.beyond_default_mins);
			orderCv.put("getmetered_beyond_remote_miles", getMetered.beyond_remote_miles);
			orderCv.put("getmetered_remote_fee", getMetered.remote_fee);
			orderCv.put("getmetered_remote_mile", getMetered.remote_mile);
			orderCv.put("getmetered_wait_fee", getMetered.wait_fee);
			orderCv.put("getmetered_free_wait_times", getMetered.free_wait_times);
			orderCv.put("getmetered_json", getMetered.jsonData);
			long result = db.update("t_get_metered", orderCv, "getmetered_order_id" + "=?", new String[] { String.valueOf(getMetered.order_id) });
			LogUtils.e("bbx", "----updataGetMetered--resu--" + result);

		} catch (Exception e) {

		}

	}

	/**
	 * Mirrors insertOrderMessageRow and matches on msg_id.
	 */
	public synchronized void updataOrderMessage(SQLiteDatabase db, OrderMessage order) {
		try {
			LogUtils.e("bbx", "-----updataOrderMessage----");
			ContentValues cv = new ContentValues();
			cv.put("msg_createtime", order.msg_createtime);
			cv.put("msg_isshow", order.msg_isshow);
			cv.put("msg_isread", order.msg_isread);
			cv.put("msg_id", order.msg_id);
			cv.put("msg_type", order.msg_type);
			cv.put("msg_json", order.jsonData);
			long ret = db.update("msg_list", cv, "msg_id" + "=?", new String[] { String.valueOf(order.msg_id) });
			LogUtils.e("bbx", "insert OrderMessage resut=" + ret);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets order_visable to 2, which getMoreOrders treats as not visible and deletes on its next
	 * call, then broadcasts action_update_orderlist.
	 */
	public synchronized void updateMoreOrderStatus(String order) {
		try {
			SQLiteDatabase db = getWritableDatabase();
			String[] id = { order };
			ContentValues cv = new ContentValues();
			cv.put("order_visable", 2);
			db.update("more_order_list", cv, "order_id" + " = ?", id);
			context.sendBroadcast(new Intent("action_update_orderlist"));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
		}
	}

	/**
	 * Changes only user_access_token; the _bbx copy stays as it was.
	 */
	public synchronized void updateUserToken(String token) {

		SQLiteDatabase db = getWritableDatabase();
		try {
			ContentValues cv = new ContentValues();
			cv.put("user_access_token", token);
			db.update("user_msg", cv, "user_u" + " = ?", new String[] { "user_u" });
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
		}

	}

	/**
	 * Changes only user_access_token_bbx, leaving the plain token column alone.
	 */
	public synchronized void updateUserTokenBbx(String token) {

		SQLiteDatabase db = getWritableDatabase();
		try {
			ContentValues cv = new ContentValues();
			cv.put("user_access_token_bbx", token);
			db.update("user_msg", cv, "user_u" + " = ?", new String[] { "user_u" });
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDatabase();
		}

	}

	/**
	 * Private so that getInstance is the only way to build the manager; it also assigns the static
	 * helper.
	 */
	private OrderListManager(Context context) {
		this.context = context;
		mDatabaseHelper = new DBHelper(context, "");
	}

	/**
	 * Existence test for a fare row within the caller's borrow; saveMeteredFee uses it to pick
	 * update or insert.
	 */
	private synchronized boolean hasMeteredFee(SQLiteDatabase db, String order_id) {
		String select = "select  * from t_get_metered where  getmetered_order_id = ?";
		boolean hasExit = false;
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(select, new String[] { String.valueOf(order_id) });
			if (cursor.getCount() > 0) {
				hasExit = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
		}
		return hasExit;
	}

	/**
	 * Standalone check that takes its own borrow, unlike the overload that receives a handle.
	 */
	public synchronized boolean hasExit(String orderId) {
		String select = "select  * from order_list where  order_id = ?";

		boolean hasExit = false;
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(select, new String[] { String.valueOf(orderId) });
			if (cursor.getCount() > 0) {
				hasExit = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			closeDatabase();
		}
		return hasExit;
	}

	/**
	 * True when the single user_first row exists.
	 */
	private synchronized boolean hasFirstFlag(SQLiteDatabase db) {
		boolean hasExit = false;
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select  * from user_first where  user_u = 'user_u'", null);
			if (cursor.getCount() > 0) {
				hasExit = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
		}
		return hasExit;
	}

	/**
	 * True when the single user_login_type row exists.
	 */
	private synchronized boolean hasLoginType(SQLiteDatabase db) {
		boolean hasExit = false;
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select  * from user_login_type where  user_u = 'user_u'", null);
			if (cursor.getCount() > 0) {
				hasExit = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
		}
		return hasExit;
	}

	/**
	 * True when the single user_nor row exists.
	 */
	private synchronized boolean hasPhoneRecord(SQLiteDatabase db) {
		boolean isPhoneRecord = false;
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select  * from user_nor where  user_u = 'user_u'", null);
			if (cursor.getCount() > 0) {
				isPhoneRecord = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
		}
		return isPhoneRecord;
	}

	/**
	 * True when the single user_msg row exists.
	 */
	private synchronized boolean hasUserRecord(SQLiteDatabase db) {
		boolean isUserRecord = false;
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select  * from user_msg where  user_u = 'user_u'", null);
			if (cursor.getCount() > 0) {
				isUserRecord = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
		}
		return isUserRecord;
	}

	/**
	 * Accepts null and already-closed cursors, so each finally block can call it however the try
	 * ended.
	 */
	private void closeCursor(Cursor cursor) {
		if (cursor != null) {
			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
	}

	/**
	 * Fetches the server cache value for the key "order_id". If it equals one of the listed
	 * orders, that order is marked as metered (calc_typeFlag 1), serialized again and saved. On
	 * both success and failure, each listed order that qualifies for the fare meter and is at
	 * STATUS_ONCAR is then handed to startFareMeter.
	 */
	private void syncOrderCache(final List<Order> order1s) {
		if (order1s == null) {
			return;
		}
		UserCacheGetBuild userCacheGetBuild = new UserCacheGetBuild(context);
		userCacheGetBuild.key = "order_id";
		new UserCacheGetTask(context, userCacheGetBuild, false, new BaseBBXTask.Back() {
			@Override
			public void success(Object result) {
				if (result != null && result instanceof UserCacheGet) {
					UserCacheGet userCacheGet = (UserCacheGet) result;
					if (!TextUtils.isEmpty(userCacheGet.result)) {
						// 计费ID相同就修改为已计费
						for (int i = 0; i < order1s.size(); i++) {
							if (order1s.get(i) != null && !TextUtils.isEmpty(order1s.get(i).order_id)) {
								// Only the first order whose id matches the cached value is
								// marked; the break skips the rest.
								if (userCacheGet.result.equals(order1s.get(i).order_id)) {
									order1s.get(i).calc_typeFlag = 1;
									// jsonData is cleared before serializing, so the stored JSON
									// does not contain the previous JSON nested inside itself.
									order1s.get(i).jsonData = null;
									order1s.get(i).jsonData = new JsonBuild().setModel(order1s.get(i)).getJsonString1();
									// Goes through getInstance and insert2(Order), taking a fresh
									// borrow, because the batch save that started this sync has
									// already released its own.
									OrderListManager.getInstance(context).insert2(order1s.get(i));
									context.sendBroadcast(new Intent("action_notify_adapter_bbx"));
									break;
								}
							}
						}

					}
				}

				// Qualifying rule: types 3 and 8 need calc_type 1 and calc_typeFlag 1, and type 1
				// needs business_type 1 or 2. Example: a type 8 order with calc_type 1 and
				// calc_typeFlag 0 is not started.
				for (int i = 0; i < order1s.size(); i++) {
					Order order1 = order1s.get(i);
					if (order1 != null && !TextUtils.isEmpty(order1.order_id)) {
						boolean isTaxi = false;
						if (order1.getOrder_type() == 3 || order1.getOrder_type() == 8) {
							if (order1.calc_type == 1) {
								if (order1.calc_typeFlag == 1) {
									isTaxi = true;
								}
							}
						} else if (order1.getOrder_type() == 1) {
							if (order1.business_type == 1 || order1.business_type == 2) {
								isTaxi = true;
							}
						}
						if (isTaxi) {
							if (order1.getOrder_status() == Order.STATUS_ONCAR) {
								// 跳转到计费中
								startFareMeter(order1, false);
							}
						}
					}
				}
			}

			@Override
			public void fail(int code, String msg, Object obj) {
				// Same qualification as the success path, but no order is marked, so a type 3 or 8
				// order starts only if its calc_typeFlag was already 1.
				for (int i = 0; i < order1s.size(); i++) {
					Order order1 = order1s.get(i);
					if (order1 != null && !TextUtils.isEmpty(order1.order_id)) {
						boolean isTaxi = false;
						if (order1.getOrder_type() == 3 || order1.getOrder_type() == 8) {
							if (order1.calc_type == 1) {
								if (order1.calc_typeFlag == 1) {
									isTaxi = true;
								}
							}
						} else if (order1.getOrder_type() == 1) {
							if (order1.business_type == 1 || order1.business_type == 2) {
								isTaxi = true;
							}
						}
						if (isTaxi) {
							if (order1.getOrder_status() == Order.STATUS_ONCAR) {
								// 跳转到计费中
								startFareMeter(order1, false);
							}
						}
					}
				}
			}
		}).start();
	}

	/**
	 * If getGetMetered finds a stored fare, the meter opens at once. Otherwise the last price info
	 * is fetched, turned into a MeteredFee, put in the application map under key_faremeter, stored
	 * and then opened; if the fetch fails, the meter still opens, without a fee.
	 */
	private void startFareMeter(final Order order1, boolean showLoading) {
		if (getGetMetered(order1.order_id) != null) {// 已经计费，通知跳转

			FareMeterUtil.fareMeter(order1.order_id);
		} else {// 更新计费信息

			LastPriceInfoBuild build = new LastPriceInfoBuild(context);
			build.line_id = order1.line_id;
			build.order_id = order1.order_id;
			new GetLastPriceInfoTask(context, build, showLoading, new BaseBBXTask.Back() {
				@Override
				public void success(Object result) {
					if (result != null && result instanceof LastPriceInfo) {
						LastPriceInfo lastPriceInfo = (LastPriceInfo) result;
						if (lastPriceInfo.info != null) {
							// The server's last_time is saved to shared preferences under
							// key_setmetered_distance_last_time.
							SharedPreUtil.putLongValue(BaseApplication.getmInstance().getBaseAppContext(), "key_setmetered_distance_last_time", lastPriceInfo.info.last_time);

							MeteredFee fee = new MeteredFee();
							fee.order_status = order1.getOrder_status();
							fee.order_type = order1.getOrder_type();
							fee.business_type = order1.business_type;
							fee.appoint_time = order1.appoint_time;
							fee.calc_type = order1.calc_type;
							fee.line_id = order1.line_id;
							fee.order_id = order1.order_id;
							if (order1.price_detail != null) {
								fee.base_discount = order1.price_detail.base_discount;
							}
							if (order1.price_detail != null) {
								fee.price_id = order1.price_detail.price_id;
							}
							fee.car_class_id = order1.car_class_id;

							// The server start time is kept when it is non-empty and parses to 0
							// or more; otherwise the order's oncar_time is converted with
							// TimeUtil.getStringToDate and stored as a decimal string.
							if (!TextUtils.isEmpty(lastPriceInfo.info.start_time) && StringUtils.parseStringToLong(lastPriceInfo.info.start_time) >= 0) {
								fee.start_time = lastPriceInfo.info.start_time;
							} else {
								fee.start_time = "" + TimeUtil.getStringToDate(order1.oncar_time);
							}

							fee.location = lastPriceInfo.info.location;
							fee.combo_price = lastPriceInfo.info.combo_price;
							fee.miles = lastPriceInfo.info.miles;
							fee.mile_price = lastPriceInfo.info.mile_price;
							fee.minutes = lastPriceInfo.info.minutes;
							fee.time_price = lastPriceInfo.info.time_price;
							fee.total_price = lastPriceInfo.info.total_price;
							fee.wait_times = lastPriceInfo.info.wait_times;
							fee.jsonData = null;
							// Clearing jsonData first keeps the serialized fee from containing its
							// own earlier JSON.
							fee.jsonData = new JsonBuild().setModel(fee).getJsonString1();
							BaseApplication.getmInstance().put("key_faremeter", fee);
							OrderListManager.getInstance(context).insert(fee);
							FareMeterUtil.fareMeter(order1.order_id);
							// When the response or its info is null, none of these steps run, so
							// no fee is stored and the meter is not opened.
							context.sendBroadcast(new Intent("action_notify_adapter_bbx"));
						}
					}
				}

				@Override
				public void fail(int code, String msg, Object obj) {
					LogUtils.e("bbx", "---------------GetLastPriceInfoTask1---------");
					// The meter still opens after a failed fetch, with no stored fee behind it.
					FareMeterUtil.fareMeter(order1.order_id);
				}
			}).start();

		}
	}

	/**
	 * Lazily creates the single instance with double-checked locking and the application context,
	 * so passing an Activity does not keep that Activity alive.
	 */
	public static OrderListManager getInstance(Context context) {

		if (instance == null) {
			synchronized (OrderListManager.class) {
				if (instance == null) {
					instance = new OrderListManager(context.getApplicationContext());
				}

			}
		}

		return instance;

	}

}
