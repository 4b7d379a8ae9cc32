package com.albetix.phone.bean;

public abstract class HashUtils {

    /**
     * 不使用long bits to int，而是采用异或
     *
     * @param value
     *            double值
     * @return int类型hash值
     */
    public static int hashDouble(double value) {
        // Folds the high 32 bits into the low 32 by XOR; 1.0 gives 0x3FF00000.
        final long bits = Double.doubleToLongBits(value);
        return (int)(bits^(bits>>>32));
    }
}
