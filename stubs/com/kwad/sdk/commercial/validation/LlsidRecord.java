// Stand-in for a record of the ad SDK's commercial log (the first commit lacks it): an error record with the fields its reporter sets, chained.
package com.kwad.sdk.commercial.validation;

import com.kwad.sdk.commercial.position.ErrorRecord;

public class LlsidRecord extends ErrorRecord {
    public String message;
    public String errorDetail;

    public static LlsidRecord create() { return new LlsidRecord(); }

    public LlsidRecord setMessage(String message) {
        this.message = message;
        return this;
    }

    public LlsidRecord setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
        return this;
    }

    public LlsidRecord setPosId(long posId) {
        this.posId = posId;
        return this;
    }

    public LlsidRecord setLlsid(long llsid) {
        this.llsid = llsid;
        return this;
    }

    @Override
    public LlsidRecord setErrorCode(int errorCode) {
        super.setErrorCode(errorCode);
        return this;
    }
}
