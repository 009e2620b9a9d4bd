// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.stats.report.ReportEvent: one video event to report,
// the ad it belongs to, its event tag, the player's JSON and the event's own fields (called members only).
package com.bytedance.sdk.openadsdk.stats.report;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import org.json.JSONObject;

public class ReportEvent<T extends JsonEvent> {
    private final AdInfo2 adModel;
    private final String eventName;
    private final JSONObject data;
    private final T event;
    private boolean pending;

    public ReportEvent(AdInfo2 adModel, String eventName, JSONObject data, T event) {
        this.adModel = adModel;
        this.eventName = eventName;
        this.data = data != null ? data : new JSONObject();
        this.event = event;
    }

    public boolean isValid() { return adModel != null; }
    public String getEventName() { return eventName; }
    public AdInfo2 getAdModel() { return adModel; }
    public JSONObject getData() { return data; }
    public T getEvent() { return event; }
    public void setPending(boolean pending) { this.pending = pending; }
    public boolean isPending() { return pending; }
}
