// Stand-in for a record of the ad SDK's commercial log (the first commit lacks it): an error record with the fields its reporter sets, chained.
package com.kwad.sdk.commercial.validation;

import com.kwad.sdk.commercial.position.ErrorRecord;

public class TemplateCheckRecord extends ErrorRecord {
    public String checkType;
    public String checkValue;

    public static TemplateCheckRecord create() { return new TemplateCheckRecord(); }

    public TemplateCheckRecord setCheckType(String checkType) {
        this.checkType = checkType;
        return this;
    }

    public TemplateCheckRecord setCheckValue(String checkValue) {
        this.checkValue = checkValue;
        return this;
    }

    public TemplateCheckRecord bindTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        setAdTemplate(adTemplate);
        return this;
    }
}
