// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.core.holder.DatabaseHolder: only the members its callers use.
package com.bytedance.sdk.component.adexpress.core.holder;

public class DatabaseHolder {
    private static final DatabaseHolder sInstance = new DatabaseHolder();
    public DatabaseHolder() { }
    public static com.bytedance.sdk.component.adexpress.core.holder.DatabaseHolder getInstance() { return sInstance; }
    public com.bytedance.sdk.component.adexpress.core.holder.DatabaseHolder getEnvironment() { return this; }
    public <T> T getContext() { return null; }
}
