/*
 * Converts raw amounts, distances and durations into fixed-precision numbers and display strings.
 * Monetary helpers either scale an amount as it is or first divide it by 100 through ArithUtil,
 * then fix two decimals with BigDecimal.setScale or a "0.00" DecimalFormat. Most distance helpers
 * divide metres by 1000 and keep one decimal. Most helpers map zero or negative input straight to
 * a literal zero, while the setScale-only ones accept negatives. getZhekouSumRounding feeds into
 * onFormatPriceRounding, and onFormatSecond feeds into onFormatSecond2Minute and reads localized
 * templates through the application instance.
 */
package com.dranevo.taxi.util;

import android.content.Context;

import com.dranevo.taxi.R;
import com.pelrovik.taxi.MyApplication;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * @file com.dranevo.taxi.util.FormatUtil.java
 * @brief 价格和距离格式化返回
 */
public class FormatUtil {
    public static final String PRICE_FORMAT = "0.00";
    public static final String DOUBLE_PRICE_FORMAT = "0.00";
    public static final String PRICE_FORMAT_ONE = "0.0";
    /**
     * Number of decimal places kept by the two-decimal setScale calls below.
     */
    private static final int SCALE_TWO = 2;
    /**
     * Equal to BigDecimal.ROUND_UP, which rounds away from zero, so 1.231 becomes 1.24 and -1.231
     * becomes -1.24.
     */
    private static final int ROUND_UP_MODE = 0;//进位，舍弃部分大于零则进一
    /**
     * Equal to BigDecimal.ROUND_DOWN, which truncates toward zero, so 1.239 becomes 1.23 and
     * -1.239 becomes -1.23.
     */
    private static final int ROUND_DOWN_MODE = 1;//只舍不入，小数点第三位置0


    /**
     * Applies a percentage discount, then passes the result through onFormatPriceRounding, which
     * also divides by 100. Example: price 1000 with zhekou 20 gives 1000 × 0.8 = 800, formatted as
     * "8.00" and parsed back to 8.0. A zhekou above 100 returns 0, and exactly 100 also ends at 0
     * because onFormatPriceRounding maps non-positive input to "0.00".
     */
    public static double getZhekouSumRounding(double price, double zhekou) {
        if (zhekou > 100) {
            return 0;
        }
        // DecimalFormat uses the default locale's decimal separator, which can be a comma, while
        // Double.parseDouble accepts only a dot, so the comma is swapped before parsing.
        return Double.parseDouble(onFormatPriceRounding(price * ((100 - zhekou) / 100)).replace(',', '.'));

    }

    /**
     * 处理单位统一格式保留2位小数
     *
     * @param price 总金额
     * @return
     */
    public static String onDoubleFormat(double price) {
        // The zero case is a fixed literal. Positive values go through DecimalFormat, which uses
        // the locale separator and HALF_EVEN rounding by default, so 2.125 becomes "2.12".
        if (price <= 0) {
            return "0.00";
        }
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(price);
    }

    /**
     * 处理单位统一格式保留2位小数
     *
     * @param price 总金额
     * @return
     */
    public static String onFormat(double price) {
        // Gives the same result as onDoubleFormat for every input.
        if (price <= 0) {
            return "0.00";
        }
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(price);
    }

    /**
     * 全部格式化（保留2位小数）
     *
     * @param price 总金额
     * @return
     */
    public static String onFormatAllPrice(double price) {
        // Double.toString gives the shortest decimal form, so 0.1 is scaled as 0.1 and not as its
        // binary expansion. There is no sign guard, so negatives round away from zero. NaN or
        // infinity makes the BigDecimal constructor throw NumberFormatException.
        return new BigDecimal(Double.toString(price)).setScale(SCALE_TWO, ROUND_UP_MODE).toString();
    }

    /**
     * 全部格式化（保留2位小数）
     *
     * @param price 总金额
     * @return
     */
    public static String onFormatAllPriceDown(double price) {
        // Truncates, so 9.999 becomes "9.99". Zero comes out as "0.00" through scaling, and a
        // negative input keeps its sign.
        return new BigDecimal(Double.toString(price)).setScale(SCALE_TWO, ROUND_DOWN_MODE).toString();
    }

    /**
     * 处理单位统一格式保留2位小数
     *
     * @param price 总金额
     * @return
     */
    public static String onFormatDecimal(double price) {
        if (price <= 0) {
            return "0.00";
        }
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(price);
    }

    /**
     * 计算折扣
     * 只舍不入
     */
    public static Double onFormatDiscount(double discount) {
        // A non-positive discount returns 0.0. Any other value is divided by 10 through
        // ArithUtil.divDown, whose precision decides the result.
        if (discount <= 0) {
            return 0.0;
        }
        return ArithUtil.divDown(discount, 10d);
    }

    /**
     * 全部格式化（保留2位小数）
     *
     * @param price 总金额
     * @return
     */
    public static String onFormatDoubleAllPrice(double price) {
        // Same computation as onFormatAllPrice.
        return new BigDecimal(Double.toString(price)).setScale(SCALE_TWO, ROUND_UP_MODE).toString();
    }

    /**
     * 全部格式化（保留2位小数）
     *
     * @param price 总金额
     * @return
     */
    public static String onFormatDoubleAllPriceDown(double price) {
        // Same truncation as onFormatAllPriceDown. onFormatDoubleAllPriceRoundDown below repeats
        // it.
        return new BigDecimal(Double.toString(price)).setScale(SCALE_TWO, ROUND_DOWN_MODE).toString();
    }

    /**
     * 全部格式化（保留2位小数）
     *
     * @param price 总金额
     * @return
     */
    public static String onFormatDoubleAllPriceRoundDown(double price) {
        return new BigDecimal(Double.toString(price)).setScale(SCALE_TWO, ROUND_DOWN_MODE).toString();
    }

    /**
     * 计算公里（保留1位小数）
     *
     * @param mileage 米
     * @return
     */
    public static double onFormatDoubleMiles(double mileage) {
        // Divides metres by 1000 to one decimal, rounding half up: 1250 m gives 1.3 and 1249 m
        // gives 1.2. The result is a double, so 1000 m comes back as 1.0 and not as "1.0".
        if (mileage <= 0) {
            return 0.0d;
        }
        BigDecimal journeyDouble = new BigDecimal(Double.toString(mileage));
        return journeyDouble.divide(new BigDecimal(Double.toString(1000)), 1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 分转换为元，保留2位小数
     *
     * @param price 金额
     * @return
     */
    public static String onFormatDoublePrice(double price) {
        if (price <= 0) {
            return "0.00";
        }
        // The division by 100 goes through ArithUtil.div. DecimalFormat then fixes two decimals
        // with its own HALF_EVEN rounding, so one value can be rounded twice.
        double div = ArithUtil.div(price, 100);
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(div);
    }

    /**
     * 保留2位小数，舍去之后的值
     *
     * @param price 金额
     * @return
     */
    public static double onFormatDoublePriceRoundDown(double price) {
        if (price <= 0) {
            return 0.0;
        }
        // Truncates to two decimals and returns a double, so 3.999 becomes 3.99 and 3.5 stays 3.5
        // with no trailing zero.
        return new BigDecimal(Double.toString(price)).setScale(SCALE_TWO, ROUND_DOWN_MODE).doubleValue();
    }

    /**
     * 分转换为元
     *
     * @param price 总金额
     * @return
     */
    public static String onFormatDoublePriceRounding(double price) {
        if (price <= 0) {
            return "0.00";
        }
        // Same shape as onFormatPriceRounding, but the division by 100 goes through
        // ArithUtil.divDoubleDown.
        double div = ArithUtil.divDoubleDown(price, 100);
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(div);
    }

    /**
     * 分转换为元
     *
     * @param price 总金额
     * @return
     */
    public static String onFormatDoublePriceRoundingCeil(double price) {
        if (price <= 0) {
            return "0.00";
        }

        // Uses ArithUtil.div, the same division as onFormatDoublePrice, so both methods return the
        // same string for equal input.
        double div = ArithUtil.div(price, 100);
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(div);
    }

    /**
     * 处理保留三位小数，计算元，最后小数点保留两位显示
     *
     * @param price 金额
     * @return
     */
    public static String onFormatDoublePriceYuan(double price) {
        if (price <= 0) {
            return "0.00";
        }
        BigDecimal priceDouble = new BigDecimal(Double.toString(price));
        // Rounding half up to three decimals before truncating to two lets values just under a
        // cent boundary move up: 1.2396 becomes 1.240 and then "1.24", while 1.2349 becomes 1.235
        // and then "1.23".
        return priceDouble.setScale(3, BigDecimal.ROUND_HALF_UP).setScale(SCALE_TWO, ROUND_DOWN_MODE).toString();
    }

    /**
     * 全部格式化（保留2位小数）
     *
     * @param price 金额
     * @return
     */
    public static String onFormatDoublePriceYuan2(double price) {
        // Same as onFormatAllPrice, with no guard for zero or negative input.
        return new BigDecimal(Double.toString(price)).setScale(SCALE_TWO, ROUND_UP_MODE).toString();
    }

    /**
     * 计算公里（保留1位小数）
     *
     * @param mileage 公里
     * @return
     */
    public static String onFormatMMiles(double mileage) {
        if (mileage <= 0) {
            return "0.00";
        }
        BigDecimal journeyDouble = new BigDecimal(Double.toString(mileage));
        // The input is already in kilometres and is only rounded half up to one decimal, so 3.45
        // becomes "3.5". Non-positive input returns "0.00", which has two decimals while normal
        // output has one.
        return journeyDouble.setScale(1, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 计算公里（保留1位小数）
     *
     * @param mileage 米
     * @return
     */
    public static String onFormatMiles(long mileage) {
        if (mileage <= 0) {
            return "0.00";
        }
        // The long is widened to double, so 1500 becomes "1500.0", which divides to "1.5".
        BigDecimal journeyDouble = new BigDecimal(Double.toString(mileage));
        return journeyDouble.divide(new BigDecimal(Double.toString(1000)), 1, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 计算公里（保留1位小数）
     *
     * @param mileage 米
     * @return
     */
    public static String onFormatMiles(double mileage) {
        if (mileage <= 0) {
            return "0.00";
        }
        BigDecimal journeyDouble = new BigDecimal(Double.toString(mileage));
        return journeyDouble.divide(new BigDecimal(Double.toString(1000)), 1, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 计算公里（保留1位小数）
     *
     * @param mileage 米
     * @return
     */
    public static String onFormatMilesByOne(long mileage) {
        if (mileage <= 0) {
            // Among the string distance formatters, only this one has an empty result, "0.0", with
            // the same one-decimal width as its normal output.
            return "0.0";
        }
        BigDecimal journeyDouble = new BigDecimal(Double.toString(mileage));
        return journeyDouble.divide(new BigDecimal(Double.toString(1000)), 1, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 计算公里（保留1位小数）,之后有值则进位
     *
     * @param mileage 米
     * @return
     */
    public static String onFormatMilesUp(long mileage) {
        if (mileage <= 0) {
            return "0.00";
        }
        BigDecimal journeyDouble = new BigDecimal(Double.toString(mileage));
        // ROUND_UP makes any leftover metre raise the tenth: 1201 m gives "1.3", while 1200 m
        // stays "1.2".
        return journeyDouble.divide(new BigDecimal(Double.toString(1000)), 1, BigDecimal.ROUND_UP).toString();
    }

    /**
     * 全部格式化（保留2位小数）
     *
     * @param price 总金额
     * @return
     */
    public static String onFormatPrice(double price) {
        if (price <= 0) {
            return "0.00";
        }
        BigDecimal priceDouble = new BigDecimal(Double.toString(price));
        // Rounds up, away from zero, so 12.341 becomes "12.35".
        return priceDouble.setScale(SCALE_TWO, ROUND_UP_MODE).toString();
    }

    /**
     * 分转换元，舍去多余的值
     *
     * @param price 总金额
     * @return
     */
    public static Double onFormatPriceDown(double price) {
        if (price <= 0) {
            return 0.0;
        }
        // Non-positive input returns 0.0. Any other value is divided by 100 through
        // ArithUtil.divDown and returned as a boxed Double.
        return ArithUtil.divDown(price, 100d);
    }

    public static double onFormatPriceRoundDown(double price) {
        if (price <= 0) {
            return 0.0;
        }
        // Same computation as onFormatDoublePriceRoundDown.
        return new BigDecimal(Double.toString(price)).setScale(SCALE_TWO, ROUND_DOWN_MODE).doubleValue();
    }

    /**
     * 分转换为元
     *
     * @param price 总金额
     * @return
     */
    public static String onFormatPriceRounding(double price) {
        if (price <= 0) {
            return "0.00";
        }
        // getZhekouSumRounding depends on this method. The quotient is formatted with the locale's
        // decimal separator, which that caller converts back to a dot.
        double div = ArithUtil.divDown(price, 100);
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(div);
    }

    /**
     * 分转换为元
     *
     * @param price 总金额
     * @return
     */
    public static String onFormatPriceRoundingCeil(double price) {
        if (price <= 0) {
            return "0.00";
        }

        // Same computation as onFormatDoublePriceRoundingCeil.
        double div = ArithUtil.div(price, 100);
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(div);
    }

    public static Double onFormatPriceUp(double price) {
        if (price <= 0) {
            return 0.0;
        }
        // Uses the same ArithUtil.div call as the Ceil formatters, but returns the raw Double
        // without formatting.
        return ArithUtil.div(price, 100d);
    }

    /**
     * 将秒转换为分钟
     *
     * @param duration 秒
     */
    public static String onFormatSecond(long duration) {
        // onFormatSecond2Minute returns whole minutes rounded half up, or "0.00" for a
        // non-positive duration. Both forms parse as a double.
        String min2 = FormatUtil.onFormatSecond2Minute(duration);
        double min = Double.parseDouble(min2);
        // MyApplication.mIns must be set before this method is called.
        Context context = MyApplication.mIns.getApplicationContext();
        //如果超过六十分钟，则显示多少小时多少分钟。否则显示多少分钟。
        if (min > 60) {
            // Because the test above is a strict >, exactly 60 minutes stays in the minute branch.
            // Example: 3900 s gives 65 min, so hour 1 and minSurplus 5; 7200 s gives 120 min,
            // which is 2 hours with no minute part.
            int min3 = (int) min;
            int hour = min3 / 60;
            int minSurplus = min3 % 60;
            if (minSurplus == 0) {
                //多少小时
                return context.getString(R.string.maker_distance_time_unit_hour,
                        String.valueOf(hour));
            } else {
                //多少小时多少分钟
                return context.getString(R.string.maker_distance_time_unit_hour_minute,
                        String.valueOf(hour), String.valueOf(minSurplus));
            }
        } else {
            // Durations under 30 seconds round to 0 minutes, and a non-positive duration parses to
            // 0 too. Both are shown as 1 minute. Likewise, 89 s gives 1.48, which rounds to 1, and
            // 90 s gives 1.5, which rounds to 2.
            return context.getString(R.string.maker_distance_time_unit_minute,
                    String.valueOf(min == 0 ? 1 : (int) min));
        }
    }

    /**
     * 计算分钟
     *
     * @param duration 秒
     * @return
     */
    public static String onFormatSecond2Minute(long duration) {
        if (duration <= 0) {
            return "0.00";
        }
        BigDecimal journeyDouble = new BigDecimal(Double.toString(duration));
        // Double.toString turns 90 into "90.0". Dividing by 60.0 at scale 0, rounding half up,
        // gives "2", an integer string with no decimal part.
        return journeyDouble.divide(new BigDecimal(Double.toString(60)), 0,
                BigDecimal.ROUND_HALF_UP).toString();
    }
}
