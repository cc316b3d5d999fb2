/*
 * Static helpers for the driver's order screens. orderFinishZhaohu turns a stored order into a
 * drop-off request and starts OffCarTask; its callbacks later update the store and return to
 * showStatus and toOrderDetail here. Other helpers map order_type codes to string resources and
 * count units, and build home-page summary strings. They also query the shared dispatch list in
 * BaseApplication, load cancel reasons from memory or preferences, and split digit runs out of
 * messages. The rest decode backslash escapes and cut the leading region out of a Chinese address.
 * Three factory methods return maps that create an empty list for any key read with get.
 */
package com.dranevo.taxi.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.baidu.mapapi.map.OverlayOptions;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.OffCarBuild1;
import com.dranevo.api.sdk.model.driver.PriceDetail;
import com.dranevo.api.sdk.model.driver.order.CountOrder;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.MeteredFee;
import com.dranevo.api.sdk.model.driver.returns.CancelReason;
import com.dranevo.api.sdk.model.driver.returns.ReasonList;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.OrderDeailsActivity;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.OrderDb;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.response.DispatchIdListRespone;
import com.dranevo.taxi.net.task.OffCarTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 工具类
 */
public class OrderUtil implements CommValues {

    /**
     * Reads the order from the local store by id and uses it without a null check, so the id must
     * exist there. Type 3 stops with a spoken and shown input_price prompt. Every other type gets
     * a PriceDetail whose money fields are mostly the fare scaled by 100, and is sent through
     * OffCarTask.
     */
    public static void orderFinishZhaohu(Activity _mActivity, String _order_id) {

        final Order order = OrderListManager.getInstance(_mActivity).getOrder(_order_id);  //获取该数据库单据

        // For type 3 nothing is sent and no callback runs; the driver only hears and sees the
        // prompt.
        if (order.order_type == 3) {//如果是包小时，提示输入费用
            BaiduTTSUtil.play(_mActivity,R.string.input_price);
            ToastUtil.showToast(_mActivity, R.string.input_price);
        } else {//不是包小时的
            OffCarBuild1 offCarBuild = new OffCarBuild1(_mActivity);

            PriceDetail priceDetail = new PriceDetail();
            priceDetail.schedule_fee = (int) ArithUtil.mul(0, 100);
            double price = 0;
            // The fare comes from order.price when it is positive, otherwise from
            // price_detail.actual_price, each passed through FormatUtil.onFormatPriceUp. If
            // neither is positive the fare stays 0. price_detail must be non-null whenever
            // order.price is not positive.
            if (order.price > 0) {
                price = FormatUtil.onFormatPriceUp(order.price);
            } else if (order.price_detail.actual_price > 0) {
                price = FormatUtil.onFormatPriceUp(order.price_detail.actual_price);
            }
            // total is the fare scaled by 100, so a fare of 35.5 gives 3550. The int cast drops
            // any fraction left after scaling.
            priceDetail.total = (int) ArithUtil.mul(ArithUtil.add(price, 0), 100);
            // actual_price comes from the order's own price_detail.total, not from the fare chosen
            // above, so the two values can differ.
            priceDetail.actual_price = (int) ArithUtil.mul(order.price_detail.total, 100);
            priceDetail.discountAmt = StringUtils.parseStringToDouble("");

            // Coupon data is copied step by step. discount_type is set whenever coupon_meta
            // exists, and discount_paymode whenever its metadata exists. The coupon sum replaces
            // discountAmt only when paymode is 1, and it is not scaled by 100.
            if (order.coupon_meta != null) {
                priceDetail.discount_type = order.coupon_meta.type;
                if (order.coupon_meta.getMetadata() != null) {
                    priceDetail.discount_paymode = order.coupon_meta.getMetadata().paymode;
                    if (order.coupon_meta.getMetadata().paymode == 1) {
                        priceDetail.discountAmt = order.coupon_meta.sum;
                    }
                }
            }

            // metered_fee carries the scaled fare only for type 3 with calc_type 2; every other
            // case sends 0.
            if (order.order_type == 3
                    && order.calc_type == 2) {
                priceDetail.metered_fee = ArithUtil.mul(price, 100);
            } else {
                priceDetail.metered_fee = 0;
            }
            // This branch covers type 3 or 8 with calc_type 1, and type 1 with business_type 1 or
            // 2. All other orders fall to the else branch, which zeroes mile, time, combo,
            // distance and remote values.
            if (((order.order_type == 3 || order.order_type == 8)
                    && order.calc_type == 1)
                    || (order.order_type == 1 &&
                    (order.business_type == 1
                            || order.business_type == 2))
                    ) {
                // Only calc_typeFlag 0 sends the fare as combo_price, so a fare of 48.5 gives 4850
                // while the other four values are 0. Any other flag value sends all five as 0.
                if (((order.order_type == 3 || order.order_type == 8)
                        && order.calc_type == 1
                        && order.calc_typeFlag == 0)) {
                    priceDetail.mile_price = 0;//基础里程费
                    priceDetail.time_price = 0; //基础时长费
                    priceDetail.combo_price = (long) ArithUtil.mul(price, 100);
                    priceDetail.distance_miles = 0; //行驶里程
                    priceDetail.remote_fee = 0;     //远途费
                } else {
                    priceDetail.mile_price = (long) ArithUtil.mul(0, 100);//基础里程费
                    priceDetail.time_price = (long) ArithUtil.mul(0, 100); //基础时长费
                    priceDetail.combo_price = (long) ArithUtil.mul(0, 100);
                    priceDetail.distance_miles = (long) ArithUtil.mul(0, 1); //行驶里程
                    priceDetail.remote_fee = (long) ArithUtil.mul(0, 100);     //远途费
                }
            } else {
                priceDetail.mile_price = 0;//基础里程费
                priceDetail.time_price = 0; //基础时长费
                priceDetail.combo_price = 0;
                priceDetail.distance_miles = 0; //行驶里程
                priceDetail.remote_fee = 0;     //远途费
            }

            // For type 8, a metered record from the store replaces the mile, time and remote fees
            // set above and adds duration, distance and waiting figures. minutes, mile_price,
            // time_price and remote_fee are parsed with Long.parseLong, which throws
            // NumberFormatException on text that is not a whole number. With no record, the values
            // set above stay.
            if (order.order_type == 8) {
                MeteredFee getMetered = OrderListManager.getInstance(_mActivity).getGetMetered(order.order_id);
                if (getMetered != null) {
                    priceDetail.minutes = Long.parseLong(getMetered.minutes);//多少分钟
                    priceDetail.miles = getMetered.miles;//行驶里程
                    priceDetail.wait_times = getMetered.wait_times;//等待时长
                    priceDetail.default_mins = getMetered.default_mins;
                    priceDetail.default_miles = getMetered.default_miles;
                    priceDetail.beyond_miles = getMetered.beyond_miles;
                    priceDetail.mile_price = Long.parseLong(getMetered.mile_price);
                    priceDetail.time_price = Long.parseLong(getMetered.time_price);
                    priceDetail.beyond_default_mins = getMetered.beyond_default_mins;
                    priceDetail.beyond_remote_miles = getMetered.beyond_remote_miles;
                    priceDetail.remote_fee = Long.parseLong(getMetered.remote_fee);
                    priceDetail.wait_fee = getMetered.wait_fee;
                    priceDetail.remote_mile = getMetered.remote_mile;
                    priceDetail.free_wait_times = getMetered.free_wait_times;
                }
            }

            // Highway, package, child, over-distance, other and lodging fees are all sent as 0.
            priceDetail.highwey_fee = (int) ArithUtil.mul(0, 100);
            priceDetail.package_fee = (int) ArithUtil.mul(0, 100);
            priceDetail.child_fee = (int) ArithUtil.mul(0, 100);
            priceDetail.over_distance = (int) ArithUtil.mul(0, 100);
            priceDetail.driver_other_fee = (int) ArithUtil.mul(0, 100);
            priceDetail.board_lodging = (int) ArithUtil.mul(0, 100);
            offCarBuild.price_detail = priceDetail;
            // OffCarCallback gets this same order object and the activity. Its success path clears
            // local state and chains to DriverOrderInfoTask; its failure path may hand the order
            // to the fare meter.
            new OffCarTask(_mActivity, new OffCarCallback(order, _mActivity),
                    order.line_id, order.order_id, order.uid, offCarBuild).start();
        }

    }

    /**
     * Builds the home-page summary: the total plus unit_order, then, in parentheses, each non-zero
     * bucket count followed by its label. Example with no saved dispatch id and orders [type 0
     * flagged is_zhaohu, type 3, type 8]: the result is "3" + unit_order + "(1" + type_huo + "1" +
     * type_shi + ")". Type 8 counts only in the total.
     */
    public static String getHomePageOrderCount(Context _context, List<Order> _list) {
        String dispatch_id_bbx = SharedPreUtil.getStringValue(_context, "dispatch_id_bbx", "");
        int all_count = 0;
        int bao_count = 0;
        int huo_count = 0;
        int will_count = 0;
        int pin_count = 0;
        int immediate = 0;

        for (int i = 0; i < _list.size(); i++) {

            // A start point with is_zhaohu "1" on a type 0 or 2 order counts as goods whatever its
            // dispatch id. getLocations().getStart() must be non-null for every order in the list.
            if (!TextUtils.isEmpty(_list.get(i).getLocations().getStart().is_zhaohu)
                    && _list.get(i).getLocations().getStart().is_zhaohu.equals("1")
                    && (_list.get(i).getOrder_type() == 0 || _list.get(i).getOrder_type() == 2)) {
                all_count++;
                huo_count++;
            } else if (_list.get(i).order_type == 3) {
                all_count++;
                will_count++;
            } else {
                // All other orders count only when no dispatch_id_bbx is saved or it equals the
                // order's dispatched_id. Types 1 and 5 share a bucket, and a type missing from the
                // switch adds to the total alone.
                if (StringUtils.isEmpty(dispatch_id_bbx)
                        || dispatch_id_bbx.equals(_list.get(i).dispatched_id)) {
                    all_count++;
                    switch (_list.get(i).order_type) {
                        case 1:
                        case 5:
                            bao_count++;
                            break;
                        case 0:
                            pin_count++;
                            break;
                        case 2:
                            huo_count++;
                            break;
                        case 4:
                            immediate++;
                            break;
                    }
                }
            }
        }
        StringBuilder builder1 = new StringBuilder();
        builder1.append(all_count)
                .append(_context.getString(R.string.unit_order));
        // When ReplaceUtils.getHasConfig() is true, the bracketed breakdown is left out and only
        // the total is returned.
        if (!ReplaceUtils.getHasConfig()) {
            if (bao_count > 0 || pin_count > 0 ||
                    huo_count > 0 || will_count > 0 || immediate > 0) {
                builder1.append("(");
                if (bao_count > 0)
                    builder1.append(bao_count).append(_context.getString(R.string.type_bao));
                if (pin_count > 0)
                    builder1.append(pin_count)
                            .append(_context.getString(R.string.type_pin));
                if (huo_count > 0)
                    builder1.append(huo_count)
                            .append(_context.getString(R.string.type_huo));
                if (will_count > 0)
                    builder1.append(will_count)
                            .append(_context.getString(R.string.type_shi));
                if (immediate > 0) {
                    builder1.append(immediate)
                            .append(_context.getString(R.string.type_kx));
                }
                builder1.append(")");
            }
        }

        return builder1.toString();
    }

    /**
     * Same output format as getHomePageOrderCount, but without the dispatch-id and is_zhaohu
     * checks. The total is the list size, so orders of types outside 0 to 5, such as 8, appear in
     * the total but in no bracket entry.
     */
    public static String getUADDHomePageOrderCount(Context _context, List<Order> _list) {
        int bao_count = 0;
        int huo_count = 0;
        int will_count = 0;
        int pin_count = 0;
        int immediate = 0;

        for (int i = 0; i < _list.size(); i++) {
            switch (_list.get(i).order_type) {
                case 1:
                case 5:
                    bao_count++;
                    break;
                case 0:
                    pin_count++;
                    break;
                case 2:
                    huo_count++;
                    break;
                case 3:
                    will_count++;
                    break;
                case 4:
                    immediate++;
                    break;
            }
        }
        StringBuilder builder1 = new StringBuilder();
        builder1.append(_list.size())
                .append(_context.getString(R.string.unit_order));
        if (!ReplaceUtils.getHasConfig()) {
            if (bao_count > 0 || pin_count > 0 ||
                    huo_count > 0 || will_count > 0 || immediate > 0) {
                builder1.append("(");
                if (bao_count > 0)
                    builder1.append(bao_count).append(_context.getString(R.string.type_bao));
                if (pin_count > 0)
                    builder1.append(pin_count)
                            .append(_context.getString(R.string.type_pin));
                if (huo_count > 0)
                    builder1.append(huo_count)
                            .append(_context.getString(R.string.type_huo));
                if (will_count > 0)
                    builder1.append(will_count)
                            .append(_context.getString(R.string.type_shi));
                if (immediate > 0) {
                    builder1.append(immediate)
                            .append(_context.getString(R.string.type_kx));
                }
                builder1.append(")");
            }
        }
        return builder1.toString();
    }

    public static int getType(Order order) {
        return getType(order.getOrder_type());
    }

    /**
     * Maps an order_type code to a label resource. Codes 1 and 5 share type_all, and any code not
     * listed, 0 included, gets type_single.
     */
    public static int getType(int _type) {
        int type = R.string.type_single;
        switch (_type) {
            case 3:
                type = R.string.type_taxi;
                break;
            case 4:
                type = R.string.type_kx;
                break;
            case 2:
                type = R.string.type_goods;
                break;
            case 1:
            case 5:
                type = R.string.type_all;
                break;
            case 8:
                type = R.string.order_type_designated_driver;
                break;
        }
        return type;
    }

    /**
     * Returns the history label for an order, or an empty string for null. Types 1, 5 and the
     * default label go through ReplaceUtils.getReplaceName; the others are used as read. Type 5
     * formats pub_order_type_multiple_days with that label and item.locations.days, so locations
     * must be non-null for it.
     */
    public static String getHistroyOrderType(Order item, Context _context) {
        if (item == null)
            return "";
        int int_is_pin = item.getOrder_type();
        String s;
        switch (int_is_pin) {
            case 3:
                s = _context.getString(R.string.type_taxi);
                break;
            case 4:
                s = _context.getString(R.string.type_kx);
                break;
            case 2:
                s = _context.getString(R.string.type_goods);
                break;
            case 1:
                s = ReplaceUtils.getReplaceName(_context.getString(R.string.type_all));
                break;
            case 5:
                s = String.format(_context.getString(R.string.pub_order_type_multiple_days),
                        ReplaceUtils.getReplaceName(_context.getString(R.string.type_all)),
                        item.locations.days);
                break;
            case 8:
                s = _context.getString(R.string.order_type_designated_driver);
                break;
            default:
                s = ReplaceUtils.getReplaceName(_context.getString(R.string.type_single));
                break;
        }
        return StringUtils.parseEmpty(s);
    }

    /**
     * Sums count over every entry of item.list. A null or empty list gives "0".
     */
    public static String getCount(Context _context, CountOrder item) {
        int count = 0;
        if (item.list != null && item.list.size() > 0) {
            for (CountOrder.Count co : item.list) {
                count += co.count;
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(count);
        return sb.toString();
    }

    /**
     * Type 3 shows only the replaced type label. Other types append "/" and the count with its
     * unit, so a type 0 order whose getCount() is "3" yields label + "/3" + unit_peoper.
     */
    public static String getCountType(Context _context, Order item) {
        if (item != null) {
            if (item.order_type == 3) {
                return ReplaceUtils.getReplaceName(_context.getString(getType(item)));
            }
            return ReplaceUtils.getReplaceName(_context.getString(getType(item))) + "/" + getCount(_context, item);
        }
        return "";
    }

    /**
     * Appends a unit to the order's count string: unit_car for types 1, 5 and 8, unit_peoper for 0
     * and 3, unit_goods for 2. Any other type leaves the count as it is.
     */
    public static String getCount(Context _context, Order item) {
        if (item == null)
            return "";
        String count = item.getCount();
        switch (item.getOrder_type()) {
            case 1:
            case 5:
            case 8:
                count += _context.getString(R.string.unit_car);
                break;
            case 0:
            case 3:
                count += _context.getString(R.string.unit_peoper);
                break;
            case 2:
                count += _context.getString(R.string.unit_goods);
                break;
            default:
                break;
        }
        return count;
    }

    /**
     * STATUS_ASSIGN maps to status_up_car, or status_up_goods for type 2. STATUS_ONCAR maps to
     * status_off_car or status_off_goods. Any other status maps to status_finish, and a null order
     * gives 0.
     */
    public static int getStatusText(Order item) {
        if (item == null)
            return 0;
        switch (item.getOrder_status()) {
            case Order.STATUS_ASSIGN:
                if (item.getOrder_type() == 2)
                    return R.string.status_up_goods;
                return R.string.status_up_car;
            case Order.STATUS_ONCAR:
                if (item.getOrder_type() == 2)
                    return R.string.status_off_goods;
                return R.string.status_off_car;
            default:
                return R.string.status_finish;
        }
    }

    /**
     * Returns a HashMap whose get never gives null: a missing key is stored with a new empty
     * ArrayList, which is then returned, so callers can add to map.get(key) directly. get casts
     * the key to String, so a non-String key throws ClassCastException. Only get is overridden, so
     * containsKey still reports false for keys never read.
     */
    public static Map<String, List<Order>> getAllOrder() {
        return new HashMap<String, List<Order>>() {
            @Override
            public List<Order> get(Object obj) {
                if (this.containsKey(obj))
                    return super.get(obj);
                else {
                    List<Order> list = new ArrayList<>();
                    this.put((String) obj, list);
                    return super.get(obj);
                }
            }
        };
    }

    /**
     * Same auto-creating map as getAllOrder; each call returns a new, independent instance.
     */
    public static Map<String, List<Order>> newMap() {
        return new HashMap<String, List<Order>>() {
            @Override
            public List<Order> get(Object obj) {
                if (this.containsKey(obj))
                    return super.get(obj);
                else {
                    List<Order> list = new ArrayList<>();
                    this.put((String) obj, list);
                    return super.get(obj);
                }
            }
        };
    }

    /**
     * Same auto-creating behaviour as getAllOrder, but for lists of map overlay options.
     */
    public static Map<String, List<OverlayOptions>> getMapOver() {
        return new HashMap<String, List<OverlayOptions>>() {
            @Override
            public List<OverlayOptions> get(Object obj) {
                if (this.containsKey(obj))
                    return super.get(obj);
                else {
                    List<OverlayOptions> list = new ArrayList<>();
                    this.put((String) obj, list);
                    return super.get(obj);
                }
            }
        };
    }


    /**
     * Looks for cancel reasons first in the in-memory key_reason entry, then in the reason
     * preference parsed as ReasonList JSON. When neither yields a non-empty list, the preference
     * is overwritten with an empty string and null is returned, so callers must handle null. A
     * list parsed here is not stored under key_reason, so each later call parses the preference
     * again.
     */
    public static List<CancelReason> getCanceleason(Context context) {
        List<CancelReason> reasonList = (List<CancelReason>) BaseApplication.getmInstance().
                get("key_reason");
        if (reasonList != null && !reasonList.isEmpty()) {
            return reasonList;
        }
        String reason = SharedPreUtil.getStringValue(context, "reason", "");
        if (reason != null && !TextUtils.isEmpty(reason)) {
            JsonBuild build = new JsonBuild();
            ReasonList list = build.getData(ReasonList.class, reason);
            if (list != null) {
                if (list.list != null && !list.list.isEmpty()) {
                    // reasonList may still be the empty list taken from key_reason; only a null
                    // one is replaced with a new list.
                    if (reasonList == null) {
                        reasonList = new ArrayList<>();
                    }
                    reasonList.addAll(list.list);
                    return reasonList;
                }
            }
        }
        SharedPreUtil.putStringValue(context, "reason", "");
        return null;
    }

    /**
     * Rebuilds the text so that each run of four or more digits is appended as a SpannableString
     * from getClickText. The text between runs is appended as is. Example: "call 12345 or 678"
     * finds only "12345", so it appends "call ", then the span, then the leftover " or 678". With
     * no qualifying run, the text is set unchanged.
     */
    public static void setClickMessage(final Context _context, TextView _tv, String _src_message) {
        List<String> nums = OrderUtil.getMatchs("\\d+", 4, _src_message);
        if (!nums.isEmpty()) {
            _tv.setText("");
            for (String num : nums) {
                // After each run the source is cut just past it, so indexOf looks for the next run
                // only in the remaining text.
                int start = _src_message.indexOf(num);
                if (start == -1) {
                    _tv.setText(_src_message);
                    break;
                } else {
                    _tv.append(_src_message.subSequence(0, start));
                    SpannableString click_text = OrderUtil.getClickText(_context, num);
                    _tv.append(click_text);
                    int moved_src = start + num.length();
                    // When a run ends the text, the remainder becomes empty, so nothing more is
                    // appended after the loop.
                    if (moved_src == _src_message.length()) {
                        _src_message = "";
                    } else if (moved_src < _src_message.length()) {
                        _src_message = _src_message.substring(moved_src);
                    }
                }
            }
            if (!TextUtils.isEmpty(_src_message))
                _tv.append(_src_message);
            // LinkMovementMethod is installed so that clickable spans in the text can respond to
            // touches.
            _tv.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            _tv.setText(_src_message);
        }
    }

    /**
     * Returns, in order of appearance, every match of regex that is at least size characters long.
     * For example, "\\d+" with size 4 on "a12 34567" gives ["34567"]. An invalid pattern or a null
     * input is caught and gives an empty list.
     */
    public static List<String> getMatchs(String regex, int size, String _input_str) {
        try {
            List<String> list_result = new ArrayList<>();
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(_input_str);
            while (m.find()) {
                String group = m.group();
                if (TextUtils.isEmpty(group) || group.length() < size)
                    continue;
                list_result.add(group);
            }
            return list_result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public static SpannableString getClickText(final Context _context, String _text) {
        return new SpannableString(_text);
    }

    /**
     * 是否已到达终点
     */
    public static boolean isHasArrivedEnd(Context mContext, String order_id) {
        // Compares the id returned by OrderDb.getOrderArrivedId with order_id; a null order_id
        // gives false.
        return OrderDb.getOrderArrivedId(mContext).equals(order_id);
    }

    /**
     * 记录已到达终点的订单
     */
    public static void setHasArrivedEnd(Context mContext, String order_id) {
        OrderDb.saveOrderArrivedId(mContext, order_id);
    }

    /**
     * Returns a two-element start and end time array from TimeUtil for the chosen period. A Count
     * value not listed returns null.
     */
    public static String[] getTimes(Context context, BaseApplication.Count count) {
        String[] times = null;
        if (count == BaseApplication.Count.Today) {
            times = new String[]{TimeUtil.getTodayTime(), TimeUtil.getTodayEndTime()};

        } else if (count == BaseApplication.Count.Yesterday) {
            times = new String[]{TimeUtil.getYestTime(), TimeUtil.yesterdayLastTime()};
        } else if (count == BaseApplication.Count.Week) {
            times = new String[]{TimeUtil.getWeekTime(), TimeUtil.getWeekEndTime()};
        } else if (count == BaseApplication.Count.Month) {
            times = new String[]{TimeUtil.getMonthTime(), TimeUtil.getMonthEndTime()};
        } else if (count == BaseApplication.Count.LastMonth) {
            times = new String[]{TimeUtil.getLastMonthStartDay(), TimeUtil.getLastMonthEndDay()};
        } else if (count == BaseApplication.Count.LastWeek) {
            times = new String[]{TimeUtil.getLastWeekFirstDay(), TimeUtil.getLastWeekEndDay()};
        }
        return times;
    }

    /**
     * Builds the discount text followed by the price text; both are empty when coupon_sum and
     * price are 0. A driverPriceUnit of 0 picks the default templates, any other value the _hkd
     * ones.
     */
    public static String getDisCount(Context mContext, Order item) {
        String price = "";
        if (item.coupon_sum != 0) {
            if (BaseApplication.getmInstance().driverPriceUnit == 0)
                price = String.format(mContext.getString(R.string.discount), item.coupon_sum);
            else
                price = String.format(mContext.getString(R.string.discount_hkd), item.coupon_sum);

        }
        // item.price / 100 - item.coupon_sum is evaluated before + "" turns it into text. For
        // example, price 3000 with coupon_sum 5 gives 30 - 5 = 25 before formatting.
        if (item.price != 0) {
            if (BaseApplication.getmInstance().driverPriceUnit == 0)
                price += String.format(mContext.getString(R.string.price), item.price / 100 - item.coupon_sum + "");
            else
                price += String.format(mContext.getString(R.string.price_hkd), item.price / 100 - item.coupon_sum + "");
        }

        return price;
    }

    /**
     * Stops at the first dispatch entry with this id and returns true only if that entry has type
     * "2" and sub_type "4". Later entries with the same id are not checked, and an id not in the
     * list gives false.
     */
    public static boolean getIsMaasFlight(String dispatchedId) {
        for (DispatchIdListRespone dis_list : BaseApplication.getmInstance().mDispatchIdList)
            if (dis_list.getDispatched_id().equals(dispatchedId)) {
                if ("2".equals(dis_list.getType()) && "4".equals(dis_list.getSub_type())) {
                    return true;
                }
                break;
            }
        return false;
    }

    /**
     * True if any entry in the shared dispatch list has type "2" and sub_type "4", whatever its
     * id.
     */
    public static boolean getContainsMaasFlight() {
        for (DispatchIdListRespone dis_list : BaseApplication.getmInstance().mDispatchIdList) {
            if ("2".equals(dis_list.getType()) && "4".equals(dis_list.getSub_type())) {
                return true;
            } else {
                continue;
            }
        }
        return false;
    }

    /**
     * True if any entry in the shared dispatch list has this dispatched id.
     */
    public static boolean getIsContainsDispatchedId(String dispatchedId) {
        boolean isContainsDispatchedId = false;
        for (DispatchIdListRespone dis_list : BaseApplication.getmInstance().mDispatchIdList) {
            if (dis_list.getDispatched_id().equals(dispatchedId)) {
                isContainsDispatchedId = true;
                break;
            }
        }
        return isContainsDispatchedId;
    }

    public static Order getOrderById(List<Order> list, String order_id) {
        return getOrderById(list, order_id, false);
    }

    /**
     * Linear search by order_id; with _delete the match is removed from the list. The return right
     * after remove ends the for-each before its iterator advances again. No match, or an exception
     * such as a null list, gives null.
     */
    public static Order getOrderById(List<Order> list, String order_id, boolean _delete) {
        try {
            for (Order order : list) {
                if (order.order_id.equals(order_id)) {
                    if (_delete)
                        list.remove(order);
                    return order;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sorts the list in place by ascending distance and returns the same list. Each pair (i, j) is
     * swapped when the element at j is larger. For [3,1,2]: at i=1, 3 and 1 swap to give [1,3,2];
     * at i=2, 3 and 2 swap to give [1,2,3].
     */
    public static List<Order> getOrderBy(List<Order> list) {
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).distance > list.get(i).distance) {
                    Order temp = list.get(i);
                    list.set(i, list.get(j));
                    list.set(j, temp);
                }
            }
        }
        return list;
    }

    /**
     * Type 2 orders get goods_delivered; every other type gets passengers_have_been_delivered.
     */
    public static void showStatus(Context _mActivity, Order order) {
        if (order.order_type == 2) {
            ToastUtil.showToast(_mActivity, _mActivity.getString(R.string.goods_delivered));
        } else {
            ToastUtil.showToast(_mActivity, _mActivity.getString(R.string.passengers_have_been_delivered));
        }
    }

    /**
     * Hands the order to OrderDeailsActivity through the BaseApplication entry key_order_deails
     * instead of intent extras, so each call replaces the previous order held there.
     */
    public static void toOrderDetail(Context _context, Order _order) {
        BaseApplication.getmInstance().put("key_order_deails", _order);
        _context.startActivity(new Intent(_context, OrderDeailsActivity.class));
    }

    /**
     * 将字符串中的 \\uXXXX 及 \\t、\\r、\\n、\\f 转义序列解码
     */
    public static String decodeUnicode(String text) {
        int length = text.length();
        StringBuffer buffer = new StringBuffer(length);
        int index = 0;
        while (index < length) {
            char ch = text.charAt(index++);
            if (ch == '\\') {
                ch = text.charAt(index++);
                if (ch == 'u') {
                    int value = 0;
                    for (int i = 0; i < 4; i++) {
                        char hex = text.charAt(index++);
                        switch (hex) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (value << 4) + hex - '0';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + hex - 'A';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + hex - 'a';
                                break;
                            default:
                                throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                        }
                    }
                    buffer.append((char) value);
                } else {
                    // Any other escaped character is kept without its backslash, so a doubled
                    // backslash becomes one and \x becomes x.
                    if (ch == 't') {
                        ch = '\t';
                    } else if (ch == 'r') {
                        ch = '\r';
                    } else if (ch == 'n') {
                        ch = '\n';
                    } else if (ch == 'f') {
                        ch = '\f';
                    }
                    buffer.append(ch);
                }
            } else {
                buffer.append(ch);
            }
        }
        return buffer.toString();
    }

    /**
     * Returns the leading region of an address, with "-" appended when _area is true. Markers are
     * tried in a fixed order, and the first one present decides: 市, 地区, 自治州, 自治县, 县, 盟, then 自治区,
     * 行政区, 省, 示范区, 开发区, 林区, 区. The text before the first occurrence of that marker is kept, with
     * the marker added back.
     */
    public static String getAddressArea(String _address, boolean _area) {
        try {
            String end;
            if (_area) {
                end = "-";
            } else {
                end = "";
            }
            // _version_number_b holds the suffix chosen above and ends every non-exception result.
            String _version_number_b = end;
            String start_add = "";
            if (_address.indexOf("市") != -1) {
                // If the text before the marker contains 省, 行政区 or 自治区, only the part after that
                // larger region is kept. "X省Y市Z区" with _area true gives "Y市-".
                if (_address.split("市", 2)[0].indexOf("省") != -1) {
                    String[] arr = _address.split("市", 2)[0].split("省", 2);
                    if (arr.length > 1) {
                        start_add = arr[1] + "市" + _version_number_b;
                    } else {
                        start_add = arr[0] + "省" + _version_number_b;
                    }
                } else if (_address.split("市", 2)[0].indexOf("行政区") != -1) {
                    String[] arr = _address.split("市", 2)[0].split("行政区", 2);
                    if (arr.length > 1) {
                        start_add = arr[1] + "市" + _version_number_b;
                    } else {
                        start_add = arr[0] + "行政区" + _version_number_b;
                    }
                } else if (_address.split("市", 2)[0].indexOf("自治区") != -1) {
                    String[] arr = _address.split("市", 2)[0].split("自治区", 2);
                    if (arr.length > 1) {
                        start_add = arr[1] + "市" + _version_number_b;
                    } else {
                        start_add = arr[0] + "自治区" + _version_number_b;
                    }
                } else {
                    start_add = _address.split("市", 2)[0] + "市" + _version_number_b;
                }

            } else if (_address.indexOf("地区") != -1) {
                if (_address.split("地区", 2)[0].indexOf("省") != -1) {
                    String[] arr = _address.split("地区", 2)[0].split("省", 2);
                    if (arr.length > 1) {
                        start_add = arr[1] + "地区" + _version_number_b;
                    } else {
                        start_add = arr[0] + "省" + _version_number_b;
                    }
                } else if (_address.split("地区", 2)[0].indexOf("行政区") != -1) {
                    String[] arr = _address.split("地区", 2)[0].split("行政区", 2);
                    if (arr.length > 1) {
                        start_add = arr[1] + "地区" + _version_number_b;
                    } else {
                        start_add = arr[0] + "行政区" + _version_number_b;
                    }
                } else if (_address.split("地区", 2)[0].indexOf("自治区") != -1) {
                    String[] arr = _address.split("地区", 2)[0].split("自治区", 2);

                    if (arr.length > 1) {
                        start_add = arr[1] + "地区" + _version_number_b;
                    } else {
                        start_add = arr[0] + "自治区" + _version_number_b;
                    }
                } else {
                    start_add = _address.split("地区", 2)[0] + "地区" + _version_number_b;
                }

            } else if (_address.indexOf("自治州") != -1) {
                if (_address.split("自治州", 2)[0].indexOf("省") != -1) {
                    String[] arr = _address.split("自治州", 2)[0].split("省", 2);
                    if (arr.length > 1) {
                        start_add = arr[1] + "自治州" + _version_number_b;
                    } else {
                        start_add = arr[0] + "省" + _version_number_b;
                    }
                } else if (_address.split("自治州", 2)[0].indexOf("行政区") != -1) {
                    String[] arr = _address.split("自治州", 2)[0].split("行政区", 2);
                    if (arr.length > 1) {
                        start_add = arr[1] + "自治州" + _version_number_b;
                    } else {
                        start_add = arr[0] + "行政区" + _version_number_b;
                    }
                } else if (_address.split("自治州", 2)[0].indexOf("自治区") != -1) {
                    String[] arr = _address.split("自治州", 2)[0].split("自治区", 2);
                    if (arr.length > 1) {
                        start_add = arr[1] + "自治州" + _version_number_b;
                    } else {
                        start_add = arr[0] + "自治区" + _version_number_b;
                    }
                } else {
                    start_add = _address.split("自治州", 2)[0] + "自治州" + _version_number_b;
                }

            } else if (_address.indexOf("自治县") != -1) {
                if (_address.split("自治县", 2)[0].indexOf("省") != -1) {
                    String[] arr = _address.split("自治县", 2)[0].split("省", 2);
                    if (arr.length > 1) {
                        start_add = arr[1] + "自治县" + _version_number_b;
                    } else {
                        start_add = arr[0] + "省" + _version_number_b;
                    }
                } else if (_address.split("自治县", 2)[0].indexOf("行政区") != -1) {
                    String[] arr = _address.split("自治县", 2)[0].split("行政区", 2);
                    if (arr.length > 1) {
                        start_add = arr[1] + "自治县" + _version_number_b;
                    } else {
                        start_add = arr[0] + "行政区" + _version_number_b;
                    }
                } else if (_address.split("自治县", 2)[0].indexOf("自治区") != -1) {
                    String[] arr = _address.split("自治县", 2)[0].split("自治区", 2);
                    if (arr.length > 1) {
                        start_add = arr[1] + "自治县" + _version_number_b;
                    } else {
                        start_add = arr[0] + "自治区" + _version_number_b;
                    }
                } else {
                    start_add = _address.split("自治县", 2)[0] + "自治县" + _version_number_b;
                }

            } else if (_address.indexOf("县") != -1) {
                if (_address.split("县", 2)[0].indexOf("省") != -1) {
                    String[] arr = _address.split("县", 2)[0].split("省", 2);
                    if (arr.length > 1) {
                        start_add = arr[1] + "县" + _version_number_b;
                    } else {
                        start_add = arr[0] + "省" + _version_number_b;
                    }
                } else if (_address.split("县", 2)[0].indexOf("行政区") != -1) {
                    String[] arr = _address.split("县", 2)[0].split("行政区", 2);
                    if (arr.length > 1) {
                        start_add = arr[1] + "县" + _version_number_b;
                    } else {
                        start_add = arr[0] + "行政区" + _version_number_b;
                    }
                } else if (_address.split("县", 2)[0].indexOf("自治区") != -1) {
                    String[] arr = _address.split("县", 2)[0].split("自治区", 2);
                    if (arr.length > 1) {
                        start_add = arr[1] + "县" + _version_number_b;
                    } else {
                        start_add = arr[0] + "自治区" + _version_number_b;
                    }
                } else {
                    start_add = _address.split("县", 2)[0] + "县" + _version_number_b;
                }

            } else if (_address.indexOf("盟") != -1) {
                if (_address.split("盟", 2)[0].indexOf("省") != -1) {
                    String[] arr = _address.split("盟", 2)[0].split("省", 2);
                    if (arr.length > 1) {
                        start_add = arr[1] + "盟" + _version_number_b;
                    } else {
                        start_add = arr[0] + "省" + _version_number_b;
                    }
                } else if (_address.split("盟", 2)[0].indexOf("行政区") != -1) {
                    String[] arr = _address.split("盟", 2)[0].split("行政区", 2);
                    if (arr.length > 1) {
                        start_add = arr[1] + "盟" + _version_number_b;
                    } else {
                        start_add = arr[0] + "行政区" + _version_number_b;
                    }
                } else if (_address.split("盟", 2)[0].indexOf("自治区") != -1) {
                    String[] arr = _address.split("盟", 2)[0].split("自治区", 2);
                    if (arr.length > 1) {
                        start_add = arr[1] + "盟" + _version_number_b;
                    } else {
                        start_add = arr[0] + "自治区" + _version_number_b;
                    }
                } else {
                    start_add = _address.split("盟", 2)[0] + "盟" + _version_number_b;
                }

            } else if (_address.indexOf("自治区") != -1) {
                // These markers are reached only when none of 市, 地区, 自治州, 自治县, 县 or 盟 appears.
                // They keep the text up to and including the marker, with no province check.
                start_add = _address.split("自治区", 2)[0] + "自治区" + _version_number_b;
            } else if (_address.indexOf("行政区") != -1) {
                start_add = _address.split("行政区", 2)[0] + "行政区" + _version_number_b;
            } else if (_address.indexOf("省") != -1) {
                start_add = _address.split("省", 2)[0] + "省" + _version_number_b;
            } else if (_address.indexOf("示范区") != -1) {
                start_add = _address.split("示范区", 2)[0] + "示范区" + _version_number_b;
            } else if (_address.indexOf("开发区") != -1) {
                start_add = _address.split("开发区", 2)[0] + "开发区" + _version_number_b;
            } else if (_address.indexOf("林区") != -1) {
                start_add = _address.split("林区", 2)[0] + "林区" + _version_number_b;
            } else if (_address.indexOf("区") != -1) {
                if (_address.split("区", 2)[0].indexOf("省") != -1) {
                    String[] arr = _address.split("区", 2)[0].split("省", 2);
                    if (arr.length > 1) {
                        start_add = arr[1] + "区" + _version_number_b;
                    } else {
                        start_add = arr[0] + "省" + _version_number_b;
                    }
                } else if (_address.split("区", 2)[0].indexOf("行政区") != -1) {
                    String[] arr = _address.split("区", 2)[0].split("行政区", 2);
                    if (arr.length > 1) {
                        start_add = arr[1] + "区" + _version_number_b;
                    } else {
                        start_add = arr[0] + "行政区" + _version_number_b;
                    }
                } else if (_address.split("区", 2)[0].indexOf("自治区") != -1) {
                    String[] arr = _address.split("区", 2)[0].split("自治区", 2);
                    if (arr.length > 1) {
                        start_add = arr[1] + "区" + _version_number_b;
                    } else {
                        start_add = arr[0] + "自治区" + _version_number_b;
                    }
                } else {
                    start_add = _address.split("区", 2)[0] + "区" + _version_number_b;
                }
            } else {
                // With no marker, the first space-separated token is kept; an empty address gives
                // just the suffix.
                start_add = start_add + (TextUtils.isEmpty(_address) ? "" : _address.split(" ")[0]) + _version_number_b;
            }
            return start_add;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
