// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.creative.core.DatabaseHolder: only the members its callers use.
package com.bytedance.sdk.component.adexpress.creative.core;

public class DatabaseHolder extends com.bytedance.sdk.component.adexpress.creative.core.AdConfig {
    private static final DatabaseHolder sInstance = new DatabaseHolder();
    public DatabaseHolder() { }
    public static com.bytedance.sdk.component.adexpress.creative.core.DatabaseHolder getInstance() { return sInstance; }
    public com.bytedance.sdk.component.adexpress.creative.core.DatabaseHolder getAdConfig() { return this; }
    public boolean getDatabase() { return false; }
    public com.bytedance.sdk.component.adexpress.creative.core.DatabaseHolder getAdapter() { return this; }
    public int getMaxCount() { return 0; }
    public <T> T getDefaultKey() { return null; }
    public <T> T getContext() { return null; }
    public com.bytedance.sdk.component.adexpress.creative.core.DatabaseHolder getHandler() { return this; }
    public com.bytedance.sdk.component.adexpress.creative.model.CreativeModel getTemplateModel() { return null; }
    public <T> T post(java.lang.Runnable a0) { return null; }
}
