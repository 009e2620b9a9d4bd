/*
 * Evaluates a strict less-than between a left value and a boxed number and returns a boxed Boolean
 * typed as Object. The public method takes the left side as any Object. The numeric wrapper
 * families go straight to a primitive overload, while a String is first parsed as a float. Each
 * private overload then picks the right operand's primitive and compares after Java's numeric
 * promotion. Any other type on either side throws UnsupportedOperationException.
 */
package com.bytedance.adsdk.expression.arithmetic;

import ad.text.format.TextHelper;

public class LessThan {

    private static Object lessThan(int lOperand, Number rOperand) {
        if (rOperand instanceof Integer || rOperand instanceof Short || rOperand instanceof Byte) {
            // The negation of >= equals < for two integers: 2 against 3 gives true, 3 against 3
            // gives false.
            return lOperand >= rOperand.intValue() ? false : true;
        }
        if (rOperand instanceof Long) {
            return lOperand >= rOperand.longValue() ? false : true;
        }
        if (rOperand instanceof Float) {
            // Against a floating right side, any comparison with NaN is false, so lessThan(1,
            // Float.NaN) returns false.
            return lOperand < rOperand.floatValue() ? true : false;
        }
        if (rOperand instanceof Double) {
            return lOperand < rOperand.doubleValue() ? true : false;
        }
        StringBuilder builder = new StringBuilder();
        TextHelper.appendClassName(rOperand, builder);
        throw new UnsupportedOperationException(TextHelper.appendBytesToString(new byte[]{}, 9, builder));
    }

    private static Object lessThan(long x, Number y) {
        if (y instanceof Integer || y instanceof Short || y instanceof Byte) {
            return x >= y.intValue() ? false : true;
        }
        if (y instanceof Long) {
            return x >= y.longValue() ? false : true;
        }
        if (y instanceof Float) {
            // The long is converted to float, which can round away low digits of large values
            // before comparing.
            return x < y.floatValue() ? true : false;
        }
        if (y instanceof Double) {
            return x < y.doubleValue() ? true : false;
        }
        StringBuilder builder = new StringBuilder();
        TextHelper.appendClassName(y, builder);
        throw new UnsupportedOperationException(TextHelper.appendBytesToString(new byte[]{}, 182, builder));
    }

    private static Object lessThan(float x, Number y) {
        if (y instanceof Integer || y instanceof Short || y instanceof Byte) {
            return x < y.intValue() ? true : false;
        }
        if (y instanceof Long) {
            return x < y.longValue() ? true : false;
        }
        if (y instanceof Float) {
            return x < y.floatValue() ? true : false;
        }
        if (y instanceof Double) {
            return x < y.doubleValue() ? true : false;
        }
        StringBuilder builder = new StringBuilder();
        TextHelper.appendClassName(y, builder);
        throw new UnsupportedOperationException(TextHelper.appendBytesOnly(new byte[]{}, 145, builder));
    }

    private static Object lessThan(double x, Number y) {
        if (y instanceof Integer || y instanceof Short || y instanceof Byte) {
            return x < y.intValue() ? true : false;
        }
        if (y instanceof Long) {
            return x < y.longValue() ? true : false;
        }
        if (y instanceof Float) {
            return x < y.floatValue() ? true : false;
        }
        if (y instanceof Double) {
            return x < y.doubleValue() ? true : false;
        }
        StringBuilder builder = new StringBuilder();
        TextHelper.appendClassName(y, builder);
        throw new UnsupportedOperationException(TextHelper.appendBytesOnly(new byte[]{}, 122, builder));
    }


    /**
     * Only the left side may be a String; the right must already be a Number. A null left value
     * falls through to the last lines, where getClass throws NullPointerException.
     */
    public static Object lessThan(Object lObject, Number rObject) {
        if (lObject instanceof Integer || lObject instanceof Short || lObject instanceof Byte) {
            return lessThan(((Number) lObject).intValue(), rObject);
        }
        if (lObject instanceof Long) {
            return lessThan(((Long) lObject).longValue(), rObject);
        }
        if (lObject instanceof Float) {
            return lessThan(((Float) lObject).floatValue(), rObject);
        }
        if (lObject instanceof Double) {
            return lessThan(((Double) lObject).doubleValue(), rObject);
        }
        if (lObject instanceof String) {
            // A string operand is compared by its float value
            try {
                // "2.5" against Integer 3 runs the float overload and yields true; digits beyond
                // float precision are rounded, so "16777217" parses as 16777216.
                float lNumber = Float.parseFloat((String) lObject);
                return lessThan(lNumber, rObject);
            } catch (NumberFormatException e) {
                // An unparsable string such as "abc" becomes an UnsupportedOperationException
                // instead of letting NumberFormatException escape; the builder starts with
                // java.lang.String.
                StringBuilder builder = new StringBuilder().append(lObject.getClass().getName());
                throw new UnsupportedOperationException(TextHelper.appendBytesOnly(new byte[]{}, 165, builder));
            }
        }
        // Other left types, such as Boolean or Character, end here.
        StringBuilder builder = new StringBuilder().append(lObject.getClass().getName());
        throw new UnsupportedOperationException(TextHelper.appendBytesToString(new byte[]{}, 211, builder));
    }

}
