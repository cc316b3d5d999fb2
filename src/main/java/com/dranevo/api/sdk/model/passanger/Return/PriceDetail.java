/*
 * Holds the itemised fare of an order: base, metered, waiting, distance, remote, schedule, bridge,
 * highway, luggage and other fees, plus totals, discounts and payment gateway details. Most values
 * are public fields; a few are private and reached only through accessors. getDoubleBaseDiscount
 * turns the textual base_discount into a number, falling back to 100, and getPassenger_other_fee
 * adds two private fee fields. Implements Serializable so an instance can be passed through Java
 * serialization.
 */
package com.dranevo.api.sdk.model.passanger.Return;

import android.text.TextUtils;

import java.io.Serializable;

public class PriceDetail implements Serializable {

	/**
	 * Int codes 1, 2 and 0, named online, line and no-line; nothing in this class compares them
	 * with a field.
	 */
	public static int INT_ONLINE = 1;
	public static int INT_LINE = 2;
	public static int INT_NOLINE = 0;

	/**
	 * String constants for payment gateway names; pay_gate is a free string that this class never
	 * checks against them.
	 */
	public static String ALIPAY = "alipay";
	public static String WEIXIN = "weixin";

	public static String LINE = "line";

	public static String WEIXIN_JSAPI = "wx_JSAPI";
	public static String WEIXIN_NATIVE = "wx_NATIVE";

	private int currency_id;

	/**
	 * Starts at -1, so a value that is never set stays distinguishable from a real zero price;
	 * total starts at -1 the same way.
	 */
	public double actual_price = -1;

	public int child_fee;

	// 增值费
	public String hypervolumeFee;
	public String overweightFee;

	// 免等时间
	public long free_wait_times;

	// 基础价格
	public double base_price;

	public double metered_fee;

	public long wait_times;

	public double wait_fee;

	// 实际奖励
	public String driver_reward;

	public String pay_gate;

	public String status;

	/** 季节浮动倍率 */
	public String float_ratio;

	/** 基础优惠信息 */
	public String base_discount;

	public int base_discount_type;

	public long beyond_default_mins;

	/** 时长单价 */
	public long time_price;

	public long info_fee;

	public long insurance_fee;

	public long safe_fee_amt;

	public int driver_other_fee;

	public int over_distance;

	/** 调度费 */
	public double schedule_fee;

	/** 里程单价 */
	public long mile_price;

	public int pay_mode;

	public int discount_type;

	public int discount_paymode;

	/** 外城服务费 */
	public int other_incity_fee;

	/** 过桥费 */
	public int bridge_fee;

	/** 远程费 */
	public long remote_fee;

	/** 远程里程 */
	public long remote_mile;

	public long beyond_remote_miles;

	/** 混合计费的计费时间 */
	public long minutes;
	/** 混合计费的计费里程 */
	public long miles;

	public long default_miles;

	public long default_mins;

	/** 每公里加价 个人定制 */
	public long beyond_miles;

	/** 费用总额(原价) */
	public double total = -1;

	/** 公式计费项 */
	public double formula_price;

	/** 抵用券折扣金额 **/
	public double discountAmt;

	public int sale_amount;

	/** 人数 * 天数 的套餐价格 */
	public long combo_price;

	public int board_lodging;

	/** 行李费 **/
	public int package_fee;

	/** 高速费 **/
	public int highwey_fee;

	/*** 预缴其他费用 */
	private int prepay_other_fee;
	/*** 其他费用 */
	private int other_fee;

	/*** 套餐类型 */
	public int sale_type;

	/** 加价text */
	public String estimate_price;

	public int sale_id;

	public String price_id;

	public String pool_channel_price;

	/*** 奖励 */
	private String incentive_fee;

	/*** 感恩费用 */
	private String thanks_fee;
	public double origin_base_discount;

	public double getActual_price() {
		return actual_price;
	}

	public int getChild_fee() {
		return child_fee;
	}

	public int getCurrency_id() {
		return currency_id;
	}

	public double getDiscountAmt() {
		return discountAmt;
	}

	/**
	 * Returns 100 when base_discount is null or empty, or when Double.parseDouble throws;
	 * otherwise it returns the parsed value. For example, "85" gives 85.0 and "abc" gives 100.
	 */
	public double getDoubleBaseDiscount() {
		if (TextUtils.isEmpty(base_discount)) {
			return 100;
		}
		try {
			return Double.parseDouble(base_discount);
		} catch (Exception e) {
			return 100;
		}
	}

	public int getHighwey_fee() {
		return highwey_fee;
	}

	public String getIncentive_fee() {
		return incentive_fee;
	}

	public double getMetered_fee() {
		return metered_fee;
	}

	public int getOver_distance() {
		return over_distance;
	}

	public int getPackage_fee() {
		return package_fee;
	}

	/**
	 * Adds the two private fees as ints, so prepay 5 and other 3 give 8; a very large sum wraps
	 * around under int overflow.
	 */
	public int getPassenger_other_fee() {
		return prepay_other_fee + other_fee;
	}

	public String getPay_gate() {
		return pay_gate;
	}

	public double getSchedule_fee() {
		return schedule_fee;
	}

	public String getThanks_fee() {
		return thanks_fee;
	}

	public double getTotal() {
		return total;
	}

	public void setCurrency_id(int currency_id) {
		this.currency_id = currency_id;
	}

	public void setIncentive_fee(String incentive_fee) {
		this.incentive_fee = incentive_fee;
	}

	public void setPay_gate(String pay_gate) {
		this.pay_gate = pay_gate;
	}

	public void setThanks_fee(String thanks_fee) {
		this.thanks_fee = thanks_fee;
	}
}
