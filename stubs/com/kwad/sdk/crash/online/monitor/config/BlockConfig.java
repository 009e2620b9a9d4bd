// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.crash.online.monitor.config;

public class BlockConfig extends com.kwad.sdk.core.response.base.JsonParseable {
    public String appId;
    public String packageName;
    public String blockType;
    public String blockReason;
    public String startTime;
    public String endTime;
    public String extra;
}
