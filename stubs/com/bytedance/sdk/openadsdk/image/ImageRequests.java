// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.image.ImageRequests: only the members its callers use.
package com.bytedance.sdk.openadsdk.image;

public class ImageRequests {
    public ImageRequests() { }
    public <T> T from(java.lang.String a0) { return null; }
}
