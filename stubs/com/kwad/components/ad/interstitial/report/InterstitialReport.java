// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.interstitial.report;

/** The SDK's interstitial cache report; its log service is not rebuilt, so a report is taken and dropped. */
public class InterstitialReport {
    private static final InterstitialReport INSTANCE = new InterstitialReport();

    public static InterstitialReport getInstance() { return INSTANCE; }

    public void reportCacheStart(com.kwad.sdk.core.response.model.AdTemplate template) {}

    public void reportCacheError(com.kwad.sdk.core.response.model.AdTemplate template, String errorMsg) {}
}
