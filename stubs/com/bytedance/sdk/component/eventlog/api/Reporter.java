// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.eventlog.api.Reporter: only the members its callers use.
package com.bytedance.sdk.component.eventlog.api;

public interface Reporter {
    void flush();
    void start();
    void report(com.bytedance.sdk.component.eventlog.api.CacheEvent a0);
}
