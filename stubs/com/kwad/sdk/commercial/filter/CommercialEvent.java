// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.commercial.filter;

public class CommercialEvent extends com.kwad.sdk.core.response.base.JsonParseable {
    public String extra;
    public static com.kwad.sdk.commercial.filter.CommercialEvent create() { return null; }
    public com.kwad.sdk.commercial.filter.CommercialEvent withAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public int status;
    public int statusCode;
    public String statusMessage;
    public String statusDetail;
    public int requestType;
    public com.kwad.sdk.commercial.filter.CommercialEvent setEventType(int p0) { return null; }
    public com.kwad.sdk.commercial.filter.CommercialEvent setEventTime(int p0) { return null; }
    public com.kwad.sdk.commercial.filter.CommercialEvent setEventExtra(String p0) { return null; }
    public com.kwad.sdk.commercial.filter.CommercialEvent setExtraValue(int p0) { return null; }
    public com.kwad.sdk.commercial.filter.CommercialEvent setRecord(String p0) { return null; }
    public com.kwad.sdk.commercial.filter.CommercialEvent setAdmaxValue(int p0) { return null; }
    public com.kwad.sdk.commercial.filter.CommercialEvent setUrl(String p0) { return null; }
}
