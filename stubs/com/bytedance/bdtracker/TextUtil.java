// Stand-in for the bundled ad SDK class com.bytedance.bdtracker.TextUtil: string building helpers.
package com.bytedance.bdtracker;

public class TextUtil {
    public static String concat(String a, String b) {
        return a + b;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
