// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.resourceCache.model;

public class WarmUpReportMessage {
    public int downloadStatus;
    public int resourceType;
    public String resourceKey;
    public String url;
    public String localItems;
    public String configItems;
    public long freeDisk;
}
