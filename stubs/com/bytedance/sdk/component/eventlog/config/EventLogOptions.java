// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.eventlog.config.EventLogOptions: only the members its callers use.
package com.bytedance.sdk.component.eventlog.config;

public class EventLogOptions {
    public EventLogOptions() { }
    public static class RequestBuilder {
        public RequestBuilder() { }
        public <T> T setSizeLimit(com.bytedance.sdk.component.config.CacheLimit a0) { return null; }
    }
}
