// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.commercial.event;

public class CommercialEvent extends com.kwad.sdk.core.response.base.JsonParseable {
    public int status;
    public String url;
    public String primaryExtra;
    public String secondaryExtra;
}
