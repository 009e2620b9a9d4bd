package com.app.support.order;

import app.net.request.Request2;
import app.net.request.Settings2;

import com.garlatix.oo.payment.PaymentManager;
import com.o.o.base.BasePayAgent;
import com.order.pay.OrderManager;

/** Asks the order server again about a finished order; a paid answer goes to the payments like the order client's. */
public class ServiceCallTask implements Runnable {
    public final BasePayAgent agent;
    public final String orderId;

    public ServiceCallTask(BasePayAgent agent, String orderId) {
        this.agent = agent;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        Request2 answer = OrderManager.getInstance().fetchOrderResult(orderId);
        if (answer.isEnabled()) {
            PaymentManager.getInstance().handlePayRequest(answer, new Settings2(orderId));
        }
    }
}
