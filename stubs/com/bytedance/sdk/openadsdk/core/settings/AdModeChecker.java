// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AdModeChecker: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class AdModeChecker {
    public AdModeChecker() { }
}
