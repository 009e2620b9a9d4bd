// Stand-in for the bundled ad SDK type com.bytedance.sdk.openadsdk.core.download.handler.DownloadHandler: the download handler
// (fc.click.BaseClickHandler implements it, beside its other names) as the multi-download manager uses it; the members do
// nothing unless a handler overrides them (the download library that would run them is not in the tree).
package com.bytedance.sdk.openadsdk.core.download.handler;

public interface DownloadHandler extends FallbackListener, com.bytedance.sdk.openadsdk.core.download.listener.FallbackListener {
    default void handle() { }
    default <T> T setProgressListener(com.bytedance.sdk.openadsdk.core.download.handler.DownloadProgressListener a0) { return null; }
    default void setPriority(int a0) { }
    default void setPending(boolean a0) { }
    default void applyFlag(boolean a0) { }
    default <T> T setCallback(com.bytedance.sdk.openadsdk.core.download.handler.DownloadHandler.Callback a0) { return null; }
    // Binding an ad hands it to the handler as its ad.
    default void bind(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad, boolean update) { }
    class Callback {
        public Callback() { }
    }
}
