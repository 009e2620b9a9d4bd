// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.imagerequest.ImageRequests: only the members its callers use.
// An image request built up for the SDK's image engine, which is not here: load() takes the listener and starts nothing.
package com.bytedance.sdk.openadsdk.imagerequest;

public class ImageRequests {
    public java.lang.String url;
    public java.lang.String key;
    public int requestType;
    public int imageType;
    public java.lang.String materialId;
    public android.graphics.Bitmap.Config bitmapConfig;
    public android.widget.ImageView.ScaleType scaleType;
    public com.bytedance.sdk.component.image.AdRequestParams requestParams;
    public boolean fromPreload;
    public boolean useMaterialId;
    public ImageRequests() { }
    public static ImageRequests from(java.lang.String a0) { ImageRequests r = new ImageRequests(); r.url = a0; return r; }
    public ImageRequests key(java.lang.String a0) { key = a0; return this; }
    public ImageRequests requestType(int a0) { requestType = a0; return this; }
    public ImageRequests imageType(int a0) { imageType = a0; return this; }
    public ImageRequests materialId(java.lang.String a0) { materialId = a0; return this; }
    public ImageRequests bitmapConfig(android.graphics.Bitmap.Config a0) { bitmapConfig = a0; return this; }
    public ImageRequests scaleType(android.widget.ImageView.ScaleType a0) { scaleType = a0; return this; }
    public ImageRequests requestParams(com.bytedance.sdk.component.image.AdRequestParams a0) { requestParams = a0; return this; }
    public ImageRequests fromPreload(boolean a0) { fromPreload = a0; return this; }
    public ImageRequests useMaterialId(boolean a0) { useMaterialId = a0; return this; }
    public void load(com.bytedance.sdk.component.image.ImageLoadListener a0) { }
    public void load(com.bytedance.sdk.component.image.ImageLoadListener a0, int a1) { }
}
