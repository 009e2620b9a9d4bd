// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.media.ByteUtils: only the members its callers use.
package com.bytedance.sdk.openadsdk.media;

public class ByteUtils {
    public ByteUtils() { }
    public static byte[] transform(byte[] a0, int a1) { return null; }
}
