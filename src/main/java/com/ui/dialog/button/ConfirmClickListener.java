package com.ui.dialog.button;

import android.app.Dialog;
import android.view.View;

import com.garlatix.oo.payment.PaymentManager;

/** The support dialog's confirm button: closes the dialog. */
public class ConfirmClickListener implements View.OnClickListener {
    public final PaymentManager owner;
    public final Dialog dialog;

    public ConfirmClickListener(PaymentManager owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
