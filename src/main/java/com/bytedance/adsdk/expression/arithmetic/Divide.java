/*
 * Divides one boxed number by another, choosing Java primitive arithmetic from the runtime classes
 * of both operands. The public method picks a primitive for the left operand and hands off to a
 * private overload, which picks one for the right. Java's numeric promotion then sets the result
 * type. A class other than Byte, Short, Integer, Long, Float or Double on either side ends in an
 * UnsupportedOperationException.
 */
package com.bytedance.adsdk.expression.arithmetic;

import ad.text.format.TextHelper;

public class Divide {

    private static Object divide(int x, Number y) {
        // Byte and Short widen to int, so this is integer division truncated toward zero: 7 / 2
        // gives Integer 3 and -7 / 2 gives -3, while a zero divisor throws ArithmeticException.
        if (y instanceof Integer || y instanceof Short || y instanceof Byte) {
            return x / y.intValue();
        }

        if (y instanceof Long) {
            return x / y.longValue();
        }

        // Float division does not throw on zero: 1 / 0f gives Infinity and 0 / 0f gives NaN.
        if (y instanceof Float) {
            return x / y.floatValue();
        }

        if (y instanceof Double) {
            return x / y.doubleValue();
        }
        // Reached for a null divisor, since instanceof is false for null, or for any other Number
        // subclass such as BigDecimal.
        StringBuilder builder = new StringBuilder();
        TextHelper.appendClassName(y, builder);
        throw new UnsupportedOperationException(TextHelper.appendBytesToString(new byte[]{}, 21, builder));
    }

    private static Object divide(long x, Number y) {
        if (y instanceof Integer || y instanceof Short || y instanceof Byte) {
            // long by int is still integer division, boxed as Long; Long.MIN_VALUE / -1 wraps back
            // to Long.MIN_VALUE instead of throwing.
            return x / y.intValue();
        }

        if (y instanceof Long) {
            return x / y.longValue();
        }

        if (y instanceof Float) {
            return x / y.floatValue();
        }

        if (y instanceof Double) {
            return x / y.doubleValue();
        }
        StringBuilder builder = new StringBuilder();
        TextHelper.appendClassName(y, builder);
        throw new UnsupportedOperationException(TextHelper.appendBytesOnly(new byte[]{}, 116, builder));
    }

    private static Object divide(float x, Number y) {
        if (y instanceof Integer || y instanceof Short || y instanceof Byte) {
            return x / y.intValue();
        }

        if (y instanceof Long) {
            return x / y.longValue();
        }

        if (y instanceof Float) {
            return x / y.floatValue();
        }

        if (y instanceof Double) {
            return x / y.doubleValue();
        }
        StringBuilder builder = new StringBuilder();
        TextHelper.appendClassName(y, builder);
        throw new UnsupportedOperationException(TextHelper.appendBytesToString(new byte[]{}, 49, builder));

    }

    private static Object divide(double x, Number y) {
        if (y instanceof Integer || y instanceof Short || y instanceof Byte) {
            return x / y.intValue();
        }

        if (y instanceof Long) {
            return x / y.longValue();
        }

        if (y instanceof Float) {
            return x / y.floatValue();
        }

        if (y instanceof Double) {
            return x / y.doubleValue();
        }
        StringBuilder builder = new StringBuilder();
        TextHelper.appendClassName(y, builder);
        throw new UnsupportedOperationException(TextHelper.appendBytesOnly(new byte[]{}, 18, builder));
    }

    /**
     * Only the left operand's class picks the overload, so divide(7, 2.0) runs the int overload
     * and returns Double 3.5, while divide(7, 2) returns Integer 3.
     */
    public static Object divide(Number lNumber, Number rNumber) {
        if (lNumber instanceof Integer || lNumber instanceof Short || lNumber instanceof Byte) {
            return divide(lNumber.intValue(), rNumber);
        }

        if (lNumber instanceof Long) {
            return divide(lNumber.longValue(), rNumber);
        }

        if (lNumber instanceof Float) {
            return divide(lNumber.floatValue(), rNumber);
        }

        if (lNumber instanceof Double) {
            return divide(lNumber.doubleValue(), rNumber);
        }

        StringBuilder builder = new StringBuilder();
        TextHelper.appendClassName(lNumber, builder);
        throw new UnsupportedOperationException(TextHelper.appendBytesToString(new byte[]{}, 54, builder));
    }

}
