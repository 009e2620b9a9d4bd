// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.feed.monitor;

public class FeedErrorInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public long materialType;
    public long width;
    public long feedType;
    public long errorType;
}
