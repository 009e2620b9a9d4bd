// Stand-in for the bundled ad SDK class com.bytedance.adsdk.expression.engine.util.CharUtils: character classes.
package com.bytedance.adsdk.expression.engine.util;

public class CharUtils {
    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean isOperatorChar(char c) {
        return "+-*/%<>=!&|".indexOf(c) >= 0 && c != 0;
    }
}
