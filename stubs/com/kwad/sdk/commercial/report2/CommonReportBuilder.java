// Stand-in for the ad SDK's common report record: an error record whose status, time (its code) and SDK extra the converter writes.
package com.kwad.sdk.commercial.report2;

public class CommonReportBuilder extends com.kwad.sdk.commercial.position.ErrorRecord {
    public int status;
    public int code;
    public String url;
    public String message;
    public String extra;

    public static CommonReportBuilder create() { return new CommonReportBuilder(); }

    public CommonReportBuilder setStatus(int status) { this.status = status; return this; }
    public CommonReportBuilder setTime(int time) { this.code = time; return this; }
    public CommonReportBuilder setSdkExtra(String extra) { this.extra = extra; return this; }
}
