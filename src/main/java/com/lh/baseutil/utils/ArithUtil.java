package com.lh.baseutil.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for money amounts.
 */
public class ArithUtil {
    private static final int DEF_DIV_SCALE = 2;

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * v1 / v2 rounded half up to 2 decimals, e.g. 1234 / 100 = 12.34.
     */
    public static double div(double v1, double v2) {
        return div(v1, v2, DEF_DIV_SCALE, RoundingMode.HALF_UP);
    }

    /**
     * v1 / v2 cut down to 2 decimals, e.g. 1299.9 / 100 = 12.99.
     */
    public static double divDown(double v1, double v2) {
        return div(v1, v2, DEF_DIV_SCALE, RoundingMode.DOWN);
    }

    /**
     * v1 / v2 cut down to 2 decimals; same rule as divDown.
     */
    public static double divDoubleDown(double v1, double v2) {
        return div(v1, v2, DEF_DIV_SCALE, RoundingMode.DOWN);
    }

    private static double div(double v1, double v2, int scale, RoundingMode mode) {
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), scale, mode).doubleValue();
    }
}
