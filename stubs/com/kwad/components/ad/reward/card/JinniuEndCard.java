// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.card;

public class JinniuEndCard {
    public void hide() {}
    public JinniuEndCard() {}
    public JinniuEndCard(Object p0, android.view.ViewStub p1) {}
    public JinniuEndCard(Object p0, android.view.ViewGroup p1) {}
}
