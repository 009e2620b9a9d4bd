// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.AdUtils: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class AdUtils {
    public AdUtils() { }
    public static <T> T getString(java.lang.Object a0, java.lang.String a1) { return null; }
}
