/*
 * Builds and shows the close-action reward dialog and keeps the most recently created one so it
 * can later be dismissed or queried. showDialog creates a RewardDialog and takes its title text
 * from the inherited getJson(). It wires the positive, negative and close-icon actions to dismiss
 * the dialog and then forward to the callback, and reports success. getTitle joins a decoded
 * prefix, watchDuration and a decoded suffix. dismissDialog and isDialogShowing do nothing or
 * report false until showDialog has run once.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import textguard.runtime.builder.codec.BuilderDecoder;
import textguard.runtime.bytes.codec.impl.Decoder;

import android.app.Activity;
import android.view.View;

import com.strguard.core.text.StringDecoder;
import com.bytedance.sdk.component.utils.ColorHelper;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.BaseRewardDialog.Result2;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;
import com.bytedance.sdk.openadsdk.res.PopupResourceLoader;

public class CloseDialogController extends BaseWatchTimeReward {

    /**
     * Dialog from the latest showDialog call; it is null until then, which is why dismissDialog
     * and isDialogShowing test it first.
     */
    private RewardDialog dialog = null;

    public CloseDialogController(Activity activity, AdInfo2 adInfo) {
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
        // Each call makes a new dialog and overwrites the stored reference; an earlier dialog is
        // not dismissed here.
        final RewardDialog rewardDialog = new RewardDialog(activity);
        this.dialog = rewardDialog;

        rewardDialog.setTitleColor(ColorHelper.getColor(activity, Decoder.decode(new byte[]{}, 26)))
                .setTitle(getJson())
                .setPositiveText(Decoder.decode(new byte[]{}, 62))
                .setNegativeText(StringDecoder.decode(new byte[]{}, 200));
        rewardDialog.setBackgroundDrawable(PopupResourceLoader.loadCloseBackground(activity));
        // Every handler dismisses the dialog before calling back, so the dialog is already closing
        // when the callback reacts; with a null callback the dialog just closes.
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
        // The close icon reports through onClick, kept apart from the negative button's onNegative
        // so callers can tell the two exits apart.
        dialog.setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rewardDialog.dismiss();
                RewardCallback target = callback;
                if (target != null) {
                    target.onClick();
                }
            }
        });
        dialog.show();
        // Reports success with code 0 and the shown dialog; this method has no path that reports
        // failure.
        return new Result2(true, 0, "", dialog);
    }

    @Override
    public String getTitle() {
        // The duration sits between the two decoded pieces, e.g. watchDuration 30 yields prefix,
        // then "30", then suffix.
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 51)).append(watchDuration);
        return BuilderDecoder.appendBytesOnly(new byte[]{}, 175, builder);
    }

    @Override
    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }
}
