/*
 * Multiplies two boxed numbers using the primitive arithmetic their runtime classes call for and
 * returns the boxed product as Object. The public method picks the left operand's primitive and a
 * private overload picks the right's. Java's promotion fixes the result type: Integer for two
 * int-sized values, Long when either is long and neither is floating, Double when either is
 * double, otherwise Float. Unsupported Number classes on either side end in
 * UnsupportedOperationException.
 */
package com.bytedance.adsdk.expression.arithmetic;

import ad.text.format.TextHelper;

public class Multiply {

    private static Object multiply(int x, Number y) {
        if (y instanceof Integer || y instanceof Short || y instanceof Byte) {
            // int products wrap silently: 65536 * 65536 yields Integer 0, because widening to long
            // happens only when an operand is already Long.
            return x * y.intValue();
        }

        if (y instanceof Long) {
            return x * y.longValue();
        }

        if (y instanceof Float) {
            return x * y.floatValue();
        }

        if (y instanceof Double) {
            return x * y.doubleValue();
        }
        StringBuilder builder = new StringBuilder();
        TextHelper.appendClassName(y, builder);
        throw new UnsupportedOperationException(TextHelper.appendBytesToString(new byte[]{}, 184, builder));
    }

    private static Object multiply(long x, Number y) {
        if (y instanceof Integer || y instanceof Short || y instanceof Byte) {
            return x * y.intValue();
        }

        if (y instanceof Long) {
            // long products wrap as well: Long.MAX_VALUE * 2 gives -2.
            return x * y.longValue();
        }

        if (y instanceof Float) {
            // A long times a float is computed in float, so 16777217L * 1f gives 1.6777216E7.
            return x * y.floatValue();
        }

        if (y instanceof Double) {
            return x * y.doubleValue();
        }
        StringBuilder builder = new StringBuilder();
        TextHelper.appendClassName(y, builder);
        throw new UnsupportedOperationException(TextHelper.appendBytesToString(new byte[]{}, 155, builder));
    }

    private static Object multiply(float x, Number y) {
        if (y instanceof Integer || y instanceof Short || y instanceof Byte) {
            return x * y.intValue();
        }

        if (y instanceof Long) {
            return x * y.longValue();
        }

        if (y instanceof Float) {
            return x * y.floatValue();
        }

        if (y instanceof Double) {
            // The float widens to double first, so 0.1f * 1.0 gives about 0.10000000149011612, not
            // 0.1.
            return x * y.doubleValue();
        }
        StringBuilder builder = new StringBuilder();
        TextHelper.appendClassName(y, builder);
        throw new UnsupportedOperationException(TextHelper.appendBytesOnly(new byte[]{}, 187, builder));
    }

    private static Object multiply(double x, Number y) {
        if (y instanceof Integer || y instanceof Short || y instanceof Byte) {
            return x * y.intValue();
        }

        if (y instanceof Long) {
            return x * y.longValue();
        }

        if (y instanceof Float) {
            return x * y.floatValue();
        }

        if (y instanceof Double) {
            return x * y.doubleValue();
        }
        // A null right operand also lands here, since instanceof is false for null.
        StringBuilder builder = new StringBuilder();
        TextHelper.appendClassName(y, builder);
        throw new UnsupportedOperationException(TextHelper.appendBytesToString(new byte[]{}, 123, builder));
    }

    /**
     * Operand order changes only the overload chosen, not the value: multiply(2, 3L) and
     * multiply(3L, 2) both return Long 6.
     */
    public static Object multiply(Number lNumber, Number rNumber) {
        if (lNumber instanceof Integer || lNumber instanceof Short || lNumber instanceof Byte) {
            return multiply(lNumber.intValue(), rNumber);
        }

        if (lNumber instanceof Long) {
            return multiply(lNumber.longValue(), rNumber);
        }

        if (lNumber instanceof Float) {
            return multiply(lNumber.floatValue(), rNumber);
        }

        if (lNumber instanceof Double) {
            return multiply(lNumber.doubleValue(), rNumber);
        }

        StringBuilder builder = new StringBuilder();
        TextHelper.appendClassName(lNumber, builder);
        throw new UnsupportedOperationException(TextHelper.appendBytesOnly(new byte[]{}, 143, builder));
    }

}
