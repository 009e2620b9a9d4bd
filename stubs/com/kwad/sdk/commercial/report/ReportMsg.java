// Stand-in for a record of the ad SDK's commercial log (the first commit lacks it): an error record with the fields its reporter sets, chained.
package com.kwad.sdk.commercial.report;

import com.kwad.sdk.commercial.position.ErrorRecord;

public class ReportMsg extends ErrorRecord {
    public int actionType;
    public int installSource;
    public int installMethod;
    public long duration;

    public static ReportMsg create() { return new ReportMsg(); }

    public ReportMsg setActionType(int actionType) {
        this.actionType = actionType;
        return this;
    }

    public ReportMsg setInstallSource(int installSource) {
        this.installSource = installSource;
        return this;
    }

    public ReportMsg setInstallMethod(int installMethod) {
        this.installMethod = installMethod;
        return this;
    }

    public ReportMsg setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ReportMsg withAdTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {
        setAdTemplate(adTemplate);
        return this;
    }
}
