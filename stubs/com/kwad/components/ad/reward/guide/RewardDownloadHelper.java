// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.guide;

public class RewardDownloadHelper {
    public static void increaseGuideCount(android.content.Context p0) {}
    public static long getGuideCount() { return 0; }
}
