// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.presenter;

public class TitleBarPresenter extends com.kwad.sdk.mvp.Presenter {
}
