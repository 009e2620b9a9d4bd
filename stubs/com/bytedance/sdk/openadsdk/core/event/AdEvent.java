// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.event.AdEvent: an ad event that the log
// uploader queues as the JSON source of a cache item; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.event;

public class AdEvent implements com.bytedance.sdk.component.model.JsonSource {
    private final long createTime = System.currentTimeMillis();
    public AdEvent() { }
    public String getId() { return null; }
    public boolean isPrimary() { return false; }
    public String getExtra() { return null; }
    @Override
    public long getSequence() { return 0; }
    @Override
    public long getCreateTime() { return createTime; }
    @Override
    public org.json.JSONObject toJson(String key) { return new org.json.JSONObject(); }
}
