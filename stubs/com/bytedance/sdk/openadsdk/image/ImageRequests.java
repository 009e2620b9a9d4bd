// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.image.ImageRequests: only the members its callers use.
// An image request built up for the SDK's image engine, which is not here: load() takes the callback and starts nothing.
package com.bytedance.sdk.openadsdk.image;

public class ImageRequests {
    public java.lang.String url;
    public android.graphics.Bitmap.Config bitmapConfig;
    public int mode;
    public ImageRequests() { }
    public static ImageRequests from(java.lang.String a0) { ImageRequests r = new ImageRequests(); r.url = a0; return r; }
    public ImageRequests config(android.graphics.Bitmap.Config a0) { bitmapConfig = a0; return this; }
    public ImageRequests mode(int a0) { mode = a0; return this; }
    public void load(com.bytedance.sdk.component.image.ImageLoadCallback a0, int a1) { }
}
