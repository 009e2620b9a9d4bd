// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.BridgeContext: only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class BridgeContext {
    public BridgeContext() { }
    public android.content.Context getContext() { return null; }
}
