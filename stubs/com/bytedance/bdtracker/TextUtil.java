// Stand-in for the bundled ad SDK class com.bytedance.bdtracker.TextUtil: only the members its callers use.
package com.bytedance.bdtracker;

public class TextUtil {
    public TextUtil() { }
    public static <T> T concat(java.lang.String a0, java.lang.String a1) { return null; }
    public static <T> T newBuilder(java.lang.String a0) { return null; }
}
