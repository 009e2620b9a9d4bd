// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.monitor;

public class RenderMonitor {
    public static void reportVideoError(Object pageInfo, com.kwad.sdk.core.response.model.AdTemplate adTemplate) {}
    public static void reportRenderFail(Object p0, com.kwad.components.core.webview.tachikoma.TKRenderFailReason p1) {}
}
