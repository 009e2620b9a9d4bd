package com.pay.dialog.hide;

import com.garlatix.oo.payment.PaymentManager;

/** Closes the pay module's progress dialog. */
public class HideLoadingTask implements Runnable {
    public final PaymentManager owner;

    public HideLoadingTask(PaymentManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.progressDialog != null) {
            owner.progressDialog.dismiss();
        }
    }
}
