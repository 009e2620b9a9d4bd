// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward;

/** The playable pendant of a reward page; no playable is shown here, so dismissing it changes nothing. */
public class PlayablePendantManager {
    private static final PlayablePendantManager INSTANCE = new PlayablePendantManager();

    public static PlayablePendantManager getInstance() { return INSTANCE; }

    public void dismissPlayable() {}
}
