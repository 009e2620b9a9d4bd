// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler;

public class WebCardRegisterLiveMessageListener {
    public static class AdLiveMessageInfoList extends com.kwad.sdk.core.response.base.JsonParseable {
        public static class AdLiveMessageItemInfo extends com.kwad.sdk.core.response.base.JsonParseable {
            public String userName;
            public String content;
        }
        public java.util.List adLiveMessageInfos;
    }
}
