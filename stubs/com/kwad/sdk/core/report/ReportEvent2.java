// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.report;

public class ReportEvent2 {
    public static class NodeDetail extends com.kwad.sdk.core.response.base.JsonParseable {
        public int type;
        public int status;
    }
    public String dataKey;
    public String dataValue;
    public int pageType;
    public int adCount;
    public int sdkStyle;
    public String deviceId;
    public int errorCode;
    public String errorMsg;
    public org.json.JSONObject extraInfo;
    public Object errorUrl;
    public void initLoadInfo() {}
    public Object timestamp;
    public int traceType;
    public long posId;
    public int versionCode;
    public int renderType;
    public long costTime;
    public long blockDuration;
    public int blockCount;
    public String failReason;
    public Object clickTime;
    public long touchTime;
    public int clickDownX;
    public boolean success;
    public org.json.JSONArray idArray;
    public long playDuration;
    public String reason;
    public com.kwad.sdk.internal.api.SceneImpl adScene;
    public org.json.JSONArray adInfoArray;
    public Object sdkInfos;
    public Object sdkExtraInfos;
    public long splashTime;
    public long stageDuration;
    public Object touchType;
    public Object touchStartTime;
    public Object touchEndTime;
    public Object touchDuration;
    public Object trace;
    public int stateFlags;
    public ReportEvent2() {}
    public ReportEvent2(long p0) {}
    public ReportEvent2(long p0, com.kwad.sdk.core.response.model.AdTemplate p1) {}
    public ReportEvent2(long p0, com.kwad.sdk.core.response.model.AdTemplate p1, String p2) {}
}
