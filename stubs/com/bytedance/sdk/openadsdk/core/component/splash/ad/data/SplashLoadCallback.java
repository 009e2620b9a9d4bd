// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.ad.data.SplashLoadCallback: the
// load record a splash load fills (status, failure type and reason, where it came from); the tree also imports it from
// splash.ad.model, splash.common.model and splash.load.model. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.ad.data;

public class SplashLoadCallback {
    private int status;
    private int failType;
    private String failReason;
    private boolean requested;
    private boolean fromCache;
    private boolean video;
    private long requestTime;
    private Object adSlot;
    private Object adInfo;
    private boolean preload;
    private Object splashAd;
    private final org.json.JSONObject extraInfo = new org.json.JSONObject();
    public SplashLoadCallback() { }
    public void setLoadStatus(int a0) { status = a0; }
    public void setFailType(int a0) { failType = a0; }
    public void setFailReason(String a0) { failReason = a0; }
    public void setStatus(int a0) { status = a0; }
    public void setStatusCode(int a0) { status = a0; }
    public void setErrorCode(int a0) { failType = a0; }
    public void setErrorMessage(String a0) { failReason = a0; }
    public void setRequested(boolean a0) { requested = a0; }
    public void setFromCache(boolean a0) { fromCache = a0; }
    public void setIsVideo(boolean a0) { video = a0; }
    public void setRequestTime(long a0) { requestTime = a0; }
    public void setAdSlot(Object a0) { adSlot = a0; }
    public void setAdInfo(Object a0) { adInfo = a0; }
    public void setPreload(boolean a0) { preload = a0; }
    public void setSplashAd(Object a0) { splashAd = a0; }
    public int getStatus() { return status; }
    public int getFailType() { return failType; }
    public String getFailReason() { return failReason; }
    // What this load tried, for the record of the load that goes on after it.
    public org.json.JSONObject getLoadInfo() {
        org.json.JSONObject info = new org.json.JSONObject();
        try {
            info.put("requested", requested).put("from_cache", fromCache).put("video", video)
                    .put("status", status).put("error_code", failType).put("request_time", requestTime);
        } catch (org.json.JSONException ignored) {
        }
        return info;
    }
    public org.json.JSONObject getExtraInfo() { return extraInfo; }
}
