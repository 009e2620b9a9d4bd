// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.model.MediaConfig: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.model;

public class MediaConfig {
    public MediaConfig() { }
    public MediaConfig(java.lang.String a0) { }
    public int getStatus() { return 0; }
    public int[] getSize() { return null; }
    public java.lang.String getCachePath() { return ""; }
    public void setMode(int a0) { }
    public void setBitrate(int a0) { }
    public int getWidth() { return 0; }
    public boolean isEnabled() { return false; }
    public int getHeight() { return 0; }
    public java.lang.String getFilePath() { return ""; }
    public java.lang.String getCover() { return ""; }
    // The video's length in seconds.
    private double duration;
    public double getDuration() { return duration; }
    public <T> T toJson() { return null; }
    public void setWidth(int a0) { }
    public void setHeight(int a0) { }
    public void setFilePath(java.lang.String a0) { }
    public void setFileSize(long a0) { }
    public void setDuration(double duration) { this.duration = duration; }
    public void setCachePath(java.lang.String a0) { }
    public void setUrl(java.lang.String a0) { }
    public void setCodec(java.lang.String a0) { }
    public void setCover(java.lang.String a0) { }
    public void setRatio(float a0) { }
    public void setCount(int a0) { }
    public void setLevel(int a0) { }
    public void setSpeed(double a0) { }
    public java.lang.String getUrl() { return ""; }
    public <T> T getLocalPath() { return null; }
    public <T> T getFileSize() { return null; }
    public <T> T getBitrate() { return null; }
    public <T> T getMode() { return null; }
    public <T> T getLevel() { return null; }
    public <T> T getRatio() { return null; }
    public <T> T getSpeed() { return null; }
    public <T> T getVersionInfo() { return null; }
    public void setCacheKey(java.lang.String a0) { }
    public void setParam(int a0) { }
    public java.lang.String getFileHash() { return ""; }
    public void setCacheMode(int a0) { }
    public int getMaxPreloadSize() { return 0; }
    public void setMaxPreloadSize(int a0) { }
    public void setState(int a0) { }
    public <T> T getFileKey() { return null; }
    public int[] getResolution() { return null; }
}
