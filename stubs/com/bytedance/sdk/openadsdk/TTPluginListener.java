// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.TTPluginListener: only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTPluginListener {
    public TTPluginListener() { }
}
