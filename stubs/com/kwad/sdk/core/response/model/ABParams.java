// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.response.model;

public class ABParams extends com.kwad.sdk.core.response.base.JsonParseable {
    public int videoBlackAreaClick;
    public int videoBlackAreaNewStyle;
    public String drawActionBarTimes;
    public int showVideoAtH5;
    public int playableStyle;
}
