/*
 * Stand-in for com.utlis.lib's BigDecimalUtils (the maker's library is not served): money
 * arithmetic and formatting done with java.math.BigDecimal so that binary double errors do not
 * show.
 */
package com.utlis.lib;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BigDecimalUtils {

    /** The value cut (not rounded) to two decimals, always with two decimals: 12.349 -> "12.34", 975 -> "975.00". */
    public static String intercept2Decimal(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.DOWN).toPlainString();
    }

    /** The value rounded half-up to two decimals, always with two decimals: 45.5 -> "45.50". */
    public static String formatFloatNumber(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** v1 - v2 computed exactly on the decimal values. */
    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }
}
