// Stand-in for the bundled ad SDK class com.bytedance.adsdk.expression.engine.util.CharUtils: only the members its callers use.
package com.bytedance.adsdk.expression.engine.util;

public class CharUtils {
    public CharUtils() { }
    public static boolean isOperatorChar(java.lang.Object a0) { return false; }
    public static boolean isDigit(java.lang.Object a0) { return false; }
    public static boolean isDigit(char a0) { return false; }
}
