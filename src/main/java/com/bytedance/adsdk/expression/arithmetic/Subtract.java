/*
 * Subtracts a boxed right number from a boxed left number and returns the boxed difference,
 * computed as a minus b. subtract switches on the left operand's type and unboxes it to int, long,
 * float or double. A private helper then switches on the right operand's type and applies -, so
 * mixed types widen as Java's numeric promotion dictates. Byte and Short count as int, so every
 * result is an Integer, Long, Float or Double. Number subtypes outside these types cause an
 * UnsupportedOperationException.
 */
package com.bytedance.adsdk.expression.arithmetic;

import ad.text.format.TextHelper;

/**
 * 减运算
 */
public class Subtract {


    /**
     * int减法
     *
     * @param a 被减数
     * @param b 减数
     * @return 减后的结果
     */
    private static Object subtractFromInt(int a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            // Int minus int stays int and wraps on overflow: Integer.MIN_VALUE - 1 yields
            // Integer.MAX_VALUE.
            return a - b.intValue();
        } else if (b instanceof Long) {
            // The int is widened, so Integer 10 minus Long 3 returns Long 7.
            return a - b.longValue();
        } else if (b instanceof Float) {
            return a - b.floatValue();
        } else if (b instanceof Double) {
            // Integer 5 minus Double 0.5 returns Double 4.5.
            return a - b.doubleValue();
        } else {
            // Reached for a right operand of a Number subtype that no branch matches, such as
            // BigDecimal; the TextHelper calls build the message from b.
            StringBuilder sb = new StringBuilder();
            TextHelper.appendClassName(b, sb);
            String message = TextHelper.appendBytesToString(new byte[] {}, 35, sb);
            throw new UnsupportedOperationException(message);
        }
    }

    /**
     * long减法
     *
     * @param a 被减数
     * @param b 减数
     * @return 减后的结果
     */
    private static Object subtractFromLong(long a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            // A long minus an int stays long, so Long 10 minus Short 3 returns Long 7; the result
            // wraps below Long.MIN_VALUE.
            return a - b.intValue();
        } else if (b instanceof Long) {
            return a - b.longValue();
        } else if (b instanceof Float) {
            return a - b.floatValue();
        } else if (b instanceof Double) {
            return a - b.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            TextHelper.appendClassName(b, sb);
            String message = TextHelper.appendBytesOnly(new byte[] {}, 87, sb);
            throw new UnsupportedOperationException(message);
        }
    }

    /**
     * float减法
     *
     * @param a 被减数
     * @param b 减数
     * @return 减后的结果
     */
    private static Object subtractFromFloat(float a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            // The int is converted to float, which can round: Float 0f minus Integer 16777217
            // gives -1.6777216E7.
            return a - b.intValue();
        } else if (b instanceof Long) {
            return a - b.longValue();
        } else if (b instanceof Float) {
            return a - b.floatValue();
        } else if (b instanceof Double) {
            return a - b.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            TextHelper.appendClassName(b, sb);
            String message = TextHelper.appendBytesToString(new byte[] {}, 152, sb);
            throw new UnsupportedOperationException(message);
        }
    }

    /**
     * double减法
     *
     * @param a 被减数
     * @param b 减数
     * @return 减后的结果
     */
    private static Object subtractFromDouble(double a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a - b.intValue();
        } else if (b instanceof Long) {
            return a - b.longValue();
        } else if (b instanceof Float) {
            return a - b.floatValue();
        } else if (b instanceof Double) {
            // Plain double arithmetic keeps binary rounding, so Double 0.3 minus Double 0.1 gives
            // 0.19999999999999998.
            return a - b.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            TextHelper.appendClassName(b, sb);
            String message = TextHelper.appendBytesOnly(new byte[] {}, 236, sb);
            throw new UnsupportedOperationException(message);
        }
    }

    /**
     * 减法操作(int, long, float, double)
     *
     * @param a 被减数
     * @param b 减数
     * @return 减后的结果
     */
    public static Object subtract(Number a, Number b) {
        // Only the left operand's type picks the helper, and the helper checks the right operand;
        // Byte 5 minus Short 2 goes through subtractFromInt and returns Integer 3.
        if (a instanceof Integer || a instanceof Short || a instanceof Byte) {
            return subtractFromInt(a.intValue(), b);
        } else if (a instanceof Long) {
            return subtractFromLong(a.longValue(), b);
        } else if (a instanceof Float) {
            return subtractFromFloat(a.floatValue(), b);
        } else if (a instanceof Double) {
            return subtractFromDouble(a.doubleValue(), b);
        } else {
            // A left operand of an unmatched Number subtype fails here, before the right operand
            // is examined.
            StringBuilder sb = new StringBuilder();
            TextHelper.appendClassName(a, sb);
            String message = TextHelper.appendBytesOnly(new byte[] {}, 31, sb);
            throw new UnsupportedOperationException(message);
        }
    }
}
