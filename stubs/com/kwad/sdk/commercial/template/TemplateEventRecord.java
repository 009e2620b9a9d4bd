// Stand-in for a record of the ad SDK's commercial log (the first commit lacks it): an error record with the fields its reporter sets, chained.
package com.kwad.sdk.commercial.template;

import com.kwad.sdk.commercial.position.ErrorRecord;

public class TemplateEventRecord extends ErrorRecord {
    public int eventType;
    public String adStyle;

    public static TemplateEventRecord create() { return new TemplateEventRecord(); }

    public TemplateEventRecord setEventType(int eventType) {
        this.eventType = eventType;
        return this;
    }

    public TemplateEventRecord setAdStyle(String adStyle) {
        this.adStyle = adStyle;
        return this;
    }
}
