// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward;

/** How the reward or fullscreen page renders (numbered here). */
public class RewardRenderResult {
    public static final int DEFAULT = 0;
    public static final int LIVE_TK = 1;
    public static final int TK_IMAGE = 2;
    public static final int FULLSCREEN_TK = 3;
}
