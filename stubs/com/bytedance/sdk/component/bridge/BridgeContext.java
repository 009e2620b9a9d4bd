// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.BridgeContext: what a bridge method is called with: the page's context.
package com.bytedance.sdk.component.bridge;

public class BridgeContext extends Context {
    public android.content.Context context;

    public android.content.Context getContext() { return context; }
}
