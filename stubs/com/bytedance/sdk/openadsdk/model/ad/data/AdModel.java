// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.model.ad.data.AdModel: only the members its callers use.
package com.bytedance.sdk.openadsdk.model.ad.data;

public class AdModel {
    public AdModel() { }
    public <T> T getCodeString() { return null; }
    public java.lang.String getPayload() { return ""; }
}
