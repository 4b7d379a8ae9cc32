/*
 * Converts amounts held in hundredths (分) into units (元), and formats or multiplies numbers. Each
 * computation is done in BigDecimal so that decimal rounding is exact before any final conversion
 * to double or String. The methods share no state. Each overload picks its own scale and rounding
 * mode, mostly HALF_UP or ROUND_DOWN, so callers must choose the variant whose rounding they want.
 * String inputs that are not valid decimals make BigDecimal throw NumberFormatException. A
 * separate helper renders a millisecond duration as clock text.
 */
package com.albetix.phone.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class FormatUtils {

    /**
     * 金额格式转换.
     *
     * @param money 分
     * @return 元
     */
    public static String formatMoney(double money) {
        // The double becomes text by string concatenation, so 150.0 becomes "150.0" and then
        // "1.50". A large value prints as "1.0E7", which BigDecimal also accepts, giving
        // "100000.00". NaN or infinity produce text that BigDecimal rejects.
        return formatMoney(money + "");
    }

    /**
     * 金额格式转换.
     *
     * @param money 分
     * @return 元
     */
    public static String formatMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            return "";
        }
        BigDecimal bigDecimal = new BigDecimal(money);
        // Divides by 100 at scale 2 with HALF_UP: "12345" gives "123.45", "5" gives "0.05", and
        // "0.5" (0.005 after division) rounds up to "0.01". Null or empty input returns "" rather
        // than zero.
        return bigDecimal.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 金额格式转换.
     *
     * @param money 分
     * @return 元，三位保留两位小数
     */
    public static String formatMoney2(String money) {
        if (!TextUtils.isEmpty(money)) {
            // The rounded value passes through double into DecimalFormat, whose pattern adds
            // thousands grouping and keeps exactly two decimals: "123456789" gives "1,234,567.89".
            // Separators follow the default locale. Empty input yields "0.00", unlike
            // formatMoney's "".
            String total = new BigDecimal(money).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).doubleValue() + "";
            DecimalFormat decimalFormat = new DecimalFormat("###,##0.00");
            return decimalFormat.format(Double.parseDouble(total));
        }
        return "0.00";
    }

    public static String formatMoney2(int money) {
        // Same conversion as the String overload but with no empty check; 5 gives "0.05".
        String total = new BigDecimal(money).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).doubleValue() + "";
        DecimalFormat decimalFormat = new DecimalFormat("###,##0.00");
        return decimalFormat.format(Double.parseDouble(total));
    }


    /**
     * 金额格式转换.
     *
     * @param money 分
     * @return 元
     */
    public static String formatIntMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            return "";
        }
        BigDecimal bigDecimal = new BigDecimal(money);
        // Scale 0 with ROUND_DOWN keeps only whole units and truncates toward zero: "199" gives
        // "1" and "-199" gives "-1".
        return bigDecimal.divide(new BigDecimal(100), 0, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * 金额格式转换.
     *
     * @param coinNum 金币
     * @return 元
     */
    public static double formatMoneyToDouble(int coinNum) {
        // The zero shortcut returns the same 0.0 the division would. The double drops trailing
        // zeros, so 150 gives 1.5.
        if (coinNum == 0) return 0;
        BigDecimal decimal = new BigDecimal(coinNum);
        BigDecimal bigDecimal = decimal.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }

    /**
     * 金额格式转换.
     *
     * @param money 分
     * @return 元
     */
    public static BigDecimal formatMoneyToDouble(double money) {
        if (money == 0) {
            return new BigDecimal(0);
        }
        BigDecimal bigDecimal = new BigDecimal(money);
        // new BigDecimal(double) takes the exact binary value of the double, not its printed form.
        // The result keeps scale 2, so 150.0 prints as "1.50", while the zero branch returns scale
        // 0 and prints "0".
        return bigDecimal.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
    }


    /**
     * 金额格式转换.
     *
     * @return 元
     */
    public static double formatMoneyToDouble(String strDouble) {
        if (TextUtils.isEmpty(strDouble)) {
            return 0;
        }
        BigDecimal bigDecimal = new BigDecimal(strDouble);
        // Rounds like formatMoney(String) but returns a double, and returns 0 for null or empty
        // input.
        bigDecimal = bigDecimal.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }

    /**
     * 金额格式转换.
     *
     * @return 元
     */
    public static double formatMoneyToDouble2(String strDouble) {
        if (TextUtils.isEmpty(strDouble)) {
            return 0;
        }
        BigDecimal bigDecimal = new BigDecimal(strDouble);
        // ROUND_DOWN truncates where formatMoneyToDouble rounds: "199.9" becomes 1.999 and then
        // 1.99.
        bigDecimal = bigDecimal.divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN);
        return bigDecimal.doubleValue();
    }

    /**
     * 金额格式转换.
     *
     * @return 元
     */
    public static double formatMoney4ToDouble(String strDouble) {
        if (TextUtils.isEmpty(strDouble)) {
            return 0;
        }
        BigDecimal bigDecimal = new BigDecimal(strDouble);
        // Keeps four decimals: "0.005" becomes 0.00005 and rounds half up to 0.0001.
        bigDecimal = bigDecimal.divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }

    /**
     * 除法，保留两位小数，四舍五入
     */
    public static double divideTwoToDouble(double price, double number) {

        // The zero check keeps BigDecimal.divide from throwing ArithmeticException on a zero
        // divisor; a zero price also returns 0 early. Operands take their exact binary values, so
        // 10 / 3 gives 3.33.
        if (price == 0 || number == 0) {
            return 0;
        }

        BigDecimal bigDecimal = new BigDecimal(price);
        BigDecimal bigDecimal2 = new BigDecimal(number);
        return bigDecimal.divide(bigDecimal2, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 除法，保留两位小数，四舍五入
     */
    public static double divideTwoToDouble(String price, int number) {
        // A null or empty price and a zero count both return 0 instead of throwing; "10" / 4 gives
        // 2.5.
        if (TextUtils.isEmpty(price) || number == 0) {
            return 0;
        }
        BigDecimal bigDecimal = new BigDecimal(price);
        BigDecimal bigDecimal2 = new BigDecimal(number);
        return bigDecimal.divide(bigDecimal2, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 乘法
     */
    public static String multipleTwo(String price, String number) {
        BigDecimal bigDecimal = new BigDecimal(price);
        BigDecimal bigDecimal2 = new BigDecimal(number);
        bigDecimal = bigDecimal.multiply(bigDecimal2);
        // The product is exact and is then rounded half up to a whole number: "1.5" × "3" is 4.5,
        // which gives "5".
        return bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 乘法
     */
    public static String multipleTwo(double price, int number) {
        BigDecimal bigDecimal = new BigDecimal(price);
        BigDecimal bigDecimal2 = new BigDecimal(number);
        bigDecimal = bigDecimal.multiply(bigDecimal2);
        // The double enters at its exact binary value, so 0.29 × 100 is just under 29; rounding to
        // a whole number still gives "29".
        return bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 乘法
     */
    public static String multipleTwo(int price, int number) {
        BigDecimal bigDecimal = new BigDecimal(price);
        BigDecimal bigDecimal2 = new BigDecimal(number);
        bigDecimal = bigDecimal.multiply(bigDecimal2);
        // An int × int product is exact in BigDecimal; scale 2 only appends zeros, so 20 × 30
        // gives "600.00".
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 乘法
     */
    public static String multipleTwo(int price, String number) {
        BigDecimal bigDecimal = new BigDecimal(price);
        BigDecimal n = new BigDecimal(number);
        bigDecimal = bigDecimal.multiply(n);
        // The decimal text is read exactly: 3 × "1.005" is 3.015, which rounds half up to "3.02".
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 乘法,返回string类型保留两位小数
     */
    public static String multipleTwoToDouble(String price, String number) {
        BigDecimal bigDecimal = new BigDecimal(price);
        BigDecimal bigDecimal2 = new BigDecimal(number);
        bigDecimal = bigDecimal.multiply(bigDecimal2);
        // Rounds to two places, converts to double, then format2 restores exactly two decimals, so
        // "1.5" × "3" gives "4.50".
        return format2(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /**
     * 乘法,返回string类型保留两位小数
     */
    public static String multipleTwoToDouble(int price, double number) {
        BigDecimal bigDecimal = new BigDecimal(price);
        BigDecimal bigDecimal2 = new BigDecimal(number);
        bigDecimal = bigDecimal.multiply(bigDecimal2);
        // The double enters at its exact binary value: 3 × 0.1 is slightly above 0.3 and renders
        // as "0.30".
        return format2(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /**
     * 乘法,返回double类型保留两位小数
     */
    public static double multipleTwoToDouble2(double price, double number) {
        BigDecimal bigDecimal = BigDecimal.valueOf(price);
        BigDecimal bigDecimal2 = BigDecimal.valueOf(number);
        bigDecimal = bigDecimal.multiply(bigDecimal2);
        // Truncates toward zero. The double operands are taken at their shortest decimal form, so
        // 0.29 × 100 gives 29.0.
        return bigDecimal.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
    }

    /**
     * 乘法,返回double类型保留两位小数
     */
    public static double multipleTwoToDouble2(int price, double number) {
        BigDecimal bigDecimal = new BigDecimal(price);
        BigDecimal bigDecimal2 = BigDecimal.valueOf(number);
        bigDecimal = bigDecimal.multiply(bigDecimal2);
        // The double is taken at its shortest decimal form and the product is truncated: 3 × 0.335
        // is 1.005, giving 1.0.
        return bigDecimal.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
    }

    /**
     * 乘法,返回double类型保留四位小数
     */
    public static double multipleTwoToDouble4(String price, String number) {
        BigDecimal bigDecimal = new BigDecimal(price);
        BigDecimal bigDecimal2 = new BigDecimal(number);
        bigDecimal = bigDecimal.multiply(bigDecimal2);
        // Truncates toward zero at four places: "1.23456" × "1" gives 1.2345.
        return bigDecimal.setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }


    /**
     * 乘法 double类型保留两位小数
     */
    public static double multipleTwoToDouble(double price, String number) {
        BigDecimal bigDecimal = BigDecimal.valueOf(price);
        BigDecimal bigDecimal2 = new BigDecimal(number);
        bigDecimal = bigDecimal.multiply(bigDecimal2);
        return bigDecimal.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
    }

    /**
     * 乘法 double类型保留两位小数
     */
    public static double multipleTwoToDouble(double price, int number) {
        BigDecimal bigDecimal = new BigDecimal(price);
        BigDecimal bigDecimal2 = new BigDecimal(number);
        bigDecimal = bigDecimal.multiply(bigDecimal2);
        // Unlike the neighbouring double overloads, this one takes the double's exact binary value
        // and rounds half up. 1.005 is stored just below 1.005, so 1.005 × 1 gives 1.0, where
        // valueOf with HALF_UP would give 1.01.
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 乘法 double类型保留两位小数
     */
    public static double multipleTwoToDouble(int price, String number) {
        BigDecimal bigDecimal = new BigDecimal(price);
        BigDecimal bigDecimal2 = new BigDecimal(number);
        bigDecimal = bigDecimal.multiply(bigDecimal2);
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 乘法 double类型，不做舍入
     */
    public static double multipleTwoToDouble(int price, int number) {
        BigDecimal bigDecimal = new BigDecimal(price);
        BigDecimal bigDecimal2 = new BigDecimal(number);
        bigDecimal = bigDecimal.multiply(bigDecimal2);
        // No rounding is applied: the exact product is converted to double, which can lose
        // precision once it passes 2^53.
        return bigDecimal.doubleValue();
    }

    /**
     * 乘法 double类型保留两位小数
     */
    public static double multipleTwoToDouble(double price, double number) {
        BigDecimal bigDecimal = BigDecimal.valueOf(price);
        BigDecimal bigDecimal2 = BigDecimal.valueOf(number);
        bigDecimal = bigDecimal.multiply(bigDecimal2);
        // Truncation is toward zero for negatives too: -1.005 × 1 gives -1.0.
        return bigDecimal.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
    }


    /**
     * double保留两位小数
     */
    public static String format2(double number) {

        DecimalFormat format = new DecimalFormat("0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);//四舍五入:HALF_UP
        // The pattern "0.00" always prints at least one integer digit and exactly two decimals: 2
        // gives "2.00" and 3.14159 gives "3.14". Symbols follow the default locale.
        return format.format(number);
    }

    /**
     * double换成 [最多x位小数]
     *
     * @param number  转换的数字
     * @param decimal 一位小数  decimal=1
     */
    public static String fommat0ToX(double number, int decimal) {
        NumberFormat nf = NumberFormat.getNumberInstance();
        // 保留x位小数
        nf.setMaximumFractionDigits(decimal);
        // 如果不需要四舍五入，可以使用RoundingMode.DOWN
        nf.setMinimumFractionDigits(0);
        nf.setRoundingMode(RoundingMode.HALF_UP);
        nf.setGroupingUsed(false);
        // With a zero minimum, trailing zeros are dropped: (3.10, 1) gives "3.1" and (2.0, 2)
        // gives "2". Grouping is off, so 12345.6 stays "12345.6"; the decimal mark follows the
        // default locale.
        return nf.format(number);
    }
    /**
     * 乘100
     * @param num
     */
    public static int multiple100(int num){
        // The product is exact, but intValue keeps only the low 32 bits, so a result beyond int
        // range wraps; 25 gives 2500.
        return    new BigDecimal(num).multiply(new BigDecimal("100")).setScale(0,BigDecimal.ROUND_HALF_UP).toBigInteger().intValue();
    }


    public static String timeParse(long ms) {
        final StringBuffer formatTime = new StringBuffer();
        // Formats the duration as HH:MM:SS and leaves out the hour field under one hour. Each
        // field is zero-padded to two digits, and hours may grow past two digits. 3725000 ms gives
        // "01:02:05" and 65000 ms gives "01:05".
        int i = (int) (ms / 3600000);
        if (i > 0) {
            if (i < 10) {
                formatTime.append("0");
            }
            formatTime.append(i + ":");
        }
        i = (int) (ms % 3600000 / 60000);
        if (i < 10) {
            formatTime.append("0");
        }
        formatTime.append(i + ":");
        i = (int) (ms % 60000 / 1000);
        if (i < 10) {
            formatTime.append("0");
        }
        formatTime.append(i);
        return formatTime.toString();
    }
}
