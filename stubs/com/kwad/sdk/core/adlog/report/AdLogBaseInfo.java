// Stand-in for the ad SDK's commercial log message of an ad log retry: the values its reporter sets, chained.
package com.kwad.sdk.core.adlog.report;

public class AdLogBaseInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public int status;
    public int code;
    public int retryCount;
    public int type;
    public String message;
    public int reportCount;
    public int queueSize;
    public long timestamp;
    public boolean enabled;
    public int action;
    public int source;
    public long duration;
    public int reportType;
    public int priority;
    public String tag;
    public int resultCode;
    public String resultInfo;
    public com.kwad.sdk.core.response.model.AdTemplate adTemplate;

    public static AdLogBaseInfo create() {
        return new AdLogBaseInfo();
    }

    public AdLogBaseInfo setAction(int action) {
        this.action = action;
        return this;
    }

    public AdLogBaseInfo setSource(int source) {
        this.source = source;
        return this;
    }

    public AdLogBaseInfo setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public AdLogBaseInfo setReportType(int reportType) {
        this.reportType = reportType;
        return this;
    }

    public AdLogBaseInfo setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public AdLogBaseInfo setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public AdLogBaseInfo setResultCode(int resultCode) {
        this.resultCode = resultCode;
        return this;
    }

    public AdLogBaseInfo setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
        return this;
    }

    public AdLogBaseInfo setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
        return this;
    }

    public AdLogBaseInfo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }
}
