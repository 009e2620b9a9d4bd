// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ad.load.AdLoadStrategy: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ad.load;

public interface AdLoadStrategy {
    void load(com.bytedance.sdk.openadsdk.bridge.model.slot.AdModel a0);
}
