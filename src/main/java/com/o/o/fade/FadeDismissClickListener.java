/*
 * On a click, fades the clicked view from transparent to opaque over 300 ms, calls the dialog's
 * close listener if one is set, and then dismisses the dialog.
 */
package com.o.o.fade;

import android.animation.ObjectAnimator;
import android.view.View;

import com.milelia.dialog.view.PopupDialog;

public class FadeDismissClickListener implements View.OnClickListener {
    public final PopupDialog dialog;

    @Override
    public void onClick(View v) {
        ObjectAnimator.ofFloat(v, View.ALPHA, new float[]{0.0f, 1.0f}).setDuration(300L).start();
        if (PopupDialog.getCloseListener(this.dialog) != null) {
            PopupDialog.getCloseListener(this.dialog).onClick(v);
        }
        this.dialog.dismiss();
    }

    public FadeDismissClickListener(PopupDialog dialog) {
        this.dialog = dialog;
    }
}
