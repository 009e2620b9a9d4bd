// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.commercial.filter;

public class FilterConfig extends com.kwad.sdk.core.response.base.JsonParseable {
    public java.util.ArrayList blockedKeywords;
}
