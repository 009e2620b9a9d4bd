// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.video.cache.file.FileVideoCache: only the members its callers use.
package com.bytedance.sdk.component.video.cache.file;

public class FileVideoCache extends com.bykv.vk.openvk.component.video.api.cache.VideoCache {
    public FileVideoCache() { }
    public void setCacheDir(java.lang.String a0) { }
    public <T> T getSummary() { return null; }
    public <T> T getDetails() { return null; }
    public <T> T getDirectory() { return null; }
    public <T> T getState() { return null; }
}
