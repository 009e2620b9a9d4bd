// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.internal.api;

public interface AdStateListener {
    void onAdActive(com.kwad.components.core.internal.api.AdTemplateHolder holder);
    void onAdInactive(com.kwad.components.core.internal.api.AdTemplateHolder holder);
}
