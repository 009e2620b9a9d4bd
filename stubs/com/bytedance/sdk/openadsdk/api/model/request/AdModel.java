// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.model.request.AdModel: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.model.request;

public class AdModel extends com.bytedance.sdk.openadsdk.feed.nativead.model.AdModel {
    public AdModel() { }
    public AdModel(java.lang.Object a0) { }
    public AdModel(com.bytedance.sdk.openadsdk.core.AppContextHolder a0) { }
    public AdModel(android.content.Context a0) { }
    private java.lang.String bidPayload;
    // The ad markup a bidding slot carries (none unless a bid sets it); the splash loaders call it getIdentifier.
    public java.lang.String getBidPayload() { return bidPayload; }
    public java.lang.String getIdentifier() { return bidPayload; }
    public java.lang.String getTypeName() { return null; }
    public <T> T getUrl() { return null; }
    public <T> T getSlotId() { return null; }
    // The slot's ad type (5 feed, 6 feed preload, 9 draw ...): none is set here.
    private int adType;
    public int getType() { return adType; }
    private java.lang.String codeId;
    public AdModel setCodeId(java.lang.String codeId) { this.codeId = codeId; return this; }
    public java.lang.String getCodeId() { return codeId; }
    public java.lang.String getAdKey() { return codeId; }
}
