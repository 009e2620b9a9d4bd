// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.image.RequestOptions: which caches an image request
// uses; only the members its callers use.
package com.bytedance.sdk.component.image;

public class RequestOptions {
    private final boolean bitmap;
    private final boolean cacheEnabled;
    private final boolean diskCacheEnabled;
    private final boolean localOnly;

    public RequestOptions(boolean bitmap, boolean cacheEnabled, boolean diskCacheEnabled, boolean localOnly) {
        this.bitmap = bitmap;
        this.cacheEnabled = cacheEnabled;
        this.diskCacheEnabled = diskCacheEnabled;
        this.localOnly = localOnly;
    }

    public boolean isBitmap() { return bitmap; }
    public boolean isCacheEnabled() { return cacheEnabled; }
    public boolean isDiskCacheEnabled() { return diskCacheEnabled; }
    public boolean isLocalOnly() { return localOnly; }
}
