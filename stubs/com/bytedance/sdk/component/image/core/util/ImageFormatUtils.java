// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.core.util.ImageFormatUtils: only the members its callers use.
package com.bytedance.sdk.component.image.core.util;

public class ImageFormatUtils {
    public ImageFormatUtils() { }
    public static boolean isDecodable(byte[] a0) { return false; }
    public static boolean isIncomplete(byte[] a0) { return false; }
}
