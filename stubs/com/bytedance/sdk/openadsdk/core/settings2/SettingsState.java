// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings2.SettingsState: the settings' store as
// AdSettings.getStore hands it out; its readers name it SettingsStore. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings2;

public class SettingsState extends SettingsStore {
    public SettingsState() { }
}
