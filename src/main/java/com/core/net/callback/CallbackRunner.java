package com.core.net.callback;

import app.net.listener.RequestListener;
import app.net.request.Request2;
import app.net.request.Settings2;

import com.order.pay.OrderManager;

public class CallbackRunner implements RequestListener {
    public final OrderManager.BooleanCallback callback;

    public CallbackRunner(OrderManager orderManager, OrderManager.BooleanCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequest(Request2 request, Settings2 settings) {
        if (this.callback != null) {
            OrderManager.BooleanCallback cb = this.callback;
            cb.onResult(true);
        }
    }
}
