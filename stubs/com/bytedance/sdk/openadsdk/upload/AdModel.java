// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.upload.AdModel: only the members its callers use.
package com.bytedance.sdk.openadsdk.upload;

public class AdModel {
    public java.lang.String key;
    public java.lang.String url;
    public AdModel() { }
}
