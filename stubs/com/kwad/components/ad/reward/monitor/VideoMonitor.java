// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.monitor;

public class VideoMonitor {
    public static void reportPlayStart(Object pageInfo, com.kwad.sdk.core.response.model.AdTemplate adTemplate, long pageEnterTime) {}
    public static void reportPlayError(Object pageInfo, com.kwad.sdk.core.response.model.AdTemplate adTemplate, Object playInfo, int errorCode, long reason) {}
}
