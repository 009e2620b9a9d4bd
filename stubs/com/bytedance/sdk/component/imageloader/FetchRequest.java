// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.imageloader.FetchRequest: only the members its callers use.
package com.bytedance.sdk.component.imageloader;

public class FetchRequest {
    public <T> T getUrl() { return null; }
    public boolean needTiming() { return false; }
    public com.bytedance.sdk.component.imageloader.FetchRequest getCallback() { return this; }
    public boolean needResponseHeaders() { return false; }
    public void onStateChanged(int a0, java.lang.Object a1) { }
}
