// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.adlog.retry;

public class AdLogExtra extends com.kwad.sdk.core.response.base.JsonParseable {
    public boolean active;
    public int batchSize;
    public long interval;
    public int maxRetry;
    public boolean enabled;
    public String resultInfo;
    public int resultCode;
}
