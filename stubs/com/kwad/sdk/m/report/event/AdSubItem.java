// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.m.report.event;

public class AdSubItem extends com.kwad.sdk.core.response.base.JsonParseable {
    public String key;
    public int value;
}
