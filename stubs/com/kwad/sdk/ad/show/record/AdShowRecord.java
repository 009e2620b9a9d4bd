// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.ad.show.record;

public class AdShowRecord extends com.kwad.sdk.core.response.base.JsonParseable {
    public long lastShowTime;
    public int showCount;
}
