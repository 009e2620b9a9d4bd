// Stand-in for the ad SDK's commercial log event builder (the first commit lacks it): the setters its callers chain,
// each keeping its value for CommercialReporter.
package com.kwad.sdk.commercial;

public class CommercialEventBuilder {
    public String category;
    public double sampleRate;
    public double secondarySampleRate;
    public String primaryTag;
    public String secondaryTag;
    public Object message;
    public Object businessType;
    public Object eventCategory;
    public Object templateInfo;

    public static CommercialEventBuilder create() { return new CommercialEventBuilder(); }
    public static CommercialEventBuilder newBuilder() { return new CommercialEventBuilder(); }

    public CommercialEventBuilder setCategory(Object value) { this.category = String.valueOf(value); return this; }
    public CommercialEventBuilder category(String value) { return setCategory(value); }
    public CommercialEventBuilder setEventName(String value) { return setCategory(value); }
    public CommercialEventBuilder setTag(String value) { return setCategory(value); }

    public CommercialEventBuilder setSampleRate(double value) { this.sampleRate = value; return this; }
    public CommercialEventBuilder sampleRate(double value) { return setSampleRate(value); }
    public CommercialEventBuilder setRate(double value) { return setSampleRate(value); }
    public CommercialEventBuilder setSecondarySampleRate(double value) { this.secondarySampleRate = value; return this; }

    public CommercialEventBuilder setTags(String primary, String secondary) { this.primaryTag = primary; this.secondaryTag = secondary; return this; }
    public CommercialEventBuilder extra(String primary, String secondary) { return setTags(primary, secondary); }
    public CommercialEventBuilder setKeys(String primary, String secondary) { return setTags(primary, secondary); }
    public CommercialEventBuilder setEventKeys(String primary, String secondary) { return setTags(primary, secondary); }
    public CommercialEventBuilder setEventTags(String primary, String secondary) { return setTags(primary, secondary); }

    public CommercialEventBuilder setMessage(Object value) { this.message = value; return this; }
    public CommercialEventBuilder data(Object value) { return setMessage(value); }
    public CommercialEventBuilder setMsg(Object value) { return setMessage(value); }
    public CommercialEventBuilder setInfo(Object value) { return setMessage(value); }
    public CommercialEventBuilder setRecord(Object value) { return setMessage(value); }

    public CommercialEventBuilder setBusinessType(Object value) { this.businessType = value; return this; }
    public CommercialEventBuilder tag(Object value) { return setBusinessType(value); }
    public CommercialEventBuilder setEventCategory(Object value) { this.eventCategory = value; return this; }

    public CommercialEventBuilder setTemplateInfo(Object value) { this.templateInfo = value; return this; }
    public CommercialEventBuilder setAdTemplateInfo(Object value) { return setTemplateInfo(value); }
    public CommercialEventBuilder setAdInfo(Object value) { return setTemplateInfo(value); }
}
