/*
 * Computes the remainder of two boxed numbers while following Java's numeric promotion. modulo
 * checks the left operand's boxed type, unboxes it, and passes it to one of four helpers; each
 * helper then checks the right operand's type the same way and applies % to the two primitives.
 * The result therefore has the wider of the two types, so Integer % Long gives a Long and Long %
 * Float gives a Float, while Short and Byte count as int. Any other Number subtype on either side,
 * such as BigDecimal, raises UnsupportedOperationException.
 */
package com.bytedance.adsdk.expression.arithmetic;

import ad.text.format.TextHelper;

public class Modulo {
    /**
     * With an int dividend, Integer, Short or Byte divisors give an int, and Long gives a long.
     * The remainder takes the sign of the dividend, so 7 % 3 is 1 and -7 % 3 is -1. A zero Integer
     * or Long divisor throws ArithmeticException, while a zero Float or Double divisor yields NaN.
     */
    private static Object moduloInt(int m, Number number) {
        if (number instanceof Integer || number instanceof Short || number instanceof Byte) {
            return m % number.intValue();
        } else if (number instanceof Long) {
            return m % number.longValue();
        } else if (number instanceof Float) {
            return m % number.floatValue();
        } else if (number instanceof Double) {
            return m % number.doubleValue();
        } else {
            StringBuilder builder = new StringBuilder();
            TextHelper.appendClassName(number, builder);
            throw new UnsupportedOperationException(TextHelper.appendBytesToString(new byte[]{}, 183, builder));
        }
    }

    /**
     * The long dividend widens an int divisor before %, so 10L % 4 yields the Long 2 rather than
     * an Integer.
     */
    private static Object moduloLong(long m, Number number) {
        if (number instanceof Integer || number instanceof Short || number instanceof Byte) {
            return m % number.intValue();
        } else if (number instanceof Long) {
            return m % number.longValue();
        } else if (number instanceof Float) {
            return m % number.floatValue();
        } else if (number instanceof Double) {
            return m % number.doubleValue();
        } else {
            StringBuilder builder = new StringBuilder();
            TextHelper.appendClassName(number, builder);
            throw new UnsupportedOperationException(TextHelper.appendBytesOnly(new byte[]{}, 231, builder));
        }
    }

    /**
     * Every branch yields a float except the Double branch, which widens to double; for example
     * 5.5f % 2 gives 1.5f.
     */
    private static Object moduloFloat(float m, Number number) {
        if (number instanceof Integer || number instanceof Short || number instanceof Byte) {
            return m % number.intValue();
        } else if (number instanceof Long) {
            return m % number.longValue();
        } else if (number instanceof Float) {
            return m % number.floatValue();
        } else if (number instanceof Double) {
            return m % number.doubleValue();
        } else {
            StringBuilder builder = new StringBuilder();
            TextHelper.appendClassName(number, builder);
            throw new UnsupportedOperationException(TextHelper.appendBytesOnly(new byte[]{}, 30, builder));
        }
    }

    /**
     * Every branch yields a double, so a zero divisor of any integer type gives NaN here instead
     * of throwing.
     */
    private static Object moduloDouble(double m, Number number) {
        if (number instanceof Integer || number instanceof Short || number instanceof Byte) {
            return m % number.intValue();
        } else if (number instanceof Long) {
            return m % number.longValue();
        } else if (number instanceof Float) {
            return m % number.floatValue();
        } else if (number instanceof Double) {
            return m % number.doubleValue();
        } else {
            StringBuilder builder = new StringBuilder();
            TextHelper.appendClassName(number, builder);
            throw new UnsupportedOperationException(TextHelper.appendBytesToString(new byte[]{}, 83, builder));
        }
    }

    /**
     * The left operand picks the helper and the right operand picks the branch inside it, so four
     * helpers with four branches each cover all sixteen supported type pairs.
     */
    public static Object modulo(Number m, Number number) {
        if (m instanceof Integer || m instanceof Short || m instanceof Byte) {
            return moduloInt(m.intValue(), number);
        } else if (m instanceof Long) {
            return moduloLong(m.longValue(), number);
        } else if (m instanceof Float) {
            return moduloFloat(m.floatValue(), number);
        } else if (m instanceof Double) {
            return moduloDouble(m.doubleValue(), number);
        } else {
            StringBuilder builder = new StringBuilder();
            TextHelper.appendClassName(m, builder);
            throw new UnsupportedOperationException(TextHelper.appendBytesOnly(new byte[]{}, 7, builder));
        }
    }
}
