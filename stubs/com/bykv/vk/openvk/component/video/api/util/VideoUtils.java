// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.util.VideoUtils: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.util;

public class VideoUtils {
    public VideoUtils() { }
    public static java.lang.String getMimeType(java.lang.String a0) { return ""; }
}
