// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdResult: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.load.model;

public class SplashAdResult {
    public SplashAdResult() { }
    public void setIsVideo(boolean a0) { }
    public void setPartial(boolean a0) { }
    public void setFinished(boolean a0) { }
    public void setCached(boolean a0) { }
    public void setHttpResponse(com.bytedance.sdk.component.client.HttpResponse a0) { }
    public void setRequestStartTime(java.lang.Object a0) { }
    public void setExtraInfo(java.lang.Object a0) { }
    public void putExtraInfo(java.lang.Object a0) { }
    public void setImageData(java.lang.Object a0) { }
    public void setImageSource(java.lang.Object a0) { }
    public void setVideoUrl(java.lang.String a0) { }
    public void setRequestTime(java.lang.Object a0) { }
    public void setDownloadTime(java.lang.Object a0) { }
    public void setDecodeTime(java.lang.Object a0) { }
}
