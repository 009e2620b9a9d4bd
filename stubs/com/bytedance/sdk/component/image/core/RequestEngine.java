// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.core.RequestEngine: only the members its callers use.
package com.bytedance.sdk.component.image.core;

public class RequestEngine {
    public RequestEngine() { }
    public com.bytedance.sdk.component.image.HttpClient getHttpClient() { return null; }
    public com.bytedance.sdk.component.image.core.RequestEngine getExecutor() { return this; }
    public void onHttpError() { }
    public com.bytedance.sdk.component.image.core.decode.BitmapDecoder getDecoder(com.bytedance.sdk.component.image.core.RequestContext a0) { return null; }
    public com.bytedance.sdk.component.image.core.RequestEngine getDiskCache(java.lang.Object a0) { return this; }
    public com.bytedance.sdk.component.image.core.RequestEngine getMemoryCache(java.lang.Object a0) { return this; }
    public <T> T submit(java.lang.Runnable a0) { return null; }
    public com.bytedance.sdk.component.image.core.RequestEngine getBitmapCache(java.lang.Object a0) { return this; }
    public void writeBytes(java.lang.String a0, byte[] a1) { }
    public byte[] readBytes(java.lang.Object a0) { return null; }
    public void put(java.lang.String a0, android.graphics.Bitmap a1) { }
}
