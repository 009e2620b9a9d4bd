// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler;

public class WebCardRegisterLiveShopListener {
    public static class AdLiveItemShopInfo extends com.kwad.sdk.core.response.base.JsonParseable {
        public int status;
        public String title;
        public String url;
        public String price;
    }
}
