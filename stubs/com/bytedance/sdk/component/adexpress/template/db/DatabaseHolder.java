// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.template.db.DatabaseHolder: only the members its callers use.
package com.bytedance.sdk.component.adexpress.template.db;

public class DatabaseHolder {
    private static final DatabaseHolder sInstance = new DatabaseHolder();
    public DatabaseHolder() { }
    public static com.bytedance.sdk.component.adexpress.template.db.DatabaseHolder getInstance() { return sInstance; }
    public boolean getDatabase() { return false; }
    public com.bytedance.sdk.component.adexpress.template.db.DatabaseHolder getRecordStore() { return this; }
    public void delete(java.lang.String a0, java.lang.Object a1) { }
    public void update(java.lang.Object a0, com.bytedance.sdk.component.adexpress.creative.model.CacheRecord a1) { }
    public void delete(java.lang.String a0, java.lang.String a1) { }
}
