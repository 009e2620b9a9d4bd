// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdHolder: a
// splash ad's loaded material (the image or video response) and its countdown time. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.model;

import com.bytedance.sdk.openadsdk.core.image.loader.AdResponse;

public class SplashAdHolder {
    private final AdResponse adResponse;
    private final int countdownTime;

    public SplashAdHolder(AdResponse adResponse, int countdownTime) {
        this.adResponse = adResponse;
        this.countdownTime = countdownTime;
    }
    public int getCountdownTime() { return countdownTime; }
    public AdResponse getAdResponse() { return adResponse; }
}
