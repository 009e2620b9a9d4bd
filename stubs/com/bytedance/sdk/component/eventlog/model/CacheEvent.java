// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.eventlog.model.CacheEvent: only the members its callers use.
package com.bytedance.sdk.component.eventlog.model;

public class CacheEvent {
    public int getCreateTime() { return 0; }
    public void setSendTime(long a0) { }
    public int getType() { return 0; }
    public org.json.JSONObject getJson() { return null; }
    public boolean getLevel() { return false; }
    public int getFormat() { return 0; }
    public int getEnqueueTime() { return 0; }
    public void setDequeueTime(long a0) { }
}
