// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.imageloader.ImageRequest: only the members its callers use.
package com.bytedance.sdk.component.imageloader;

public class ImageRequest extends com.bytedance.sdk.component.imageloader.impl.ImageRequestTask {
    public ImageRequest() { }
    public <T> T getCacheKey() { return null; }
    public void getUrl() { }
    public void getKey() { }
    public void getTag() { }
}
