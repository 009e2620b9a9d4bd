// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.stats.api.CacheEvent: only the members its callers use.
package com.bytedance.sdk.component.stats.api;

public interface CacheEvent {
    default <T> T toJson() { return null; }
    default org.json.JSONObject getData() { return null; }
    default <T> T getEventId() { return null; }
    default <T> T getExtra() { return null; }
    default byte getState() { return 0; }
    default int getPriority() { return 0; }
    default byte getType() { return 0; }
    default void setExtra(java.lang.Object a0) { }
    default void setState(java.lang.Object a0) { }
}
