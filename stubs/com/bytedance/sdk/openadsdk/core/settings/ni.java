// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.ni: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class ni {
    public ni() { }
}
