// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.bridge.BridgeHost: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live.bridge;

public class BridgeHost {
    public BridgeHost() { }
}
