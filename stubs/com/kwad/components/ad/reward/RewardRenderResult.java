// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward;

public class RewardRenderResult {
    public static int DEFAULT;
    public static int LIVE_TK;
    public static int TK_IMAGE;
    public static int FULLSCREEN_TK;
}
