// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.model.ad.AdInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.model.ad;

public class AdInfo extends com.bytedance.sdk.openadsdk.bridge.model.ad.AdResponse {
    public AdInfo() { }
    public AdInfo(java.lang.Object a0) { }
    public <T> T getCodeId() { return null; }
    public <T> T getUserId() { return null; }
    public <T> T getMediaExtra() { return null; }
    public <T> T getAdCount() { return null; }
    public boolean isSupportDeepLink() { return false; }
    public <T> T getImageWidth() { return null; }
    public <T> T getImageHeight() { return null; }
    public <T> T getExpressWidth() { return null; }
    public <T> T getExpressHeight() { return null; }
    public <T> T getOrientation() { return null; }
    public <T> T getRewardName() { return null; }
    public <T> T getRewardAmount() { return null; }
    public <T> T getNativeAdType() { return null; }
    public <T> T getExternalAbVids() { return null; }
    public <T> T getAdLoadSeq() { return null; }
    public <T> T getPrimeRit() { return null; }
    public <T> T getBidAdm() { return null; }
    public <T> T getExtraMap() { return null; }
    public <T> T getAdLoadType() { return null; }
    public <T> T getExtraJson() { return null; }
    public <T> T getAdId() { return null; }
    public <T> T getCreativeId() { return null; }
    public <T> T getDurationSlotType() { return null; }
    public <T> T getUserAgent() { return null; }
    public static class Builder {
        public Builder() { }
        public Builder(com.bytedance.sdk.openadsdk.bridge.model.ad.AdInfo a0) { }
        public void setCodeId(java.lang.String a0) { }
        public void setUserId(java.lang.String a0) { }
        public void setUserAgent(java.lang.String a0) { }
        public void setMediaExtra(java.lang.String a0) { }
        public void setExtraInfo(java.lang.String a0) { }
        public void setSupportDeepLink(boolean a0) { }
        public void setImageHeight(int a0) { }
        public void setImageWidth(int a0) { }
        public void setExpressHeight(float a0) { }
        public void setExpressWidth(float a0) { }
        public void setSupportRenderControl(boolean a0) { }
        public void setAdCount(int a0) { }
        public void setRewardName(java.lang.String a0) { }
        public void setUserData(java.lang.String a0) { }
        public void setOrientation(int a0) { }
        public void setNativeAdType(int a0) { }
        public void setExternalAbVids(int[] a0) { }
        public void setAdLoadSeq(int a0) { }
        public void setPrimeRit(java.lang.String a0) { }
        public void setBidAdm(java.lang.String a0) { }
        public void setAdLoadType(int a0) { }
        public void setExtraJson(java.lang.String a0) { }
        public com.bytedance.sdk.openadsdk.bridge.model.ad.AdInfo build() { return null; }
        public com.bytedance.sdk.openadsdk.bridge.model.ad.AdInfo.Builder setTypeCode(int a0) { return this; }
    }
}
