// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.template.config.DatabaseHolder: only the members its callers use.
package com.bytedance.sdk.component.adexpress.template.config;

public class DatabaseHolder {
    private static final DatabaseHolder sInstance = new DatabaseHolder();
    public DatabaseHolder() { }
    public static com.bytedance.sdk.component.adexpress.template.config.DatabaseHolder getInstance() { return sInstance; }
    public com.bytedance.sdk.component.adexpress.template.config.PoolConfig getConfig() { return null; }
}
