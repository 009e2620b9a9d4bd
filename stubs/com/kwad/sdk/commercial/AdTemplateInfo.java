// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.commercial;

public class AdTemplateInfo {
    public static Object of(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static Object from(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static Object fromTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static Object fromAdStyle(int p0) { return null; }
    public static int mapErrorCode(int errorCode) { return errorCode; }
}
