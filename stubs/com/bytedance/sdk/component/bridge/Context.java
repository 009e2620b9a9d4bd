// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.Context: what BridgeDispatcher dispatches a call
// with: the page URL and the access the page was given.
package com.bytedance.sdk.component.bridge;

public class Context {
    public String url;
    public InterceptResult result;
}
