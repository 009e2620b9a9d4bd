// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.event.api.CacheRecord: only the members its callers use.
package com.bytedance.sdk.component.event.api;

public class CacheRecord extends com.bytedance.sdk.component.event.model.EventRecord {
    public CacheRecord() { }
    public java.lang.String getTableName() { return ""; }
}
