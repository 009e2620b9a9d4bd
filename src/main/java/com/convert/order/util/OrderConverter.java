package com.convert.order.util;

import app.net.request.Settings2;

import com.pay.model.config.PayConfig;

/** Makes the order of a pay record that the order server reports paid: the record's name is the order id. */
public final class OrderConverter {
    private OrderConverter() {
    }

    public static PayConfig toOrder(Settings2 record) {
        PayConfig order = new PayConfig();
        order.setOrderId(record.getName());
        order.setResultCode(0);
        return order;
    }
}
