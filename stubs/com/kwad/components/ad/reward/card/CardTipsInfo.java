// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.card;

public class CardTipsInfo {
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
    public static Object fromAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
}
