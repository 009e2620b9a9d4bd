// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.commercial.info;

public class CommercialInfo {
    public static com.kwad.sdk.commercial.info.CommercialInfo create() { return null; }
    public Object withAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public com.kwad.sdk.commercial.info.CommercialInfo setOriginalUrl(String p0) { return null; }
    public com.kwad.sdk.commercial.info.CommercialInfo setProcessedUrl(String p0) { return null; }
    public com.kwad.sdk.commercial.info.CommercialInfo setDownloadUrl(String p0) { return null; }
    public com.kwad.sdk.commercial.info.CommercialInfo setOfflineUrl(String p0) { return null; }
}
