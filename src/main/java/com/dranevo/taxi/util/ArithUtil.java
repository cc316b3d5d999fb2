package com.dranevo.taxi.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic in decimal, free of binary floating-point error. Divisions keep two places:
 * div rounds half up, divUp rounds away from zero, divDown truncates; divDoubleDown truncates
 * at four places (for ratios such as discounts).
 */
public class ArithUtil {
    private static final int DEF_SCALE = 2;
    private static final int RATIO_SCALE = 4;

    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double div(double v1, double v2) {
        return divide(v1, v2, DEF_SCALE, RoundingMode.HALF_UP);
    }

    public static double divUp(double v1, double v2) {
        return divide(v1, v2, DEF_SCALE, RoundingMode.UP);
    }

    public static double divDown(double v1, double v2) {
        return divide(v1, v2, DEF_SCALE, RoundingMode.DOWN);
    }

    public static double divDoubleDown(double v1, double v2) {
        return divide(v1, v2, RATIO_SCALE, RoundingMode.DOWN);
    }

    private static double divide(double v1, double v2, int scale, RoundingMode mode) {
        if (v2 == 0) {
            throw new IllegalArgumentException("divisor is 0");
        }
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, mode).doubleValue();
    }
}
