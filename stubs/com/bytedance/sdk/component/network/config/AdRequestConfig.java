// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.config.AdRequestConfig: only the members its callers use.
package com.bytedance.sdk.component.network.config;

public class AdRequestConfig {
    public <T> T getConfigInfo() { return null; }
}
