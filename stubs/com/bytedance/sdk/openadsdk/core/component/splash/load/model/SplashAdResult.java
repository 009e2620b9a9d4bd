// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdResult: a
// splash material load's result (the ad and slot, the loaded image or video state, and the load's timings). Only the
// members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.model;

import com.bytedance.sdk.openadsdk.api.model.request.AdModel;
import com.bytedance.sdk.openadsdk.core.image.loader.AdResponse;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

public class SplashAdResult {
    public final AdResponse response;
    public final AdInfo2 adInfo;
    public final AdModel adSlot;
    public final org.json.JSONObject extraInfo = new org.json.JSONObject();
    public boolean video;
    public boolean partial;
    public boolean finished = true;
    public boolean cached;
    public long requestStartTime;
    public Object imageData;
    public int imageSource;
    public String imageType;
    public long requestTime;
    public long downloadTime;
    public long decodeTime;
    public String videoUrl;

    public SplashAdResult(AdInfo2 adInfo, AdModel adSlot) { this(null, adInfo, adSlot); }
    public SplashAdResult(AdResponse response, AdInfo2 adInfo, AdModel adSlot) {
        this.response = response;
        this.adInfo = adInfo;
        this.adSlot = adSlot;
    }
    public void setIsVideo(boolean video) { this.video = video; }
    public void setPartial(boolean partial) { this.partial = partial; }
    public void setFinished(boolean finished) { this.finished = finished; }
    public void setCached(boolean cached) { this.cached = cached; }
    public void setRequestStartTime(long time) { requestStartTime = time; }
    public void setExtraInfo(org.json.JSONObject extra) { putExtraInfo(extra); }
    // Adds the request's extra info to this result's.
    public void putExtraInfo(org.json.JSONObject extra) {
        com.bytedance.sdk.openadsdk.core.component.splash.ad.data.LoadedSplashAd.mergeInto(extraInfo, extra);
    }
    public void setImageData(Object data) { imageData = data; }
    public void setImageSource(int source) { imageSource = source; }
    public void setImageType(String type) { imageType = type; }
    public void setRequestTime(long time) { requestTime = time; }
    public void setDownloadTime(long time) { downloadTime = time; }
    public void setDecodeTime(long time) { decodeTime = time; }
    public void setVideoUrl(String url) { videoUrl = url; }
    public com.bytedance.sdk.component.client.HttpResponse httpResponse;
    public void setHttpResponse(com.bytedance.sdk.component.client.HttpResponse response) { httpResponse = response; }
}
