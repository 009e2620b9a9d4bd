// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.ArrayUtils: only the members its callers use.
package com.bytedance.pangle.util;

public class ArrayUtils {
    public static boolean containsAll(android.content.pm.Signature[] a0, android.content.pm.Signature[] a1) { return false; }
}
