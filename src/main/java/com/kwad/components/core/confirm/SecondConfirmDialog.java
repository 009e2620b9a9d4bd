/*
 * Shows a modal confirmation dialog before an ad click goes ahead. showConfirm fills in the click
 * parameters and activity, then shows the fragment. onCreateDialog marks the shared
 * SecondConfirmState as showing and reports a show event, and onDismiss marks it dismissed, so
 * that state follows the dialog's lifetime. onCreateView sets up the window and returns a
 * SecondConfirmView that holds the dialog's content and buttons.
 */
package com.kwad.components.core.confirm;

import shield.runtime.strings.codec.impl.StringDecoder;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.adclick.handler.AdClickHandler;
import com.kwad.components.core.proxy.ProxyDialogFragment;
import com.kwad.sdk.core.adlog.AdLogReporter;

public final class SecondConfirmDialog extends ProxyDialogFragment {
    private AdClickHandler.ClickParams adInfoHolder;
    private Activity mActivity;

    /**
     * A null activity or null params returns without showing anything. Both fields must be set
     * before show, because onCreateDialog and onCreateView read them later.
     */
    public static void showConfirm(Activity activity, AdClickHandler.ClickParams adInfoHolder) {
        if (activity == null || adInfoHolder == null) {
            return;
        }
        SecondConfirmDialog secondConfirmDialog = new SecondConfirmDialog();
        secondConfirmDialog.adInfoHolder = adInfoHolder;
        secondConfirmDialog.mActivity = activity;
        secondConfirmDialog.show(activity.getFragmentManager(), StringDecoder.decode(new byte[]{}, 42));
    }

    @Override
    @NonNull
    public final Dialog onCreateDialog(Bundle bundle) {
        SecondConfirmState.getInstance().markShowing();
        AdLogReporter.reportShow(adInfoHolder.getAdTemplate(), 229, null);
        return super.onCreateDialog(bundle);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // The state is cleared only after the superclass dismiss has run.
        SecondConfirmState.getInstance().markDismissed();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup viewGroup) {
        // ColorDrawable(0) is fully transparent, so only the view's own background is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            // Consumes the back key so the dialog can only be closed by its buttons.
            @Override
            public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Any key other than this code returns false and is handled as usual.
                if (i != 4) {
                    return false;
                }
                return true;
            }
        });
        return new SecondConfirmView(mActivity, this, adInfoHolder);
    }
}
