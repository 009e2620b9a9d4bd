/*
 * Shows a reward alert dialog when the base class's popup does not succeed. createPopup asks the
 * superclass first. Only on failure does it build a RewardAlertDialog, keep it, set its theme,
 * content, title, button text and resources, link its buttons to the callback, show it and report
 * success. resume, hide, dismiss and isShowing act on the kept dialog and do nothing while none
 * exists.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.business.popup;

import obfuscator.text.runtime.cipher.impl.StringCipher;

import android.app.Activity;

import com.obfuscator.strings.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.ColorHelper;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.BaseRewardDialog;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback;
import com.bytedance.sdk.openadsdk.core.settings.AdExtraInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.widget.RewardAlertDialog;
import com.bytedance.sdk.openadsdk.res.PopupResourceLoader;

public class DialogPopupPresenter extends RewardDialog {
    /**
     * Stays null until createPopup builds the fallback, so the lifecycle methods check it first.
     */
    private RewardAlertDialog dialog = null;

    public DialogPopupPresenter(Activity context, AdInfo2 adInfo) {
        super(context, adInfo);
    }


    @Override
    public void resume() {
        if (dialog != null) {
            dialog.resumeContent();
        }
    }
    @Override
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    @Override
    public void hide() {
        if (dialog != null) {
            dialog.hideContent();
        }
    }

    @Override
    public boolean isShowing() {
        return dialog!=null && dialog.isShowing();
    }


    @Override
    public BaseRewardDialog.Result2 createPopup(RewardCallback callback) {
        BaseRewardDialog.Result2 result = super.createPopup(callback);
        // When the superclass already succeeded, no dialog is built here and the field keeps its
        // earlier value.
        if (result.isSuccess()) {
            return result;
        }
        // Each fallback replaces the stored dialog without dismissing one shown earlier.
        RewardAlertDialog dialog = new RewardAlertDialog(activity);
        this.dialog = dialog;
        dialog.setThemeColor(ColorHelper.getColor(activity, StringCipher.decrypt(new byte[]{},51)))
                .setContent(getExtraInfo())
                .setTitleText(AdExtraInfo.getTitle(adModel, primaryText, secondaryText))
                .setButtonText(StringDecoder.decode(new byte[]{}, 130));
        dialog.setPopupResource(PopupResourceLoader.loadPopupResource(activity));
        this.dialog.setActionListener(new RewardAlertDialog.OnActionListener() {
            @Override
            public void onConfirmClick() {
                if (callback != null) {
                    callback.onConfirm();
                }
            }
            @Override
            public void onCloseClick() {
                // Closing dismisses the dialog before onCancel, while confirming leaves it open
                // and calls only onConfirm.
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        this.dialog.show();
        // Success is reported with code 0 and an empty message, along with the dialog.
        return new BaseRewardDialog.Result2(true, 0,"", this.dialog);
    }

    @Override
    public String getExtraInfo() {
        return StringDecoder.decode(new byte[]{}, 59);
    }

}
