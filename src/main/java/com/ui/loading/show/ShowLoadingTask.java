package com.ui.loading.show;

import android.app.Activity;
import android.app.ProgressDialog;

import app.ads.manager.AdManager;

import com.garlatix.oo.payment.PaymentManager;

/** Shows the pay module's progress dialog over the top activity. */
public class ShowLoadingTask implements Runnable {
    public final PaymentManager owner;

    public ShowLoadingTask(PaymentManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Activity activity = AdManager.getInstance4().getActivity();
        if (activity == null) {
            return;
        }
        owner.progressDialog = new ProgressDialog(activity);
        owner.progressDialog.setCancelable(false);
        owner.progressDialog.show();
    }
}
