// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.response.adinfo;

public class AdTemplateMeta {
    public static boolean isClickable(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public static java.util.List getAppTags(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
}
