// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.ff: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class ff {
    public ff() { }
    public com.bytedance.sdk.openadsdk.core.settings.ff vf() { return this; }
}
