// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.CallContext: the context JsBridge makes for one call:
// page URL, Android context and the dispatcher that runs it.
package com.bytedance.sdk.component.bridge;

public class CallContext extends BridgeCallback {
    public BridgeDispatcher dispatcher;
}
