// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.ImageHeaderUtils: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ImageHeaderUtils {
    public static <T> T getHeaderLength() { return null; }
    public static java.lang.String getImageType(byte[] a0) { return ""; }
}
