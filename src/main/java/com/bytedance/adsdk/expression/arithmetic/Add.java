/*
 * Adds two boxed numbers and returns the boxed sum, with a result type that follows Java's binary
 * numeric promotion for the two operand types. The public add switches on the left operand's type
 * and unboxes it to int, long, float or double. It then passes that value, with the right operand
 * as given, to one private helper, which switches on the right operand and lets the + operator
 * widen. Byte and Short count as int on both sides, so the result is always an Integer, Long,
 * Float or Double.
 */
package com.bytedance.adsdk.expression.arithmetic;

import ad.text.format.TextHelper;

/**
 * 加运算
 */
public class Add {


    /**
     * int加法
     *
     * @param a 被加数
     * @param b 加数
     * @return 相加后的结果
     */
    private static Object addToInt(int a, Number b) {
        // Int plus int stays int and wraps silently on overflow: Integer.MAX_VALUE + 1 yields
        // Integer.MIN_VALUE, boxed as an Integer.
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a + b.intValue();
        } else if (b instanceof Long) {
            // The int is widened to long, so Integer 2 plus Long 3 returns Long 5.
            return a + b.longValue();
        } else if (b instanceof Float) {
            return a + b.floatValue();
        } else if (b instanceof Double) {
            return a + b.doubleValue();
        } else {
            // Reached for a Number subtype that no branch matches, such as BigDecimal or
            // AtomicInteger; the exception message is built by the TextHelper calls from b before
            // the throw.
            StringBuilder sb = new StringBuilder();
            TextHelper.appendClassName(b, sb);
            String message = TextHelper.appendBytesOnly(new byte[] {}, 245, sb);
            throw new UnsupportedOperationException(message);
        }
    }

    /**
     * long加法
     *
     * @param a 被加数
     * @param b 加数
     * @return 相加后的结果
     */
    private static Object addToLong(long a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a + b.intValue();
        } else if (b instanceof Long) {
            return a + b.longValue();
        } else if (b instanceof Float) {
            // A long plus a float is computed in float, which keeps only about seven significant
            // digits, so Long.MAX_VALUE plus 0f comes back as a Float near 9.223372E18.
            return a + b.floatValue();
        } else if (b instanceof Double) {
            return a + b.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            TextHelper.appendClassName(b, sb);
            String message = TextHelper.appendBytesOnly(new byte[] {}, 78, sb);
            throw new UnsupportedOperationException(message);
        }
    }

    /**
     * float加法
     *
     * @param a 被加数
     * @param b 加数
     * @return 相加后的结果
     */
    private static Object addToFloat(float a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a + b.intValue();
        } else if (b instanceof Long) {
            return a + b.longValue();
        } else if (b instanceof Float) {
            return a + b.floatValue();
        } else if (b instanceof Double) {
            return a + b.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            TextHelper.appendClassName(b, sb);
            String message = TextHelper.appendBytesToString(new byte[] {}, 83, sb);
            throw new UnsupportedOperationException(message);
        }
    }

    /**
     * double加法
     *
     * @param a 被加数
     * @param b 加数
     * @return 相加后的结果
     */
    private static Object addToDouble(double a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a + b.intValue();
        } else if (b instanceof Long) {
            return a + b.longValue();
        } else if (b instanceof Float) {
            // The float is widened to double first, so Double 0.2 plus Float 0.1f gives a Double
            // slightly above 0.3, because 0.1f is not exactly 0.1.
            return a + b.floatValue();
        } else if (b instanceof Double) {
            return a + b.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            TextHelper.appendClassName(b, sb);
            String message = TextHelper.appendBytesToString(new byte[] {}, 252, sb);
            throw new UnsupportedOperationException(message);
        }
    }

    /**
     * 加法操作(int, long, float, double)
     *
     * @param a 被加数
     * @param b 加数
     * @return 相加后的结果
     */
    public static Object add(Number a, Number b) {
        // Only the left operand's type picks the helper, and the helper checks the right operand,
        // so the two steps together cover all 4 × 4 type pairs; Byte 1 plus Short 2 goes through
        // addToInt and returns Integer 3.
        if (a instanceof Integer || a instanceof Short || a instanceof Byte) {
            return addToInt(a.intValue(), b);
        } else if (a instanceof Long) {
            return addToLong(a.longValue(), b);
        } else if (a instanceof Float) {
            return addToFloat(a.floatValue(), b);
        } else if (a instanceof Double) {
            return addToDouble(a.doubleValue(), b);
        } else {
            // A left operand of any unmatched Number subtype fails here, before the right operand
            // is looked at.
            StringBuilder sb = new StringBuilder();
            TextHelper.appendClassName(a, sb);
            String message = TextHelper.appendBytesToString(new byte[] {}, 130, sb);
            throw new UnsupportedOperationException(message);
        }
    }
}
