// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.creative.model.CacheRecord: only the members its callers use.
package com.bytedance.sdk.component.adexpress.creative.model;

public class CacheRecord {
    public CacheRecord() { }
    public boolean getKey() { return false; }
    public <T> T getValue() { return null; }
    public java.lang.String getVersion() { return ""; }
    public <T> T getFileName() { return null; }
    public <T> T getId() { return null; }
    public java.lang.String getGroup() { return ""; }
}
