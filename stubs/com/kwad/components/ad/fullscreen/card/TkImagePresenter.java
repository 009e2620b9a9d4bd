// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.fullscreen.card;

public class TkImagePresenter extends com.kwad.components.ad.reward.presenter.tachikoma.TkPresenter {
}
