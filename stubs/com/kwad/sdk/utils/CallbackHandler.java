// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class CallbackHandler {
    public interface Callback {
        void handleMsg(android.os.Message message);
        void onAttachedToWindow();
        void onDetachedFromWindow();
        void onFinishTemporaryDetach();
        void onStartTemporaryDetach();
        void onWindowFocusChanged(boolean hasWindowFocus);
        void onWindowVisibilityChanged(int visibility);
        void play();
    }
    public void sendEmptyMessageDelayed(int p0, long p1) {}
    public void sendEmptyMessage(int p0) {}
    public void removeCallbacksAndMessages(Object p0) {}
    public CallbackHandler() {}
    public CallbackHandler(com.kwad.components.core.video.BaseVideoPlayerView p0) {}
}
