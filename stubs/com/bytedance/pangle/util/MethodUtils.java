// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.MethodUtils: only the members its callers use.
package com.bytedance.pangle.util;

public class MethodUtils {
    public static <T> T invokeStaticMethod(java.lang.Class a0, java.lang.String a1) { return null; }
}
