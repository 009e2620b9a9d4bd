// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.template.config.PoolConfig: only the members its callers use.
package com.bytedance.sdk.component.adexpress.template.config;

public class PoolConfig {
    public <T> T getMaxPoolSize() { return null; }
    public <T> T getMaxSecondaryPoolSize() { return null; }
}
