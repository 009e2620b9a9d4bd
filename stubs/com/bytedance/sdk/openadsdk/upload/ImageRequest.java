// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.upload.ImageRequest: only the members its callers use.
package com.bytedance.sdk.openadsdk.upload;

public class ImageRequest extends AdModel {
    public void onSuccess(com.bytedance.sdk.openadsdk.core.image.loader.AdResponse a0, com.bytedance.sdk.component.net.AdLoadResult a1) { }
    public ImageRequest() { }
    // An image asked for by its url, cached under its key.
    public ImageRequest(java.lang.String url, java.lang.Object key) { this.url = url; this.key = key == null ? null : String.valueOf(key); }
}
