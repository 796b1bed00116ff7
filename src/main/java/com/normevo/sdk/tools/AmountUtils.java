/*
 * Converts between amounts stored in hundredths and whole units with BigDecimal, and renders them
 * through two shared DecimalFormat patterns: one with grouping and exactly two decimals, one with
 * grouping and no decimals. The MaybeInteger formatters choose the no-decimal pattern only when
 * showPoint is false and the value has no fractional part; every other path ends in formatYuan.
 * The formatMinute variants divide by 100 first and then format.
 */
package com.normevo.sdk.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * @Description: 数值转换工具类
 */
public class AmountUtils {
    /**
     * Always prints two decimals with thousands grouping: 99 becomes "99.00" and 132132199.048
     * becomes "132,132,199.05".
     */
    public static DecimalFormat FORMAT = new DecimalFormat("###,##0.00");
    /**
     * Grouping with no fraction digits, so 132132100 becomes "132,132,100".
     */
    public static DecimalFormat FORMAT_WITH_OUT_ZERO = new DecimalFormat("###,###");

    public static String formatYuanMaybeInteger(double yuan) {
        return formatYuanMaybeInteger(yuan, true);
    }

    public static String formatYuanMaybeInteger(double yuan, boolean showPoint) {
        return formatYuanMaybeInteger(BigDecimal.valueOf(yuan), showPoint);
    }

    public static String formatYuanMaybeInteger(BigDecimal yuan, boolean showPoint) {
        // Example: 99d with showPoint false gives "99"; with showPoint true, or for 99.5, the
        // two-decimal form ("99.00", "99.50") is used.
        if (isIntegerValue(yuan) && !showPoint) {
            return FORMAT_WITH_OUT_ZERO.format(yuan.doubleValue());
        } else {
            return formatYuan(yuan);
        }
    }

    public static String formatYuan(double yuan) {
        return FORMAT.format(yuan);
    }

    public static String formatYuan(BigDecimal yuan) {
        return FORMAT.format(yuan);
    }

    public static String formatMinuteMaybeInteger(long minute, boolean showPoint) {
        return formatYuanMaybeInteger(convertMinuteToYuan(minute), showPoint);
    }

    public static String formatMinuteMaybeInteger(BigDecimal minute, boolean showPoint) {
        return formatYuanMaybeInteger(convertMinuteToYuan(minute), showPoint);
    }

    public static String formatMinute(long minute) {
        return formatYuan(convertMinuteToYuan(minute));
    }

    public static String formatMinute(double minute) {
        return formatYuan(convertMinuteToYuan(minute));
    }

    public static String formatMinute(BigDecimal minute) {
        return formatYuan(convertMinuteToYuan(minute));
    }

    /**
     * 分转换成元
     * @param minute 分
     * @return 元
     */
    public static BigDecimal convertMinuteToYuan(long minute) {
        // The division keeps scale 2 with HALF_DOWN, so 12345 gives 123.45 and 100 gives 1.00; the
        // result always carries two decimals.
        return BigDecimal.valueOf(minute).divide(new BigDecimal(100), 2, RoundingMode.HALF_DOWN);
    }

    /**
     * 分转换成元
     * @param minute 分
     * @return 元
     */
    public static BigDecimal convertMinuteToYuan(BigDecimal minute) {
        return minute.divide(new BigDecimal(100), 2, RoundingMode.HALF_DOWN);
    }

    /**
     * 分转换成元
     * @param minute 分
     * @return 元
     */
    public static BigDecimal convertMinuteToYuan(double minute) {
        // A fractional input is rounded at the third decimal with HALF_DOWN: 12.5 gives 0.125,
        // which becomes 0.12, and 1.00666 gives 0.01.
        return BigDecimal.valueOf(minute).divide(new BigDecimal(100), 2, RoundingMode.HALF_DOWN);
    }

    /**
     * 元转换成分
     * @param yuan 元
     * @return 分
     */
    public static BigDecimal convertYuanToMinute(BigDecimal yuan) {
        return yuan.multiply(new BigDecimal(100));
    }

    /**
     * 元转换成分
     * @param yuan 元
     * @return 分
     */
    public static BigDecimal convertYuanToMinute(long yuan) {
        return BigDecimal.valueOf(yuan).multiply(new BigDecimal(100));
    }

    /**
     * 元转换成分
     * @param yuan 元
     * @return 分
     */
    public static BigDecimal convertYuanToMinute(double yuan) {
        // BigDecimal.valueOf uses the double's shortest string form, so 1.23 becomes exactly
        // 123.00 rather than a binary-approximation value.
        return BigDecimal.valueOf(yuan).multiply(new BigDecimal(100));
    }

    /**
     * 减法
     * @param yuan1 被减数
     * @param yuan2 减数
     * @return 结果
     */
    public static BigDecimal sub(int yuan1, int yuan2) {
        return new BigDecimal(yuan1).subtract(new BigDecimal(yuan2));
    }

    public static boolean isIntegerValue(BigDecimal bd) {
        // Whole when the scale is already non-positive or becomes so after stripping trailing
        // zeros; 99.0 (scale 1) strips to 99 and 1.00 strips to 1, so both count as whole.
        return bd.scale() <= 0 || bd.stripTrailingZeros().scale() <= 0;
    }

    public static void main(String args[]) {
        System.err.println("测试元格式化:");
        System.out.println(formatYuanMaybeInteger(8888888899.3232d, true));
        System.out.println(formatYuanMaybeInteger(99d, false));
        System.out.println(formatYuanMaybeInteger(99d, true));
        System.out.println(formatYuan(99d));
        System.out.println(formatYuan(132132199.048d));

        System.err.println("测试分格式化:");
        System.out.println(formatYuanMaybeInteger(132132199d, true));
        System.out.println(formatYuanMaybeInteger(132132100d, false));
        System.out.println(formatYuanMaybeInteger(132132100d, true));
        System.out.println(formatMinute(100));
        System.out.println(formatMinute(1.00666d));
        System.out.println(formatMinute(1.00266d));

    }
}
