// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.response.model;

public class AdStatusInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public boolean loadFromCache;
    public long loadDataTime;
    public long downloadFinishTime;
    public int downloadType;
    public long downloadSize;
    public int downloadStatus;
}
