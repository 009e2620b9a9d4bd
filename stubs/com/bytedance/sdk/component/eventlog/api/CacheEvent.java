// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.eventlog.api.CacheEvent: only the members its callers use.
package com.bytedance.sdk.component.eventlog.api;

public interface CacheEvent extends com.bytedance.sdk.component.stats.api.CacheEvent {
    byte getKind();
    long getTimeMillis();
    org.json.JSONObject getJson();
    long getSize();
    com.bytedance.sdk.component.model.JsonSource getSource();
    java.lang.String toJsonString();
    java.lang.String getUrl();
    void setSize(long a0);
    void setPath(java.lang.String a0);
    void setJson(org.json.JSONObject a0);
    void setUpdateTime(long a0);
    void setKind(byte a0);
    void setUrl(java.lang.String a0);
    void setTimeMillis(long a0);
    void setState(byte a0);
    void setVersion(int a0);
    default org.json.JSONObject toJson() { return null; }
    default <T> T getId() { return null; }
}
