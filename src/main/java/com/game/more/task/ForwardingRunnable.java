package com.game.more.task;

import com.garlatix.oo.payment.PaymentManager;

public class ForwardingRunnable implements Runnable {
    public final PaymentManager paymentManager;

    public ForwardingRunnable(PaymentManager paymentManager) {
        this.paymentManager = paymentManager;
    }

    @Override
    public void run() {
        if (PaymentManager.getMoreGameCallback(this.paymentManager) != null) {
            Runnable r = PaymentManager.getMoreGameCallback(this.paymentManager);
            r.run();
        }
    }
}
