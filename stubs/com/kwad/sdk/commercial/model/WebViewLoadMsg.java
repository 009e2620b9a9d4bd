// Stand-in for the ad SDK's commercial log message of a web view load: the values its reporter sets, chained.
package com.kwad.sdk.commercial.model;

public class WebViewLoadMsg extends com.kwad.sdk.core.response.base.JsonParseable {
    public String url;
    public int state;
    public String interval;
    public String failReason;
    public String costTime;

    public WebViewLoadMsg setUrl(String url) { this.url = url; return this; }
    public WebViewLoadMsg setState(int state) { this.state = state; return this; }
    public WebViewLoadMsg setInterval(String interval) { this.interval = interval; return this; }
    public WebViewLoadMsg setFailReason(String failReason) { this.failReason = failReason; return this; }
    public WebViewLoadMsg setCostTime(String costTime) { this.costTime = costTime; return this; }
}
