// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.DownloadFactory: another name of
// ClickHandlerFactory; an ad's download handler comes from there. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download;

import com.bytedance.sdk.openadsdk.core.download.handler.DownloadHandler;
import com.bytedance.sdk.openadsdk.core.download.listener.FallbackListener;

public class DownloadFactory {
    public static DownloadHandler createHandler(android.content.Context context, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad, String tag, boolean muted) {
        FallbackListener handler = ClickHandlerFactory.create(context, ad, tag, muted);
        return handler instanceof DownloadHandler ? (DownloadHandler) handler : null;
    }
}
