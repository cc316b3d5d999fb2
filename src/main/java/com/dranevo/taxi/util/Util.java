/*
 * Static helpers for a driver app: formatting dates, weekdays, money and file sizes, looking up
 * bank icons in an app-wide bank list, summarising passengers, opening the dialer, resolving
 * resources, checking location and scrolling a view above an on-screen cover. Many methods only
 * transform their arguments. StringData and StringWeek also leave their month, day and weekday
 * text in shared static fields. The bank and city checks read objects stored on the
 * BaseApplication instance under "key_bank_list" and "key_info". fenToYuan relies on removeZero to
 * strip leading zeros before it places the decimal point, and both bank lookups go through
 * getCardList, which rebuilds its list on every call.
 */
package com.dranevo.taxi.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.returns.PassengersBean;
import com.dranevo.api.sdk.model.driver_account.BankListBuild;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.model.CardModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class Util implements CommValues{
    private static String dateLabel;
    /**
     * Text left behind by StringData and StringWeek; these fields are static and unsynchronized,
     * so all callers share and overwrite them.
     */
    private static String monthText;
    private static String dayText;
    private static String weekdayText;
    public static final String TAG_ID = "id";
    /**
     * Resource type used by the two-argument getResId, so that overload only finds string
     * resources.
     */
    public static final String TAG_STRING = "string";

    /**
     * 获得当前日期
     *
     * @return
     */
    public static String StringData() {
        // Reads today's date in the fixed GMT+8 zone, whatever the device zone is, and returns
        // month and day without padding: month index 2 plus one and day 5 give "3月5日".
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        monthText = String.valueOf(month);
        dayText = String.valueOf(day);
        if ("1".equals(weekdayText)) {
            weekdayText = "天";
        } else if ("2".equals(weekdayText)) {
            weekdayText = "一";
        } else if ("3".equals(weekdayText)) {
            weekdayText = "二";
        } else if ("4".equals(weekdayText)) {
            weekdayText = "三";
        } else if ("5".equals(weekdayText)) {
            weekdayText = "四";
        } else if ("6".equals(weekdayText)) {
            weekdayText = "五";
        } else if ("7".equals(weekdayText)) {
            weekdayText = "六";
        }
        return monthText + "月" + dayText + "日";
    }

    /**
     * 获得星期
     *
     * @return
     */
    public static String StringWeek() {
        // Takes the weekday in GMT+8 and maps Calendar's 1 (Sunday) through 7 (Saturday) to the
        // character shown after "星期", storing it in weekdayText; DAY_OF_WEEK 2 returns " 星期一",
        // with a leading space.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        weekdayText = String.valueOf(week);
        if ("1".equals(weekdayText)) {
            weekdayText = "天";
        } else if ("2".equals(weekdayText)) {
            weekdayText = "一";
        } else if ("3".equals(weekdayText)) {
            weekdayText = "二";
        } else if ("4".equals(weekdayText)) {
            weekdayText = "三";
        } else if ("5".equals(weekdayText)) {
            weekdayText = "四";
        } else if ("6".equals(weekdayText)) {
            weekdayText = "五";
        } else if ("7".equals(weekdayText)) {
            weekdayText = "六";
        }
        return " 星期" + weekdayText;
    }

    /**
     * Each call registers another global-layout listener, and none is removed here. On every
     * layout pass the listener scrolls rootView so that triggerView's bottom edge sits at the
     * bottom of the visible window area while the lower screen is covered. Otherwise it scrolls
     * rootView back to 0.
     */
    public static void addLayoutListener(final View rootView, final View triggerView){
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                /**
                 * rootView是activity的根元素
                 * rect保存根元素底部到屏幕顶部的距离
                 * screenHeight屏幕高度
                 */
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = rootView.getRootView().getHeight();
                // The height hidden below the visible frame; only a gap over 100 px counts as
                // covered, and smaller gaps reset the scroll.
                int heightDifference = screenHeight - rect.bottom;
                if (heightDifference > 100) {
                    int[] location = new int[2];
                    triggerView.getLocationInWindow(location);
                    int scrollHeight;
                    // Example: root height 1920, visible bottom 1100, trigger top at 1000 with
                    // height 200 gives 1000 + 200 - 1100 = 100 px. A trigger already above the
                    // visible bottom gives a negative value, which is passed to scrollTo as is.
                    scrollHeight = (location[1] + triggerView.getHeight()) - rect.bottom;

                    rootView.scrollTo(0, scrollHeight );

                }else{
                    rootView.scrollTo(0, 0);
                }
            }
        });
    }

    /**
     * 调起拨打电话页面
     * @param context
     * @param phone 电话号码
     * @param content  电话内容
     */
    @SuppressLint("MissingPermission")
    public static void callPhone(Context context,String phone,String content){
        // A null or blank number does nothing. ACTION_DIAL only opens the dialer with the number
        // filled in, and no FLAG_ACTIVITY_NEW_TASK is set, so an Activity context is expected
        // here; tellPhone sets that flag.
        if(TextUtils.isEmpty(phone)){
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+phone));
        context.startActivity(intent);
    }

    /**
     * 分转换成元
     */
    public static String fenToYuan(Object obj){
        // Converts an amount in fen, taken from obj.toString() as a digit string, to yuan by
        // inserting a point before the last two digits and padding short values with zeros. Null,
        // blank, "null" and all-zero input give "0.0".
        if(obj == null){
            return "0.0";
        }

        String price = obj.toString();
        StringBuilder sb = new StringBuilder();
        if(price == null||price.trim().length()<=0 || price.equalsIgnoreCase("null") ){
            sb.append("0.0");
        }else {
            // Leading zeros are stripped first so they don't end up as integer digits: "007"
            // becomes "7" and ends as "0.07", while "0" becomes "" and takes the "0.0" branch.
            String money = removeZero(price);
            if(money == null||money.trim().length()<=0 || money.equalsIgnoreCase("null") ){
                sb.append("0.0");
            }else {
                int length = money.length();
                // The minus sign counts toward the length, so "-5" (length 2) gives "-0.05" and
                // "-12" (length 3) gives "-0.12"; longer values split normally, so "-1234" gives
                // "-12.34".
                if(money.indexOf("-") >= 0){
                    //如果是负号
                    if(length == 2){
                        sb.append("-0.0"+money.substring(1));
                    }else if(length == 3){
                        sb.append("-0."+money.substring(1));
                    }else {
                        sb.append(money.substring(0,length - 2));
                        sb.append(".");
                        sb.append(money.substring(length - 2));
                    }
                }else {
                    // Examples: "5" gives "0.05", "42" gives "0.42", "1234" gives "12.34" and
                    // "100" gives "1.00".
                    if(length == 1){
                        sb.append("0.0"+money);
                    }else if(length == 2){
                        sb.append("0."+money);
                    }else {
                        sb.append(money.substring(0,length - 2));
                        sb.append(".");
                        sb.append(money.substring(length - 2));
                    }
                }
            }
        }

        return sb.toString();
    }

    public static String formatDataSize( int fileS){
        // Below 1 MiB the size is shown in whole KiB, truncated by integer division, so 1536 gives
        // "1K". From 1 MiB up it has one decimal, so 1572864 gives "1.5M", with the decimal
        // separator taken from the default locale.
        String fileSizeString = "";
        if(fileS < 1024*1024){
            fileSizeString = String.format("%dK",(fileS)/(1024));
        }
        else{
            fileSizeString = String.format("%.1fM",(double)(fileS)/(1024*1024));
        }

        return fileSizeString;
    }

    /**
     * 根据银行码获取银行icon
     */
    public static int getBankIconBybankcode(String bankCode){
        // Starts from the default icon, which is returned when the list is empty or no entry
        // matches; the first entry whose code equals bankCode wins. Stored codes must be non-null,
        // since equals is called on them.
        int icon = R.drawable.icon_small_bank_default;

        List<CardModel> cards = getCardList();
        for ( CardModel model: cards) {
            if(model.bankCode.equals(bankCode)){
                icon = model.mIcon;
                break;
            }
        }
        return icon;
    }

    /**
     * 根据银行码获取银行名称
     */
    public static String getBankNameBybankcode(String bankCode){
        // Same scan as the icon lookup, returning the name or "未知银行" when nothing matches.
        String name = "未知银行";
        List<CardModel> cards = getCardList();
        for (CardModel model: cards) {
            if(model.bankCode.equals(bankCode)){
                name = model.bankName;
                break;
            }
        }
        return name;
    }

    /**
     * 获取本地银行icon数据
     */
    public static List<CardModel> getCardList() {
        // Builds a new list from the BankListBuild.BankCode list stored on the application under
        // "key_bank_list"; a missing application, missing key or empty list gives an empty list.
        List<CardModel> models = new ArrayList<>();

        if(BaseApplication.getmInstance() == null || BaseApplication.getmInstance().get("key_bank_list") == null) {
            return models;
        }

        // Unchecked cast: anything else stored under this key makes the loop below fail with
        // ClassCastException.
        List<BankListBuild.BankCode> list = (List<BankListBuild.BankCode>) BaseApplication.getmInstance().get("key_bank_list");
        if(list == null || list.isEmpty()){
            return models;
        }

        // Each entry yields exactly one CardModel, in input order, carrying its name and code. A
        // fixed set of known bank names gets dedicated small icons, with two spellings sharing one
        // icon, and any other or empty name gets the default icon.
        for (BankListBuild.BankCode bankCode : list) {
            CardModel model = null;
            if (!TextUtils.isEmpty(bankCode.bankName) && bankCode.bankName.equals("中国银行")){
                model = new CardModel();

                model.mIcon = R.drawable.icon_small_zg;
                model.bankName = bankCode.bankName;
                model.bankCode = bankCode.bankCode;
                models.add(model);
            }else if(!TextUtils.isEmpty(bankCode.bankName) && bankCode.bankName.equals("农业银行")){
                model = new CardModel();

                model.mIcon = R.drawable.icon_small_ny;
                model.bankName = bankCode.bankName;
                model.bankCode = bankCode.bankCode;
                models.add(model);
            }else if(!TextUtils.isEmpty(bankCode.bankName) && bankCode.bankName.equals("建设银行")){
                model = new CardModel();

                model.mIcon = R.drawable.icon_small_js;
                model.bankName = bankCode.bankName;
                model.bankCode = bankCode.bankCode;
                models.add(model);
            }else if(!TextUtils.isEmpty(bankCode.bankName) && bankCode.bankName.equals("工商银行")){
                model = new CardModel();

                model.mIcon = R.drawable.icon_small_gs;
                model.bankName = bankCode.bankName;
                model.bankCode = bankCode.bankCode;
                models.add(model);
            }else if(!TextUtils.isEmpty(bankCode.bankName) && bankCode.bankName.equals("兴业银行")){
                model = new CardModel();

                model.mIcon = R.drawable.icon_small_xy;
                model.bankName = bankCode.bankName;
                model.bankCode = bankCode.bankCode;
                models.add(model);
            }else if(!TextUtils.isEmpty(bankCode.bankName) && (bankCode.bankName.equals("邮政储蓄") || bankCode.bankName.equals("邮政银行"))){
                model = new CardModel();

                model.mIcon = R.drawable.icon_small_yzcx;
                model.bankName = bankCode.bankName;
                model.bankCode = bankCode.bankCode;
                models.add(model);
            }else if(!TextUtils.isEmpty(bankCode.bankName) && bankCode.bankName.equals("农商银行")){
                model = new CardModel();

                model.mIcon = R.drawable.icon_small_ns;
                model.bankName = bankCode.bankName;
                model.bankCode = bankCode.bankCode;
                models.add(model);
            }else if(!TextUtils.isEmpty(bankCode.bankName) && bankCode.bankName.equals("浦发银行")){
                model = new CardModel();

                model.mIcon = R.drawable.icon_small_pf;
                model.bankName = bankCode.bankName;
                model.bankCode = bankCode.bankCode;
                models.add(model);
            }else if(!TextUtils.isEmpty(bankCode.bankName) && bankCode.bankName.equals("交通银行")){
                model = new CardModel();

                model.mIcon = R.drawable.icon_small_jt;
                model.bankName = bankCode.bankName;
                model.bankCode = bankCode.bankCode;
                models.add(model);
            }else if(!TextUtils.isEmpty(bankCode.bankName) && bankCode.bankName.equals("招商银行")){
                model = new CardModel();

                model.mIcon = R.drawable.icon_small_zs;
                model.bankName = bankCode.bankName;
                model.bankCode = bankCode.bankCode;
                models.add(model);
            }else if(!TextUtils.isEmpty(bankCode.bankName) && bankCode.bankName.equals("中信银行")){
                model = new CardModel();

                model.mIcon = R.drawable.icon_small_zx;
                model.bankName = bankCode.bankName;
                model.bankCode = bankCode.bankCode;
                models.add(model);
            }else if(!TextUtils.isEmpty(bankCode.bankName) && bankCode.bankName.equals("平安银行")){
                model = new CardModel();

                model.mIcon = R.drawable.icon_small_pingan;
                model.bankName = bankCode.bankName;
                model.bankCode = bankCode.bankCode;
                models.add(model);
            }else if(!TextUtils.isEmpty(bankCode.bankName) && bankCode.bankName.equals("民生银行")){
                model = new CardModel();

                model.mIcon = R.drawable.icon_small_ms;
                model.bankName = bankCode.bankName;
                model.bankCode = bankCode.bankCode;
                models.add(model);
            }else {
                model = new CardModel();

                model.mIcon = R.drawable.icon_small_bank_default;
                model.bankName = bankCode.bankName;
                model.bankCode = bankCode.bankCode;
                models.add(model);
            }

        }

        return models;
    }

    /**
     * 获取路线的描述：保留前两个字，去掉其后的市、县、镇、村、自治区、区
     */
    public static String getLineName(String cityName){
        // Keeps the first two characters and deletes administrative suffix words from the rest, so
        // "成都市武侯区" becomes "成都" + "武侯". Names of two or fewer characters are returned unchanged,
        // and null input throws at length().
        String str = cityName;

        if(cityName.length() > 2){
            try {
                // "自治区" is removed before "区" so the whole word goes; in the other order "自治"
                // would remain.
                str= cityName.substring(0,2)+cityName.substring(2,cityName.length()).replaceAll("市","").replaceAll("县","")
                        .replaceAll("镇","").replaceAll("村","").replaceAll("自治区","").replaceAll("区","");
            }catch (Exception e){
                e.printStackTrace();
            }

        }else {
            str =cityName;
        }

        return str;
    }

    /**
     * 距离当前日期多少个月
     * @param num
     * @return
     */
    public static List<String> getMonthWork(int num){
        // Returns num "yyyy-MM" strings, starting at the current month and going back one month
        // per entry; a num of zero or less gives an empty list.
        List<String> workList = new ArrayList<String>();
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM");
        Calendar c = null;
        for(int i=0;i<num;i++){
            c = Calendar.getInstance();
            // The day is set to 1 before the month shifts, so a day such as the 31st can't spill
            // into the next month when the target month is shorter.
            c.set(Calendar.DAY_OF_MONTH, 1);
            // Negative months roll over in the lenient Calendar: in January, i = 1 sets MONTH to
            // -1, which gives December of the previous year.
            c.set(Calendar.MONTH, c.get(Calendar.MONTH)-i);
            workList.add(dateFormat.format(c.getTime()));
        }
        if(c != null){
            c.clear();
        }
        return workList;
    }

    /**
     * 取乘客内容
     * @param list
     * @return
     */
    public static String getPassenersContent(List<PassengersBean> list){
        // Joins the names of type "1" passengers with "，" and counts type "2" passengers,
        // appending "随行N人"; other types are ignored. Two named passengers and one companion give
        // "A，B，随行1人", and with no companions the trailing "，" is cut to give "A，B". A null list
        // throws.
        String content = "";
        StringBuffer sb = new StringBuffer();

        int escort_count = 0;

        for (PassengersBean passenger : list) {
            if("1".equals(passenger.getUser_type())){
                sb.append(passenger.getUser_name()).append("，");
            }else if("2".equals(passenger.getUser_type())){
                escort_count++;
            }
        }
        if(escort_count > 0){
            sb.append("随行").append(escort_count).append("人");
        }

        content = sb.toString();

        String endChar = "，";
        if(content.endsWith(endChar)){
            content = content.substring(0, content.length() - endChar.length());
        }

        return content;
    }

    /**
     * 将name转换为value
     * @param c
     * @param resType
     * @param name
     * @return
     */
    public static int getResId(Context c, String resType, String name) {
        // Resources.getIdentifier returns 0 when no resource of that type and name exists in this
        // package.
        return c.getResources().getIdentifier(name, resType, c.getPackageName());
    }

    /**
     * 获得默认的存储路径，
     *
     * @return 默认的数据存储路径
     */
    public static String getSdcardDir() {
        // The path is returned only in the MEDIA_MOUNTED state; any other state, including
        // read-only, gives null, which callers must handle.
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    /**
     * 获得某天是星期几
     * @param format
     * @param pTime
     * @return
     */
    public static String getWeek(String format, String pTime) {
        // Parses pTime with format and returns "周" plus the weekday character, where 1 is Sunday
        // ("日") and 7 is Saturday. On a parse failure the error is printed and the Calendar keeps
        // the current time, so today's weekday is returned; an invalid pattern throws
        // IllegalArgumentException uncaught.
        String  Week = "周";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(sdf.parse(pTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            Week += "日";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 2) {
            Week += "一";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 3) {
            Week += "二";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 4) {
            Week += "三";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 5) {
            Week += "四";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 6) {
            Week += "五";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 7) {
            Week += "六";
        }
        return Week;
    }

    /**
     * 获取本机MAC地址
     * @param context
     * @return
     */
    public static String getWifiManager(Context context){
        // Returns the MAC string WifiInfo reports for the current Wi-Fi connection, or null when
        // any step throws.
        WifiManager wifi = null;
        WifiInfo info = null;
        String macStr = null;
        try {
            wifi = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);// 取得WifiManager对象
            info = wifi.getConnectionInfo();
            macStr = info.getMacAddress();
            return macStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isChengDuCode(){
        // True only when the DriverDetail stored under "key_info" has an end_city containing
        // "5101". Unlike isLocationChengDu, this does not check the application instance for null.
        DriverDetail info = (DriverDetail) BaseApplication.getmInstance().get("key_info");

        return (info != null && !TextUtils.isEmpty(info.end_city) && info.end_city.contains("5101"));
    }


    /**
     * 坐标是定位到成都
     * @return
     */
    public static boolean isLocationChengDu(){
        // False when the application, its current location or that location's city is missing;
        // otherwise true when the city name contains "成都".
        if(BaseApplication.getmInstance() == null || BaseApplication.getmInstance().getNowBDLocation() == null || TextUtils.isEmpty(BaseApplication.getmInstance().getNowBDLocation().getCity())){
            return false;
        }

        return BaseApplication.getmInstance().getNowBDLocation().getCity().contains("成都");
    }


    /**
     * Strips only leading '0' characters, so "00120" gives "120" and "-05" stays "-05". Null,
     * blank, "null" and all-zero input give an empty string. Leading spaces are not trimmed, so "
     * 012" comes back unchanged.
     */
    public static String removeZero(String cost) {

        String result = "";
        if (cost == null||cost.trim().length()<=0 || cost.trim().equalsIgnoreCase("null") ) {
            return result;
        }else {
            try{
                for (int i = 0; i < cost.length(); i++) {
                    if (cost.charAt(i) != '0') {// 找到第一个不为0的下标
                        result = cost.substring(i);
                        break;
                    }
                }
            }catch (Exception e){

            }


        }

        return result;
    }

    /**
     * 拨打电话
     */
    public static void tellPhone(Context context,String phone) {
        // Unlike callPhone, FLAG_ACTIVITY_NEW_TASK is set, which lets a service or application
        // context start the dialer.
        if(TextUtils.isEmpty(phone)){
            return;
        }
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(dialIntent);
    }

    /**
     * 将name转换为value
     * @param c
     * @param name
     * @return
     */
    public static int getResId(Context c, String name) {
        return getResId(c, TAG_STRING, name);
    }

    /**
     * 数字转化为中文数字
     * @param n
     * @return
     */
    public static String numbertoChineseString(int n) {

        // Only 1–9 and the single values 14, 20, 38 and 40 are mapped; any other n, including 0
        // and 10, returns an empty string.
        String chineseNumber = "";

        switch (n) {

            case 1:
                chineseNumber = "一";
                break;
            case 2:
                chineseNumber = "二";
                break;
            case 3:
                chineseNumber = "三";
                break;
            case 4:
                chineseNumber = "四";
                break;
            case 5:
                chineseNumber = "五";
                break;
            case 6:
                chineseNumber = "六";
                break;
            case 7:
                chineseNumber = "七";
                break;
            case 8:
                chineseNumber = "八";
                break;
            case 9:
                chineseNumber = "九";
                break;
            case 40:
                chineseNumber = "四十";
                break;
            case 20:
                chineseNumber = "二十";
                break;
            case 14:
                chineseNumber = "十四";
                break;
            case 38:
                chineseNumber = "三十八";
                break;

        }

        return chineseNumber;

    }
}
