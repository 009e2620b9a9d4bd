package com.order.pay;

import app.net.listener.RequestListener;
import app.net.listener.ResultListener;
import app.net.request.Request2;
import app.net.request.Settings2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for the app's order client (com.order.pay.OrderManager), which asks the payment server whose orders are
 * paid; no such server can be had here. It answers every order as unpaid: the answer's enabled flag is the paid
 * state. Only a test's own call to {@link #setPaid} marks an order paid; the order listener hears of it as of a
 * paid order the server reports. It keeps the order ids stored under each key. Members as the built callers use them.
 */
public class OrderManager {
    private static final OrderManager INSTANCE = new OrderManager();
    private final Set<String> paidOrders = new CopyOnWriteArraySet<>();
    private final Map<String, Set<String>> storedItems = new HashMap<>();
    private volatile ItemCallback orderListener;

    public interface BooleanCallback {
        void onResult(boolean result);
    }

    /** Hears of each order that the server reports, with the server's answer and the order's record. */
    public interface ItemCallback {
        void onResult(Request2 answer, Settings2 record);
    }

    /** Told of the order that an order dialog hands back when it closes. */
    public interface StateCallback {
        void onResult(com.pay.model.config.PayConfig order);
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
        ItemCallback listener = orderListener;
        if (listener != null) {
            listener.onResult(fetchOrderResult(orderId), new Settings2(orderId));
        }
    }

    public void setOrderListener(ItemCallback listener) {
        orderListener = listener;
    }

    /** Whether the server reports the order paid. */
    public boolean isPaidOrder(String orderId) {
        return orderId != null && paidOrders.contains(orderId);
    }

    /** The number of the order this client placed last: this stand-in places none, so it is empty. */
    public String getOrderNo() {
        return "";
    }

    /** Asks the server whether the manager's current order is paid and tells the callback its answer. */
    public static void checkPayStatusFor(OrderManager manager, boolean force, BooleanCallback callback) {
        callback.onResult(manager.isPaidOrder(manager.getOrderNo()));
    }

    /** Whether this client's server version takes fee reports itself: this stand-in's server takes none. */
    public boolean isVersionSupported() {
        return false;
    }

    public synchronized void appendOrderItem(String key, String orderId) {
        Set<String> ids = storedItems.get(key);
        if (ids == null) {
            ids = new HashSet<>();
            storedItems.put(key, ids);
        }
        ids.add(orderId);
    }

    public synchronized boolean containsOrderItem(String key, String orderId) {
        Set<String> ids = storedItems.get(key);
        return ids != null && ids.contains(orderId);
    }

    public synchronized void removeStoredItem(String key, String orderId) {
        Set<String> ids = storedItems.get(key);
        if (ids != null) {
            ids.remove(orderId);
        }
    }

    /** The server's answer to a subscription query for the order: successful only for a paid order. */
    public void queryAliPaySubResult(String orderId, ResultListener listener) {
        listener.onResult(paidOrders.contains(orderId), "");
    }

    /** The result an older client version stored for the order: this client keeps none. */
    public com.pay.model.config.PayConfig getLegacyResult(String orderId) {
        return null;
    }

    /** The server's record of the order as JSON text: this stand-in's server keeps none. */
    public String requestOrderData(String orderId) {
        return "";
    }

    /** Marks a paid order delivered and gives the server's answer for it; an unpaid order gives null. */
    public Request2 consumeOrder(String orderId) {
        if (!paidOrders.remove(orderId)) {
            return null;
        }
        return new Request2.Builder().setPath(orderId).setEnabled(true).build();
    }

    /** The paid orders not yet delivered. */
    public List<Settings2> fetchOrderList() {
        List<Settings2> orders = new ArrayList<>();
        for (String orderId : paidOrders) {
            orders.add(new Settings2(orderId));
        }
        return orders;
    }

    /** Asks the server for the order off the calling thread and tells the listener its answer. */
    public void addListenerAsync(final String orderId, final RequestListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                listener.onRequest(fetchOrderResult(orderId), new Settings2(orderId));
            }
        }).start();
    }

    /** Reports to the server that the order's dialog was closed: this stand-in's server takes no reports. */
    public static void handleTrackEvent(OrderManager manager, com.pay.model.config.PayConfig order) {
    }
}
