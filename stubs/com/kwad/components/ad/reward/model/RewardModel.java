// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.model;

public class RewardModel {
    public static Object getPageData() { return null; }
    public static void closePage(android.content.Context p0) {}
}
