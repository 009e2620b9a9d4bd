// Stand-in for the ad SDK's base of its reward cards: finds (or inflates from its stub) the card's view and binds the card's data.
package com.kwad.components.ad.reward.card;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

public abstract class BaseCardTipsPresenter {
    public ViewGroup rootView;
    public View contentView;
    private CardTipsInfo data;

    public ViewGroup getRootView() { return rootView; }

    public View getHostView() { return rootView; }

    public void bindView(ViewGroup parent, int viewId, int rootId) {
        View view = parent.findViewById(viewId);
        if (view instanceof ViewStub) {
            ((ViewStub) view).setInflatedId(rootId);
            view = ((ViewStub) view).inflate();
        } else if (parent.findViewById(rootId) != null) {
            view = parent.findViewById(rootId);
        }
        rootView = (ViewGroup) view;
        contentView = view;
    }

    public void inflateStub(ViewGroup parent, int stubId, int rootId) {
        bindView(parent, stubId, rootId);
    }

    public void bind(CardTipsInfo cardTipsInfo) {
        bindData(cardTipsInfo);
    }

    public void bindData(CardTipsInfo data) {
        this.data = data;
    }
}
