// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.EcMallWebView: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live;

public class EcMallWebView {
    public EcMallWebView() { }
}
