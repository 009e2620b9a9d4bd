/*
 * On click, runs the primary callback read from its PaymentManager if it is set, or else the
 * privilege fallback callback; at most one of them runs, and nothing runs if both are null.
 */
package com.zalvilix.click.listener;

import android.view.View;

import com.garlatix.oo.payment.PaymentManager;

public class ClickDispatcher implements View.OnClickListener {
    public final PaymentManager owner;

    public ClickDispatcher(PaymentManager owner) {this.owner = owner;}

    @Override
    public void onClick(View v) {
        if (PaymentManager.getVivoCallback(owner) != null) {
            PaymentManager.getVivoCallback(owner).run();
        } else if (PaymentManager.getPrivilegeFallbackCallback(owner) != null) {
            PaymentManager.getPrivilegeFallbackCallback(owner).run();
        }
    }
}
