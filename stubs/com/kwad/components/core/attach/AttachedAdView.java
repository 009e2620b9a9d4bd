// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.attach;

public class AttachedAdView {
    public AttachedAdView() {}
    public AttachedAdView(android.content.Context p0, com.kwad.sdk.core.response.model.AdTemplate p1, com.kwad.components.core.attach.Dismissible p2) {}
}
