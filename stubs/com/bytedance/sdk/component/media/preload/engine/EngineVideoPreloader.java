// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.media.preload.engine.EngineVideoPreloader: only the members its callers use.
package com.bytedance.sdk.component.media.preload.engine;

public class EngineVideoPreloader extends com.bykv.vk.openvk.component.video.api.preload.VideoPreloader {
}
