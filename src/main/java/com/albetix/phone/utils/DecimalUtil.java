/*
 * Normalizes BigDecimal values so that equal amounts share one representation.
 */
package com.albetix.phone.utils;

import java.math.BigDecimal;
import java.math.BigInteger;

public abstract class DecimalUtil {
    public static BigDecimal normalize(BigDecimal value) {
        // Zero gets scale 0 explicitly, e.g. 0.00 becomes 0.
        if (value.signum() == 0) {
            return new BigDecimal(BigInteger.ZERO, 0);
        } else {
            return value.stripTrailingZeros();
        }
    }
}
