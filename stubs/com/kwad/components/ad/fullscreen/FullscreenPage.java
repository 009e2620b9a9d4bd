// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.fullscreen;

public class FullscreenPage {
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
    public com.kwad.sdk.core.response.model.AdInfo getAdInfo() { return null; }
    public boolean isLandscapeActionBarHidden() { return false; }
    public boolean attachLate;
}
