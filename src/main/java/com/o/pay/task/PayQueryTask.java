/*
 * Fetches an order's result once. If that first response is not enabled and has priority 4021, it
 * re-queries up to three more times, two seconds apart, stopping at the first enabled response.
 * The callback, if present, gets the final response together with a Settings2 whose name is the
 * order id.
 */
package com.o.pay.task;

import ad.text.format.TextHelper;
import app.net.listener.RequestListener;
import app.net.request.Request2;
import app.net.request.Settings2;
import ad.util.log.AppLog;

import com.base.text.codec.StringDecoder;
import com.order.pay.OrderManager;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class PayQueryTask implements Runnable {
    public final String orderId;
    public final RequestListener callback;
    public final OrderManager payApi;

    public PayQueryTask(OrderManager orderManager, String orderId, RequestListener callback) {
        this.payApi = orderManager;
        this.orderId = orderId;
        this.callback = callback;
    }

    @Override
    public void run() {
        Request2 response;
        CopyOnWriteArrayList<String> orders = new CopyOnWriteArrayList<>();
        Request2 resp = payApi.fetchOrderResult(orderId);
        // Only this case starts polling. A null response or any other state goes straight to the
        // callback.
        if (resp != null && !resp.isEnabled() && resp.getPriority() == 4021) {
            AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 13), StringDecoder.decode(new byte[]{}, 119));
            orders.add(orderId);
        }
        // Re-query up to three times, two seconds apart, until the order reports success.
        if (orders.size() > 0) {
            // The counter i runs 3, 2, 1. Setting it to 0 on success ends the loop after the
            // current pass.
            for (int i = 3; i > 0; i--) {
                if (orders.isEmpty()) break;
                AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 27), TextHelper.appendBytesIntReturn(new byte[]{}, 11, new StringBuilder(), i));
                try {
                    Thread.sleep(2000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // A copy-on-write iterator walks a snapshot, so removing the order inside the loop
                // does not disturb it.
                Iterator<String> iterator = orders.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        String order = iterator.next();
                        response = payApi.fetchOrderResult(order);
                        if (response != null && response.isEnabled()) {
                            AppLog.debugTraced(app.common.codec.text.impl.StringDecoder.decode(new byte[]{}, 248), app.common.codec.text.impl.StringDecoder.decode(new byte[]{}, 85));
                            orders.remove(order);
                            i = 0;
                            break;
                        }
                    } else {
                        // When no response is enabled in this pass, the fresh result is dropped
                        // and resp keeps its earlier value. So after failed retries the callback
                        // receives the first response.
                        response = resp;
                        break;
                    }
                }
                resp = response;
            }
        }
        if (callback != null) {
            Settings2 setting = new Settings2();
            setting.setName(orderId);
            // resp is null here if the first fetch returned null.
            callback.onRequest(resp, setting);
        }
    }
}
