// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.Md5Utils: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class Md5Utils {
    public static java.lang.String getMd5(java.lang.String a0) { return ""; }
    public static java.lang.String getFileMd5(java.io.File a0) { return ""; }
    public static <T> T md5(java.lang.String a0) { return null; }
}
