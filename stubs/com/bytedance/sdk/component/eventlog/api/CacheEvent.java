// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.eventlog.api.CacheEvent: one logged event as the
// event-log store keeps it (com.bytedance.sdk.component.model.CacheItem is the SDK's own implementation). The first commit
// names this one type under eight packages and its members under several names; they are joined here:
// - getType / setType (also setPriority, setScheduleFlush, getCacheState, getFormat): the event's type, 0 to 3;
// - getLevel / getKind (also setSource, setExtra, getExtra, getPriority, getReportType): its level, 1 (primary) to 3;
//   the stores' filters take an event by the pair (type, level);
// - getState / setState (also getEventLevel);
// - getId / getEventId: the id it was made with; getJson (also getData, getPayload, toJson): its body;
// - getTimeMillis / setTimeMillis (also setTimestamp, getCreateTime, getEnqueueTime): when it was queued;
//   setUpdateTime (also setSendTime, setDequeueTime): when it left the queue.
package com.bytedance.sdk.component.eventlog.api;

import com.bytedance.sdk.component.model.JsonSource;

import org.json.JSONObject;

public interface CacheEvent {
    String getKey();
    byte getType();
    void setType(byte type);
    byte getKind();
    void setKind(byte kind);
    byte getState();
    void setState(byte state);
    long getTimeMillis();
    void setTimeMillis(long timeMillis);
    JSONObject getJson();
    void setJson(JSONObject json);
    long getSize();
    void setSize(long size);
    JsonSource getSource();
    String toJsonString();
    String getUrl();
    void setUrl(String url);
    void setPath(String path);
    void setUpdateTime(long updateTime);
    void setVersion(int version);

    default String getId() { return getUrl(); }
    default String getEventId() { return getUrl(); }
    default JSONObject getData() { return getJson(); }
    default JSONObject getPayload() { return getJson(); }
    default JSONObject toJson() { return getJson(); }
    default int getLevel() { return getKind(); }
    default int getPriority() { return getKind(); }
    default int getReportType() { return getKind(); }
    default byte getExtra() { return getKind(); }
    default void setExtra(byte level) { setKind(level); }
    default void setSource(byte level) { setKind(level); }
    default void setPriority(byte type) { setType(type); }
    default void setScheduleFlush(byte type) { setType(type); }
    default int getCacheState() { return getType(); }
    default int getFormat() { return getType(); }
    default int getEventLevel() { return getState(); }
    default long getCreateTime() { return getTimeMillis(); }
    default long getEnqueueTime() { return getTimeMillis(); }
    default void setTimestamp(long timeMillis) { setTimeMillis(timeMillis); }
    default void setSendTime(long timeMillis) { setUpdateTime(timeMillis); }
    default void setDequeueTime(long timeMillis) { setUpdateTime(timeMillis); }
}
