// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.convert.listener.AdListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.convert.listener;

public class AdListener {
    public AdListener() { }
    public void onEvent(int a0, java.util.Map a1) { }
}
