// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.log.VideoLog: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.log;

public class VideoLog {
    public VideoLog() { }
    public static void enableDebug() { }
}
