// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.adbit;

public class AdBid extends com.kwad.sdk.core.response.base.JsonParseable {
    public long creativeId;
    public long ecpm;
    public int bidEcpm;
    public String winNoticeUrl;
    public String materialId;
}
