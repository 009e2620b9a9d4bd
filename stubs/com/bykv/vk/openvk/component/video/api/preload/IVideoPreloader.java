// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.preload.IVideoPreloader: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.preload;

public interface IVideoPreloader {
}
