// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.adinfo.CoreAdInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.adinfo;

public class CoreAdInfo extends com.bytedance.sdk.openadsdk.bridge.model.ad.AdInfo {
    public CoreAdInfo() { }
    public CoreAdInfo(com.bytedance.sdk.openadsdk.bridge.model.ad.AdInfo a0) { }
}
