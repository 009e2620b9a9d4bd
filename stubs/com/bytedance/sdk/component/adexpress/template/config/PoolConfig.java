// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.adexpress.template.config.PoolConfig: the host's
// sizes of the web view pools and its template width. Only the members its callers use.
package com.bytedance.sdk.component.adexpress.template.config;

public interface PoolConfig {
    int getMaxPoolSize();
    int getMaxSecondaryPoolSize();
    int getWidthOverride();
}
