// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashLoadParams: what
// a splash material load is handed (the ad, its slot and code id, the image request and size, the video config, whether
// it is a preload, when the request started and its extra info). Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.model;

import com.bykv.vk.openvk.component.video.api.model.MediaConfig;
import com.bytedance.sdk.openadsdk.api.model.request.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

public class SplashLoadParams {
    private final AdInfo2 adInfo;
    private final AdModel adSlot;
    private final int codeId;
    private final long requestStartTime;
    private final org.json.JSONObject extraInfo = new org.json.JSONObject();
    public com.bytedance.sdk.openadsdk.upload.AdModel imageRequest;
    public int imageWidth;
    public int imageHeight;
    public MediaConfig mediaConfig;
    public boolean preload;

    public SplashLoadParams(AdInfo2 adInfo, AdModel adSlot, int codeId, long requestStartTime) {
        this.adInfo = adInfo;
        this.adSlot = adSlot;
        this.codeId = codeId;
        this.requestStartTime = requestStartTime;
    }
    public AdInfo2 getAdInfo() { return adInfo; }
    public AdModel getAdSlot() { return adSlot; }
    public int getCodeId() { return codeId; }
    public long getRequestStartTime() { return requestStartTime; }
    public org.json.JSONObject getExtraInfo() { return extraInfo; }
    public com.bytedance.sdk.openadsdk.upload.AdModel getAdModel() { return imageRequest; }
    public int getImageWidth() { return imageWidth; }
    public int getImageHeight() { return imageHeight; }
    public MediaConfig getMediaConfig() { return mediaConfig; }
    public boolean isPreload() { return preload; }
}
