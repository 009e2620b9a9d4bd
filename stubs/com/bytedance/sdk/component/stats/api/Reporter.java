// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.stats.api.Reporter: only the members its callers use.
package com.bytedance.sdk.component.stats.api;

public class Reporter {
    public Reporter() { }
    public void start() { }
    public void report(com.bytedance.sdk.component.stats.api.CacheEvent a0) { }
}
