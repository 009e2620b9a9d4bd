// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.MessageHandler: a Handler that hands each message
// to its callback; only the members its callers use.
package com.bytedance.sdk.component.utils;

public class MessageHandler extends android.os.Handler {
    protected ThreadCallback callback;

    public MessageHandler(android.os.Looper looper, ThreadCallback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(android.os.Message message) {
        ThreadCallback c = callback;
        if (c != null) {
            c.handleMsg(message);
        }
    }

    public interface ThreadCallback {
        // Callers implement the one or the other name: a message goes to both.
        default void handleMsg(android.os.Message a0) { handleMessage(a0); }
        default void handleMessage(android.os.Message a0) { }
        default <T> T getPendingCount() { return null; }
        default void onFirstSizeReady(int a0, int a1) { }
        default void onScrollStateChanged(com.bytedance.sdk.component.widget.recycler.RecyclerView a0, int a1) { }
        default void onDislike(boolean a0) { }
        default void onHostDestroy() { }
        default void onPreRenderResult(int a0) { }
        default void onHostPause() { }
        default void onHostResume() { }
        default void onDetached() { }
        default int getVideoState() { return 0; }
        default int getVideoProgress() { return 0; }
        default long getTotalPlayDuration() { return 0; }
        default long getActualPlayDuration() { return 0; }
        default void adjustLayout(float a0, float a1, float a2, float a3, int a4) { }
        default void updateProgress(float a0) { }
        default void setPauseFromExpressView(boolean a0) { }
        default void onAttached() { }
        default void onRenderFail() { }
        default void onRenderSuccess() { }
        default void onClose() { }
        default void onVideoControl(int a0) { }
        default void onError(int a0, java.lang.String a1) { }
    }
}
