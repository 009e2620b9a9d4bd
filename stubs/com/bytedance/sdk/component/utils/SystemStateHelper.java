// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.SystemStateHelper: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class SystemStateHelper {
    public static <T> T from(java.lang.Object a0) { return null; }
}
