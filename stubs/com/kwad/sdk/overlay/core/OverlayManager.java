// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.overlay.core;

/** The SDK's floating overlays; none is shown here, so dismissing them changes nothing. */
public class OverlayManager {
    private static final OverlayManager INSTANCE = new OverlayManager();

    public static OverlayManager getInstance() { return INSTANCE; }

    public void dismiss() {}
}
