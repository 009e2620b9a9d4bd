// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.DownloadHandlerFactory: another name of
// ClickHandlerFactory (through DownloadFactory); an ad's download handler comes from there. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download;

public class DownloadHandlerFactory {
    public static com.bytedance.sdk.openadsdk.core.download.handler.DownloadHandler create(android.content.Context context,
            com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad, java.lang.String tag, boolean muted) {
        return DownloadFactory.createHandler(context, ad, tag, muted);
    }
}
