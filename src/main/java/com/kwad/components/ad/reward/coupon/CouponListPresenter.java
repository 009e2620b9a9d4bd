/*
 * Shows a coupon dialog anchored on the reward page's coupon list and forwards coupon clicks back
 * to the ad's click handling. onBind takes the ad template from the caller context, and showDialog
 * later reads it. showDialog finds the coupon list, picks its first child as the anchor if there
 * is one, and gets that view's center in the window. It then posts a task on the anchor view that
 * opens the dialog and sets dialogShown. The dialog reports clicks to this presenter through
 * onCouponClick.
 */
package com.kwad.components.ad.reward.coupon;

import ad.text.decode.util.strings.Decoder;
import ad.text.format.TextHelper;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.ad.reward.config.AdTemplateUtils;
import com.kwad.components.ad.reward.presenter.RewardPresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.CallerContext;
import com.kwad.sdk.screen.ScreenUtils2;
import com.kwad.sdk.utils.BackgroundTask;
import com.text.codec.internal.StringDecoder;

public final class CouponListPresenter extends RewardPresenter implements CouponDialogFragment.ActionListener {
    private AdTemplate mAdTemplate;
    private boolean dialogShown = false;

    /**
     * Returns true only when coupons are enabled for the ad and the product info exists with a
     * non-empty coupon list; a null product info gives false.
     */
    private static boolean hasAvailableCoupon(AdInfo adInfo) {
        AdProductInfo adProductInfo = AdInfoHelper.getAdProductInfo(adInfo);
        return AdTemplateUtils.isCouponEnabled(adInfo) && adProductInfo != null && !adProductInfo.isCouponListEmpty();
    }

    public final void showDialog() {
        String tag = StringDecoder.decode(new byte[]{}, 223);
        TextHelper.logBoolMessage(new StringBuilder(StringDecoder.decode(new byte[]{}, 219)), dialogShown, tag);
        // dialogShown is set only inside the posted task, so calls after the dialog has opened
        // stop here.
        if (dialogShown) {
            return;
        }
        AdInfo adInfo = AdTemplateHelper.getAdInfo(mAdTemplate);
        ViewGroup listContainer = (ViewGroup) mCallerContext.mRootContainer.findViewById(R.id.ksad_reward_order_coupon_list);
        View listCoupon = listContainer;
        // If the root container has no coupon list view, no dialog is shown.
        if (listCoupon == null) {
            return;
        }

        // Anchor the dialog on the first coupon item when the list has children
        if (listContainer.getChildCount() > 0) {
            listCoupon = listContainer.getChildAt(0);
        }
        int[] location = ScreenUtils2.getViewCenterInWindow(listCoupon);
        // No dialog is shown when no coupon is available or no center point is returned for the
        // anchor.
        if (hasAvailableCoupon(adInfo) && location != null) {
            // Runs through the anchor view's message queue, and the flag is set only after show
            // has been called.
            listCoupon.post(new BackgroundTask() {
                @Override
                public final void doTask() {
                    String tag = Decoder.decode(new byte[]{}, 63);
                    TextHelper.logDebugInt(new StringBuilder(Decoder.decode(new byte[]{}, 193))
                            .append(location[0])
                            .append(StringDecoder.decode(new byte[]{}, 213)),
                            location[1],
                            tag);
                    // Passes this presenter as the listener so that clicks inside the dialog reach
                    // onCouponClick.
                    CouponDialogFragment.show(getActivity(), mAdTemplate, CouponListPresenter.this, location);
                    dialogShown = true;
                }
            });
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        // Must run before showDialog, which reads mAdTemplate both to check coupons and to open
        // the dialog.
        mAdTemplate = ((CallerContext) mCallerContext).mAdTemplate;
    }

    @Override
    public final void onCouponClick() {
        mCallerContext.handleAdClick(1, getContext(), 29, 1);
    }
}
