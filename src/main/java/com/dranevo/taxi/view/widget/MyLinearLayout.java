/*
 * Shows a running taxi fare for one order and refreshes it by polling. After start stores the
 * order and copies this view's random taskId into activeTaskId, the GetOrderTask runnable reposts
 * itself on the handler every taskDelay. While the two ids match, it sends message 1. The handler
 * then reads the shared MeteredFee from the application store and checks that it belongs to
 * orderId. It fills the mileage, waiting, package, surcharge and discount fields, calls setCoupon
 * and shows the total from calculateFare. stop clears the ids, so the runnable keeps looping but
 * sends nothing, and start, stop and setStartDatas all hold the static objLock.
 */
package com.dranevo.taxi.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.MeteredFee;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.util.ArithUtil;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.PriceUnitUtil;

import java.util.Random;
import java.util.Timer;

public class MyLinearLayout extends LinearLayout implements CommValues {

	private TextView mileageTimeText;// 里程的时间
	private TextView mileageMoneyText;// 里程的费用

	private TextView durationTimeText;// 等候的时间
	private TextView durationMoneyText;// 等候的费用

	private TextView totalMoneyText;// 总共费用
	private TextView packageFeeText;// 套餐

	private LinearLayout packageFeeLayout;// 套餐的布局
	private TextView packageFeeLabel;// 套餐的标签
	private TextView bNum1Text;// 折扣

	private LinearLayout mileageLayout;// 总里程费用的布局
	private LinearLayout timeLayout;// 总时间费用的布局
	private LinearLayout rightLayout;// 总的属性
	private LinearLayout couponLayout;// 代金券布局
	private TextView coupon1Text;// 代金券
	private TextView coupon2Text;// 代金券
	private TextView yuanText;

	private TextView remoteMileText;// 加费的费用

	private TextView mileageUnitText;// 里程的费用的单位
	private TextView durationUnitText; // 等候费用的单位
	private TextView packageFeeUnitText;// 套餐的费用的单位
	private TextView totalUnitText;// 总共费用的单位

	/**
	 * -1 means no order is tracked; GetOrderTask sends updates only while this equals taskId,
	 * which start sets and stop resets.
	 */
	private long activeTaskId = -1;
	/**
	 * Replaced in the constructor by a random value, so each instance has its own id to compare
	 * against activeTaskId.
	 */
	private long taskId = 1;
	/**
	 * Repost interval in milliseconds for GetOrderTask: 200 until start raises it to 5000.
	 */
	private long taskDelay = 200;
	private Timer timer = new Timer();
	private String orderId = null;
	private GetOrderTask getOrderTask;
	/**
	 * Static, so one flag is shared by every instance; GetOrderTask stops reposting itself when it
	 * is false, and start posts a fresh task only in that case.
	 */
	public static boolean isTask = true;
	/**
	 * Static lock shared by all instances, held by start, stop and setStartDatas while they change
	 * the views and tracking fields.
	 */
	public static final Object objLock = new Object();
	private Context context;
	private Order order;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Only message 1, sent by GetOrderTask, triggers a refresh; a queued message does
			// nothing once stop has cleared orderId.
			if (msg.what == 1) {
				if (!TextUtils.isEmpty(orderId)) {
					MeteredFee faremeter = (MeteredFee) BaseApplication
							.getmInstance().get("key_faremeter");
					if (faremeter != null) {
						// A meter reading for another order stops tracking, so values from a
						// different trip are not shown; a null reading just skips this tick.
						if (!TextUtils.isEmpty(faremeter.order_id)
								&& faremeter.order_id.equals(orderId)) {
							// Status 10 or above ends tracking before any field is updated, so the
							// last displayed values stay on screen.
							if (faremeter.order_status >= 10) {
								// 已完成
								stop();
								return;
							}
							if (!TextUtils.isEmpty(faremeter.minutes)) {
								durationTimeText.setText(faremeter.minutes
										+ "");
							}
							// A positive waiting fee shows the waiting row and zero or less hides
							// it; an empty string leaves the visibility that start set, which is
							// hidden.
							if (!TextUtils.isEmpty(faremeter.time_price)) {
								if (Float.parseFloat(faremeter.time_price) > 0) {
									timeLayout.setVisibility(View.VISIBLE);
								} else {
									timeLayout.setVisibility(View.GONE);
								}
								durationMoneyText.setText(FormatUtil
										.onFormatPriceRoundingCeil(Double
												.valueOf(faremeter.time_price)));
							}
							if (!TextUtils.isEmpty(faremeter.combo_price)) {
								packageFeeText.setText(FormatUtil
										.onFormatPriceRoundingCeil(Double
												.valueOf(faremeter.combo_price)));
							}
							// Distance is written only when positive, so a zero reading keeps the
							// previous or initial 0.00 text.
							if (faremeter.miles > 0) {
								mileageTimeText.setText(FormatUtil
										.onFormatMiles(faremeter.miles));
							}
							if (!TextUtils.isEmpty(faremeter.mile_price)) {
								if (Float.parseFloat(faremeter.mile_price) > 0) {
									mileageLayout.setVisibility(View.VISIBLE);
								} else {
									mileageLayout.setVisibility(View.GONE);
								}
								mileageMoneyText.setText(FormatUtil
										.onFormatPriceRoundingCeil(Double
												.valueOf(faremeter.mile_price)));
							}
							// For a positive surcharge the text is built from an HTML string
							// resource with the distance beyond the limit and the fee; currency id
							// 0 selects one template and any other id the other.
							if (!TextUtils.isEmpty(faremeter.remote_fee)) {
								if (Float.parseFloat(faremeter.remote_fee) > 0) {
									remoteMileText.setVisibility(View.VISIBLE);
									if (order.price_detail.getCurrency_id() == 0) {
										remoteMileText
												.setText(Html
														.fromHtml(context
																.getString(
																		R.string.tv_remote_fee,
																		FormatUtil
																				.onFormatMiles(faremeter.beyond_remote_miles),
																		FormatUtil
																				.onFormatPriceRoundingCeil(Double
																						.valueOf(faremeter.remote_fee)))));
									} else {
										remoteMileText
												.setText(Html
														.fromHtml(context
																.getString(
																		R.string.tv_remote_fee_hkd,
																		FormatUtil
																				.onFormatMiles(faremeter.beyond_remote_miles),
																		FormatUtil
																				.onFormatPriceRoundingCeil(Double
																						.valueOf(faremeter.remote_fee)))));
									}
								} else {
									remoteMileText.setVisibility(View.GONE);
								}
							}

							// Values above 100 use the times string and values strictly between 0
							// and 100 use the rebate string; exactly 0, exactly 100 or a negative
							// value leaves the label as start left it, hidden.
							if (!TextUtils.isEmpty(faremeter.base_discount)) {
								if (StringUtils.parseStringToDouble(faremeter.base_discount) > 100.0) {
									double bNum = FormatUtil
											.onFormatPriceDown(Double
													.valueOf(faremeter.base_discount));
									bNum1Text.setText(context.getString(
											R.string.times,
											String.valueOf(bNum)));
									bNum1Text.setVisibility(View.VISIBLE);
								} else {
									if (StringUtils.parseStringToDouble(faremeter.base_discount) > 0.0
											&& StringUtils.parseStringToDouble(faremeter.base_discount) < 100.0) {
										double bNum = FormatUtil
												.onFormatDiscount(Double
														.valueOf(faremeter.base_discount));
										bNum1Text.setText(context.getString(
												R.string.rebate,
												String.valueOf(bNum)));
										bNum1Text.setVisibility(View.VISIBLE);
										double bNumRate = FormatUtil
												.onFormatPriceDown(Double
														.valueOf(faremeter.base_discount));
									}
								}

							}

							// setCoupon runs before the total is written; calculateFare looks the
							// stored meter up again on its own rather than taking this reading.
							setCoupon();
							double totalMoney = calculateFare(order);

							String price = FormatUtil
									.onFormatPriceRoundingCeil(totalMoney);
							totalMoneyText.setText(price);
						} else {
							stop();
						}
					}
				}
			}
		}
	};

	/**
	 * 计算费用
	 */
	private double calculateFare(Order order) {
		// Uses whatever reading is stored, with no order-id check; when none is stored the base is
		// the order's combo price alone.
		MeteredFee faremeter = (MeteredFee) BaseApplication.getmInstance().get(
				"key_faremeter");
		int calc_type = order.calc_type;
		int orderType = order.order_type;
		double total = 0.0;
		// Order type 3 with calc_type 1, and order type 1 with a nonzero business_type, share one
		// formula: base plus mileage, waiting and surcharge, optionally plus origin_base_discount,
		// then times bNum1.
		if (orderType == 3) {
			// 电召拉手
			if (calc_type == 1) {
				// 单次计价
				double bNum1 = FormatUtil.onFormatPriceDown(order.price_detail
						.getDoubleBaseDiscount());
				double baseThresholdPrice = 0.0d;
				int base_discount_typ = order.price_detail.base_discount_type;
				double base_discount_thres = order.price_detail.origin_base_discount;
				if (faremeter == null) {
					baseThresholdPrice = Double.valueOf(order.combo_price);
					// 单次计费
					total = ArithUtil.add(baseThresholdPrice, 0);
				} else {
					if (!TextUtils.isEmpty(faremeter.combo_price)) {
						baseThresholdPrice = Double
								.valueOf(faremeter.combo_price);
					}
					double mileFee = 0.0,// 里程费用
					timeFee = 0.0,// 等候费用
					remoteFee = 0.0;// 加费

					if (!TextUtils.isEmpty(faremeter.mile_price)) {
						mileFee = Double.valueOf(faremeter.mile_price);
					}
					if (!TextUtils.isEmpty(faremeter.time_price)) {
						timeFee = Double.valueOf(faremeter.time_price);
					}

					if (!TextUtils.isEmpty(faremeter.remote_fee)) {
						remoteFee = Double.valueOf(faremeter.remote_fee);
					}
					// Example: combo 10, mileage 5.5, waiting 2 and surcharge 0 sum to 17.5
					// through ArithUtil.add.
					total = ArithUtil.add(baseThresholdPrice, mileFee);
					total = ArithUtil.add(total, timeFee);
					total = ArithUtil.add(total, remoteFee);
				}
				// 首重优惠
				if (bNum1 == 1 && base_discount_typ == 1) {
					// The threshold is added only when the rate is exactly 1 and the type is 1;
					// continuing the example with a threshold of 3 gives 20.5, and the multiply by
					// 1 keeps 20.5, while a rate of 0.8 on 17.5 skips the add and gives 14.0.
					total = ArithUtil.add(total, base_discount_thres);
				}
				// 折扣
				total = ArithUtil.mul(total, bNum1);
				return total;
			} else {
				// 固定区域调度定价
				return Double.valueOf(order.price_detail.metered_fee);
			}
		} else if (orderType == 1) {
			// A zero business_type takes the order's stored price with no meter arithmetic.
			if (order.business_type != 0) {
				// 快车
				double bNum1 = FormatUtil.onFormatPriceDown(order.price_detail
						.getDoubleBaseDiscount());
				double baseThresholdPrice = 0.0d;
				int base_discount_typ = order.price_detail.base_discount_type;
				double base_discount_thres = order.price_detail.origin_base_discount;
				if (faremeter == null) {
					baseThresholdPrice = Double.valueOf(order.combo_price);
					// 单次计费
					total = ArithUtil.add(baseThresholdPrice, 0);
				} else {
					if (!TextUtils.isEmpty(faremeter.combo_price)) {
						baseThresholdPrice = Double
								.valueOf(faremeter.combo_price);
					}
					double mileFee = 0.0,// 里程费用
					timeFee = 0.0,// 等候费用
					remoteFee = 0.0;// 加费

					if (!TextUtils.isEmpty(faremeter.mile_price)) {
						mileFee = Double.valueOf(faremeter.mile_price);
					}
					if (!TextUtils.isEmpty(faremeter.time_price)) {
						timeFee = Double.valueOf(faremeter.time_price);
					}

					if (!TextUtils.isEmpty(faremeter.remote_fee)) {
						remoteFee = Double.valueOf(faremeter.remote_fee);
					}
					// Same summation and discount steps as the order-type-3 branch above.
					total = ArithUtil.add(baseThresholdPrice, mileFee);
					total = ArithUtil.add(total, timeFee);
					total = ArithUtil.add(total, remoteFee);
				}
				// 首重优惠
				/**
				 * 1.优惠率为1 2.首重扣费在后
				 */
				if (bNum1 == 1 && base_discount_typ == 1) {
					total = ArithUtil.add(total, base_discount_thres);
				}
				// 折扣
				total = ArithUtil.mul(total, bNum1);
				return total;
			} else {
				return order.price;
			}
		}
		// Order types other than 1 and 3 use the order's stored price.
		return order.price;
	}

	@SuppressLint("NewApi")
	public MyLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.context = context;
		taskId = new Random().nextLong();
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this view as root attaches my_layout's children to it, so the
		// findViewById calls below resolve.
		inflater.inflate(R.layout.my_layout, this);

		mileageTimeText = (TextView) findViewById(R.id.mileageTime);// 里程的时间
		mileageMoneyText = (TextView) findViewById(R.id.mileageMoney);// 里程的费用

		durationTimeText = (TextView) findViewById(R.id.durationTime);// 等候的时间
		durationMoneyText = (TextView) findViewById(R.id.durationMoney);// 等候的费用

		totalMoneyText = (TextView) findViewById(R.id.totalMoney);// 总共费用

		packageFeeText = (TextView) findViewById(R.id.mPackageFee);// 套餐
		packageFeeLayout = (LinearLayout) findViewById(R.id.mLinear_PackageFee);// 套餐数据显示的布局
		packageFeeLabel = (TextView) findViewById(R.id.tv_packageFee);// 套餐的标签
		bNum1Text = (TextView) findViewById(R.id.tv_bNum1);// 折扣

		mileageLayout = (LinearLayout) findViewById(R.id.mLinearMileagee);// 总里程费用的布局
		timeLayout = (LinearLayout) findViewById(R.id.mLinearTime);// 总时间费用的布局
		rightLayout = (LinearLayout) findViewById(R.id.mLinearRight);// 总的属性
		couponLayout = (LinearLayout) findViewById(R.id.lin_coupon);// 代金券
		coupon1Text = (TextView) findViewById(R.id.tv_coupon1);// 代金券
		coupon2Text = (TextView) findViewById(R.id.tv_coupon2);// 代金券
		yuanText = (TextView) findViewById(R.id.tv_yuan);// 代金券

		remoteMileText = (TextView) findViewById(R.id.tvRemoteMile);// 加费的费用

		mileageUnitText = (TextView) findViewById(R.id.tv_mileageMoney_unit);// 里程的费用的单位
		durationUnitText = (TextView) findViewById(R.id.tv_durationMoney_unit); // 等候费用的单位
		packageFeeUnitText = (TextView) findViewById(R.id.tv_mPackageFee_unit);// 套餐的费用的单位
		totalUnitText = (TextView) findViewById(R.id.tv_totalMoney_unit);// 总共费用的单位

		// Resets the shared flag for every instance and posts the first poll after 200 ms; until
		// start runs, each tick only reposts itself.
		isTask = true;
		if (getOrderTask == null) {
			getOrderTask = new GetOrderTask();
		}
		handler.postDelayed(getOrderTask, taskDelay);
	}

	/*
	 * 设置代金券的信息
	 */
	public void setCoupon() {
		// The unit label is refreshed only when the order has price details.
		if (order.price_detail != null) {
			yuanText.setText(PriceUnitUtil.getPriceUnit(context,
					order.price_detail.getCurrency_id())
					+ ")");
		}
		// Sources are tried in order: coupon_meta, then coupon_id, then a sale promotion from
		// price_detail; a coupon_meta without metadata goes straight to the promotion check.
		if (order.coupon_meta != null) {
			if (order.coupon_meta.getMetadata() != null) {
				// Pay mode 1 shows no coupon and leaves the row as start set it, hidden.
				if (order.coupon_meta.getMetadata().paymode != 1) {
					if (order.coupon_meta.type == 0) {
						// 现金券
						if (order.coupon_meta.sum != 0) {
							couponLayout.setVisibility(View.VISIBLE);
							coupon2Text.setText(context
									.getString(R.string.bracket_discount));
							coupon1Text.setText(FormatUtil
									.onFormatDecimal(order.coupon_meta.sum));
						}
					} else if (order.coupon_meta.type == 1) {
						// 折扣券
						if (order.coupon_meta.sum != 0) {
							couponLayout.setVisibility(View.VISIBLE);
							double bNum = FormatUtil
									.onFormatDiscount(order.coupon_meta.sum);

							// The discount amount is derived from the current fare total, so
							// calculateFare runs again here; a positive sum_high_limit caps it, so
							// a computed 12 with a limit of 10 shows 10.
							double discountSum = FormatUtil
									.getZhekouSumRounding(
											calculateFare(order),
											order.coupon_meta.sum);
							if (order.coupon_meta.getMetadata().sum_high_limit > 0
									&& discountSum > order.coupon_meta
											.getMetadata().sum_high_limit) {
								discountSum = (double) order.coupon_meta
										.getMetadata().sum_high_limit;
							}

							// For order type 3 with calc_type 2 the rate itself is shown with the
							// rebate unit, replacing the currency unit written above.
							if (order.order_type == 3
									&& order.calc_type == 2) {
								coupon2Text.setText("(");
								coupon1Text.setText(String.valueOf(bNum));
								yuanText.setText(context
										.getString(R.string.unit_rebate) + ")");
							} else {
								coupon2Text.setText(context
										.getString(R.string.bracket_discount));
								coupon1Text.setText(FormatUtil
										.onFormatDecimal(discountSum));
							}

						}
					} else if (order.coupon_meta.type == 2) {
						// 坐席券
					} else if (order.coupon_meta.type == 3) {
						// 立减券
						if (order.coupon_meta.sum != 0) {
							couponLayout.setVisibility(View.VISIBLE);
							coupon2Text.setText(context
									.getString(R.string.bracket_discount));
							coupon1Text.setText(FormatUtil
									.onFormatDecimal(order.coupon_meta.sum));
						}
					}
				}
			} else {
				// 活动
				if (order.price_detail != null
						&& order.price_detail.sale_type == 1) {
					couponLayout.setVisibility(View.VISIBLE);
					coupon2Text.setText(context
							.getString(R.string.bracket_discount));
					coupon1Text.setText(FormatUtil
							.onFormatPriceRounding(order.price_detail.sale_amount));
				} else {
					couponLayout.setVisibility(View.GONE);
				}
			}
		} else if (order.coupon_id != null) {
			// 代金券ID
			if (order.coupon_sum != 0) {
				couponLayout.setVisibility(View.VISIBLE);
				coupon2Text.setText(context
						.getString(R.string.bracket_discount));
				coupon1Text.setText(FormatUtil
						.onFormatDecimal(order.coupon_sum));
			} else {
				// 活动
				if (order.price_detail != null
						&& order.price_detail.sale_type == 1) {
					couponLayout.setVisibility(View.VISIBLE);
					coupon2Text.setText(context
							.getString(R.string.bracket_discount));
					coupon1Text.setText(FormatUtil
							.onFormatPriceRounding(order.price_detail.sale_amount));
				} else {
					couponLayout.setVisibility(View.GONE);
				}
			}

		} else {
			// 活动
			if (order.price_detail != null
					&& order.price_detail.sale_type == 1) {
				couponLayout.setVisibility(View.VISIBLE);
				coupon2Text.setText(context
						.getString(R.string.bracket_discount));
				coupon1Text.setText(FormatUtil
						.onFormatPriceRounding(order.price_detail.sale_amount));
			} else {
				couponLayout.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * 设置初始值
	 */
	public void setStartDatas() {
		// Holds the shared lock so the reset cannot interleave with start or stop; start calls
		// this while already holding it, which Java's reentrant monitors allow.
		synchronized (objLock) {
			packageFeeText.setText("0.00");
			mileageTimeText.setText("0.00");
			mileageMoneyText.setText("0.00");
			durationTimeText.setText("0.00");
			durationMoneyText.setText("0.00");
			totalMoneyText.setText("0.00");
			bNum1Text.setText("");
		}
	}

	/**
	 * Begins tracking orderId: hides the discount and coupon rows and stores order for later ticks
	 * and setCoupon. type 1 labels the base row as package fare, and any other value labels it as
	 * start price. The mileage, waiting and surcharge rows stay hidden until a reading shows them.
	 * Each money field gets the currency unit, the values are zeroed and polling is enabled at a
	 * 5-second interval.
	 */
	public void start(String orderId, int type, Order order) {
		synchronized (objLock) {
			bNum1Text.setVisibility(View.GONE);
			couponLayout.setVisibility(View.GONE);
			this.order = order;
			if (type == 1) {
				packageFeeLabel.setText(context.getString(R.string.package_fare));
				packageFeeLayout.setVisibility(View.VISIBLE);
				mileageLayout.setVisibility(View.GONE);
				timeLayout.setVisibility(View.GONE);
				remoteMileText.setVisibility(View.GONE);
				rightLayout.setVisibility(View.VISIBLE);
			} else {
				packageFeeLabel.setText(context.getString(R.string.start_price));
				packageFeeLayout.setVisibility(View.VISIBLE);
				mileageLayout.setVisibility(View.GONE);
				timeLayout.setVisibility(View.GONE);
				remoteMileText.setVisibility(View.GONE);
				rightLayout.setVisibility(View.VISIBLE);
			}

			if (order != null) {
				if (order.price_detail != null) {
					packageFeeUnitText.setText(PriceUnitUtil.getPriceUnit(
							context, order.price_detail.getCurrency_id()));
					durationUnitText.setText(PriceUnitUtil.getPriceUnit(
							context, order.price_detail.getCurrency_id()));
					mileageUnitText.setText(PriceUnitUtil.getPriceUnit(context,
							order.price_detail.getCurrency_id()));
					totalUnitText.setText(PriceUnitUtil.getPriceUnit(context,
							order.price_detail.getCurrency_id()));
					yuanText.setText(PriceUnitUtil.getPriceUnit(context,
							order.price_detail.getCurrency_id()) + ")");
				}
			}
			setStartDatas();
			this.orderId = orderId;
			taskDelay = 5 * 1000;
			// Set last, after orderId, order and the reset values, so the next tick already sees
			// the new order in full.
			this.activeTaskId = taskId;

			// A new runnable is posted only when the shared flag is off; otherwise the running
			// loop picks up the new id on its next tick.
			if (!isTask) {
				if (getOrderTask == null) {
					getOrderTask = new GetOrderTask();
				}
				handler.postDelayed(getOrderTask, 100);
			}
		}
	}

	// 停止
	public void stop() {
		// Clearing both fields makes later ticks skip sending and makes the handler ignore any
		// queued message; the runnable itself keeps reposting.
		synchronized (objLock) {
			this.orderId = null;
			this.activeTaskId = -1;
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Removing before posting keeps a single pending copy of the runnable, so re-attaching
		// does not double the polling rate.
		if (isTask && getOrderTask != null) {
			handler.removeCallbacks(getOrderTask);
			handler.postDelayed(getOrderTask, taskDelay);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Drops both the pending runnable and any queued message 1 so no update reaches the views
		// while detached; onAttachedToWindow restarts the loop.
		handler.removeCallbacks(getOrderTask);
		handler.removeMessages(1);
		super.onDetachedFromWindow();
	}

	@SuppressLint("NewApi")
	public MyLinearLayout(Context context, AttributeSet attrs) {
		// Delegates with defStyle 0, so all construction ends in the three-argument constructor.
		this(context, attrs, 0);
	}

	public MyLinearLayout(Context context) {
		this(context, null);

	}

	/**
	 * Polling loop body: while isTask holds, it reposts itself every taskDelay and sends message 1
	 * only when this view is tracking an order.
	 */
	public class GetOrderTask implements Runnable {

		@Override
		public void run() {
			if (isTask) {
				if (activeTaskId == taskId) {
					Message msg = new Message();
					msg.what = 1;
					handler.sendMessage(msg);
				}
				// Reposting happens whether or not a message was sent, so the loop survives stop
				// and resumes sending after the next start.
				handler.postDelayed(getOrderTask, taskDelay);
			}
		}
	}

}
