// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class ClickTimeUtils {
    public static Object getClickTime(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
}
