// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.response.adinfo;

public class AdTemplateChecker {
    public static boolean isAdTemplateSupported(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { return adTemplate != null; }
}
