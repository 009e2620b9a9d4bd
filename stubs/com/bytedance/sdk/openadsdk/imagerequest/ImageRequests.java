// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.imagerequest.ImageRequests: only the members its callers use.
package com.bytedance.sdk.openadsdk.imagerequest;

public class ImageRequests {
    public ImageRequests() { }
    public static <T> T from(java.lang.Object a0) { return null; }
}
