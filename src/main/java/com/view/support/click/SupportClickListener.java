package com.view.support.click;

import android.view.View;

import com.garlatix.oo.payment.PaymentManager;

/** The support dialog's support line: opens this app's page in the market. */
public class SupportClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        PaymentManager.getInstance().openAppraise();
    }
}
