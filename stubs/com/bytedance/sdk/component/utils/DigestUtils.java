// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.DigestUtils: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class DigestUtils {
    public static java.lang.String digest(java.lang.String a0) { return ""; }
}
