// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressAdWebViewClient: the express ad's
// web client, an AdWebViewClient (the web client leaves its URL checks to it); only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class ExpressAdWebViewClient extends com.bytedance.sdk.openadsdk.core.widget.web.AdWebViewClient {
    public ExpressAdWebViewClient(android.content.Context context, com.bytedance.sdk.openadsdk.core.AdModel adModel, String tag) {
        super(context, adModel, tag);
    }
}
