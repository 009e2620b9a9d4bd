// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.data.config.DataConfig: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.data.config;

public class DataConfig {
    public DataConfig() { }
}
