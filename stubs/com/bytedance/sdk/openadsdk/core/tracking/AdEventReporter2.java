// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.tracking.AdEventReporter2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.tracking;

public class AdEventReporter2 {
    public static java.lang.Object sessionId;
    public AdEventReporter2() { }
    // A built event record goes to the event-log session its id names, as the SDK's sender hands its events.
    public static void sendAdEvent(com.bytedance.sdk.openadsdk.core.report.EventRecord record, java.lang.String adId) {
        com.bytedance.sdk.component.ei.session.SessionRegistry.submitRequest(
                new com.bytedance.sdk.component.model.CacheItem(record.getEventId(), record), adId == null ? "" : adId);
    }
}
