// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.CallContext: the call's context, with the page URL and dispatcher.
package com.bytedance.sdk.component.bridge;

public class CallContext extends BridgeContext {
    public java.lang.Object dispatcher;
    public java.lang.Object url;

    public CallContext() { }
}
