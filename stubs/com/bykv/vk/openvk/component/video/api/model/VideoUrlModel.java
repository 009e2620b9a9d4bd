// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.model.VideoUrlModel: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.model;

public class VideoUrlModel extends MediaConfig {
    public VideoUrlModel() { }
    public <T> T getDefinition() { return null; }
    public <T> T getCodec() { return null; }
    public void setFileHash(java.lang.String a0) { }
    public void setUrl(java.lang.String a0) { }
    public void setSize(double a0) { }
    public void setDefinition(java.lang.String a0) { }
}
