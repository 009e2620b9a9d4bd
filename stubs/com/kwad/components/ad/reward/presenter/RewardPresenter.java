// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.RewardContext;

/** A presenter of the reward page: binding hands it the page's reward context under the names its subclasses read. */
public class RewardPresenter extends com.kwad.sdk.mvp.Presenter {
    public com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
    public RewardCallerContext callerContext;
    public RewardContext rewardContext;
    public RewardContext mCallerContext;
    public RewardContext presenter;

    @Override
    public void onBind() {
        Object context = getCallerContext();
        if (context instanceof RewardContext) {
            rewardContext = mCallerContext = presenter = (RewardContext) context;
            mAdTemplate = rewardContext.mAdTemplate;
        }
        if (context instanceof RewardCallerContext) {
            callerContext = (RewardCallerContext) context;
        }
        onRewardBind();
    }

    public void onRewardBind() {}

    @Override
    public android.content.Context getContext() {
        android.content.Context context = super.getContext();
        return context != null || mCallerContext == null ? context : mCallerContext.mContext;
    }

    /** Adds a child presenter (the flag is the SDK's attach-at-once switch; every child is added at once here). */
    public void addPresenter(com.kwad.sdk.mvp.Presenter presenter, boolean attach) { addPresenter(presenter); }

    public void onPresenterDestroy() {}
    public void addPresenter(com.kwad.components.ad.reward.presenter.tachikoma.TkBasePresenter p0) {}
    public void addPresenter(com.kwad.components.ad.reward.presenter.tachikoma.RewardPresenterBase p0) {}
}
