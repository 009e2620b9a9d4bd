// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.pipeline.decode.BitmapDecoder: only the members its callers use.
package com.bytedance.sdk.component.image.pipeline.decode;

public class BitmapDecoder {
    public BitmapDecoder() { }
}
