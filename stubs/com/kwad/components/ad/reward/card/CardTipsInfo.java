// Stand-in for the ad SDK's data of a reward card: the ad it shows.
package com.kwad.components.ad.reward.card;

import com.kwad.sdk.core.response.model.AdTemplate;

public class CardTipsInfo {
    private final AdTemplate adTemplate;

    private CardTipsInfo(AdTemplate adTemplate) { this.adTemplate = adTemplate; }

    public AdTemplate getAdTemplate() { return adTemplate; }

    public static CardTipsInfo fromAdTemplate(AdTemplate adTemplate) { return new CardTipsInfo(adTemplate); }
}
