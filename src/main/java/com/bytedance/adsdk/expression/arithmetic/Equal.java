/*
 * Tests two boxed numbers for numeric equality whatever their wrapper classes, so Integer 2 equals
 * Double 2.0. The public method selects a primitive for the left value and a private overload
 * selects one for the right. The == test runs after Java widens the narrower side. Operands
 * outside Byte, Short, Integer, Long, Float and Double throw UnsupportedOperationException instead
 * of returning false.
 */
package com.bytedance.adsdk.expression.arithmetic;

import ad.text.format.TextHelper;

public class Equal {

    private static boolean equal(int x, Number y) {
        if (y instanceof Integer || y instanceof Short || y instanceof Byte) {
            // Exact for int against int, and for Short or Byte, which widen to int first.
            return x == y.intValue();
        }

        if (y instanceof Long) {
            return x == y.longValue();
        }

        if (y instanceof Float) {
            // The int is converted to float before comparing, so large values can round: 16777217
            // == 16777216f is true.
            return x == y.floatValue();
        }

        if (y instanceof Double) {
            return x == y.doubleValue();
        }
        StringBuilder builder = new StringBuilder();
        TextHelper.appendClassName(y, builder);
        throw new UnsupportedOperationException(TextHelper.appendBytesToString(new byte[]{}, 147, builder));
    }

    private static boolean equal(long x, Number y) {
        if (y instanceof Integer || y instanceof Short || y instanceof Byte) {
            return x == y.intValue();
        }

        if (y instanceof Long) {
            return x == y.longValue();
        }

        if (y instanceof Float) {
            return x == y.floatValue();
        }

        if (y instanceof Double) {
            // A long converted to double can round too, so 9007199254740993L == 9007199254740992.0
            // is true.
            return x == y.doubleValue();
        }
        StringBuilder builder = new StringBuilder();
        TextHelper.appendClassName(y, builder);
        throw new UnsupportedOperationException(TextHelper.appendBytesOnly(new byte[]{}, 118, builder));
    }

    private static boolean equal(float x, Number y) {
        if (y instanceof Integer || y instanceof Short || y instanceof Byte) {
            return x == y.intValue();
        }

        if (y instanceof Long) {
            return x == y.longValue();
        }

        if (y instanceof Float) {
            // NaN equals nothing, itself included, so equal(Float.NaN, Float.NaN) returns false.
            return x == y.floatValue();
        }

        if (y instanceof Double) {
            return x == y.doubleValue();
        }
        // A null right operand or an unhandled Number subclass lands here, so such input never
        // yields false.
        StringBuilder builder = new StringBuilder();
        TextHelper.appendClassName(y, builder);
        throw new UnsupportedOperationException(TextHelper.appendBytesToString(new byte[]{}, 6, builder));
    }

    private static boolean equal(double x, Number y) {
        if (y instanceof Integer || y instanceof Short || y instanceof Byte) {
            return x == y.intValue();
        }

        if (y instanceof Long) {
            return x == y.longValue();
        }

        if (y instanceof Float) {
            return x == y.floatValue();
        }

        if (y instanceof Double) {
            return x == y.doubleValue();
        }
        StringBuilder builder = new StringBuilder();
        TextHelper.appendClassName(y, builder);
        throw new UnsupportedOperationException(TextHelper.appendBytesOnly(new byte[]{}, 225, builder));
    }

    /**
     * Unlike Object.equals, Integer 1 and Long 1 compare equal here.
     */
    public static boolean equal(Number lNumber, Number rNumber) {
        if (lNumber instanceof Integer || lNumber instanceof Short || lNumber instanceof Byte) {
            return equal(lNumber.intValue(), rNumber);
        }

        if (lNumber instanceof Long) {
            return equal(lNumber.longValue(), rNumber);
        }

        if (lNumber instanceof Float) {
            return equal(lNumber.floatValue(), rNumber);
        }

        if (lNumber instanceof Double) {
            return equal(lNumber.doubleValue(), rNumber);
        }

        StringBuilder builder = new StringBuilder();
        TextHelper.appendClassName(lNumber, builder);
        throw new UnsupportedOperationException(TextHelper.appendBytesToString(new byte[]{}, 80, builder));
    }

}
