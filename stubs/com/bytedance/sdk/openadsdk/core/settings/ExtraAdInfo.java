// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.ExtraAdInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class ExtraAdInfo {
    public ExtraAdInfo() { }
    public <T> T getTitle() { return null; }
    public java.util.List<com.bytedance.sdk.openadsdk.core.settings.AdParam> getParams() { return new java.util.ArrayList<>(); }
    public java.util.List<com.bykv.vk.openvk.component.video.api.model.VideoUrlModel> getVideos() { return new java.util.ArrayList<>(); }
    public void setTitle(java.lang.String a0) { }
    public void setParams(java.util.ArrayList a0) { }
    public void setVideos(java.util.ArrayList a0) { }
}
