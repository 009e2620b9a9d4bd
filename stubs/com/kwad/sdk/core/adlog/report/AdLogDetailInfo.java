// Stand-in for the ad SDK's commercial log message of an ad template event: the values its reporter sets, chained.
package com.kwad.sdk.core.adlog.report;

public class AdLogDetailInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public int status;
    public String detail;
    public int code;
    public int limit;
    public int retryCount;
    public int action;
    public int source;
    public String value;
    public int type;
    public String dataId;
    public int retryFlag;
    public com.kwad.sdk.core.response.model.AdTemplate adTemplate;

    public static AdLogDetailInfo create() {
        return new AdLogDetailInfo();
    }

    public AdLogDetailInfo setAction(int action) {
        this.action = action;
        return this;
    }

    public AdLogDetailInfo setSource(int source) {
        this.source = source;
        return this;
    }

    public AdLogDetailInfo setValue(String value) {
        this.value = value;
        return this;
    }

    public AdLogDetailInfo setType(int type) {
        this.type = type;
        return this;
    }

    public AdLogDetailInfo setDataId(String dataId) {
        this.dataId = dataId;
        return this;
    }

    public AdLogDetailInfo setRetryFlag(int retryFlag) {
        this.retryFlag = retryFlag;
        return this;
    }

    public AdLogDetailInfo setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
        return this;
    }

    public AdLogDetailInfo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }
}
