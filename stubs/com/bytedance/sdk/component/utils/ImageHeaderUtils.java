// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.ImageHeaderUtils: reads an image's type from its
// first bytes. The SDK's type names are hidden, so no header is named here: every image answers as an unknown type.
package com.bytedance.sdk.component.utils;

public class ImageHeaderUtils {
    // The number of leading bytes an image type is read from.
    public static int getHeaderLength() { return 12; }

    public static String getImageType(byte[] header) { return ""; }
}
