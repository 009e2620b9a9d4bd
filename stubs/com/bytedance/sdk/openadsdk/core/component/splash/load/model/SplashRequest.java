// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashRequest: one
// splash load's request (the slot, its tracking record, when it started, extra info gathered on the way); the tree also
// imports it from splash.ad.model and splash.common.model, and names the slot getRequestSlot/getSlotKey/getAdModel and the
// record getRequestParams/getParams/getTrackInfo. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.model;

import com.bytedance.sdk.openadsdk.api.model.request.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdTrackInfo;

public class SplashRequest {
    private final AdModel slot;
    private final AdTrackInfo trackInfo;
    private final long requestStartTime;
    private final org.json.JSONObject extraInfo = new org.json.JSONObject();
    public SplashRequest(AdModel slot, AdTrackInfo trackInfo, long requestStartTime) {
        this.slot = slot;
        this.trackInfo = trackInfo;
        this.requestStartTime = requestStartTime;
    }
    public AdModel getRequestSlot() { return slot; }
    public AdModel getSlotKey() { return slot; }
    public AdModel getAdModel() { return slot; }
    public String getSlotId() { return slot == null ? null : slot.getCodeId(); }
    public AdTrackInfo getRequestParams() { return trackInfo; }
    public AdTrackInfo getParams() { return trackInfo; }
    public AdTrackInfo getTrackInfo() { return trackInfo; }
    public long getRequestStartTime() { return requestStartTime; }
    public org.json.JSONObject getExtraInfo() { return extraInfo; }
    // Merges a failed load's record into the info that goes with this request.
    public void update(org.json.JSONObject info) {
        com.bytedance.sdk.openadsdk.core.component.splash.ad.data.LoadedSplashAd.mergeInto(extraInfo, info);
    }
}
