/*
 * Decides whether a left value is greater than a numeric right value and returns the answer as a
 * boxed Boolean. greaterThan unboxes the left value by its type, or parses it as a float when it
 * is a String. It then hands that value, with the right operand, to a private helper that switches
 * on the right operand's type and applies >, so mixed types are widened as in Java's numeric
 * promotion. Byte and Short count as int. Unmatched types on either side, and Strings that do not
 * parse, end in an UnsupportedOperationException.
 */
package com.bytedance.adsdk.expression.arithmetic;

import ad.text.format.TextHelper;

public class GreaterThan {

    /**
     * The int is widened to long, float or double to match b, and only then compared.
     */
    private static Object greaterThanInt(int a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a > b.intValue();
        } else if (b instanceof Long) {
            return a > b.longValue();
        } else if (b instanceof Float) {
            // Converting an int to float can round: 16777217 becomes 16777216f, so Integer
            // 16777217 > Float 16777216f returns false.
            return a > b.floatValue();
        } else if (b instanceof Double) {
            return a > b.doubleValue();
        } else {
            // Any other Number subtype, such as BigDecimal, reaches this branch and gets no
            // comparison.
            StringBuilder sb = new StringBuilder();
            TextHelper.appendClassName(b, sb);
            String message = TextHelper.appendBytesOnly(new byte[] {}, 37, sb);
            throw new UnsupportedOperationException(message);
        }
    }

    private static Object greaterThanLong(long a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a > b.intValue();
        } else if (b instanceof Long) {
            return a > b.longValue();
        } else if (b instanceof Float) {
            // If either side is NaN, > is false, so Long 1 > Float.NaN returns false rather than
            // throwing.
            return a > b.floatValue();
        } else if (b instanceof Double) {
            return a > b.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            TextHelper.appendClassName(b, sb);
            String message = TextHelper.appendBytesToString(new byte[] {}, 33, sb);
            throw new UnsupportedOperationException(message);
        }
    }

    private static Object greaterThanFloat(float a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a > b.intValue();
        } else if (b instanceof Long) {
            return a > b.longValue();
        } else if (b instanceof Float) {
            return a > b.floatValue();
        } else if (b instanceof Double) {
            return a > b.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            TextHelper.appendClassName(b, sb);
            String message = TextHelper.appendBytesToString(new byte[] {}, 35, sb);
            throw new UnsupportedOperationException(message);
        }
    }

    private static Object greaterThanDouble(double a, Number b) {
        if (b instanceof Integer || b instanceof Short || b instanceof Byte) {
            return a > b.intValue();
        } else if (b instanceof Long) {
            return a > b.longValue();
        } else if (b instanceof Float) {
            return a > b.floatValue();
        } else if (b instanceof Double) {
            // Double against Double compares exactly, with no widening.
            return a > b.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            TextHelper.appendClassName(b, sb);
            String message = TextHelper.appendBytesToString(new byte[] {}, 110, sb);
            throw new UnsupportedOperationException(message);
        }
    }

    /**
     * The left operand is typed Object so that it may also be a String; each cast follows its
     * matching instanceof check.
     */
    public static Object greaterThan(Object obj, Number b) {
        if (obj instanceof Integer || obj instanceof Short || obj instanceof Byte) {
            return greaterThanInt(((Number) obj).intValue(), b);
        } else if (obj instanceof Long) {
            return greaterThanLong(((Long) obj).longValue(), b);
        } else if (obj instanceof Float) {
            return greaterThanFloat(((Float) obj).floatValue(), b);
        } else if (obj instanceof Double) {
            return greaterThanDouble(((Double) obj).doubleValue(), b);
        } else if (obj instanceof String) {
            // Strings are compared by their float value
            try {
                // parseFloat ignores surrounding whitespace and accepts forms such as "1e3", "NaN"
                // or "Infinity"; " 3.5 " against Integer 2 gives 3.5f > 2, which is true, while
                // "16777217" parses to 16777216f and loses its last digit.
                float fa = Float.parseFloat((String) obj);
                return greaterThanFloat(fa, b);
            } catch (NumberFormatException e) {
                // Text that is not a float, such as "abc", ends here; the message starts from the
                // left operand's class name, which is java.lang.String.
                StringBuilder sb = new StringBuilder().append(obj.getClass().getName());
                String message = TextHelper.appendBytesOnly(new byte[] {}, 216, sb);
                throw new UnsupportedOperationException(message);
            }
        } else {
            // Any other left type, including Boolean or Character, ends here, with a message that
            // starts from getClass().getName().
            StringBuilder sb = new StringBuilder().append(obj.getClass().getName());
            String message = TextHelper.appendBytesOnly(new byte[] {}, 244, sb);
            throw new UnsupportedOperationException(message);
        }
    }
}
