// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.tachikoma.model;

public class TKPageInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public Object pageData;
}
