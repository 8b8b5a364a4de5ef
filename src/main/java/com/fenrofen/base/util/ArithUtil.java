package com.fenrofen.base.util;

import java.math.BigDecimal;

/** Exact arithmetic on numbers given as text, as the cloud sends quotas and prices. */
public class ArithUtil {

    /** a / b with the given scale and BigDecimal rounding mode, as plain text. */
    public static String division(String a, String b, int scale, int roundingMode) {
        return new BigDecimal(a).divide(new BigDecimal(b), scale, roundingMode).toPlainString();
    }

    /** a * b with the given scale and BigDecimal rounding mode, as plain text. */
    public static String multiplication(String a, String b, int scale, int roundingMode) {
        return new BigDecimal(a).multiply(new BigDecimal(b)).setScale(scale, roundingMode).toPlainString();
    }

    /** -1, 0 or 1 as a is less than, equal to or greater than b. */
    public static int compareNumber(String a, String b) {
        return new BigDecimal(a).compareTo(new BigDecimal(b));
    }

    /** The number rounded up to a whole one. */
    public static int multiplicationNumber3(String a) {
        return new BigDecimal(a).setScale(0, BigDecimal.ROUND_CEILING).intValue();
    }
}
