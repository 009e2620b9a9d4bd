/*
 * Builds and shows a template-rendered reward dialog on an Activity's fragment manager, and allows
 * only one at a time through a static weak reference. The two show methods set that reference, and
 * onDestroy clears it. newInstance copies values from the presenter and Params into inherited
 * dialog fields and stores the template id in the fragment arguments, while the show methods
 * attach listeners and a play duration before or after showing. The play duration is kept in a
 * field and pushed into the caller context both by setPlayDuration and by initCallerContext, so it
 * arrives whichever runs first. The dialog supplies a RewardDialogCallerContext wrapping the
 * reward presenter, and a RewardTemplatePresenter.
 */
package com.kwad.components.ad.reward.dialog;

import shield.runtime.strings.codec.util.Decoder;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.shield.strings.codec.StringDecoder;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.core.webview.tachikoma.dialog.DialogCallerContext;
import com.kwad.components.core.webview.tachikoma.dialog.DialogPresenter;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialog;
import com.kwad.components.core.webview.tachikoma.listener.TkEventListener;
import com.kwad.sdk.core.response.adinfo.LiveAdHelper;

import java.lang.ref.WeakReference;

public final class RewardTemplateDialog extends TachikomaDialog {
    /**
     * Holds the last shown dialog; while its referent is non-null, isShowing is true and every
     * further show call returns null, until onDestroy nulls the field or the dialog is garbage
     * collected.
     */
    private static WeakReference<RewardTemplateDialog> instance;
    /**
     * Reward presenter handed to the caller context in createCallerContext; released in onDestroy.
     */
    private RewardPresenter rewardAd;
    private long playDuration;

    /**
     * Only builds and configures the dialog without showing it, so callers pass the result to
     * showDialog; the template id is stored both in a field and in the fragment arguments under a
     * decoded key.
     */
    public static RewardTemplateDialog newInstance(RewardPresenter rewardPresenter, TachikomaDialog.Params params) {
        RewardTemplateDialog rewardTemplateDialog = new RewardTemplateDialog();
        rewardTemplateDialog.rewardAd = rewardPresenter;
        rewardTemplateDialog.mAdResultData = params.getAdResultData();
        rewardTemplateDialog.templateId = params.getTemplateId();
        rewardTemplateDialog.styleTemplate = params.getStyleTemplate();
        rewardTemplateDialog.dialogConfig = params.getDialogConfig();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, 66),
                params.getTemplateId());
        rewardTemplateDialog.setArguments(bundle);
        return rewardTemplateDialog;
    }

    @Nullable
    public static RewardTemplateDialog showDialog(RewardTemplateDialog rewardTemplateDialog,
                                                  Activity activity,
                                                  long playDuration,
                                                  TkEventListener rewardActionListener,
                                                  TachikomaDialog.ActionListener actionListener) {
        // Returns null without showing when there is no usable activity or another dialog is still
        // tracked, so callers must handle a null result.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        if (isShowing()) {
            return null;
        }
        rewardTemplateDialog.eventListener = rewardActionListener;
        rewardTemplateDialog.actionListener = actionListener;
        rewardTemplateDialog.show(activity.getFragmentManager(),
                Decoder.decode(new byte[]{}, 196));
        // Only a positive duration overwrites the stored one; zero or a negative value keeps the
        // earlier value, which starts at 0.
        if (playDuration > 0) {
            rewardTemplateDialog.setPlayDuration(playDuration);
        }
        // Recorded after show, so this dialog now blocks later show calls until it is destroyed.
        instance = new WeakReference<>(rewardTemplateDialog);
        return rewardTemplateDialog;
    }

    @Nullable
    public static RewardTemplateDialog showDialogWithListener(RewardPresenter rewardPresenter,
                                                              Activity activity,
                                                              long playDuration,
                                                              DialogInterface.OnDismissListener onDismissListener,
                                                              TkEventListener rewardActionListener) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        if (isShowing()) {
            return null;
        }
        // Only the ad result data and the template id taken from the presenter's ad template are
        // set on these params.
        TachikomaDialog.Params rewardTemplateData = new TachikomaDialog.Params();
        rewardTemplateData.setAdResultData(rewardPresenter.mAdResultData);
        rewardTemplateData.setTemplateId(LiveAdHelper.getTemplateId(rewardPresenter.mAdTemplate));
        RewardTemplateDialog rewardTemplateDialog = newInstance(rewardPresenter, rewardTemplateData);
        rewardTemplateDialog.eventListener = rewardActionListener;
        rewardTemplateDialog.setDismissListener(onDismissListener);
        // Unlike showDialog, the duration is applied unconditionally, so a zero or negative value
        // is stored too.
        rewardTemplateDialog.setPlayDuration(playDuration);
        rewardTemplateDialog.show(activity.getFragmentManager(),
                StringDecoder.decode(new byte[]{}, 85));
        instance = new WeakReference<>(rewardTemplateDialog);
        return rewardTemplateDialog;
    }

    // Only one reward template dialog is shown at a time.
    private static boolean isShowing() {
        return instance != null && instance.get() != null;
    }

    /**
     * Updates the caller context only when it already exists; otherwise initCallerContext copies
     * the stored field in later.
     */
    private void setPlayDuration(long duration) {
        this.playDuration = duration;
        DialogCallerContext callerContext = this.callerContext;
        if (callerContext != null) {
            callerContext.playDuration = duration;
        }

    }

    @Override
    public final DialogCallerContext createCallerContext() {
        return new RewardDialogCallerContext(rewardAd);
    }

    @Override
    public final DialogPresenter createPresenter() {
        return new RewardTemplatePresenter();
    }

    @Override
    public final void initCallerContext() {
        super.initCallerContext();
        // Runs after the base initialisation so that a duration set before the context existed
        // still reaches it.
        callerContext.playDuration = playDuration;
    }

    @Override
    public final void onDestroy() {
        // Clearing the static reference lets the next show call through, and dropping rewardAd
        // releases the presenter.
        super.onDestroy();
        rewardAd = null;
        instance = null;
    }
}
