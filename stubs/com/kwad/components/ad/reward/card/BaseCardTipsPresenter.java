// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.card;

public class BaseCardTipsPresenter {
    public android.view.View rootView;
    public android.view.ViewGroup getRootView() { return null; }
    public void bindData(com.kwad.components.ad.reward.card.CardTipsInfo data) {}
    public boolean contentView;
    public int getHostView() { return 0; }
    public void bind(com.kwad.components.ad.reward.card.CardTipsInfo cardTipsInfo) {}
}
