// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.log.VideoLogger: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.log;

public class VideoLogger {
    public VideoLogger() { }
    public static void log(java.lang.String a0, java.lang.String a1, int a2, java.lang.String a3, long a4) { }
    public static <T> T log(java.lang.String a0, java.lang.String a1, int a2, java.lang.String a3, int a4, java.lang.String a5, int a6, java.lang.String a7, int a8, java.lang.String a9, int a10) { return null; }
    public static void log(java.lang.String a0) { }
}
