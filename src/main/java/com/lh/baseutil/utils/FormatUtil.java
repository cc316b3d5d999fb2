/*
 * Turns prices, discounts, distances and durations into display strings or rounded doubles.
 * Cent-based price methods divide by 100 through ArithUtil, distance methods divide metres by
 * 1000, and the minute method divides seconds by 60. Most methods return a fixed zero string or 0
 * for inputs at or below zero before doing any work. Rounding comes either from BigDecimal with an
 * explicit mode, or from DecimalFormat patterns. Those patterns round HALF_EVEN by default and
 * print the default locale's decimal separator.
 */
package com.lh.baseutil.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * <p>
 * <p>格式化金额</p>
 */
public class FormatUtil {
    /**
     * DecimalFormat pattern with at least one integer digit and exactly two decimals, so 2.5
     * prints as 2.50. DOUBLE_PRICE_FORMAT is the same pattern.
     */
    public static final String PRICE_FORMAT = "0.00";///    钱 temp
    public static final String DOUBLE_PRICE_FORMAT = "0.00";/// 单位 元;
    public static final String PRICE_FORMAT_INT = "0";///    钱 temp
    public static final String PRICE_FORMAT_ONE = "0.0";///   多一个0
    /**
     * Decimal places kept by the price BigDecimal methods.
     */
    private static final int DEF_DIV_SCALE = 2;
    /**
     * Minutes are rounded to whole numbers.
     */
    private static final int MINUTE_SCALE = 0;
    /**
     * Kilometre values keep one decimal.
     */
    private static final int MILEAGE_SCALE = 1;

    /**
     * 参数单位：分
     *
     * @param priceCent
     * @param priceDiscount
     * @return 元
     */
    public static double getZhekouSumRounding(final double priceCent, final double priceDiscount) {
        // A discount is read as a percentage taken off the price. Anything above 100 yields 0
        // instead of a negative amount. For example, 1000 cents at 20 gives 1000 * 0.8 = 800
        // cents, which onFormatPriceRounding converts into a two-decimal yuan string.
        if (priceDiscount > 100) {
            return 0.00;
        }
        /// 实付金额 精度调整
        String priceSum = onFormatPriceRounding(priceCent * ((100.00 - priceDiscount) / 100.00));
        // In locales with a comma decimal separator, DecimalFormat prints "8,00", which
        // parseDouble would reject, so the comma is swapped for a dot first.
        return Double.parseDouble(priceSum.replace(',', '.'));
    }

    /**
     * Input is taken as already in the display unit: 2.5 gives "2.50", and any value at or below
     * zero gives "0.00".
     */
    public static String onDoubleFormat(final double pPrice) {
        String result;
        if (pPrice <= 0) {
            result = DOUBLE_PRICE_FORMAT;
        } else {
            DecimalFormat df = new DecimalFormat(DOUBLE_PRICE_FORMAT);
            result = df.format(pPrice);
        }
        return result;
    }

    /**
     * Same steps and results as onDoubleFormat.
     */
    public static String onFormat(final double pPrice) {
        String result;
        if (pPrice <= 0) {
            result = DOUBLE_PRICE_FORMAT;
        } else {
            DecimalFormat df = new DecimalFormat(DOUBLE_PRICE_FORMAT);
            result = df.format(pPrice);
        }
        return result;
    }

    /**
     * 全额显示 保留2位小数
     */
    public static String onFormatAllPrice(double bean) {
        // Double.toString keeps the short decimal form; new BigDecimal(double) would expand the
        // binary value instead. ROUND_UP moves away from zero on any remainder, so 1.231 gives
        // "1.24" and -1.231 gives "-1.24".
        BigDecimal bigDecimalPrice = new BigDecimal(Double.toString(bean));
        return bigDecimalPrice.setScale(2, BigDecimal.ROUND_UP).toString();
    }

    public static String onFormatAllPriceDown(double price) {
        BigDecimal bigDecimalPrice = new BigDecimal(Double.toString(price));
        // ROUND_DOWN truncates toward zero, so 1.239 gives "1.23".
        return bigDecimalPrice.setScale(2, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * 修改 价格为保留两位小数点.
     *
     * @param pPrice
     */
    public static String onFormatDecimal(double pPrice) {
        // Same result as onDoubleFormat, with the pattern written as a literal.
        String result;
        if (pPrice <= 0) {
            result = "0.00";
        } else {
            DecimalFormat df = new DecimalFormat("0.00");
            result = df.format(pPrice);
        }
        return result;
    }

    /**
     * 格式化折扣
     */
    public static Double onFormatDiscount(final double pDiscount) {
        // Non-positive discounts give 0; otherwise the value is divided by 10 through
        // ArithUtil.divDown.
        if (pDiscount <= 0)
            return 0d;
        else
            return ArithUtil.divDown(pDiscount, 10);
    }

    /**
     * 全额显示 保留2位小数
     */
    public static String onFormatDoubleAllPrice(double bean) {
        // Same rounding as onFormatAllPrice, with the scale taken from DEF_DIV_SCALE.
        BigDecimal bigDecimalPrice = new BigDecimal(Double.toString(bean));
        return bigDecimalPrice.setScale(DEF_DIV_SCALE, BigDecimal.ROUND_UP).toString();
    }

    public static String onFormatDoubleAllPriceDown(double price) {
        BigDecimal bigDecimalPrice = new BigDecimal(Double.toString(price));
        return bigDecimalPrice.setScale(DEF_DIV_SCALE, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * RoundingMode.DOWN behaves the same as ROUND_DOWN, so this returns the same strings as
     * onFormatDoubleAllPriceDown.
     */
    public static String onFormatDoubleAllPriceRoundDown(double price) {
        BigDecimal bigDecimalPrice = new BigDecimal(Double.toString(price));
        return bigDecimalPrice.setScale(DEF_DIV_SCALE, RoundingMode.DOWN).toString();
    }

    /**
     * 格式化米数
     */
    public static double onFormatDoubleMiles(final double pMileages) {
        // Metres become kilometres with one decimal, rounded half up and returned as a double:
        // 1250 gives 1.3.
        if (pMileages <= 0) {
            return 0.0;
        }
        BigDecimal num = new BigDecimal(Double.toString(pMileages));
        BigDecimal numTo = new BigDecimal(Double.toString(1000));
        return num.divide(numTo, 1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * /// round 除法 除不尽 保留两位小数点
     */
    public static String onFormatDoublePrice(double pPrice) {
        String result;
        if (pPrice <= 0) {
            result = DOUBLE_PRICE_FORMAT;
        } else {
            // Input is in cents. It is divided by 100 in ArithUtil, then printed with two
            // decimals.
            double price = ArithUtil.div(pPrice, 100);
            DecimalFormat df = new DecimalFormat(DOUBLE_PRICE_FORMAT);
            result = df.format(price);
        }
        return result;
    }

    /**
     * No division by 100 here: the value is only truncated to two decimals, so 3.456 gives 3.45.
     */
    public static double onFormatDoublePriceRoundDown(double pPrice) {
        if (pPrice <= 0) {
            return 0.0d;
        }
        return new BigDecimal(Double.toString(pPrice)).setScale(DEF_DIV_SCALE, RoundingMode.DOWN).doubleValue();
    }

    /**
     * /// round 除法 除不尽 保留两位小数点
     */
    public static String onFormatDoublePriceRounding(final double pPrice) {
        String result;
        if (pPrice <= 0) {
            result = DOUBLE_PRICE_FORMAT;
        } else {
            // The only method that divides through ArithUtil.divDoubleDown; the rest matches
            // onFormatDoublePrice.
            double price = ArithUtil.divDoubleDown(pPrice, 100);
            DecimalFormat df = new DecimalFormat(DOUBLE_PRICE_FORMAT);
            result = df.format(price);
        }
        return result;
    }

    /**
     * /// round 除法 除不尽 保留两位小数点
     */
    public static String onFormatDoublePriceRoundingCeil(final double pPrice) {
        String result;
        if (pPrice <= 0) {
            result = DOUBLE_PRICE_FORMAT;
        } else {
            // Same steps as onFormatDoublePrice.
            double price = ArithUtil.div(pPrice, 100);
            DecimalFormat df = new DecimalFormat(DOUBLE_PRICE_FORMAT);
            result = df.format(price);
        }
        return result;
    }

    /**
     * /// 全额显示 保留2位小数
     */
    public static String onFormatDoublePriceYuan(double pPrice) {
        // The non-positive path returns this "0.00". Positive values return early from the else
        // branch, rounded up to two decimals.
        String result = "0.00";
        if (pPrice <= 0) {
            result = "0.00";
        } else {
            BigDecimal bigdecimalPrice = new BigDecimal(Double.toString(pPrice));
            return bigdecimalPrice.setScale(2, BigDecimal.ROUND_UP).toString();
        }
        return result;
    }

    /**
     * 全额显示 保留2位小数
     */
    public static String onFormatDoublePriceYuan2(double pPrice) {
        // No zero guard, so negative values are rounded away from zero, and 0 gives "0.00".
        BigDecimal bigdecimalPrice = new BigDecimal(Double.toString(pPrice));
        return bigdecimalPrice.setScale(2, BigDecimal.ROUND_UP).toString();
    }

    public static String onFormatInt(final double pPrice) {
        String result;
        if (pPrice <= 0) {
            result = PRICE_FORMAT_INT;
        } else {
            // Whole numbers with DecimalFormat's HALF_EVEN rounding: 2.5 gives "2" and 3.5 gives
            // "4".
            DecimalFormat df = new DecimalFormat(PRICE_FORMAT_INT);
            result = df.format(pPrice);
        }
        return result;
    }

    /**
     * 格式化米数
     */
    public static String onFormatMMiles(final double pMileages) {
        // The value is not divided here, only rounded half up to one decimal (12.34 gives "12.3").
        // The zero case returns two decimals while positive values have one.
        if (pMileages <= 0) {
            return "0.00";
        }
        return new BigDecimal(Double.toString(pMileages)).setScale(MILEAGE_SCALE, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String onFormatMiles(final long pMileages) {
        if (pMileages <= 0) {
            return "0.00";
        }
        // Long metres become kilometres: 1250 gives "1.3". Zero or negative input gives "0.00".
        BigDecimal num = new BigDecimal(Double.toString(pMileages));
        BigDecimal numTo = new BigDecimal(Double.toString(1000));
        return num.divide(numTo, MILEAGE_SCALE, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 获取到米的单位并保留一位小数点
     */
    public static String onFormatMilesByOne(final long pMileages) {
        if (pMileages <= 0) {
            return "0.0";
        }
        // Same calculation as onFormatMiles(long), but the zero case returns "0.0".
        BigDecimal num = new BigDecimal(Double.toString(pMileages));
        BigDecimal numTo = new BigDecimal(Double.toString(1000));
        return num.divide(numTo, 1, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 格式化米数
     */
    public static String onFormatMilesUp(final long pMileages) {
        if (pMileages <= 0) {
            return "0.00";
        }
        BigDecimal num = new BigDecimal(Double.toString(pMileages));
        BigDecimal numTo = new BigDecimal(Double.toString(1000));
        // ROUND_UP lifts any remainder: 1201 metres is 1.201, which gives "1.3".
        return num.divide(numTo, MILEAGE_SCALE, BigDecimal.ROUND_UP).toString();
    }

    public static String onFormatOne(final double pPrice) {
        String result;
        if (pPrice <= 0) {
            result = PRICE_FORMAT_ONE;
        } else {
            // One decimal with HALF_EVEN rounding; the zero case gives "0.0".
            DecimalFormat df = new DecimalFormat(PRICE_FORMAT_ONE);
            result = df.format(pPrice);
        }
        return result;
    }

    /**
     * 格式化价格
     */
    public static String onFormatPrice(double pPrice) {
        if (pPrice <= 0) {
            return "0.00";
        }
        // Same result as onFormatAllPrice, except that non-positive input gives "0.00".
        BigDecimal bigDecimalPrice = new BigDecimal(Double.toString(pPrice));
        return bigDecimalPrice.setScale(2, BigDecimal.ROUND_UP).toString();
    }

    /**
     * Returns a boxed Double: cents divided by 100 through ArithUtil.divDown.
     */
    public static Double onFormatPriceDown(final double pPrice) {
        if (pPrice <= 0)
            return 0d;
        else
            return ArithUtil.divDown(pPrice, 100);
    }

    /**
     * Same result as onFormatDoublePriceRoundDown.
     */
    public static double onFormatPriceRoundDown(double pPrice) {
        if (pPrice <= 0) {
            return 0.0d;
        }
        return new BigDecimal(Double.toString(pPrice)).setScale(DEF_DIV_SCALE, RoundingMode.DOWN).doubleValue();
    }

    public static String onFormatPriceRounding(final double pPrice) {
        if (pPrice <= 0) {
            return "0.00";
        }
        // Input is in cents. It is converted through ArithUtil.divDown, then printed with two
        // decimals; getZhekouSumRounding relies on this output.
        double price = ArithUtil.divDown(pPrice, 100);
        DecimalFormat df = new DecimalFormat(PRICE_FORMAT);
        return df.format(price);
    }

    public static String onFormatPriceRoundingCeil(final double pPrice) {
        if (pPrice <= 0) {
            return "0.00";
        }
        // Same steps as onFormatPriceRounding, but it divides through ArithUtil.div.
        double price = ArithUtil.div(pPrice, 100);
        DecimalFormat df = new DecimalFormat(PRICE_FORMAT);
        return df.format(price);
    }

    public static Double onFormatPriceUp(final double pPrice) {
        if (pPrice <= 0) {
            return 0d;
        } else {
            return ArithUtil.div(pPrice, 100);
        }
    }

    /**
     * Same result as onFormatPriceUp.
     */
    public static Double onFormatPriceUp2(final double pPrice) {
        if (pPrice <= 0) {
            return 0d;
        } else {
            return ArithUtil.div(pPrice, 100);
        }
    }

    /**
     * Seconds become whole minutes, rounded half up: 90 gives "2" and 89 gives "1". Zero or
     * negative input gives "0.00".
     */
    public static String onFormatSecond2Minute(final long pDate) {
        if (pDate <= 0) {
            return "0.00";
        }
        BigDecimal num = new BigDecimal(Double.toString(pDate));
        BigDecimal numTo = new BigDecimal(Double.toString(60));
        return num.divide(numTo, MINUTE_SCALE, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Double overload of onFormatMiles(long), with the same rounding.
     */
    public static String onFormatMiles(final double pMileages) {
        if (pMileages <= 0) {
            return "0.00";
        }
        BigDecimal num = new BigDecimal(Double.toString(pMileages));
        BigDecimal numTo = new BigDecimal(Double.toString(1000));
        return num.divide(numTo, MILEAGE_SCALE, BigDecimal.ROUND_HALF_UP).toString();
    }
}
