// Stand-in for the bundled ad SDK class com.bytedance.bdtracker.SupportUtils: only the members its callers use.
package com.bytedance.bdtracker;

public class SupportUtils {
    public SupportUtils() { }
    public static java.lang.Boolean isSupported(android.content.Context a0, java.lang.String a1) { return null; }
}
