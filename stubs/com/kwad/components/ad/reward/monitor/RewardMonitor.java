// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.monitor;

public class RewardMonitor {
    public static void reportEndCardLoad(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int playEndType, String step, Object url, long duration, int state) {}
    public static void reportTkRenderFailed(Object p0, int p1) {}
}
