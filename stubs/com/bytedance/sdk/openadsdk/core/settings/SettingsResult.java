// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.SettingsResult: an ad's material fetched
// again from the SDK's server for its download dialog (a WebCache, as the dialog loader takes it); only the members its
// callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class SettingsResult extends WebCache {
    private boolean success;
    private String body = "";
    public SettingsResult() { }
    public boolean isSuccess() { return success; }
    public java.lang.String getBody() { return body; }
}
