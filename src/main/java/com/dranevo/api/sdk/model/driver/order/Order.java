/*
 * Models one order as the backend delivers it: mostly public fields filled straight from the
 * response, private fields behind accessors, status codes as constants, and helpers that derive
 * display text. Start and end points live in locations; getLocations turns their coordinate
 * strings into numbers on every call, and getStart and getEnd, and through them every name, phone,
 * address and GPS helper, go through it. Name helpers shorten or mask the passenger's name,
 * getOrderStatus clamps the raw status for display, and Clone gives a shallow copy that shares
 * nested objects with the original.
 */
package com.dranevo.api.sdk.model.driver.order;

import android.text.TextUtils;

import com.dranevo.androidapi.util.StringUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.End;
import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.Locations;
import com.dranevo.api.sdk.model.passanger.Return.MyOrderList.Start;
import com.dranevo.api.sdk.model.passanger.Return.PriceDetail;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * <p>
 * 订单类
 * </p>
 *
 */

public class Order implements Serializable, Cloneable {
    public long combo_price;
    public int PushDestFlag = 1; //配送员是否获取过终点:1）未手动获取过终点位置 2）手动获取过货物送达位置
    public long schedule_fee;//运费，分为单位
    public String dispatched_id;

    public int is_first;

    private String order_origin;

    private boolean is_ai_dispatched;
    public int on_seq;
    public int off_seq;
    public int is_auto_running;
    public String line_id;
    public int seat_num;
    public int car_type;
    public String passenger_id;
    public String uid;
    public double distance;
    public double formula_price;
    public String car_type_name;
    public int car_level;
    public String open_id;
    public String car_no;

    private String is_maas;
    public String id;
    public String order_id;
    public String time;
    public String oncar_time;
    public String tel;
    public String pay_status;
    public int order_type;
    public String appoint_time;
    public String create_time;
    public CouponMeata coupon_meta;

    private String offcar_time;

    public int travel_type;
    public String coupon_id;
    public int order_status;
    public String discount_sum;
    public int coupon_sum;
    public String origin_driver_id;
    public String driver_name;
    public String order_message;
    public String order_name;
    public String actual_price;
    /**
     * Raw order_status values; getOrderStatus folds anything above STATUS_OFFCAR into
     * STATUS_FINISH, so the three cancel codes can only be told apart through getOrder_status.
     */
    public static final int STATUS_ASSIGN = 2;
    public static final int STATUS_REASSIGN = 3;
    public static final int STATUS_ONCAR = 4;
    public static final int STATUS_OFFCAR = 10;
    public static final int STATUS_PASSANGER_CANCEL = 20;
    public static final int STATUS_DRIVER_CANCEL = 21;
    public static final int STATUS_SERVICE_CANCEL = 22;
    public static final int STATUS_FINISH = 100;
    private String flights_no;
    public int appoint_type;
    public int origin_type;
    public int price;
    public String service_uid;

    private boolean isTopFreeOrder;

    public int channel_type;
    private String gateway;
    private String app_channel;

    /**
     * Nested order of a separate type from another package; Clone shares this instance rather than
     * copying it.
     */
    private com.lh.baseutil.entity.bean.Order free_order;

    private String pathPlanning;

    private String travel_code;

    public String getTravel_code() {
        return travel_code;
    }

    public String getPathPlanning() {
        return pathPlanning;
    }

    public void setPathPlanning(String pathPlanning) {
        this.pathPlanning = pathPlanning;
    }

    public com.lh.baseutil.entity.bean.Order getFree_order() {
        return free_order;
    }

    public void setFree_order(com.lh.baseutil.entity.bean.Order free_order) {
        this.free_order = free_order;
    }

    public String getApp_channel() {
        return app_channel;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setApp_channel(String app_channel) {
        this.app_channel = app_channel;
    }

    public int getChannel_type() {
        return channel_type;
    }

    public void setChannel_type(int channel_type) {
        this.channel_type = channel_type;
    }

    public String getIs_maas() {
        return is_maas;
    }

    public void setIs_maas(String is_maas) {
        this.is_maas = is_maas;
    }

    public String getFlights_no() {
        return flights_no;
    }

    public JSONObject getJson_order() {
        return json_order;
    }

    public void setJson_order(JSONObject json_order) {
        this.json_order = json_order;
    }

    // 克隆失败时返回 null
    public Order Clone() {
        Order obj = null;
        try {
            // Object.clone copies fields one by one, so the copy shares locations, coupon_meta,
            // json_order, price_detail and free_order with this order, and changing a nested
            // object through either one affects both.
            obj = (Order) super.clone();
        } catch (Exception e) {
        }
        return obj;
    }

    /**
     * Raw JSON of the order, set through setJson_order; like the other nested objects it is shared
     * by a clone.
     */
    public JSONObject json_order;

    public int show_on_seq;
    public int show_off_seq;


    public static final int GOODS = 2;
    /**
     * Reads the string order_origin as a number: null or empty gives 0, "3" gives 3, and a
     * non-numeric value such as "a" throws NumberFormatException, which is not caught here.
     */
    public int getOrder_origin() {
        if (TextUtils.isEmpty((order_origin)))
            return 0;
        else
            return Integer.parseInt(order_origin);
    }
    // 预约时间格式转换
    public String getAppointDay() {
        // Both appointment getters format the stored appoint_time string and leave the field
        // unchanged.
        return TimeUtil.changeTimeFormat(appoint_time, "MM月dd日");
    }

    public String getAppointTime() {
        return TimeUtil.changeTimeFormat(appoint_time, "HH:mm");
    }

    public void setAppoint_time(String appoint_time) {
        this.appoint_time = appoint_time;
    }

    // 后台返回的时间value是String 类型获得后转换为所需String
    public String getCreate_time() {
        // Gives create_time from the "yyyy-MM-dd HH:mm:ss" form as "HH:mm", leaving the stored
        // value as it is. A value that does not parse is logged and returned unchanged.
        try {
            // A fresh formatter per call means no SimpleDateFormat, which keeps mutable parse
            // state, is shared between threads. Example: a stored value whose time part is
            // 14:05:30 returns "14:05"; a null create_time skips parsing and null is returned.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if (create_time != null) {
                Date date = sdf.parse(create_time);
                SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
                return sdf2.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return create_time;
    }

    /**
     * Returns create_time unformatted, with null turned into "", unlike getCreate_time, which
     * reformats it and passes null through.
     */
    public String getCreate_time2() {
        if (create_time != null) {
            return create_time;
        } else {
            return "";
        }
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getTravel_type() {
        return travel_type;
    }

    public void setTravel_type(int travel_type) {
        this.travel_type = travel_type;
    }

    public int calc_type = 1;// 配送端 订单列表中的 计算规则 用于区分峰谷平价标题

    /**
     * The flag is public and also reached through isShowPassengers and setShowPassengers, so both
     * paths change the same value.
     */
    public boolean isShowPassengers = false;

    public boolean isShowPassengers() {
        return isShowPassengers;
    }

    public void setShowPassengers(boolean isShowPassengers) {
        this.isShowPassengers = isShowPassengers;
    }

    public boolean isStartAddressOpen;// 起点地址展开
    public boolean isEndAddressOpen;// 终点地址展开
    private boolean canOperational;
    public int business_type = 0;

    public boolean isCanOperational() {
        return canOperational;
    }

    /**
     * Compares order_type, not order_status, with GOODS (2); sharing the number 2 with
     * STATUS_ASSIGN means nothing here.
     */
    public boolean isGoods() {
        return getOrder_type() == GOODS;

    }

    public boolean isFrom = true;

    public void setCanOperational(boolean canOperational) {
        this.canOperational = canOperational;
    }

    public String car_class_id;//计价规则

    // 将起终点的经纬度字符串转换为数值
    public Location getLocations() {
        // The conversion writes into the shared start and end objects each time, so every
        // getStart, getEnd and helper call repeats it. An empty latitude or longitude string
        // becomes 0, "30.25" becomes 30.25, and a non-numeric string throws NumberFormatException
        // out of this method and all its callers. A null locations is returned as null with no
        // work done.
        if (locations != null) {
            if (locations.start != null && locations.getStart().location != null) {
                locations.getStart().location.setLat(TextUtils.isEmpty(locations.getStart().location.getLatX()) ? 0 : Double.valueOf(locations.getStart().location.getLatX()));
                locations.getStart().location.setLng(TextUtils.isEmpty(locations.getStart().location.getLngX()) ? 0 : Double.valueOf(locations.getStart().location.getLngX()));
            }
            if (locations.end != null && locations.getEnd().location != null) {
                locations.getEnd().location.setLat(TextUtils.isEmpty(locations.getEnd().location.getLatX()) ? 0 : Double.valueOf(locations.getEnd().location.getLatX()));
                locations.getEnd().location.setLng(TextUtils.isEmpty(locations.getEnd().location.getLngX()) ? 0 : Double.valueOf(locations.getEnd().location.getLngX()));
            }
        }
        return locations;
    }

    public void setLocations(Location locations) {
        this.locations = locations;
    }


    /**
     * Returns coupon_sum as text, so 5 gives "5" and an unset value gives "0"; discount_sum is not
     * read.
     */
    public String getDiscount() {
        return coupon_sum + "";
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public int getCoupon_sum() {
        return coupon_sum;
    }

    public void setCoupon_sum(int coupon_sum) {
        this.coupon_sum = coupon_sum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_first() {
        return is_first;
    }

    public void setIs_first(int is_first) {
        this.is_first = is_first;
    }

    public String getLine_id() {
        return line_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_message() {
        return order_message;
    }

    public void setOrder_message(String order_message) {
        this.order_message = order_message;
    }

    public String getOrder_name() {
        // A null name becomes "" so callers can show it without a check.
        return order_name == null ? "" : order_name;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getService_uid() {
        return service_uid;
    }

    public void setService_uid(String service_uid) {
        this.service_uid = service_uid;
    }

    public String getTel() {
        // A null number becomes "" so callers can show it without a check.
        return tel == null ? "" : tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Null when locations or its start is missing, so callers must check; getLocations runs up to
     * three times here, converting coordinates each time.
     */
    public Address getStart() {
        if (getLocations() == null || getLocations().start == null) {
            return null;
        }
        return getLocations().getStart();
    }

    // 姓氏加称谓: sex 0 先生, 1 女士, 其他返回原名
    public String getStartNameSex() {
        // No start or an empty name falls through to "".
        if (getStart() != null) {
            String name = getStart().name;
            if (!TextUtils.isEmpty(name)) {
                int len = name.length();
                // For two or more characters, the first entry of StringUtil.fuXing in array order
                // that is contained in the first two characters becomes the prefix; with no such
                // entry the first character does. Example: a three-character name with no matching
                // entry and sex 0 gives its first character plus 先生, while a sex value other than
                // 0 or 1 returns the whole name.
                if(len>=2){
                    try {
                        String lastFiveNumber = name.substring(0, 2);
                        boolean tag = false;
                        for (int i = 0; i < StringUtil.fuXing.length; i++) {
                            if (lastFiveNumber.contains(StringUtil.fuXing[i])) {
                                lastFiveNumber = StringUtil.fuXing[i];
                                tag = true;
                                break;
                            }
                        }
                        if (!tag) {
                            lastFiveNumber = name.substring(0, 1);
                        }
                        int sex = getStart().sex;
                        if (sex == 0) {
                            return lastFiveNumber + "先生";
                        }
                        if (sex == 1) {
                            return lastFiveNumber + "女士";
                        }
                        String restWord  = "";
                        for (int i = 0; i < name.length() - (tag ? 2 : 1); i++) {
                            restWord += "*";
                        }
                        return name;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }else{
                    // A one-character name skips the StringUtil.fuXing lookup and uses that
                    // character as the prefix.
                    if(len>=1){
                        try {
                            String lastFiveNumber = name.substring(0, 1);
                            int sex = getStart().sex;
                            if (sex == 0) {
                                return lastFiveNumber + "先生";
                            }
                            if (sex == 1) {
                                return lastFiveNumber + "女士";
                            }
                            String restWord  = "";
                            for (int i = 0; i < name.length() - 1; i++) {
                                restWord += "*";
                            }
                            return name;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return "";
                        }
                    }
                }
            }
        }
        return "";
    }

    // isNeedSex 为 true 时只保留姓氏, 其余字用 * 代替
    public String getStartName(boolean isNeedSex) {
        if (getStart() != null) {
            String name = getStart().name;
            if (!TextUtils.isEmpty(name)) {
                if(!isNeedSex){
                    return name;
                }
                // When an entry of StringUtil.fuXing is contained in the first two characters it
                // is kept and the star count is the name length minus 2; otherwise the first
                // character is kept with length minus 1 stars. Example: a four-character name with
                // no match gives its first character followed by "***".
                if(name.length() >= 2){
                    try {
                        String lastFiveNumber = name.substring(0, 2);
                        boolean tag = false;
                        for (int i = 0; i < StringUtil.fuXing.length; i++) {
                            if (lastFiveNumber.contains(StringUtil.fuXing[i])) {
                                lastFiveNumber = StringUtil.fuXing[i];
                                tag = true;
                                break;
                            }
                        }
                        if (!tag) {
                            lastFiveNumber = name.substring(0, 1);
                        }
                        String restWord  = "";
                        for (int i = 0; i < name.length() - (tag ? 2 : 1); i++) {
                            restWord += "*";
                        }
                        return lastFiveNumber + restWord;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }
                // Reached only by one-character names, which come back as that character with no
                // stars.
                if(name.length() >= 1){
                    try {
                        String lastFiveNumber = name.substring(0, 1);
                        String restWord  = "";
                        for (int i = 0; i < name.length() - 1; i++) {
                            restWord += "*";
                        }
                        return lastFiveNumber + restWord;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }
            }
        }
        return "";
    }

    /**
     * Without isNeedCode the raw start phone is returned, which may be null; with it the phone
     * goes through StringUtil.getCodePhone. No start gives "".
     */
    public String getStartPhone(boolean isNeedCode){
        if(getStart() != null){
            if(isNeedCode) {
                return StringUtil.getCodePhone(getStart().phone);
            }else{
                return getStart().phone;
            }
        }
        return "";
    }

    /**
     * Raw start phone, as used by isSameOrder and getToastPhone.
     */
    public String getStartPhone(){
        return getStartPhone(false);
    }

    /**
     * Changes an existing start only, through its addProperty call; with no start the order is
     * left as it was.
     */
    public void setStartAddress(String addr){
        Start start = new Start();
        start.address = addr;
        Locations locations = new Locations();
        locations.start = start;
        if (getStart() != null) {
            this.locations.start.addProperty("address", addr);
        }
    }

    /**
     * For order_type 4 the bus start address from the Address object is used before the plain
     * address is checked; otherwise a null address or a missing start gives "".
     */
    public String getStartAddress(){
        if ( getStart() != null ) {
            if (order_type == 4)
                return getStart().getBusStartAddress();

            if ( getStart().address != null ) {
                return getStart().address;
            }
        }
        return "";
    }

    /**
     * Null when there is no start.
     */
    public GpsInfo getStartGps() {
        if ( getStart() != null )
            return getStart().getGpsLocation();
        else
            return null;
    }

    // isNeedSex 为 true 时只保留姓氏, 其余字用 * 代替
    public String getEndName(boolean isNeedSex){
        // Same masking as getStartName, applied to the end point's name; no end or an empty name
        // gives "".
        if (getEnd() != null) {
            String name = getEnd().name;
            if (!TextUtils.isEmpty(name)) {
                if(!isNeedSex){
                    return name;
                }
                if(name.length() >= 2){
                    try {
                        String lastFiveNumber = name.substring(0, 2);
                        boolean tag = false;
                        for (int i = 0; i < StringUtil.fuXing.length; i++) {
                            if (lastFiveNumber.contains(StringUtil.fuXing[i])) {
                                lastFiveNumber = StringUtil.fuXing[i];
                                tag = true;
                                break;
                            }
                        }
                        if (!tag) {
                            lastFiveNumber = name.substring(0, 1);
                        }
                        String restWord  = "";
                        for (int i = 0; i < name.length() - (tag ? 2 : 1); i++) {
                            restWord += "*";
                        }
                        return lastFiveNumber + restWord;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }
                if(name.length() >= 1){
                    try {
                        String lastFiveNumber = name.substring(0, 1);
                        String restWord  = "";
                        for (int i = 0; i < name.length() - 1; i++) {
                            restWord += "*";
                        }
                        return lastFiveNumber + restWord;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }
            }
        }
        return "";
    }

    /**
     * Mirrors getStartPhone for the end point: raw phone, possibly null, or the
     * StringUtil.getCodePhone form; no end gives "".
     */
    public String getEndPhone(boolean isNeedCode) {
        if (getEnd() != null) {
            if(isNeedCode) {
                return StringUtil.getCodePhone(getEnd().phone);
            }else{
                return getEnd().phone;
            }
        }
        return "";
    }

    public String getEndPhone() {
        return getEndPhone(false);
    }

    /**
     * Changes an existing end only, through its addProperty call; with no end the order is left as
     * it was.
     */
    public void setEndAddress(String addr) {
        End end = new End();
        end.address = addr;
        Locations locations = new Locations();
        locations.end = end;
        if (getEnd() != null) {
            this.locations.end.addProperty("address", addr);
        }
    }

    /**
     * For order_type 4 the bus end address is used first; otherwise a null address or a missing
     * end gives "".
     */
    public String getEndAddress() {
        if ( getEnd() != null ) {
            if (order_type == 4)
                return getEnd().getBusEndAddress();

            if ( getEnd().address != null )
                return getEnd().address;
        }
        return "";
    }
    /**
     * Null when there is no end.
     */
    public GpsInfo getEndGps() {
        if ( getEnd() != null )
            return getEnd().getGpsLocation();
        else
            return null;
    }

    /**
     * True when the raw status is above 10, which covers the cancel codes 20 to 22 as well as 100:
     * status 10 gives false, status 21 gives true.
     */
    public boolean isNaviPass(){
        return getOrderStatus() > STATUS_OFFCAR;
    }

    /**
     * Example: 0 or 1 reads as STATUS_ASSIGN, values from 2 to 10 pass through, and 20, 21, 22 or
     * 100 all read as STATUS_FINISH.
     */
    public int getOrderStatus(){
        // Gives the normalised value and leaves order_status as it is, so a cancel code such as
        // 21 still reads as 21 from getOrder_status.
        if(order_status < Order.STATUS_ASSIGN){
            return Order.STATUS_ASSIGN;
        }else if(order_status > Order.STATUS_OFFCAR){
            return Order.STATUS_FINISH;
        }
        return order_status;
    }

    /**
     * Null when locations or its end is missing; like getStart it reconverts coordinates on each
     * getLocations call.
     */
    public Address getEnd() {
        if (getLocations() == null || getLocations().end == null) {
            return null;
        }
        return getLocations().getEnd();
    }

    /**
     * A phone longer than 4 characters gives its last four, so an 11-digit number gives digits 8
     * to 11; a shorter, empty or null phone is returned as it is, so the result may be null. No
     * start gives "".
     */
    public String getPhoneLastFour() {
        if(getStart() != null){
            if (!TextUtils.isEmpty(getStart().phone) && getStart().phone.length() > 4) {
                return getStart().phone.substring(getStart().phone.length() - 4);
            }else {
                return getStart().phone;
            }
        }
        return "";
    }

    public CouponMeata getCouponMeata() {
        return coupon_meta;
    }

    public void setCouponMeata(CouponMeata coupon_meta) {
        this.coupon_meta = coupon_meta;
    }

    /**
     * getTime and setTime work on create_time, not the time field, so getHourTime, getDate and
     * getDateTime all format the creation time.
     */
    public String getTime() {
        return create_time;
    }

    public void setTime(String time) {
        create_time = time;
    }

    public Location locations;

    /**
     * locations.count as text, so a zero count gives "0"; with no locations the result is "".
     */
    public String getCount() {
        String data = "";
        if(getLocations() != null){
            data = getLocations().count+"";
        }
        return data;
    }

    /**
     * The count is stored only when locations exist; with none the call has no effect.
     */
    public void setCount(int _count) {
        Locations locations = new Locations();
        locations.count = _count;
        if (getLocations() != null) {
            this.locations.count = _count;
        }
    }

    /**
     * phoneNum must not be null, as equals is called on it. It matches the raw start or end phone
     * exactly, or any order_message that contains the number as a substring.
     */
    public boolean isSameOrder(String phoneNum) {
        if (phoneNum.equals(getStartPhone()) || phoneNum.equals(getEndPhone())) {
            return true;
        }

        return getOrder_message() != null && getOrder_message().contains(phoneNum);
    }

    public String getHourTime() {
        // Formats create_time as it is stored.
        return TimeUtil.changeTimeFormat(getTime(), "HH:mm");
    }

    public String getDate() {
        return TimeUtil.changeTimeFormat(getTime(), "MM月dd号");
    }

    public String getDateTime() {
        return TimeUtil.changeTimeFormat(getTime(), "MM-dd");
    }

    public int onAiSort = -1;
    public int offAiSort = -1;

    /**
     * Raw appoint_time, unlike getAppointDay and getAppointTime, which reformat it.
     */
    public String getTimes(){
        return appoint_time;
    }
    /**
     * Unlike getPhoneLastFour, a start phone of four or fewer characters, or a missing one, gives
     * "" here.
     */
    public String getToastPhone() {
        String tag = getStartPhone();
        if(tag != null && tag.length() > 4){
            return tag.substring(tag.length()-4);
        }
        return "";
    }

    public boolean isTopFreeOrder() {
        return isTopFreeOrder;
    }

    public void setTopFreeOrder(boolean topFreeOrder) {
        isTopFreeOrder = topFreeOrder;
    }

    public String getOffcar_time() {
        return offcar_time;
    }

    public boolean isIs_ai_dispatched() {
        return is_ai_dispatched;
    }

    public void setIs_ai_dispatched(boolean is_ai_dispatched) {
        this.is_ai_dispatched = is_ai_dispatched;
    }

    /**
     * Lists most public fields; none of the private fields, such as gateway, travel_code or
     * order_origin, appear, and nested objects print through their own toString.
     */
    @Override
    public String toString() {
        return "Order{" +
                "dispatched_id='" + dispatched_id + '\'' +
                ", isFrom=" + isFrom +
                ", distance=" + distance +
                ", actual_price='" + actual_price + '\'' +
                ", id='" + id + '\'' +
                ", order_id='" + order_id + '\'' +
                ", order_type=" + order_type +
                ", appoint_time='" + appoint_time + '\'' +
                ", create_time='" + create_time + '\'' +
                ", line_id='" + line_id + '\'' +
                ", travel_type=" + travel_type +
                ", coupon_id='" + coupon_id + '\'' +
                ", order_status=" + order_status +
                ", discount_sum='" + discount_sum + '\'' +
                ", coupon_sum=" + coupon_sum +
                ", origin_driver_id='" + origin_driver_id + '\'' +
                ", car_no='" + car_no + '\'' +
                ", driver_name='" + driver_name + '\'' +
                ", jsonData='" + jsonData + '\'' +
                ", passenger_id='" + passenger_id + '\'' +
                ", uid='" + uid + '\'' +
                ", locations=" + locations +
                ", order_name='" + order_name + '\'' +
                ", open_id='" + open_id + '\'' +
                ", tel='" + tel + '\'' +
                ", time='" + time + '\'' +
                ", appoint_type=" + appoint_type +
                ", origin_type=" + origin_type +
                ", service_uid='" + service_uid + '\'' +
                ", price=" + price +
                ", schedule_fee=" + schedule_fee +
                ", order_message='" + order_message + '\'' +
                ", business_type=" + business_type +
                ", calc_type=" + calc_type +
                ", car_type=" + car_type +
                ", car_type_name='" + car_type_name + '\'' +
                ", seat_num=" + seat_num +
                ", car_level=" + car_level +
                ", formula_price=" + formula_price +
                ", combo_price=" + combo_price +
                ", car_class_id='" + car_class_id + '\'' +
                ", PushDestFlag=" + PushDestFlag +
                ", json_order=" + json_order +
                ", calc_typeFlag=" + calc_typeFlag +
                ", price_detail=" + price_detail +
                ", coupon_meta=" + coupon_meta +
                ", channel_type=" + channel_type +
                ", pay_status='" + pay_status + '\'' +
                '}';
    }

    public int calc_typeFlag = 0;// 0:标识新的 峰谷平请求 1:1标识旧的峰谷平逻辑
    public String jsonData;
    public PriceDetail price_detail;//费用明细

}
