// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.media.ImageSourceHelper: only the members its callers use.
package com.bytedance.sdk.openadsdk.media;

public class ImageSourceHelper {
    public ImageSourceHelper() { }
}
