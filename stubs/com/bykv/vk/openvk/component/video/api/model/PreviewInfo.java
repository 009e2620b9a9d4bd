// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.model.PreviewInfo: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.model;

public class PreviewInfo {
    public PreviewInfo() { }
    public <T> T getUrl() { return null; }
    public <T> T getCover() { return null; }
    public <T> T getCount() { return null; }
    public int getDuration() { return 0; }
    public int getRepeatCount() { return 0; }
    public <T> T getCodec() { return null; }
    public <T> T toJson() { return null; }
    public void setUrl(java.lang.String a0) { }
    public void setCount(int a0) { }
    public void setSize(long a0) { }
    public void setFileSize(long a0) { }
    public void setCodec(java.lang.String a0) { }
    public void setDuration(double a0) { }
    public void setRatio(double a0) { }
    public void setMode(int a0) { }
}
