// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.model.ad.AdInfo: an ad request's slot settings,
// each set by its Builder and read back by its getter of the same name; only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.model.ad;

@SuppressWarnings("unchecked")
public class AdInfo extends com.bytedance.sdk.openadsdk.bridge.model.ad.AdResponse {
    final java.util.Map<String, Object> values = new java.util.HashMap<>();
    public AdInfo() { }
    public AdInfo(java.lang.Object a0) { }
    public <T> T getCodeId() { return (T) values.get("codeId"); }
    public <T> T getUserId() { return (T) values.get("userId"); }
    public <T> T getMediaExtra() { return (T) values.get("mediaExtra"); }
    public <T> T getAdCount() { return (T) values.get("adCount"); }
    public boolean isSupportDeepLink() { return Boolean.TRUE.equals(values.get("supportDeepLink")); }
    public <T> T getImageWidth() { return (T) values.get("imageWidth"); }
    public <T> T getImageHeight() { return (T) values.get("imageHeight"); }
    public <T> T getExpressWidth() { return (T) values.get("expressWidth"); }
    public <T> T getExpressHeight() { return (T) values.get("expressHeight"); }
    public <T> T getOrientation() { return (T) values.get("orientation"); }
    public <T> T getRewardName() { return (T) values.get("rewardName"); }
    public <T> T getRewardAmount() { return (T) values.get("rewardAmount"); }
    public <T> T getNativeAdType() { return (T) values.get("nativeAdType"); }
    public <T> T getExternalAbVids() { return (T) values.get("externalAbVids"); }
    public <T> T getAdLoadSeq() { return (T) values.get("adLoadSeq"); }
    public <T> T getPrimeRit() { return (T) values.get("primeRit"); }
    public <T> T getBidAdm() { return (T) values.get("bidAdm"); }
    public <T> T getExtraMap() { return (T) values.get("extraMap"); }
    public <T> T getAdLoadType() { return (T) values.get("adLoadType"); }
    public <T> T getExtraJson() { return (T) values.get("extraJson"); }
    public <T> T getAdId() { return (T) values.get("adId"); }
    public <T> T getCreativeId() { return (T) values.get("creativeId"); }
    public <T> T getDurationSlotType() { return (T) values.get("durationSlotType"); }
    public <T> T getUserAgent() { return (T) values.get("userAgent"); }
    public static class Builder {
        private final AdInfo info = new AdInfo();
        public Builder() { }
        public Builder(com.bytedance.sdk.openadsdk.bridge.model.ad.AdInfo a0) { if (a0 != null) info.values.putAll(a0.values); }
        public Builder setCodeId(java.lang.String a0) { info.values.put("codeId", a0); return this; }
        public Builder setUserId(java.lang.String a0) { info.values.put("userId", a0); return this; }
        public Builder setUserAgent(java.lang.String a0) { info.values.put("userAgent", a0); return this; }
        public Builder setMediaExtra(java.lang.String a0) { info.values.put("mediaExtra", a0); return this; }
        public Builder setExtraInfo(java.lang.String a0) { info.values.put("extraInfo", a0); return this; }
        public Builder setSupportDeepLink(boolean a0) { info.values.put("supportDeepLink", a0); return this; }
        public Builder setImageHeight(int a0) { info.values.put("imageHeight", a0); return this; }
        public Builder setImageWidth(int a0) { info.values.put("imageWidth", a0); return this; }
        public Builder setExpressHeight(float a0) { info.values.put("expressHeight", a0); return this; }
        public Builder setExpressWidth(float a0) { info.values.put("expressWidth", a0); return this; }
        public Builder setSupportRenderControl(boolean a0) { info.values.put("supportRenderControl", a0); return this; }
        public Builder setAdCount(int a0) { info.values.put("adCount", a0); return this; }
        public Builder setRewardName(java.lang.String a0) { info.values.put("rewardName", a0); return this; }
        public Builder setUserData(java.lang.String a0) { info.values.put("userData", a0); return this; }
        public Builder setOrientation(int a0) { info.values.put("orientation", a0); return this; }
        public Builder setNativeAdType(int a0) { info.values.put("nativeAdType", a0); return this; }
        public Builder setExternalAbVids(int[] a0) { info.values.put("externalAbVids", a0); return this; }
        public Builder setAdLoadSeq(int a0) { info.values.put("adLoadSeq", a0); return this; }
        public Builder setPrimeRit(java.lang.String a0) { info.values.put("primeRit", a0); return this; }
        public Builder setBidAdm(java.lang.String a0) { info.values.put("bidAdm", a0); return this; }
        public Builder setAdLoadType(int a0) { info.values.put("adLoadType", a0); return this; }
        public Builder setExtraJson(java.lang.String a0) { info.values.put("extraJson", a0); return this; }
        public com.bytedance.sdk.openadsdk.bridge.model.ad.AdInfo build() { AdInfo built = new AdInfo(); built.values.putAll(info.values); return built; }
        public com.bytedance.sdk.openadsdk.bridge.model.ad.AdInfo.Builder setTypeCode(int a0) { info.values.put("typeCode", a0); return this; }
    }
}
