// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.RequestOptions: only the members its callers use.
package com.bytedance.sdk.component.image;

public class RequestOptions {
    public RequestOptions() { }
    public boolean isBitmap() { return false; }
    public boolean isCacheEnabled() { return false; }
    public boolean isDiskCacheEnabled() { return false; }
}
