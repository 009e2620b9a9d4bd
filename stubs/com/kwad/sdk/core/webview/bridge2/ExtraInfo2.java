// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.webview.bridge2;

public class ExtraInfo2 extends com.kwad.sdk.core.response.base.JsonParseable {
    public int type;
    public String message;
    public com.kwad.sdk.core.webview.bridge2.ExtraInfo extraInfo;
}
