// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.upload.ImageRequest: only the members its callers use.
package com.bytedance.sdk.openadsdk.upload;

public class ImageRequest {
    public ImageRequest() { }
}
