/*
 * Works out the coupon or discount amount shown for a driver order from its coupon metadata and
 * price detail. getCouponNum serves orders still being priced, and getCouponNumForDetails serves
 * the order detail view. Both pick a branch from a type code, such as a fixed sum or a percentage
 * with an optional cap. When no usable coupon data exists, both fall back to the price detail's
 * sale amount. Neither method changes the order.
 */
package com.dranevo.taxi.util;

import com.dranevo.api.sdk.model.driver.order.CouponMeata;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.order.OrderPayOnline;
import com.dranevo.api.sdk.model.passanger.Return.PriceDetail;

public class CouponUtil {
    /**
     * Checks in a fixed order: coupon_meta first, then coupon_id, then the plain sale-amount
     * fallback. Within coupon_meta, missing metadata falls back to the sale amount and paymode 1
     * gives 0, both before the type switch is reached.
     */
    public static double getCouponNum(Order order) {
        if (order.coupon_meta != null) {
            if (order.coupon_meta.getMetadata() == null) {
                PriceDetail detail = order.price_detail;
                if (detail != null && detail.sale_type == 1) {
                    return FormatUtil.onFormatPriceDown(detail.sale_amount);
                }
                return 0;
            }
            if (order.coupon_meta.getMetadata().paymode == 1) {
                return 0;
            }

            // Type 0 and type 3 return sum unchanged, and the sum == 0 checks give the same 0. Any
            // type not listed leaves the switch and reaches the final return 0.
            switch (order.coupon_meta.type) {
                case 0:
                    if (order.coupon_meta.sum == 0) {
                        return 0;
                    }
                    return order.coupon_meta.sum;
                case 1:
                    if (order.coupon_meta.sum == 0) {
                        return 0;
                    }
                    double calcPrice;
                    // The order's price is used when it is positive; otherwise formula_price is
                    // used, or 0 when there is no price detail.
                    if (order.price > 0) {
                        calcPrice = order.price;
                    } else {
                        calcPrice = order.price_detail == null ? 0 : order.price_detail.formula_price;
                    }
                    double discount;
                    // Order type 3, and order type 8 with calc_type 1 and calc_typeFlag 1, take
                    // their base from PriceUtil.formulaBasePrice instead of calcPrice.
                    if (order.order_type == 3 || (order.order_type == 8 && order.calc_type == 1 && order.calc_typeFlag == 1)) {
                        discount = FormatUtil.getZhekouSumRounding(PriceUtil.formulaBasePrice(order), order.coupon_meta.sum);
                    } else {
                        discount = FormatUtil.getZhekouSumRounding(calcPrice, order.coupon_meta.sum);
                    }
                    int sum_high_limit = order.coupon_meta.getMetadata().sum_high_limit;
                    // A positive sum_high_limit caps the discount; 0 or less means no cap.
                    if (sum_high_limit > 0) {
                        if (discount > sum_high_limit) {
                            discount = FormatUtil.onFormatPriceRoundDown(sum_high_limit);
                        }
                    }
                    // Order type 3 with calc_type 2 still returns 0, even after the discount and
                    // cap have been worked out.
                    if ((order.order_type == 3) && (order.calc_type) == 2) {
                        return 0;
                    }

                    return discount;
                case 2:
                    double coupon = 0;
                    if (order.price > 0) {
                        coupon = order.price;
                    } else {
                        if (order.price_detail != null) {
                            coupon = order.price_detail.formula_price;
                        }
                    }
                    if (order.order_type == 3 || (order.order_type == 8 && order.calc_type == 1 && order.calc_typeFlag == 1)) {
                        coupon = PriceUtil.formulaBasePrice(order);
                    }
                    // Divides the chosen price by 100 with divUp and subtracts sum. For example,
                    // price 2500 and sum 20 give 25.0 - 20 = 5.0.
                    return ArithUtil.sub(ArithUtil.divUp(coupon, 100.0), order.coupon_meta.sum);
                case 3:
                    if (order.coupon_meta.sum == 0) {
                        return 0;
                    }
                    return order.coupon_meta.sum;
            }
        } else if (order.coupon_id != null) {
            // A nonzero stored coupon_sum wins; the sale amount is used only when coupon_sum is 0.
            if (order.coupon_sum != 0) {
                return order.coupon_sum;
            }

            PriceDetail detail = order.price_detail;
            if (detail == null || detail.sale_type != 1) {
                return 0;
            }

            return FormatUtil.onFormatPriceDown(detail.sale_amount);
        } else {
            PriceDetail detail = order.price_detail;
            if (detail != null && detail.sale_type == 1) {
                return FormatUtil.onFormatPriceDown(detail.sale_amount);
            } else {
                return 0;
            }
        }
        return 0;
    }

    /**
     * 订单详情使用
     */
    public static double getCouponNumForDetails(Order order) {
        PriceDetail detail = order.price_detail;
        if (detail == null) {
            return 0;
        }
        // For finished orders, a positive discountAmt is returned as is. Otherwise the sale amount
        // divided by 100 is used for sale_type 1 or 2 when pay_gate is set. A sale_type 2 order
        // whose pay_gate equals OrderPayOnline.LINE is excluded.
        if (order.getOrder_status() == Order.STATUS_FINISH) {
            if (detail.discountAmt > 0) {
                return detail.discountAmt;
            }
            if (detail != null && (detail.sale_type == 1 || detail.sale_type == 2)) {
                if (order.price_detail.pay_gate != null && ((!(order.price_detail.sale_type == 2) || !order.price_detail.pay_gate.equals(OrderPayOnline.LINE)))) {
                    return ArithUtil.divDown(order.price_detail.sale_amount, 100.0);
                }
            }
            return 0;
        }
        // For orders that are not finished, discount_paymode 1 yields 0 before discount_type is
        // looked at.
        if (detail.discount_paymode == 1) {
            return 0;
        }
        switch (detail.discount_type) {
            case 0:
                if (detail.discountAmt > 0) {
                    return detail.discountAmt;
                } else {
                    if (detail != null && detail.sale_type == 1) {
                        return ArithUtil.divDown(detail.sale_amount, 100.0);
                    } else {
                        return 0;
                    }
                }
            case 1:
                if (detail.discountAmt > 0) {
                    // Recomputes the percentage discount from the detail base price and coupon_sum
                    // rather than using discountAmt directly. discountAmt only decides that this
                    // branch runs.
                    double discount = FormatUtil.getZhekouSumRounding(PriceUtil.getOrderDetailBasePrice(order), order.coupon_sum);
                    //限制抵扣最高金额
                    CouponMeata couponMeta = order.coupon_meta;
                    if (couponMeta != null && couponMeta.getMetadata() != null) {
                        int sum_high_limit = order.coupon_meta.getMetadata().sum_high_limit;
                        if (sum_high_limit > 0) {
                            if (discount > sum_high_limit) {
                                // The cap is returned as the raw integer limit, with no rounding
                                // call as in getCouponNum.
                                return sum_high_limit;
                            }
                        }
                    }
                    return discount;
                } else {
                    if (detail != null && detail.sale_type == 1) {
                        return ArithUtil.divDown(detail.sale_amount, 100.0);
                    } else {
                        return 0;
                    }
                }
            case 2:
                return detail.discountAmt;
            case 3:
                if (detail.discountAmt > 0) {
                    return detail.discountAmt;
                } else {
                    if (detail != null && detail.sale_type == 1) {
                        return ArithUtil.divDown(detail.sale_amount, 100.0);
                    } else {
                        return 0;
                    }
                }
            default:
                return 0;
        }
    }
}
