// Stand-in for the ad SDK's component log record: the values its reporters set, chained; the converter writes its timing fields.
package com.kwad.components.core.commercial;

public class ComponentStat extends com.kwad.sdk.core.response.base.JsonParseable {
    public String sessionId;
    public long startTime;
    public long endTime;
    public long duration;
    public String stateText;
    public String key;
    public long value;
    public int intValue;
    public int status;
    public String tag;
    public String stringValue;
    public long type;

    public ComponentStat setKey(String key) { this.key = key; return this; }
    public ComponentStat setValue(long value) { this.value = value; return this; }
    public ComponentStat setIntValue(int intValue) { this.intValue = intValue; return this; }
    public ComponentStat setStatus(int status) { this.status = status; return this; }
    public ComponentStat setTag(String tag) { this.tag = tag; return this; }
    public ComponentStat setStringValue(String stringValue) { this.stringValue = stringValue; return this; }
    public ComponentStat setType(long type) { this.type = type; return this; }
    public ComponentStat setDuration(long duration) { this.duration = duration; return this; }
}
