// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.fullscreen;

/** The fullscreen ad page: the ad it shows. */
public class FullscreenPage {
    public com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
    public boolean attachLate;

    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return mAdTemplate; }
    public com.kwad.sdk.core.response.model.AdInfo getAdInfo() { return com.kwad.sdk.core.response.adinfo.AdTemplateHelper.getAdInfo(mAdTemplate); }
    public boolean isLandscapeActionBarHidden() { return false; }
}
