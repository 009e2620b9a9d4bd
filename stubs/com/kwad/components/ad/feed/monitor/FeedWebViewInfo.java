// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.feed.monitor;

public class FeedWebViewInfo {
    public String event;
    public String url;
    public String sceneId;
    public long durationMs;
    public int timeType;
}
