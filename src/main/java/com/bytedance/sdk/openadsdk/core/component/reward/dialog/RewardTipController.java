/*
 * Shows a reward tip dialog whose title, colours, button texts and background depend on the ad's
 * type. showDialog creates the dialog, lets updateButtons fill it and set the title field, wires
 * both buttons to dismiss and forward to the callback, then shows it. Each handled branch assigns
 * title before calling getJson(). Types other than 0, 1 and 3, and ads that fail the validity
 * check, leave the dialog unfilled and title unchanged.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import textguard.runtime.bytes.codec.impl.Decoder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.strguard.core.text.StringDecoder;
import com.bytedance.sdk.component.utils.ColorHelper;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.BaseRewardDialog.Result2;
import com.bytedance.sdk.openadsdk.core.device.AdChecker;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.DynamicConfig;
import com.bytedance.sdk.openadsdk.core.settings.FlagConfig2;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;
import com.bytedance.sdk.openadsdk.res.PopupResourceLoader;

public class RewardTipController extends BaseWatchTimeReward {

    /**
     * Text computed by updateButtons and returned by getTitle; it stays null until a handled type
     * has been shown.
     */
    private String title;
    private RewardDialog dialog = null;

    public RewardTipController(Activity activity, AdInfo2 adInfo) {
        super(activity, adInfo);
    }

    @Override
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Result2 showDialog(final RewardCallback callback) {
        final RewardDialog rewardDialog = new RewardDialog(activity);
        this.dialog = rewardDialog;
        // canClose is passed as rewardCloseOrTryPlay, which for type 0 forces the first title
        // choice.
        updateButtons(rewardDialog, canClose);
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

        // When updateButtons returned early, the dialog is still shown, only without the title,
        // texts or background set here.
        dialog.show();

        // Reports success with code 0 and the shown dialog, even if updateButtons set nothing.
        return new Result2(true, 0, "", dialog);
    }

    // Fills title, buttons and background according to the ad's type; other types are left as they are
    private void updateButtons(RewardDialog dialog, boolean rewardCloseOrTryPlay) {
        // For an ad that fails the check, nothing on the dialog or in title is changed.
        if (!AdChecker.isValid(adInfo)) return;
        int type = adInfo.getType();
        int flag = FlagConfig2.getFlag(adInfo);

        switch (type) {
            case 0: {
                // Flag 1 or rewardCloseOrTryPlay wins first; otherwise isRewardable picks between
                // the other two texts, e.g. flag 0, canClose false and isRewardable true give the
                // middle option.
                title = flag == 1 || rewardCloseOrTryPlay ? StringDecoder.decode(new byte[]{}, 137) : isRewardable ? Decoder.decode(new byte[]{}, 38) : Decoder.decode(new byte[]{}, 17);
                final String positiveText = StringDecoder.decode(new byte[]{}, 94);
                final String negText = StringDecoder.decode(new byte[]{}, 86);
                dialog.setTitleColor(ColorHelper.getColor(activity, StringDecoder.decode(new byte[]{}, 36)))
                        .setTitle(getJson())
                        .setPositiveText(positiveText)
                        .setNegativeText(negText);
                dialog.setBackgroundDrawable(PopupResourceLoader.loadPopupBackground(activity));
                break;
            }
            case 3: {
                title = Decoder.decode(new byte[]{}, 116);
                Activity activity = this.activity;
                if (activity != null) {
                    // The time defaults to 0 when the activity has no intent or the extra is
                    // missing; with a null activity the earlier decoded title is kept instead of
                    // the formatted one.
                    int time = 0;
                    Intent intent = activity.getIntent();
                    if (intent != null) {
                        time = intent.getIntExtra(Decoder.decode(new byte[]{}, 88), 0);
                    }
                    title = String.format(StringDecoder.decode(new byte[]{}, 242), Integer.valueOf(time));
                }
                // setButtons applies its own title colour and the button background, and the next
                // line then sets a parsed title colour afterwards.
                setButtons(dialog, getJson(), StringDecoder.decode(new byte[]{}, 182), Decoder.decode(new byte[]{}, 122));
                dialog.setTitleColor(Color.parseColor(Decoder.decode(new byte[]{}, 153)));
                break;
            }
            case 1: {
                boolean isJsonReward = DynamicConfig.isModeOneStyleOne(adInfo);
                // The formatted duration title is used when the flag is nonzero or the style check
                // passes; only flag 0 with the check failing gives the fixed text.
                if (flag != 0 || isJsonReward) {
                    title = String.format(StringDecoder.decode(new byte[]{}, 5), Integer.valueOf(watchDuration));

                } else {
                    title = StringDecoder.decode(new byte[]{}, 47);
                }
                String positiveText = StringDecoder.decode(new byte[]{}, 115);
                String negText = Decoder.decode(new byte[]{}, 48);
                // The styled path adds a message and goes through setButtons with the button
                // background; the other path uses the popup background.
                if (isJsonReward) {
                    dialog.setMessage(Decoder.decode(new byte[]{}, 13));
                    setButtons(dialog, getJson(), positiveText, negText);
                } else {
                    dialog.setTitleColor(ColorHelper.getColor(activity, Decoder.decode(new byte[]{}, 174)))
                            .setTitleColor(Color.parseColor(Decoder.decode(new byte[]{}, 110)))
                            .setTitle(getJson())
                            .setPositiveText(positiveText)
                            .setNegativeText(negText);
                    dialog.setBackgroundDrawable(PopupResourceLoader.loadPopupBackground(activity));
                }
                break;
            }
        }
    }

    @Override
    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Shared by type 3 and the styled type 1 path: it sets the title colour, title, button texts
     * and the button-style background in one place.
     */
    private void setButtons(RewardDialog dialog, String message, String positiveText, String negText) {
        dialog.setTitleColor(ColorHelper.getColor(activity, StringDecoder.decode(new byte[]{}, 253)))
                .setTitle(message)
                .setPositiveText(positiveText)
                .setNegativeText(negText);
        dialog.setBackgroundDrawable(PopupResourceLoader.loadButtonBackground(activity));
    }

}
