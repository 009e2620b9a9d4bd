// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.ClickHandlerFactory: makes the download
// handler for a page's download. A download URL gets the built fc.click.AdClickHandler (the URL is its identifier); the
// ad's own handler is the BaseAdClickHandler subclass fc.click.AdDownloadController. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.download.listener.FallbackListener;
import com.bytedance.sdk.openadsdk.core.fc.click.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.fc.click.AdDownloadController;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

public class ClickHandlerFactory {
    public ClickHandlerFactory() { }
    public static FallbackListener create(Context context, String url, AdInfo2 ad, String tag) {
        return new AdClickHandler(context, url, ad, tag, false);
    }
    public static FallbackListener create(Context context, AdInfo2 ad, String tag, boolean muted) {
        return new AdDownloadController(context, ad, tag, muted);
    }
}
