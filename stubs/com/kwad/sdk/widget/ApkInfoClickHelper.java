// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.widget;

public class ApkInfoClickHelper {
    public ApkInfoClickHelper() {}
    public ApkInfoClickHelper(android.view.ViewGroup p0, com.kwad.components.ad.reward.presenter.RewardPresenter p1) {}
}
