// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.adlog;

public class AdLogModel {
    public static class AdLogDetail extends com.kwad.sdk.core.response.base.JsonParseable {
        public Object duration;
        public int eventCode;
        public String templateId;
        public String payload;
        public String extInfo;
        public String sourceInfo;
        public int mode;
        public int stage;
        public int step;
        public int level;
        public int count;
        public boolean enabled;
        public String message;
        public int position;
        public int offset;
        public int index;
        public int loggerHotReport;
        public void setTemplateTrack(com.kwad.sdk.core.response.model.AdTemplate p0, String p1, String p2, com.kwad.sdk.callback.TrackCallback p3) {}
    }
}
