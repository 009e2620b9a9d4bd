package com.support.exit.task;

import com.garlatix.oo.payment.PaymentManager;

public class FallbackTask implements Runnable {
    public final PaymentManager paymentManager;

    public FallbackTask(PaymentManager paymentManager) {
        this.paymentManager = paymentManager;
    }

    @Override
    public void run() {
        if (PaymentManager.getOpenExitGameCallback(this.paymentManager) != null) {
            Runnable r = PaymentManager.getOpenExitGameCallback(this.paymentManager);
            r.run();
        } else if (PaymentManager.getExitGameCallback(this.paymentManager) != null) {
            Runnable r = PaymentManager.getExitGameCallback(this.paymentManager);
            r.run();
        } else {
            this.paymentManager.showSupportDialog();
        }
    }
}
