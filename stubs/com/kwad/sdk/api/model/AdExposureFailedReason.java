// Stand-in for the Kuaishou ad SDK's AdExposureFailedReason: the winning price told to a losing ad. Not the real SDK.
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
    public int winEcpm;
}
