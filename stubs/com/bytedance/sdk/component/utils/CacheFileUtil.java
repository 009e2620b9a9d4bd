// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.CacheFileUtil: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class CacheFileUtil {
    public static java.lang.String toFileName(java.lang.String a0) { return ""; }
    public static java.lang.String fileMd5(java.io.File a0) { return ""; }
}
