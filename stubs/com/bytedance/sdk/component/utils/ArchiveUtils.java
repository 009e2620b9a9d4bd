// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.ArchiveUtils: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ArchiveUtils {
    public static void extract(java.lang.String a0, java.lang.String a1) { }
}
