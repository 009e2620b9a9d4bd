// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.commercial.report;

public class DownloadInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public int status;
    public String url;
    public String packageName;
    public String downloadId;
    public String filePath;
    public String errorMsg;
    public long totalBytes;
    public long downloadTime;
    public long startTime;
    public int downloadType;
    public int retryCount;
}
