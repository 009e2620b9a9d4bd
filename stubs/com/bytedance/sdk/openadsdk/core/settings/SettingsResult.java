// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.SettingsResult: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class SettingsResult {
    public SettingsResult() { }
    public boolean isSuccess() { return false; }
    public java.lang.String getBody() { return ""; }
}
