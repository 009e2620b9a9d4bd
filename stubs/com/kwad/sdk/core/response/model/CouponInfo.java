// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.response.model;

public class CouponInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public String displayTitle;
    public String displayValue;
    public String displayBase;
    public String displayActionWords;
    public String displayName;
    public String displayType;
    public String displayDiscount;
    public String startFetchTime;
    public String endFetchTime;
}
