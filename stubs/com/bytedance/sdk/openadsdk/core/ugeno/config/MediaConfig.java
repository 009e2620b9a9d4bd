// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.config.MediaConfig: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.config;

public class MediaConfig extends com.bykv.vk.openvk.component.video.api.model.MediaConfig {
    public MediaConfig() { }
    public <T> T getId() { return null; }
    public <T> T getVersion() { return null; }
    public <T> T getMd5() { return null; }
}
