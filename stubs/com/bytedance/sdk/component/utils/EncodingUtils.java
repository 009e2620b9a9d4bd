// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.EncodingUtils: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class EncodingUtils {
    public static java.lang.String encode(byte[] a0) { return ""; }
}
