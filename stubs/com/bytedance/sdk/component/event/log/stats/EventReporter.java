// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.event.log.stats.EventReporter: only the members its callers use.
package com.bytedance.sdk.component.event.log.stats;

public class EventReporter {
    public EventReporter() { }
    public static <T> T incrementCount(java.lang.String a0) { return null; }
}
