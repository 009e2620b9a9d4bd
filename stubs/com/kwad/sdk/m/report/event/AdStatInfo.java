// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.m.report.event;

public class AdStatInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public void setId(int p0) {}
    public int type;
    public String name;
    public int showCount;
    public int playCount;
    public long showTime;
    public long delayTime;
    public void setResult(Object p0) {}
    public void setHitCount(int p0) {}
    public void setTriggerCount(int p0) {}
    public void setStartTime(Object p0) {}
    public void setTimestamp(Object p0) {}
}
