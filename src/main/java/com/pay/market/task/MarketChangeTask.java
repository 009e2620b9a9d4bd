package com.pay.market.task;

import com.garlatix.oo.payment.PaymentManager;

/** Takes the pay type that a market change asks for as the default one, as far as a channel can pay with it. */
public class MarketChangeTask implements Runnable {
    public final PaymentManager owner;
    public final int payType;

    public MarketChangeTask(PaymentManager owner, int payType) {
        this.owner = owner;
        this.payType = payType;
    }

    @Override
    public void run() {
        owner.setDefaultPayType(owner.resolvePayType(payType));
    }
}
