/*
 * When run, reads the certification callback from its PaymentManager at that moment and runs it,
 * doing nothing if none is set.
 */
package com.module.task.runner;

import com.garlatix.oo.payment.PaymentManager;

public class DelegatingRunnable implements Runnable {
    public final PaymentManager owner;

    public DelegatingRunnable(PaymentManager owner) {this.owner = owner;}

    @Override
    public void run() {
        if (PaymentManager.getCertificationCallback(owner) != null) {
            PaymentManager.getCertificationCallback(owner).run();
        }
    }
}
