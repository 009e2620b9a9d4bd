package com.order.pay;

import app.net.request.Request2;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for the app's order client (com.order.pay.OrderManager), which asks the payment server whose orders are
 * paid; no such server can be had here. It answers every order as unpaid: the answer's enabled flag is the paid
 * state. Only a test's own call to {@link #setPaid} marks an order paid. Members as the built callers use them.
 */
public class OrderManager {
    private static final OrderManager INSTANCE = new OrderManager();
    private final Set<String> paidOrders = new CopyOnWriteArraySet<>();

    public interface BooleanCallback {
        void onResult(boolean result);
    }

    public static OrderManager getInstance() {
        return INSTANCE;
    }

    /** The server's answer for the order: enabled when it is paid. */
    public Request2 fetchOrderResult(String orderId) {
        return new Request2.Builder().setPath(orderId).setEnabled(paidOrders.contains(orderId)).build();
    }

    /** For tests only: the server reports the order paid from now on. */
    public void setPaid(String orderId) {
        paidOrders.add(orderId);
    }
}
