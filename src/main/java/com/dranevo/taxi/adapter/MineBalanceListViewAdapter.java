/*
 * Binds a driver's wallet transaction records (BankOrder) into ListView rows, each wrapped in a
 * map that also carries an int expand flag under "sel". getView picks the row's label, signed
 * amount, colour, status badge and time from the record's transType. For transType 2004 or 2032 it
 * also branches on balanceType: 2 shows fees deducted and 1 shows income. It then lays out the
 * collected detail strings as a three-column grid. Tapping a row rewrites the "sel" flags and
 * calls notifyDataSetChanged, so every visible row is rebound from those flags. New data enters
 * through setmDatas, which rewraps records via fillDatas; changeTimeFormat, getStartName and
 * getStartPhone supply time text and a masked start-location name and phone.
 */
package com.dranevo.taxi.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.hubert.guide.util.ScreenUtils;
import com.dranevo.androidapi.util.StringUtil;
import com.dranevo.api.sdk.model.driver.order.OrderPayOnline;
import com.dranevo.api.sdk.model.driver.port.BankOrder;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.constant.CommonValue;
import com.dranevo.taxi.fastbus.utils.GsonUtil;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.DriverShareFee;
import com.dranevo.taxi.util.ArithUtil;
import com.dranevo.taxi.util.FormatUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each row's expanded state lives in the orders maps, not in the row views, because ListView
 * reuses convertView objects across positions.
 */
public class MineBalanceListViewAdapter extends BaseAdapter {
    /**
     * Chooses which ledger getView renders. 2 takes the fee-deduction branch and shows owedAmt as
     * the balance line; 1 takes the income branch and shows avaiAmt; any other value skips both.
     */
    private int balanceType = 0;
    /**
     * Computed once in the constructor; it only affects the channel prefix of the label in the
     * balanceType 2 branch.
     */
    private boolean isSpecialDriver;
    /**
     * Input pattern for changeTimeFormat: 14 digits with no separators, which is why longer stamps
     * are cut to 14 characters before parsing.
     */
    public static final String TIME_FORMAT_FULL = "yyyyMMddHHmmss";
    /**
     * Display pattern used for most row times.
     */
    public static final String TIME_FORMAT_FULL1 = "yyyy-MM-dd HH:mm";
    private boolean isRegCitic = false;
    private boolean isRegAlipay = false;  //是否显示第三方账号合计
    private boolean isCitic = false;  //是否显示中信账号合计
    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Row model. Each map holds the record under "BankOrder" and an int under "sel" (1 expanded, 0
     * collapsed); getView reads both keys and the click handler writes "sel".
     */
    private List<Map<String, Object>> orders = new ArrayList<Map<String, Object>>();
    /**
     * Compared against BankOrder.channel to pick labels and address getters; an empty or null
     * channel falls to the default branches.
     */
    private static final String channelFastbus = "FASTBUS";
    private static final String channelDaijia = "DAIJIA";
    private static final String channelFreecar = "FREECAR";


    /**
     * driver_type is read from shared preferences here, with default 0, and compared once; a
     * change after construction is only seen by a newly built adapter.
     */
    public MineBalanceListViewAdapter(Context context, List<BankOrder> orderList, int BalanceType) {
        balanceType = BalanceType;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        isSpecialDriver = SharedPreUtil.getIntValue(context, "driver_type", 0) == CommonValue.FASTBUS_DRIVER_TYPE;
        fillDatas(orderList);
    }

    /**
     * Wraps each record in a fresh map with sel 0, so loading data collapses every row. The clear
     * sits inside the non-empty check, so a null or empty list leaves the previous rows in place.
     * The same orders instance is always returned and kept, so a list obtained from getmDatas
     * stays live.
     */
    private List<Map<String, Object>> fillDatas(List<BankOrder> orderList) {
        if (orderList != null && !orderList.isEmpty()) {
            orders.clear();
            Map<String, Object> map;
            for (BankOrder order : orderList) {
                map = new HashMap<String, Object>();
                map.put("BankOrder", order);
                map.put("sel", 0);
                orders.add(map);
            }
        }
        return orders;
    }

    /**
     * Parses timeStr as yyyyMMddHHmmss and reformats it with the given pattern. Null or empty
     * input gives "". Input longer than 14 characters is cut to its first 14, so any trailing
     * digits are dropped. A string that fails to parse is returned, possibly truncated, instead of
     * throwing. A new SimpleDateFormat is built on each call, so the static method shares no
     * formatter state.
     */
    public static String changeTimeFormat(String timeStr, String format) {
        try {
            if (TextUtils.isEmpty(timeStr)) { // 时间为空字符串时，直接返回空字符串
                return "";
            }
            if (timeStr.length() > 14) {
                timeStr = timeStr.substring(0, 14);
            }
            Date date = new SimpleDateFormat(TIME_FORMAT_FULL).parse(timeStr);
            return new SimpleDateFormat(format).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return timeStr;
        }
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the wrapping map, not the BankOrder; getView casts it back and reads both keys.
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Positions double as ids, so ids are not stable across setmDatas.
        return position;
    }

    /**
     * When toBieStyle is true, masks a name by keeping its surname and replacing every remaining
     * character with '*'. For names of two or more characters, it first scans StringUtil.fuXing
     * for an entry contained in the first two characters. On a hit that entry is kept; otherwise
     * only the first character is kept. A one-character name comes back unchanged, and any
     * exception yields "".
     */
    public String getStartName(String nama, boolean toBieStyle) {
        if (nama == null || TextUtils.isEmpty(nama)) {
            return "";
        } else if (!toBieStyle) {
            return nama;
        }
        boolean match = false;
        if (nama.length() >= 2) {//长度不小于2时，先从复姓中匹配姓
            try {
                String tempStr = nama.substring(0, 2);
                for (int i = 0; i < StringUtil.fuXing.length; i++) {
                    if (tempStr.contains(StringUtil.fuXing[i])) {
                        tempStr = StringUtil.fuXing[i];
                        match = true;
                        break;
                    }
                }
                if (!match) {
                    tempStr = nama.substring(0, 1);
                }
                // Star count subtracts 2 after a fuXing match and 1 otherwise. A four-character
                // name gets 2 stars after a match and 3 without one; a three-character unmatched
                // name becomes its first character plus "**".
                int length = nama.length() - (match ? 2 : 1);
                String temp = "";
                for (int i = 0; i < length; i++) {
                    temp += "*";
                }
                nama = tempStr + temp;
            } catch (Exception e) {
                nama = "";
                e.printStackTrace();
            }
        } else if (nama.length() >= 1) {
            try {
                String tempStr = nama.substring(0, 1);
                int length = nama.length() - 1;
                String temp = "";
                for (int i = 0; i < length; i++) {
                    temp += "*";
                }
                nama = tempStr + temp;
            } catch (Exception e) {
                nama = "";
                e.printStackTrace();
            }

        }
        return nama;
    }

    /**
     * Null yields "". Otherwise the phone is returned as is, or passed through
     * StringUtil.getCodePhone when toBieStyle is true.
     */
    public String getStartPhone(String phone, boolean toBieStyle) {

        if (phone != null) {
            if (toBieStyle) {
                phone = StringUtil.getCodePhone(phone);
            }
            return phone;
        }
        return "";

    }

    /**
     * Caches the child views of one inflated row and is stored as that row's tag, so a recycled
     * row skips the findViewById lookups.
     */
    class ViewHolder {
        TextView tvCarFare;
        TextView tvTime;
        TextView tvMoney;
        TextView tvStatus;
        TextView tvFromAddress;
        TextView tvToAddress;
        TextView tvName;
        TextView tvAppointTime;
        TextView tvOrderPrice;
        LinearLayout detailLayout;
        ImageView downIcon;
        TextView tvBalance;
        LinearLayout clickLayout;
        LinearLayout verticalLayout;
    }

    /**
     * Binds one row in a fixed order. It resets some text, branches on transType (2004/2032 versus
     * all others) and then on balanceType, and sets the balance line and the time. It then appends
     * any loan fee, rebuilds the detail grid and attaches the expand click handler. Views are
     * reset only where each branch sets them, so a new branch must set every view it uses.
     * transType must parse with Integer.parseInt, and orderStat must be non-null where it is
     * switched on, or the exception escapes getView.
     */
    @SuppressLint("StringFormatMatches")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder vh;
        if (convertView == null) {

            // Inflated with a null parent, so the XML root's layout params are not resolved
            // against the ListView.
            convertView = mInflater.inflate(R.layout.item_listview_balance, null);
            vh = new ViewHolder();

            vh.tvCarFare = (TextView) convertView.findViewById(R.id.item_car_fare);
            vh.tvTime = (TextView) convertView.findViewById(R.id.item_time);
            vh.tvMoney = (TextView) convertView.findViewById(R.id.item_money);
            vh.tvStatus = (TextView) convertView.findViewById(R.id.item_status);
            vh.tvFromAddress = (TextView) convertView.findViewById(R.id.tv_fromaddress);
            vh.tvToAddress = (TextView) convertView.findViewById(R.id.tv_toaddress);
            vh.tvName = convertView.findViewById(com.pelrovik.taxi.R.id.tv_name);
            vh.tvAppointTime = convertView.findViewById(R.id.tv_appoint_time);
            vh.tvOrderPrice = convertView.findViewById(R.id.tv_order_price);
            vh.detailLayout = convertView.findViewById(R.id.mDeailLayout);
            vh.clickLayout = convertView.findViewById(R.id.pLayout);
            vh.downIcon = convertView.findViewById(R.id.item_down_icon);
            vh.tvBalance = convertView.findViewById(R.id.item_balance);
            vh.verticalLayout = convertView.findViewById(R.id.ll_vertical);
            // The tag lets the else branch below recover this holder when the row is recycled.
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Detail cell texts collected by the branches below and laid out three per row near the
        // end of this method.
        final List<String> addDetail = new ArrayList<>();
        final Map map = (Map) getItem(position);
        // Snapshot of the expand flag at bind time. The click handler uses this copy, which stays
        // current because every flag change triggers a rebind through notifyDataSetChanged.
        final int selected = (int) map.get("sel");
        // Cleared because these are set only when the record has locations; otherwise a recycled
        // row would keep another record's addresses and name.
        vh.tvFromAddress.setText("");
        vh.tvToAddress.setText("");
        vh.tvName.setText("");
        StringBuilder time = new StringBuilder();
        BankOrder order = (BankOrder) map.get("BankOrder");
        // A map without a record returns the row with only the three fields above cleared.
        if (order == null) {
            return convertView;
        }
        // The status badge is hidden by default; only the branches that handle a status show it
        // again.
        vh.tvStatus.setVisibility(View.GONE);

        // An empty transType skips all type handling. The time line stays empty, and only the
        // balance line and the loan-fee grid are set.
        if (!TextUtils.isEmpty(order.transType)) {
            // transType 2004 and 2032 are handled together as records that carry orderDetail
            // addresses, an appoint time and an expandable detail section.
            if (Integer.parseInt(order.transType) == 2004 || Integer.parseInt(order.transType) == 2032) {
                vh.tvStatus.setVisibility(View.VISIBLE);
                vh.tvStatus.setBackgroundResource(R.drawable.item_balance_status_bg);
                vh.tvStatus.setTextColor(mContext.getResources().getColor(R.color.pub_orange_color));
                // The orange badge set just above is the default; the "0" and "2" cases override
                // both background and text colour.
                switch (order.orderStat) {
                    case "0": // 已到账
                        vh.tvStatus.setText("已到账");
                        vh.tvStatus.setBackgroundResource(R.drawable.item_balance_status_bg99);
                        vh.tvStatus.setTextColor(mContext.getResources().getColor(R.color.pub_third_level_text_color));
                        break;
                    case "5": // 待入账
                        vh.tvStatus.setText("待入账");
                        break;
                    case "2":  // 银行到账失败
                        vh.tvStatus.setText("银行到账失败");
                        vh.tvStatus.setBackgroundResource(R.drawable.item_balance_status_bg_red);
                        vh.tvStatus.setTextColor(mContext.getResources().getColor(R.color.red2));
                        break;
                    case "11":  // 等待银行到账
                        vh.tvStatus.setText("等待银行到账");
                        break;
                }
                // The time line starts as the appointTime text; the 2032 income case later clears
                // it and writes the transfer time instead.
                time.append(mContext.getString(R.string.use_car_appoint_time, changeTimeFormat(order.appointTime, TIME_FORMAT_FULL1)));//预约时间
                vh.downIcon.setVisibility(View.VISIBLE);
                // Without orgAmtJs a 2032 record has no breakdown to show, so the icon and the
                // section stay hidden whatever sel is.
                if (Integer.parseInt(order.transType) == 2032 && TextUtils.isEmpty(order.orgAmtJs)) { // 没有原订单数据时不展开
                    vh.downIcon.setVisibility(View.GONE);
                    vh.detailLayout.setVisibility(View.GONE);
                } else {
                    // The expanded state comes from the row's sel flag, and the icon switches
                    // between the up and unfold images to match.
                    if (selected == 1) {
                        vh.detailLayout.setVisibility(View.VISIBLE);
                        vh.downIcon.setBackgroundResource(R.mipmap.withdrawal_icon_up);
                    } else {
                        vh.detailLayout.setVisibility(View.GONE);
                        vh.downIcon.setBackgroundResource(R.mipmap.withdrawal_icon_unfold);
                    }
                }
                if (order.orderDetail != null) {
                    String accTime = "";
                    // Java's && binds tighter than ||, so this reads (gateway not YE_PAY and
                    // channel not FREECAR) or orderStat not "5". The third-party placeholder
                    // therefore appears only for orderStat "5" with a YE_PAY gateway or a FREECAR
                    // channel. For example, a FASTBUS record with another gateway and orderStat
                    // "5" still shows its orderTime.
                    if (!OrderPayOnline.YE_PAY.equals(order.orderDetail.getGateway())
                            && (TextUtils.isEmpty(order.channel) || !channelFreecar.equals(order.channel))
                            || !"5".equals(order.orderStat)) {
                        accTime = mContext.getString(R.string.use_car_account_time,
                                changeTimeFormat(order.orderTime, TIME_FORMAT_FULL1));
                    } else { // 余额支付，待入账状态
                        accTime = mContext.getString(R.string.use_car_account_time, "待第三方结算");
                    }
                    vh.tvAppointTime.setText(accTime);
                    if (order.orderDetail.getLocations() != null) {
                        if (order.orderDetail.getLocations().getStart() != null) {  // 起点
                            // Name and phone are always masked here (toBieStyle true) and joined
                            // by two spaces.
                            vh.tvName.setText((getStartName(order.orderDetail.getLocations().getStart().name, true)) + "  "
                                    + getStartPhone(order.orderDetail.getLocations().getStart().phone, true));
                            // FASTBUS records take addresses from the bus-specific getters through
                            // StringUtils.parseEmpty; all other channels use the plain address
                            // field.
                            if (!TextUtils.isEmpty(order.channel) && order.channel.equals(channelFastbus)) { // 快线
                                vh.tvFromAddress.setText(StringUtils.parseEmpty(order.orderDetail.getLocations().getStart().getBusStartAddress()));
                            } else { // 非快线
                                vh.tvFromAddress.setText(order.orderDetail.getLocations().getStart().address);
                            }
                        }

                        if (order.orderDetail.getLocations().getEnd() != null) { // 终点
                            if (!TextUtils.isEmpty(order.channel) && order.channel.equals(channelFastbus)) { // 快线
                                vh.tvToAddress.setText(StringUtils.parseEmpty(order.orderDetail.getLocations().getEnd().getBusEndAddress()));
                            } else { // 非快线
                                vh.tvToAddress.setText(order.orderDetail.getLocations().getEnd().address);
                            }
                        }
                    }
                }
                // Fee view: shows the total taken from the balance as a negative figure and lists
                // each fee as a detail cell.
                if (balanceType == 2) {
                    vh.tvStatus.setVisibility(View.GONE);
                    // 信息费
                    double info = 0;
                    // info stays 0 when infoFeeAmt is empty or exactly "0", and that zero also
                    // steers the label choice below.
                    if (!TextUtils.isEmpty(order.infoFeeAmt) && !order.infoFeeAmt.equals("0")) {
                        info = StringUtils.parseStringToDouble(order.infoFeeAmt);
                        addDetail.add("信息费-" + FormatUtil.onFormatDoublePriceYuan(info));
                    } else {
                        addDetail.add("信息费-" + FormatUtil.onFormatDoublePriceYuan(0.0));
                    }
                    StringBuilder carType = new StringBuilder();
                    // Only drivers whose stored type matched FASTBUS_DRIVER_TYPE get a channel
                    // prefix before the fee label.
                    if (isSpecialDriver) {
                        if (!TextUtils.isEmpty(order.channel) && order.channel.equals(channelFastbus)) { // 快线
                            carType.append("快线");
                        } else {
                            carType.append("网约车");
                        }
                    }
                    // 手续费
                    if (order.sysFeeAmt != 0 && info != 0) {
                        carType.append("手续费+" + "信息费");
                    } else if (order.sysFeeAmt == 0) {
                        carType.append("信息费");
                    } else {
                        carType.append("手续费");
                    }
                    // The service-charge cell is always added, falling back to 0.0 when sysFeeAmt
                    // is zero.
                    if (order.sysFeeAmt != 0) {// 手续费
                        addDetail.add(mContext.getString(R.string.designated_driver_my_wallet_service_charge,
                                FormatUtil.onFormatDoubleAllPrice(order.sysFeeAmt)));
                    } else {
                        addDetail.add(mContext.getString(R.string.designated_driver_my_wallet_service_charge,
                                FormatUtil.onFormatDoubleAllPrice(0.0)));
                    }
                    // The premium appears only when non-zero: in the label, joined with "+", and
                    // as its own detail cell.
                    if (order.safeFeeAmt != 0) { // 保费
                        if (!StringUtils.isEmpty(carType.toString())) {
                            carType.append("+");
                        }
                        carType.append(mContext.getString(R.string.order_driver_premium));
                        addDetail.add(mContext.getString(R.string.order_driver_premium) + "-" + FormatUtil.onFormatDoubleAllPrice(order.safeFeeAmt));
                    }
                    vh.tvCarFare.setText(carType.toString());

                    // Total deduction, negated. sysFeeAmt 1.5, info 2 and safeFeeAmt 0.5 give
                    // -4.0, always in the expense colour.
                    double balance = -ArithUtil.add(ArithUtil.add(order.sysFeeAmt, info), order.safeFeeAmt);
                    vh.tvMoney.setText(FormatUtil.onFormatDoubleAllPrice(balance));
                    vh.tvMoney.setTextColor(mContext.getResources().getColor(R.color.pub_expend_green_color)); // 手续费统一为绿色，支出颜色

                    // The order price line shows the full orderAmt regardless of the fees.
                    vh.tvOrderPrice.setText(mContext.getString(R.string.balance_order_price, FormatUtil.onFormatDoublePriceYuan(order.orderAmt)));

                    // The badge was hidden at the start of this branch; it returns only for
                    // orderStat "5".
                    if ("5".equals(order.orderStat)) {
                        vh.tvStatus.setVisibility(View.VISIBLE);
                        vh.tvStatus.setBackgroundResource(R.drawable.item_balance_status_bg);
                        vh.tvStatus.setTextColor(mContext.getResources().getColor(R.color.pub_orange_color));
                        vh.tvStatus.setText("待入账");
                    }
                } else if (balanceType == 1) {
                    if (!TextUtils.isEmpty(order.channel) && order.channel.equals(channelDaijia)) {
                        vh.tvCarFare.setText("代驾收入");
                    } else if (!TextUtils.isEmpty(order.channel) && order.channel.equals(channelFastbus)) {
                        vh.tvCarFare.setText("快线收入");
                    } else if (!TextUtils.isEmpty(order.channel) && order.channel.equals(channelFreecar)) {
                        vh.tvCarFare.setText("顺风车收入");
                    } else {
                        vh.tvCarFare.setText("网约车收入");
                    }
                    // 收入 = 订单金额 - 现金部分，线上结算时再扣除各项费用
                    double income = ArithUtil.sub(order.orderAmt, order.cashAmt);
                    // With setType "1" the three fees come off as well. For example, orderAmt 100,
                    // cashAmt 20, sysFeeAmt 5, an infoFeeAmt that converts to 3, safeFeeAmt 1 and
                    // loanFeeAmt 0 give 80 - 9 = 71.
                    if ("1".equals(order.setType)) {
                        income = ArithUtil.sub(income,
                                ArithUtil.add(ArithUtil.add(order.sysFeeAmt, StringUtils.getBalance(order.infoFeeAmt)), order.safeFeeAmt));
                    }
                    // A positive loanFeeAmt is deducted for every setType and is also listed as a
                    // detail cell near the end of getView.
                    if (order.loanFeeAmt > 0) {
                        income = ArithUtil.sub(income, order.loanFeeAmt);
                    }
                    // Zero counts as income and gets "+" in orange. A negative result goes through
                    // onFormatDoubleAllPrice with no added sign and uses the expense colour.
                    if (income >= 0) {
                        vh.tvMoney.setText("+" + FormatUtil.onFormatDoublePriceYuan(income));
                        vh.tvMoney.setTextColor(mContext.getResources().getColor(R.color.pub_orange_color));
                    } else {
                        vh.tvMoney.setText("" + FormatUtil.onFormatDoubleAllPrice(income));
                        vh.tvMoney.setTextColor(mContext.getResources().getColor(R.color.pub_expend_green_color));
                    }
                    vh.tvOrderPrice.setText(mContext.getString(R.string.balance_order_price, FormatUtil.onFormatDoublePriceYuan(order.orderAmt)));
                    // Online settlement: the breakdown starts with the online part, orderAmt -
                    // cashAmt, followed by each positive fee.
                    if ("1".equals(order.setType)) {
                        addDetail.add(mContext.getString(R.string.mine_balance_online_amt,
                                FormatUtil.onFormatDoubleAllPrice(order.orderAmt - order.cashAmt)));
                        if (order.sysFeeAmt > 0) {
                            addDetail.add(mContext.getString(R.string.designated_driver_my_wallet_service_charge,
                                    FormatUtil.onFormatDoubleAllPrice(order.sysFeeAmt)));
                        }
                        // A non-empty infoFeeAmt must be numeric here, or Double.parseDouble
                        // throws NumberFormatException out of getView.
                        if (!TextUtils.isEmpty(order.infoFeeAmt) && Double.parseDouble(order.infoFeeAmt) > 0) {
                            addDetail.add(mContext.getString(R.string.mine_balance_info_fee_amt,
                                    FormatUtil.onFormatDoubleAllPrice(Double.parseDouble(order.infoFeeAmt))));
                        }
                        // For DAIJIA the safe-fee cell is added even when the amount is 0.
                        if (!TextUtils.isEmpty(order.channel) && order.channel.equals(channelDaijia)) {
                            addDetail.add(mContext.getString(R.string.mine_balance_safe_fee_amt,
                                    FormatUtil.onFormatDoubleAllPrice(order.safeFeeAmt)));
                        }
                        // For 2032 the computed income and its colour are overridden. The label
                        // uses the yyyy-MM of appointTime, the amount is orderAmt with "+", and
                        // the time line is emptied and rewritten with the orderTime transfer text.
                        if (Integer.parseInt(order.transType) == 2032) {
                            vh.tvMoney.setTextColor(mContext.getResources().getColor(R.color.pub_orange_color));
                            vh.tvCarFare.setText(mContext.getString(R.string.place_order_driver_income,
                                    changeTimeFormat(order.appointTime, "yyyy-MM")));
                            vh.tvMoney.setText("+" + FormatUtil.onFormatDoublePriceYuan(order.orderAmt));
                            time.setLength(0);
                            time.append(mContext.getString(R.string.use_car_transfer_time,
                                    changeTimeFormat(order.orderTime, TIME_FORMAT_FULL1)));
                            if (!TextUtils.isEmpty(order.orgAmtJs)) { // 原订单费用明细
                                // orgAmtJs holds JSON for a DriverShareFee. When it yields an
                                // object, the order price and the whole breakdown are rebuilt from
                                // it, discarding the cells added above. A null result keeps this
                                // record's cells.
                                DriverShareFee fee = GsonUtil.getInstance().fromJson(order.orgAmtJs, DriverShareFee.class);
                                if (fee != null) {
                                    vh.tvOrderPrice.setText(mContext.getString(R.string.balance_order_price,
                                            FormatUtil.onFormatDoublePriceYuan(fee.getOrderAmt())));
                                    addDetail.clear();
                                    addDetail.add(mContext.getString(R.string.mine_balance_online_amt,
                                            FormatUtil.onFormatDoubleAllPrice(fee.getOrderAmt())));
                                    if (fee.getSysFeeAmt() > 0) {
                                        addDetail.add(mContext.getString(R.string.designated_driver_my_wallet_service_charge,
                                                FormatUtil.onFormatDoubleAllPrice(fee.getSysFeeAmt())));
                                    }
                                    if (fee.getInfoFeeAmt() > 0) {
                                        addDetail.add(mContext.getString(R.string.mine_balance_info_fee_amt,
                                                FormatUtil.onFormatDoubleAllPrice(fee.getInfoFeeAmt())));
                                    }
                                    if (fee.getSafeFeeAmt() > 0) {
                                        addDetail.add(mContext.getString(R.string.mine_balance_safe_fee_amt,
                                                FormatUtil.onFormatDoubleAllPrice(fee.getSafeFeeAmt())));
                                    }
                                }
                            }
                        }
                    } else {
                        // Other settlement types: the cash cell uses the negative-style string
                        // when cashAmt is positive. The discount cell is always added, with 0.0
                        // when there is no discount. reduceAmt is added only when positive, under
                        // the same discount text.
                        if (order.cashAmt > 0) {
                            addDetail.add(mContext.getString(R.string.mine_balance_cash_amt_negative,
                                    FormatUtil.onFormatDoublePriceYuan(order.cashAmt)));
                        } else {
                            addDetail.add(mContext.getString(R.string.mine_balance_cash_amt,
                                    FormatUtil.onFormatDoublePriceYuan(order.cashAmt)));
                        }
                        if (order.discountAmt > 0) {
                            addDetail.add("优惠金额-" + FormatUtil.onFormatDoublePriceYuan(order.discountAmt));
                        } else {
                            addDetail.add("优惠金额" + FormatUtil.onFormatDoublePriceYuan(0.0));
                        }
                        if (order.reduceAmt > 0) {
                            addDetail.add("优惠金额-" + FormatUtil.onFormatDoublePriceYuan(order.reduceAmt));
                        }
                    }
                }
            } else {
                // All other transTypes get no expand icon and a time line from orderTime, or from
                // appointTime for 2027. Each type sets its own label, sign and colour, and the
                // detail section is hidden at the end.
                if (Integer.parseInt(order.transType) == 2027) {
                    time.append(mContext.getString(R.string.use_car_gift_time, changeTimeFormat(order.appointTime, TIME_FORMAT_FULL1)));
                } else {
                    time.append(changeTimeFormat(order.orderTime, TIME_FORMAT_FULL1));
                }
                vh.downIcon.setVisibility(View.GONE);
                // For debits, a non-negative orderAmt gets a "-" prefix and a negative one gets no
                // added prefix; 2023 and 2009 repeat this pattern.
                if (Integer.parseInt(order.transType) == 2024) {
                    vh.tvCarFare.setText("公司现金结算");
                    if (order.orderAmt >= 0) {
                        vh.tvMoney.setText("-" + FormatUtil.onFormatDoublePriceYuan(order.orderAmt));
                    } else {
                        vh.tvMoney.setText("" + FormatUtil.onFormatDoublePriceYuan(order.orderAmt));
                    }
                    vh.tvMoney.setTextColor(mContext.getResources().getColor(R.color.pub_expend_green_color));

                } else if (Integer.parseInt(order.transType) == 2023) {
                    vh.tvStatus.setVisibility(View.VISIBLE);
                    vh.tvStatus.setBackgroundResource(R.drawable.item_balance_status_bg);
                    vh.tvStatus.setTextColor(mContext.getResources().getColor(R.color.pub_orange_color));
                    // Unlike the other status switches, "5" falls through to "11" and shares its
                    // waiting text.
                    switch (order.orderStat) {
                        case "0": // 已到账
                            vh.tvStatus.setText("已到账");
                            vh.tvStatus.setBackgroundResource(R.drawable.item_balance_status_bg99);
                            vh.tvStatus.setTextColor(mContext.getResources().getColor(R.color.pub_third_level_text_color));
                            break;
                        case "5": // 待入账
                        case "11":  // 等待银行到账
                            vh.tvStatus.setText("等待银行到账");
                            break;
                        case "2":  // 银行到账失败
                            vh.tvStatus.setText("银行到账失败");
                            vh.tvStatus.setBackgroundResource(R.drawable.item_balance_status_bg_red);
                            vh.tvStatus.setTextColor(mContext.getResources().getColor(R.color.red2));
                            break;
                    }
                    vh.tvCarFare.setText("提现");
                    if (order.orderAmt >= 0) {
                        vh.tvMoney.setText("-" + FormatUtil.onFormatDoublePriceYuan(order.orderAmt));
                    } else {
                        vh.tvMoney.setText("" + FormatUtil.onFormatDoublePriceYuan(order.orderAmt));
                    }
                    vh.tvMoney.setTextColor(mContext.getResources().getColor(R.color.pub_expend_green_color));

                } else if (Integer.parseInt(order.transType) == 2022) {
                    vh.tvCarFare.setText("冲正");
                    // A non-empty remark replaces the default label.
                    if (!TextUtils.isEmpty(order.remark)) {
                        vh.tvCarFare.setText(order.remark);
                    }
                    vh.tvMoney.setText("+" + FormatUtil.onFormatDoublePriceYuan(order.orderAmt));
                    vh.tvMoney.setTextColor(mContext.getResources().getColor(R.color.pub_orange_color));
                } else if (Integer.parseInt(order.transType) == 2009) {
                    vh.tvCarFare.setText("扣费");
                    if (!TextUtils.isEmpty(order.remark)) {
                        vh.tvCarFare.setText(order.remark);
                    }
                    if (order.orderAmt >= 0) {
                        vh.tvMoney.setText("-" + FormatUtil.onFormatDoublePriceYuan(order.orderAmt));
                    } else {
                        vh.tvMoney.setText("" + FormatUtil.onFormatDoublePriceYuan(order.orderAmt));
                    }
                    vh.tvMoney.setTextColor(mContext.getResources().getColor(R.color.pub_expend_green_color));
                } else if (Integer.parseInt(order.transType) == 2001) {

                    // 2001 is labelled and signed by balanceType: a credit in view 2 and a fee
                    // debit in view 1.
                    if (balanceType == 2) {
                        vh.tvCarFare.setText("余额充值");
                        vh.tvMoney.setTextColor(mContext.getResources().getColor(R.color.pub_orange_color));
                        vh.tvMoney.setText("+" + FormatUtil.onFormatDoublePriceYuan(order.orderAmt));
                    } else if (balanceType == 1) {
                        vh.tvMoney.setTextColor(mContext.getResources().getColor(R.color.pub_expend_green_color));
                        vh.tvCarFare.setText("充值手续费");
                        vh.tvMoney.setText("-" + FormatUtil.onFormatDoublePriceYuan(order.orderAmt));
                    }

                } else if (Integer.parseInt(order.transType) == 2025) { // 佣金奖励
                    vh.tvCarFare.setText("佣金奖励");
                    vh.tvMoney.setText("+" + FormatUtil.onFormatDoublePriceYuan(order.orderAmt));
                    vh.tvMoney.setTextColor(mContext.getResources().getColor(R.color.pub_orange_color));
                } else if (Integer.parseInt(order.transType) == 2026) {
                    vh.tvMoney.setTextColor(mContext.getResources().getColor(R.color.pub_expend_green_color));
                    // A non-empty cateName is used as the label; otherwise the pay_cost_title
                    // string is used.
                    String appTitle = !TextUtils.isEmpty(order.cateName) ? order.cateName : mContext.getString(R.string.pay_cost_title);
                    vh.tvCarFare.setText(appTitle);
                    vh.tvMoney.setText("-" + FormatUtil.onFormatDoublePriceYuan(order.orderAmt));
                } else if (Integer.parseInt(order.transType) == 2027) { // 活动奖励
                    vh.tvCarFare.setText("活动奖励");
                    vh.tvMoney.setTextColor(mContext.getResources().getColor(R.color.pub_orange_color));
                    vh.tvMoney.setText("+" + FormatUtil.onFormatDoublePriceYuan(order.orderAmt));
                    vh.tvStatus.setVisibility(View.VISIBLE);
                    vh.tvStatus.setBackgroundResource(R.drawable.item_balance_status_bg);
                    vh.tvStatus.setTextColor(mContext.getResources().getColor(R.color.pub_orange_color));
                    switch (order.orderStat) {
                        case "0": // 已到账
                            vh.tvStatus.setText("已到账");
                            vh.tvStatus.setBackgroundResource(R.drawable.item_balance_status_bg99);
                            vh.tvStatus.setTextColor(mContext.getResources().getColor(R.color.pub_third_level_text_color));
                            break;
                        case "5": // 待入账
                            vh.tvStatus.setText("待入账");
                            break;
                        case "2":  // 银行到账失败
                            vh.tvStatus.setText("银行到账失败");
                            vh.tvStatus.setBackgroundResource(R.drawable.item_balance_status_bg_red);
                            vh.tvStatus.setTextColor(mContext.getResources().getColor(R.color.red2));
                            break;
                        case "11":  // 等待银行到账
                            vh.tvStatus.setText("等待银行到账");
                            break;
                    }
                } else if (Integer.parseInt(order.transType) == 2028) {
                    vh.tvMoney.setTextColor(mContext.getResources().getColor(R.color.pub_orange_color));
                    // The label comes straight from cateName, and the badge always uses the
                    // arrived style.
                    vh.tvCarFare.setText(order.cateName);
                    vh.tvMoney.setText("+" + FormatUtil.onFormatDoublePriceYuan(order.orderAmt));
                    vh.tvStatus.setVisibility(View.VISIBLE);
                    vh.tvStatus.setText("已到账");
                    vh.tvStatus.setBackgroundResource(R.drawable.item_balance_status_bg99);
                    vh.tvStatus.setTextColor(mContext.getResources().getColor(R.color.pub_third_level_text_color));
                } else if (Integer.parseInt(order.transType) == 2031) { // 余额减少
                    // 2031 and 2033 both use the red colour, whatever the sign.
                    vh.tvMoney.setTextColor(mContext.getResources().getColor(R.color.pub_red_color));
                    vh.tvCarFare.setText(mContext.getString(R.string.place_order_driver_out));
                    vh.tvMoney.setText("-" + FormatUtil.onFormatDoublePriceYuan(order.orderAmt));
                } else if (Integer.parseInt(order.transType) == 2033) { // 提现失败，余额增加
                    vh.tvMoney.setTextColor(mContext.getResources().getColor(R.color.pub_red_color));
                    vh.tvCarFare.setText(mContext.getString(R.string.place_order_driver_withdral_fail));
                    vh.tvMoney.setText("+" + FormatUtil.onFormatDoublePriceYuan(order.orderAmt));
                } else if (Integer.parseInt(order.transType) == 2041) { // 余额减少
                    vh.tvMoney.setTextColor(mContext.getResources().getColor(R.color.pub_expend_green_color));
                    vh.tvCarFare.setText(mContext.getString(R.string.place_order_driver_perform_pay));
                    vh.tvMoney.setText("-" + FormatUtil.onFormatDoublePriceYuan(order.orderAmt));
                } else if (Integer.parseInt(order.transType) == 2042) { // 余额增加
                    vh.tvMoney.setTextColor(mContext.getResources().getColor(R.color.pub_orange_color));
                    vh.tvCarFare.setText(mContext.getString(R.string.place_order_driver_perform_recharge));
                    vh.tvMoney.setText("+" + FormatUtil.onFormatDoublePriceYuan(order.orderAmt));
                } else if (Integer.parseInt(order.transType) == 2051 || Integer.parseInt(order.transType) == 2052) {  // 余额转移
                    vh.tvCarFare.setText("余额转移");
                    if (Integer.parseInt(order.transType) == 2051) {
                        vh.tvMoney.setTextColor(mContext.getResources().getColor(R.color.pub_expend_green_color));
                        vh.tvMoney.setText("-" + FormatUtil.onFormatDoublePriceYuan(order.orderAmt));
                    }
                    if (Integer.parseInt(order.transType) == 2052) {
                        vh.tvMoney.setTextColor(mContext.getResources().getColor(R.color.pub_orange_color));
                        vh.tvMoney.setText("+" + FormatUtil.onFormatDoublePriceYuan(order.orderAmt));
                    }
                }
                // Records in this branch never expand, whatever their sel flag says.
                vh.detailLayout.setVisibility(View.GONE);
            }
        }
        // Balance line: owedAmt in view 2, and avaiAmt through the round-down formatter in view 1.
        // It is hidden for orderStat "5", and other balanceType values leave it as the recycled
        // row had it.
        if (balanceType == 2) {
            if ("5".equals(order.orderStat)) {
                vh.tvBalance.setVisibility(View.GONE);
            } else {
                vh.tvBalance.setVisibility(View.VISIBLE);
            }
            vh.tvBalance.setText(mContext.getString(R.string.blance_str, FormatUtil.onFormatDoubleAllPrice(order.owedAmt)));
        } else if (balanceType == 1) {
            if ("5".equals(order.orderStat)) { // 待入账不显示
                vh.tvBalance.setVisibility(View.GONE);
            } else {
                vh.tvBalance.setVisibility(View.VISIBLE);
            }
            vh.tvBalance.setText(mContext.getString(R.string.blance_str, FormatUtil.onFormatDoubleAllPriceDown(order.avaiAmt)));
        }
        // Written after all branches, so the 2032 rewrite of the time text is what appears.
        vh.tvTime.setText(time.toString());
        // The loan fee cell is appended for any transType and is labelled with cateName, or with
        // nothing before the "-".
        if (order.loanFeeAmt > 0){
            addDetail.add((TextUtils.isEmpty(order.cateName) ? "" : order.cateName) + "-" + FormatUtil.onFormatDoublePriceYuan(order.loanFeeAmt));
        }
        // Old cells are removed because a recycled row still holds the grid built for its previous
        // record.
        vh.verticalLayout.removeAllViews();
        // Pads with one blank cell when the count is not a multiple of three. 5 cells become 6
        // (two full rows), while 4 become 5, leaving a last row of two cells.
        if ((addDetail.size() % 3 !=  0)) {
            addDetail.add("");
        }
        // Assigned at i == 0 before its first use, since 0 % 3 == 0.
        LinearLayout linearLayout = null;
        for(int i = 0; i <  addDetail.size(); i++) {
            // Every third cell starts a new 32dp horizontal row appended to verticalLayout.
            if (i % 3 == 0) {
                linearLayout = new LinearLayout(mContext);
                linearLayout.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(mContext, 32)));
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                vh.verticalLayout.addView(linearLayout);
            }
            TextView textView = new TextView(mContext);
            textView.setTextColor(mContext.getResources().getColor(R.color.pub_second_level_text_color));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            textView.setSingleLine(true);
            // Base width is 52dp with weight 1, so cells in a row share the leftover width
            // equally.
            textView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.dp2px(mContext, 52), LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            textView.setText(addDetail.get(i));
            // (i + 1) % 3 maps columns 0, 1 and 2 to 1, 2 and 0, which aligns them start, center
            // and end.
            switch ((i + 1) % 3) {
                case 1:
                    textView.setGravity(Gravity.START);
                    break;
                case 2:
                    textView.setGravity(Gravity.CENTER);
                    break;
                default:
                    textView.setGravity(Gravity.END);
                    break;
            }

            linearLayout.addView(textView);
        }
        // A new listener is attached on each bind, capturing this position and the bind-time
        // selected value.
        vh.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping an expanded row collapses all rows. Tapping a collapsed row collapses
                // the others and expands it, so afterwards at most one row has sel 1.
                // notifyDataSetChanged then makes getView reread the flags.
                if (selected == 1) {
                    for (int i = 0; i < orders.size(); i++) {
                        orders.get(i).put("sel", 0);
                    }
                    notifyDataSetChanged();
                } else {
                    for (int i = 0; i < orders.size(); i++) {
                        orders.get(i).put("sel", 0);
                        if (i == position) {
                            orders.get(i).put("sel", 1);
                        }
                    }
                    notifyDataSetChanged();
                }

            }
        });
        return convertView;
    }

    /**
     * Returns the backing list itself, not a copy; changes to it show after the next
     * notifyDataSetChanged.
     */
    public List<Map<String, Object>> getmDatas() {
        return orders;
    }

    /**
     * 中信账号合计
     */
    public boolean isCitic() {
        return isCitic;
    }

    /**
     * 第三方账号合计
     */
    public boolean isRegAlipay() {
        return isRegAlipay;
    }

    /**
     * 中信账号待到账
     */
    public boolean isRegCitic() {
        return isRegCitic;
    }

    /**
     * 中信账号合计(是否显示)
     */
    public void setIsCitic(boolean citic) {
        isCitic = citic;
        // notifyDataSetChanged makes the ListView rebind its visible rows after the flag changes;
        // the two setters below do the same.
        notifyDataSetChanged();
    }

    /**
     * 第三方账号合计(是否显示)
     */
    public void setIsRegAlipay(boolean regAlipay) {
        isRegAlipay = regAlipay;
        notifyDataSetChanged();
    }

    /**
     * 中信账号待到账(是否显示)
     */
    public void setIsRegCitic(boolean regCitic) {
        isRegCitic = regCitic;
        notifyDataSetChanged();
    }

    /**
     * Rewraps the records via fillDatas, which resets every sel flag to 0 for non-empty input,
     * then rebinds the rows. A null or empty list keeps the current rows.
     */
    public void setmDatas(List<BankOrder> orderList) {
        fillDatas(orderList);
        notifyDataSetChanged();
    }
}
