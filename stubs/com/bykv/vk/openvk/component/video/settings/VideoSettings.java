// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.settings.VideoSettings: only the members its callers use.
package com.bykv.vk.openvk.component.video.settings;

public class VideoSettings {
    public VideoSettings() { }
    public static void apply(org.json.JSONObject a0) { }
}
