// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.commercial.model;

public class WebViewLoadMsg {
    public String url;
    public int state;
    public String interval;
    public String failReason;
    public String costTime;
    public Object setUrl(String p0) { return null; }
}
