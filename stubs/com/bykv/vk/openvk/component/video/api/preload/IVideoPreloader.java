// Stand-in for the video library interface com.bykv.vk.openvk.component.video.api.preload.IVideoPreloader: preloads the
// start of a video into the player's cache and tells the callback how it ended.
package com.bykv.vk.openvk.component.video.api.preload;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.media.MediaController;

public interface IVideoPreloader {
    void preload(Context context, MediaController mediaController, PreloadCallback callback);

    interface PreloadCallback {
        void onPreloadSuccess(MediaController mediaController, int code);
        void onPreloadFail(MediaController mediaController, int code, String message);
        void onPreloadCancel(MediaController mediaController, int code);
    }
}
