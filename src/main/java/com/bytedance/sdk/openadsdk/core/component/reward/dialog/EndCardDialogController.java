/*
 * Shows the end-card reward dialog, but first lets the inherited showDialog try. Only when that
 * attempt reports failure does it build its own RewardDialog with the popup background and a
 * two-button listener that dismisses and then forwards to the callback. There is no close-icon
 * listener here. getTitle picks among three texts using hasReward and watchDuration, and the
 * dismiss and showing checks act on the stored dialog.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import textguard.runtime.builder.codec.BuilderDecoder;
import textguard.runtime.bytes.codec.impl.Decoder;

import android.app.Activity;

import com.strguard.core.text.StringDecoder;
import com.bytedance.sdk.component.utils.ColorHelper;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.BaseRewardDialog.Result2;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;
import com.bytedance.sdk.openadsdk.res.PopupResourceLoader;

public class EndCardDialogController extends BaseWatchTimeReward {

    private RewardDialog dialog = null;

    public EndCardDialogController(Activity activity, AdInfo2 adInfo) {
        super(activity, adInfo);
    }

    @Override
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public Result2 showDialog(final RewardCallback callback) {
        // A successful inherited result is returned as it is, so no dialog is created here and the
        // dialog field keeps its previous value, possibly null.
        Result2 result2 = super.showDialog(callback);
        if (result2.isSuccess()) return result2;
        final RewardDialog rewardDialog = new RewardDialog(activity);
        this.dialog = rewardDialog;

        rewardDialog.setTitleColor(ColorHelper.getColor(activity, Decoder.decode(new byte[]{}, 199)))
                .setTitle(getJson())
                .setPositiveText(Decoder.decode(new byte[]{}, 96))
                .setNegativeText(StringDecoder.decode(new byte[]{}, 45));
        // Uses the popup background, unlike the close-action controller's close background.
        dialog.setBackgroundDrawable(PopupResourceLoader.loadPopupBackground(activity));
        dialog.setActionListener(new RewardDialog.ActionListener() {
            @Override
            public void onPositive() {
                rewardDialog.dismiss();
                RewardCallback target = callback;
                if (target != null) {
                    target.onPositive();
                }
            }

            @Override
            public void onNegative() {
                rewardDialog.dismiss();
                RewardCallback target = callback;
                if (target != null) {
                    target.onNegative();
                }

            }
        });
        dialog.show();
        // Reaching this point always reports success with code 0 and the newly shown dialog.
        return new Result2(true, 0, "", dialog);
    }

    @Override
    public String getTitle() {
        // With a reward and watchDuration 0 or below, a fixed text is used. With a reward and,
        // say, 15, the result is a prefix, then "15", then a suffix. Without a reward, a different
        // prefix and suffix wrap the duration whatever its sign.
        return hasReward ?
                (watchDuration <= 0 ?
                        Decoder.decode(new byte[]{}, 195) :
                        BuilderDecoder.appendBytesOnly(new byte[]{}, 14, new StringBuilder(Decoder.decode(new byte[]{}, 222)).append(watchDuration))) :
                BuilderDecoder.appendBytesToString(new byte[]{}, 226, new StringBuilder(Decoder.decode(new byte[]{}, 115)).append(watchDuration));
    }

    @Override
    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

}
