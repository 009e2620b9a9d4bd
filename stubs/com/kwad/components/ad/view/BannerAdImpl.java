// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.view;

/** A loaded banner ad: the first ad of its result. */
public class BannerAdImpl extends com.kwad.sdk.api.KsBannerAd {
    private final com.kwad.sdk.core.response.model.AdResultData adResultData;

    public BannerAdImpl(com.kwad.sdk.core.response.model.AdResultData adResultData) { this.adResultData = adResultData; }

    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() {
        java.util.List list = adResultData.getAdTemplateList();
        return list == null || list.isEmpty() ? null : (com.kwad.sdk.core.response.model.AdTemplate) list.get(0);
    }
}
