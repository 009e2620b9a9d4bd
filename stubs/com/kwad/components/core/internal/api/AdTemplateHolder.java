// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.internal.api;

public class AdTemplateHolder {
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
    public boolean supportPushAd() { return false; }
    public void addListener(com.kwad.components.core.internal.api.AdStateListener p0) {}
    public void removeListener(com.kwad.components.core.internal.api.AdStateListener p0) {}
}
