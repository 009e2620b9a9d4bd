// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.settings.provider.DatabaseHolder: only the members its callers use.
package com.bytedance.sdk.component.adexpress.settings.provider;

public class DatabaseHolder {
    private static final DatabaseHolder sInstance = new DatabaseHolder();
    public DatabaseHolder() { }
    public static com.bytedance.sdk.component.adexpress.settings.provider.DatabaseHolder getInstance() { return sInstance; }
    public com.bytedance.sdk.component.adexpress.settings.provider.DatabaseHolder getConfig() { return this; }
    public com.bytedance.sdk.component.adexpress.settings.provider.DatabaseHolder getHandlerProvider() { return this; }
    public <T> T getWidthOverride() { return null; }
    public com.bytedance.sdk.component.adexpress.settings.provider.DatabaseHolder getMainHandler() { return this; }
    public <T> T post(java.lang.Runnable a0) { return null; }
}
