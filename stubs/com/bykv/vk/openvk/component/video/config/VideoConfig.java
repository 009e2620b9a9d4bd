// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.config.VideoConfig: only the members its callers use.
package com.bykv.vk.openvk.component.video.config;

public class VideoConfig {
    public VideoConfig() { }
    public static void apply(org.json.JSONObject a0) { }
}
