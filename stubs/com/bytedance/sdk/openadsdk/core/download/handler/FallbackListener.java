// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.handler.FallbackListener: the download
// handler an ad's click makes (DownloadHandlerFactory); the SDK's download service behind it is absent, so its steps do
// nothing. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.handler;

public interface FallbackListener {
    default void destroy() { }
    default void setStatusListener(DownloadStatusListener listener) { }
    default void resume() { }
    default void init(boolean muted) { }
    default void bindActivity(android.app.Activity activity) { }
    default void cancel() { }
    default void start() { }
}
