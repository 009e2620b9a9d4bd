// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.request.model;

public class AdRequestItem extends com.kwad.sdk.core.response.base.JsonParseable {
    public int adStyle;
    public int taskType;
    public int count;
    public long timestamp;
}
