// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.imageload.ImageRequest: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.imageload;

public class ImageRequest {
    public ImageRequest() { }
    public ImageRequest(boolean a0) { }
    public void setTag(java.lang.String a0) { }
    public void setType(int a0) { }
    public void setImageUrl(java.lang.String a0) { }
    public void setCodeId(java.lang.String a0) { }
    public void setSlotId(java.lang.String a0) { }
}
