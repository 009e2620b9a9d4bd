// Stand-in for the bundled ad SDK class com.bytedance.pangle.reflect2.ReflectLookup: only the members its callers use.
package com.bytedance.pangle.reflect2;

public class ReflectLookup {
    public static java.lang.reflect.Field getField(java.lang.Class a0, java.lang.String a1) { return null; }
    public static <T> T getMethod(java.lang.Class a0, java.lang.String a1, java.lang.Class[] a2) { return null; }
    public static <T> T getConstructor(java.lang.Class a0, java.lang.Class[] a1) { return null; }
}
