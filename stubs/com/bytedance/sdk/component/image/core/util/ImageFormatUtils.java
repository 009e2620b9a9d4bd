// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.core.util.ImageFormatUtils: tells from its first
// bytes whether data is an image that decodes to a bitmap (PNG, JPEG, WebP, BMP) and whether a JPEG or PNG was cut short.
package com.bytedance.sdk.component.image.core.util;

public class ImageFormatUtils {
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G'};
    private static final byte[] PNG_END = {'I', 'E', 'N', 'D', (byte) 0xAE, 0x42, 0x60, (byte) 0x82};

    private static boolean startsWith(byte[] data, int offset, byte[] prefix) {
        if (data == null || data.length < offset + prefix.length) return false;
        for (int i = 0; i < prefix.length; i++) {
            if (data[offset + i] != prefix[i]) return false;
        }
        return true;
    }

    private static boolean isJpeg(byte[] data) {
        return data != null && data.length > 2 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xD8;
    }

    public static boolean isDecodable(byte[] data) {
        return startsWith(data, 0, PNG) || isJpeg(data) || startsWith(data, 8, new byte[]{'W', 'E', 'B', 'P'})
                || startsWith(data, 0, new byte[]{'B', 'M'});
    }

    public static boolean isIncomplete(byte[] data) {
        if (isJpeg(data)) {
            return (data[data.length - 2] & 0xFF) != 0xFF || (data[data.length - 1] & 0xFF) != 0xD9;
        }
        return startsWith(data, 0, PNG) && !startsWith(data, data.length - PNG_END.length, PNG_END);
    }
}
