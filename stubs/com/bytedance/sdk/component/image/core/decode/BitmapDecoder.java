// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.core.decode.BitmapDecoder: only the members its callers use.
package com.bytedance.sdk.component.image.core.decode;

public class BitmapDecoder {
    public BitmapDecoder() { }
    public <T> T decode(byte[] a0) { return null; }
}
