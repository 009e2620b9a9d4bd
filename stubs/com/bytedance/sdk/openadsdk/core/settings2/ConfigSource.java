// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings2.ConfigSource: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings2;

public interface ConfigSource {
    default void clearConfig() { }
    default void saveConfig(org.json.JSONObject a0) { }
    default void applyConfig(org.json.JSONObject a0) { }
}
