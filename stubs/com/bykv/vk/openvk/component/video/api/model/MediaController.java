// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.model.MediaController: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.model;

public class MediaController extends com.bykv.vk.openvk.component.video.api.media.MediaController {
    public MediaController() { }
    public void setPreload(boolean a0) { }
    public com.bykv.vk.openvk.component.video.api.model.MediaConfig getMediaConfig() { return null; }
    public java.lang.String getDir() { return ""; }
    public java.lang.String getFileName() { return ""; }
    public java.lang.String getUrl() { return ""; }
    public void setBaseDir(java.lang.String a0) { }
    public void setCacheStatus(int a0) { }
    public void setWidth(int a0) { }
    public void setHeight(int a0) { }
    public void setStartPosition(long a0) { }
    public void setAutoPlay(boolean a0) { }
    public void setPlayable(boolean a0) { }
    // A value put on the request is a tag (VideoLoader.getModel reads the ad from it).
    public void put(java.lang.String a0, java.lang.Object a1) { setTag(a0, a1); }
    public void putExtra(java.lang.String a0, java.lang.Object a1) { setTag(a0, a1); }
    public void setSourceType(int a0) { }
    public MediaController(java.lang.String a0, com.bykv.vk.openvk.component.video.api.model.MediaConfig a1, com.bykv.vk.openvk.component.video.api.model.MediaConfig a2, int a3, int a4) { }
    public void setSessionId(java.lang.String a0) { }
    // The ad request and extra values the play request carries.
    public java.lang.String requestId;
    public java.util.Map<java.lang.String, java.lang.Object> extraParams;
    public void setRequestId(java.lang.String requestId) { this.requestId = requestId; }
    public void setExtraParams(java.util.Map<java.lang.String, java.lang.Object> extraParams) { this.extraParams = extraParams; }
}
