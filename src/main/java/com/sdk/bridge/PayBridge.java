package com.sdk.bridge;

import com.garlatix.oo.payment.PaymentManager;
import com.pay.model.config.PayConfig;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PayManager's way into the payment SDK (PaymentManager): it reads the SDK's pay types and places orders there.
 * An order goes to PaymentManager.submitOrder, which hands it to the pay agent of its type; the trade-id listener is
 * told of each order placed.
 */
public class PayBridge {
    private static PaymentManager.PayFailCallback tradeIdListener;

    public static int getDefaultPayType() {
        return PaymentManager.getInstance().getDefaultPayType();
    }

    /** The pay type the user last paid with. */
    public static int getPayOperator() {
        return PaymentManager.getInstance().getSavedPayType();
    }

    public static int getMarketType() {
        return PaymentManager.getInstance().getMarketType();
    }

    public static void setTradeIdListener(PaymentManager.PayFailCallback listener) {
        tradeIdListener = listener;
    }

    public static void addPayResultCallback(PaymentManager.PayStateListener listener) {
        PaymentManager.getInstance().setPayStateListener(listener);
    }

    /** An order given as JSON: its keys are those PayConfig reads. */
    public static void orderPayJson(String json) {
        HashMap<String, String> values = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        submit(new PayConfig(values));
    }

    /** An order of the given price through the pay channel (the pay agent's type). */
    public static void orderPay(String orderId, float price, int payChannel, String cpParams, String bizKey) {
        PayConfig order = new PayConfig();
        order.setOrderId(orderId);
        order.setAmount(price);
        order.setPayType(payChannel);
        order.setChannelId(payChannel);
        order.setExtraData(cpParams);
        order.setTradeNo(bizKey);
        submit(order);
    }

    private static void submit(PayConfig order) {
        PaymentManager.PayFailCallback listener = tradeIdListener;
        if (listener != null) {
            listener.onPayOrder(order);
        }
        PaymentManager.getInstance().submitOrder(order);
    }
}
