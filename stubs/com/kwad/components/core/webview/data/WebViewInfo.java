// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.data;

public class WebViewInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public String url;
    public String title;
    public int type;
    public String name;
}
