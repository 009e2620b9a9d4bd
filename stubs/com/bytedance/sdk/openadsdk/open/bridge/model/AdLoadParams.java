// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.open.bridge.model.AdLoadParams: only the members its callers use.
package com.bytedance.sdk.openadsdk.open.bridge.model;

public class AdLoadParams {
    public AdLoadParams() { }
}
