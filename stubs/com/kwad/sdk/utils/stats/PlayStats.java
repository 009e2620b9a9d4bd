// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils.stats;

public class PlayStats extends com.kwad.sdk.core.response.base.JsonParseable {
    public int primaryCount;
    public int secondaryCount;
    public int tertiaryCount;
}
