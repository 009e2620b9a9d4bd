// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.FieldUtils: only the members its callers use.
package com.bytedance.pangle.util;

public class FieldUtils {
    public static void writeField(java.lang.Class a0, java.lang.String a1, java.lang.Object a2) { }
    public static <T> T readField(java.lang.reflect.Field a0, java.lang.Object a1) { return null; }
}
