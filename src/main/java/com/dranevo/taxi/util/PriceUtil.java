/*
 * Works out the fare an order shows on the driver side. formulaBasePrice builds the price before
 * any coupon, using the fare-meter snapshot stored in BaseApplication for metered type 3 or 8
 * orders and for type 1 orders with a business type, and using the order's own price fields
 * otherwise. formulaPrice rounds that price up, subtracts the amount chosen by getCouponDiscount,
 * floors the result at zero and adds any booking fee. getOrderDetailBasePrice repeats the
 * base-price rules but reads every fee from the order's price detail instead of the meter
 * snapshot.
 */
package com.dranevo.taxi.util;

import android.text.TextUtils;

import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.MeteredFee;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.fastbus.utils.StringUtils;

public class PriceUtil {


    public static double formulaPrice(Order order) {
        // order must be non-null, because formulaBasePrice and getCouponDiscount read its fields
        // before the null check below.
        double basePrice = formulaBasePrice(order);
        //向上取整后的价格减去优惠金额（优惠按未取整的价格计算）
        double price = ArithUtil.sub(FormatUtil.onFormatPriceUp(basePrice), getCouponDiscount(order, basePrice));
        // A coupon larger than the rounded price would go negative. For example, a rounded 30
        // minus a coupon of 35 gives -5, which becomes 0.
        if (price < 0) {
            price = 0;
        }

        if (order != null) {
            // Only type 3 orders add the booking fee, as schedule_fee divided by 100, so a
            // schedule_fee of 500 adds 5 after the zero floor.
            if (order.price_detail != null && order.getOrder_type() == 3) {
                //预约单价格+预约费用
                price = ArithUtil.add(price, ArithUtil.div(order.price_detail.getSchedule_fee(),100.0));
            }
        }

        return price;
    }

    /**
     * Picks the deduction in a fixed priority: coupon metadata first, then the order's own
     * coupon_sum, then the price detail's sale_amount when sale_type is 1. Any case not matched
     * leaves 0. price is the unrounded base price, and only coupon types 1 and 2 use it.
     */
    private static double getCouponDiscount(Order order, double price) {
        double couponAmount = 0.0f;
        if (order.coupon_meta != null) {
            if (order.coupon_meta.getMetadata() != null) {
                // A paymode of 1 yields no deduction, and coupon types other than 0 to 3 also
                // yield 0.
                if (order.coupon_meta.getMetadata().paymode != 1) {
                    // Types 0 and 3 use sum as a fixed amount when it is non-zero.
                    if (order.coupon_meta.type == 0) {
                        if (order.coupon_meta.sum != 0) {
                            couponAmount = order.coupon_meta.sum;
                        }
                    } else if (order.coupon_meta.type == 1) {
                        if (order.coupon_meta.sum != 0) {
                            // Type 1 derives the amount from price and sum through
                            // getZhekouSumRounding. It then caps the amount at sum_high_limit,
                            // rounded down, when that limit is positive, so a computed 12 with a
                            // limit of 10 becomes 10.
                            couponAmount = FormatUtil.getZhekouSumRounding(price, order.coupon_meta.sum);
                            if (order.coupon_meta.getMetadata().sum_high_limit > 0) {
                                double highLimit = order.coupon_meta.getMetadata().sum_high_limit;
                                if (couponAmount > highLimit) {
                                    couponAmount = FormatUtil.onFormatPriceRoundDown(highLimit);
                                }
                            }
                            if (order.order_type == 3) {
                                //预约单打表计价时不抵扣
                                if (order.calc_type == 2) {
                                    couponAmount = 0;
                                }
                            }
                        }
                    } else if (order.coupon_meta.type == 2) {
                        // Type 2 takes price divided by 100, rounded up by divUp, and subtracts
                        // sum; unlike the other types it does not require a non-zero sum.
                        couponAmount = ArithUtil.sub(ArithUtil.divUp(price, 100.0), order.coupon_meta.sum);
                    } else if (order.coupon_meta.type == 3) {
                        if (order.coupon_meta.sum != 0) {
                            couponAmount = order.coupon_meta.sum;
                        }
                    }
                }
            }else {
                //使用价格明细中的优惠金额
                if (order.price_detail!=null&&order.price_detail.sale_type==1){
                    couponAmount = FormatUtil.onFormatPriceDown(order.price_detail.sale_amount);
                }
            }
        } else {
            // Without coupon metadata, a coupon_id with a non-zero coupon_sum uses that sum. A
            // zero sum falls back to the price detail's sale amount, the same as when there is no
            // coupon_id.
            if (order.coupon_id != null) {
                if (order.coupon_sum != 0) {
                    couponAmount = order.coupon_sum;
                }else {
                    if (order.price_detail!=null&&order.price_detail.sale_type==1){
                        couponAmount = FormatUtil.onFormatPriceDown(order.price_detail.sale_amount);
                    }
                }
            }else {
                //使用价格明细中的优惠金额
                if (order.price_detail!=null&&order.price_detail.sale_type==1){
                    couponAmount = FormatUtil.onFormatPriceDown(order.price_detail.sale_amount);
                }
            }
        }
        return couponAmount;
    }

    //计费
    public static final int CALC_TYPE_JIFEI = 1;
    //打表
    public static final int CALC_TYPE_DABIAO = 2;
    //一口价
    public static final int CALC_TYPE_FIXED_PRICE = 3;


    /**
     * Returns the price before any coupon. Metered orders of type 3 or 8, and type 1 orders with a
     * non-zero business_type, are summed from the fare-meter snapshot; all other orders use
     * order.price.
     */
    public static double formulaBasePrice(Order order) {
        double price = 0f;

        int calcType = order.calc_type;

        // If no snapshot is stored under this key, only order.combo_price feeds the sum and every
        // other fee counts as 0.
        MeteredFee meteredFee = (MeteredFee) BaseApplication.getmInstance().get("key_faremeter");

        int mOrderType = order.order_type;

        // Type 3 and 8 orders with calc_type 1 include the wait fee in the sum, and the type 1
        // branch below does not.
        if (mOrderType == 3 || mOrderType == 8) {
            if (calcType == CALC_TYPE_JIFEI) {
                //计费
                double comboPrice = 0;
                double mileagePrice = 0;
                double timePrice = 0;
                double empty_farr = 0;
                double waitPrice = 0;
                if (meteredFee != null) {
                    waitPrice = meteredFee.wait_fee;
                    // Each fee string is parsed only when it is non-empty, so a null or empty
                    // string leaves that fee at 0.
                    if (!TextUtils.isEmpty(meteredFee.combo_price)) {
                        comboPrice = StringUtils.parseStringToDouble(meteredFee.combo_price);
                    }
                    if (!TextUtils.isEmpty(meteredFee.mile_price)) {
                        mileagePrice = StringUtils.parseStringToDouble(meteredFee.mile_price);
                    }
                    if (!TextUtils.isEmpty(meteredFee.time_price)) {
                        timePrice = StringUtils.parseStringToDouble(meteredFee.time_price);
                    }
                    if (!TextUtils.isEmpty(meteredFee.remote_fee)) {
                        empty_farr = StringUtils.parseStringToDouble(meteredFee.remote_fee);
                    }
                } else {
                    comboPrice = order.combo_price;
                }
                price = ArithUtil.add(ArithUtil.add(ArithUtil.add(ArithUtil.add(comboPrice, mileagePrice), timePrice), empty_farr), waitPrice);

                if (order.price_detail != null) {
                    // base_discount is a percentage: 80 gives a multiplier of 0.8, so a sum of 50
                    // becomes 40. At exactly 100 (multiplier 1) with base_discount_type 1,
                    // origin_base_discount is added first, so 50 plus an origin of 5 gives 55.
                    // With no price_detail, no multiplier is applied.
                    double base_discount_percent = ArithUtil.divDoubleDown(order.price_detail.getDoubleBaseDiscount(), 100.0);
                    if (base_discount_percent == 1) {
                        //无折扣且为起步价折扣类型时，加回原起步价折扣
                        int base_discount_type = order.price_detail.base_discount_type;
                        if (base_discount_type == 1) {
                            price = ArithUtil.add(price, order.price_detail.origin_base_discount);
                        }
                    }

                    price = ArithUtil.mul(price, base_discount_percent);
                }
            } else if (order.price_detail != null) {
                // Other calc types take a ready-made figure: fixed price (3) uses formula_price,
                // and anything else, such as meter (2), uses metered_fee. With no price_detail the
                // price stays 0.
                if (calcType == CALC_TYPE_FIXED_PRICE) {
                    price = order.price_detail.formula_price;
                } else {
                    price = order.price_detail.metered_fee;
                }
            }
        } else if (mOrderType == 1 && order.business_type != 0) {
            // Type 1 orders with a non-zero business_type are always priced from the meter sum,
            // whatever calc_type holds, and leave out the wait fee.
            double comboPrice = 0;
            double mileagePrice = 0;
            double timePrice = 0;
            double empty_farr = 0;
            if (meteredFee != null) {
                if (!TextUtils.isEmpty(meteredFee.combo_price)) {
                    comboPrice = StringUtils.parseStringToDouble(meteredFee.combo_price);
                }
                if (!TextUtils.isEmpty(meteredFee.mile_price)) {
                    mileagePrice = StringUtils.parseStringToDouble(meteredFee.mile_price);
                }
                if (!TextUtils.isEmpty(meteredFee.time_price)) {
                    timePrice = StringUtils.parseStringToDouble(meteredFee.time_price);
                }
                if (!TextUtils.isEmpty(meteredFee.remote_fee)) {
                    empty_farr = StringUtils.parseStringToDouble(meteredFee.remote_fee);
                }
            } else {
                comboPrice = order.combo_price;
            }
            price = ArithUtil.add(ArithUtil.add(ArithUtil.add(comboPrice, mileagePrice), timePrice), empty_farr);
            if (order.price_detail != null) {
                double base_discount_percent = ArithUtil.divDoubleDown(order.price_detail.getDoubleBaseDiscount(), 100.0);
                if (base_discount_percent == 1) {
                    //无折扣且为起步价折扣类型时，加回原起步价折扣
                    int base_discount_type = order.price_detail.base_discount_type;
                    if (base_discount_type == 1) {
                        price = ArithUtil.add(price, order.price_detail.origin_base_discount);
                    }
                }

                price = ArithUtil.mul(price, base_discount_percent);
            }
        } else {
            // Everything else, including type 1 orders with business_type 0, uses order.price
            // unchanged.
            price = order.price;
        }


        return price;
    }



    /**
     * 订单详情优惠券之前的价格
     *
     * @param order
     * @return
     */
    public static double getOrderDetailBasePrice(Order order) {
        // Follows the same branch rules as formulaBasePrice, but every fee comes from
        // order.price_detail instead of the meter snapshot, so the result depends only on the
        // order. In the metered branches, a missing price_detail gives 0.
        double price = 0;
        int calcType = order.calc_type;
        int mOrderType = order.order_type;

        if (mOrderType == 3 || mOrderType == 8) {
            if (calcType == CALC_TYPE_JIFEI) {
                //计费
                if (order.price_detail == null) {
                    price = 0f;
                } else {
                    // Sums combo, mileage, time, wait and remote fees. The type 1 branch below
                    // sums the same fees except the wait fee.
                    price = ArithUtil.add(ArithUtil.add(ArithUtil.add(ArithUtil.add(order.price_detail.combo_price, order.price_detail.mile_price), order.price_detail.time_price), order.price_detail.wait_fee), order.price_detail.remote_fee);
                    // Applies the same percentage rule: a base_discount of 90 multiplies the sum
                    // by 0.9, and at 100 with base_discount_type 1, origin_base_discount is added
                    // before the multiplication.
                    double base_discount_percent = ArithUtil.divDoubleDown(order.price_detail.getDoubleBaseDiscount(), 100.0);
                    if (base_discount_percent == 1) {
                        //无折扣且为起步价折扣类型时，加回原起步价折扣
                        int base_discount_type = order.price_detail.base_discount_type;
                        if (base_discount_type == 1) {
                            price = ArithUtil.add(price, order.price_detail.origin_base_discount);
                        }
                    }

                    price = ArithUtil.mul(price, base_discount_percent);
                }
            } else if (order.price_detail != null) {
                // Fixed-price orders use formula_price, and other non-metered calc types use
                // metered_fee.
                if (calcType == CALC_TYPE_FIXED_PRICE) {
                    price = order.price_detail.formula_price;
                } else {
                    price = order.price_detail.metered_fee;
                }
            }
        } else if (mOrderType == 1 && order.business_type != 0) {
            // Without a price_detail, a type 1 order with a business type is priced at 0.
            if (order.price_detail != null) {
                price = ArithUtil.add(ArithUtil.add(ArithUtil.add(order.price_detail.combo_price, order.price_detail.mile_price), order.price_detail.time_price), order.price_detail.remote_fee);
                double base_discount_percent = ArithUtil.divDoubleDown(order.price_detail.getDoubleBaseDiscount(), 100.0);
                if (base_discount_percent == 1) {
                    //无折扣且为起步价折扣类型时，加回原起步价折扣
                    int base_discount_type = order.price_detail.base_discount_type;
                    if (base_discount_type == 1) {
                        price = ArithUtil.add(price, order.price_detail.origin_base_discount);
                    }
                }

                price = ArithUtil.mul(price, base_discount_percent);
            }
        } else {
            // Remaining orders fall back to order.price.
            price = order.price;
        }

        return price;
    }


}
