// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.event.api.Reporter: only the members its callers use.
package com.bytedance.sdk.component.event.api;

public class Reporter {
    public void start() { }
    public void stop() { }
    public void submit(com.bytedance.sdk.component.event.api.CacheEvent a0) { }
}
