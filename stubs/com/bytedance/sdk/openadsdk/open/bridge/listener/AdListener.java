// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.open.bridge.listener.AdListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.open.bridge.listener;

public class AdListener {
    public AdListener() { }
}
