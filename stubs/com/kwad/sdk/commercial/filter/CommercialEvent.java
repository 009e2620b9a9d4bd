// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
// A commercial log message: the chained setters fill the fields its converter (CommercialEventParser) writes.
package com.kwad.sdk.commercial.filter;

public class CommercialEvent extends com.kwad.sdk.core.response.base.JsonParseable {
    public String extra;
    public int status;
    public int statusCode;
    public String statusMessage;
    public String statusDetail;
    public int requestType;
    public int extraValue;
    public int admaxValue;
    public com.kwad.sdk.core.response.model.AdTemplate adTemplate;

    public static CommercialEvent create() { return new CommercialEvent(); }
    public CommercialEvent withAdTemplate(com.kwad.sdk.core.response.model.AdTemplate template) { this.adTemplate = template; return this; }
    public CommercialEvent setEventType(int type) { this.status = type; return this; }
    public CommercialEvent setEventTime(int time) { this.statusCode = time; return this; }
    public CommercialEvent setEventExtra(String extra) { this.extra = extra; return this; }
    public CommercialEvent setRecord(String record) { this.statusMessage = record; return this; }
    public CommercialEvent setUrl(String url) { this.statusDetail = url; return this; }
    public CommercialEvent setExtraValue(int value) { this.extraValue = value; return this; }
    public CommercialEvent setAdmaxValue(int value) { this.admaxValue = value; return this; }
}
