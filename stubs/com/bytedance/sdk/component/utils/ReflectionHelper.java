// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.ReflectionHelper: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ReflectionHelper {
    public static java.lang.reflect.Method findMethod(java.lang.String a0, java.lang.String a1, java.lang.Class a2, java.lang.Class a3) { return null; }
    public static <T> T findMethod(java.lang.String a0, java.lang.String a1) { return null; }
}
