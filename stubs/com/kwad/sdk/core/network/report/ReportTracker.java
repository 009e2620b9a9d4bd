// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.network.report;

public interface ReportTracker {
    com.kwad.sdk.core.network.report.ReportTracker start();
    com.kwad.sdk.core.network.report.ReportTracker sendMark();
    com.kwad.sdk.core.network.report.ReportTracker sendDuration();
    com.kwad.sdk.core.network.report.ReportTracker responseMark();
    com.kwad.sdk.core.network.report.ReportTracker headerMark();
    com.kwad.sdk.core.network.report.ReportTracker receiveMark();
    com.kwad.sdk.core.network.report.ReportTracker finishMark();
    com.kwad.sdk.core.network.report.ReportTracker setConnectTime(long connectTime);
    com.kwad.sdk.core.network.report.ReportTracker setHttpStatus(int httpCode);
    com.kwad.sdk.core.network.report.ReportTracker markSuccess(int code);
    com.kwad.sdk.core.network.report.ReportTracker setResultCode(int code);
    com.kwad.sdk.core.network.report.ReportTracker setErrorFlag(int errorFlag);
    com.kwad.sdk.core.network.report.ReportTracker setUrlValue(String url);
    com.kwad.sdk.core.network.report.ReportTracker setHostValue(String host);
    com.kwad.sdk.core.network.report.ReportTracker setErrorValue(String errorMsg);
    com.kwad.sdk.core.network.report.ReportTracker setTagValue(String tag);
    com.kwad.sdk.core.network.report.ReportTracker setSessionValue(String session);
    void report();
}
