// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.image.loader.AdResponse: only the members its callers use.
// A loaded image handed to the loader's callback: its bytes or its bitmap, and the load's extra code.
package com.bytedance.sdk.openadsdk.core.image.loader;

public class AdResponse {
    private byte[] bytes;
    private android.graphics.Bitmap bitmap;
    private int extraCode;
    public AdResponse() { }
    public AdResponse(byte[] a0, int a1) { bytes = a0; extraCode = a1; }
    public AdResponse(android.graphics.Bitmap a0, int a1) { bitmap = a0; extraCode = a1; }
    public boolean isAvailable() { return bytes != null || bitmap != null; }
}
