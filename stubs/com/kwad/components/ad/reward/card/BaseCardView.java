// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.card;

public class BaseCardView {
    public android.view.ViewGroup getRootView() { return null; }
    public void bindData(com.kwad.components.ad.reward.card.CardTipsInfo cardTipsInfo) {}
    public void bind(Object p0) {}
}
