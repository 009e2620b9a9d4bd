// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.commercial;

public class ComponentStat extends com.kwad.sdk.core.response.base.JsonParseable {
    public Object setKey(String p0) { return null; }
    public String sessionId;
    public long startTime;
    public long endTime;
    public long duration;
    public String stateText;
}
