// Stand-in for the video library class com.bykv.vk.openvk.component.video.api.log.VideoLogger: logs a message made of its
// parts.
package com.bykv.vk.openvk.component.video.api.log;

import android.util.Log;

public class VideoLogger {
    public static void log(String tag, Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            message.append(part);
        }
        Log.d(tag, message.toString());
    }
}
