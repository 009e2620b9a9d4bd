// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.player.listener.VideoAdInteractionListener: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.player.listener;

public interface VideoAdInteractionListener {
}
