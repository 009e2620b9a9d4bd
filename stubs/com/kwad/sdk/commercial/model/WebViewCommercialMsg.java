// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.commercial.model;

public class WebViewCommercialMsg {
    public String category;
    public String tag;
    public String primaryKey;
    public org.json.JSONObject msg;
    public org.json.JSONObject extraParam;
    public String eventId;
    public double rate;
    public String suffixRatio;
}
