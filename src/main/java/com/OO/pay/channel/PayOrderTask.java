/*
 * Runs one payment order, usually on a worker thread. It records the order's pay type with the
 * host, then checks the stats tracker's limit, the channel id, whether a pay agent matches the
 * type, and whether that agent is initialised. When a check fails, the task logs, sets result code
 * 1 and a status message on the order, hands it back through host.processOrder and returns. An
 * order that passes every check goes to the agent's pay method with the current activity.
 */
package com.oO.pay.channel;

import app.common.codec.text.impl.StringDecoder;
import app.ads.manager.AdManager;
import ad.util.log.AppLog;
import com.o.o.base.BasePayAgent;
import com.pay.model.config.PayConfig;
import com.garlatix.oo.payment.PaymentManager;
import com.stats.track.core.StatsTracker;

public class PayOrderTask implements Runnable {
    public final PayConfig order;
    public final PaymentManager host;

    public PayOrderTask(PaymentManager paymentManager, PayConfig orderGoods) {
        this.host = paymentManager;
        this.order = orderGoods;
    }

    @Override
    public void run() {
        int payChannelId = this.order.getChannelId();
        int payType = this.order.getPayType();
        // The type is saved before any check, so it is recorded even for orders rejected below.
        this.host.savePayType(payType);
        StatsTracker stats = this.host.statsTracker;
        // The limit check runs only when the host has a tracker. A null tracker skips it.
        if (stats != null && stats.warnIfOverLimit(payChannelId)) {
            AppLog.debugTraced(PaymentManager.getLogTag(this.host), StringDecoder.decode(new byte[]{}, 249) + payChannelId);
            this.order.setResultCode(1);
            this.order.setStatusMessage(com.base.text.codec.StringDecoder.decode(new byte[]{}, 136));
            this.host.processOrder(this.order);
            return;
        }
        // A channel id of zero or below is rejected, for example 0 or -1.
        if (payChannelId <= 0) {
            AppLog.debugTraced(PaymentManager.getLogTag(this.host), com.base.text.codec.StringDecoder.decode(new byte[]{}, 210) + payChannelId);
            this.order.setResultCode(1);
            this.order.setStatusMessage(StringDecoder.decode(new byte[]{}, 65));
            this.host.processOrder(this.order);
            return;
        }
        BasePayAgent basePayment = this.host.findPaymentByType(payType);
        // An agent whose own pay type is 0 counts as missing. The log line adds that type only
        // when the agent is not null.
        if (basePayment == null || basePayment.getPayType() == 0) {
            AppLog.debugTraced(PaymentManager.getLogTag(this.host), StringDecoder.decode(new byte[]{}, 121) + (basePayment != null ? "" + basePayment.getPayType() : ""));
            this.order.setResultCode(1);
            this.order.setStatusMessage(StringDecoder.decode(new byte[]{}, 107));
            this.host.processOrder(this.order);
            return;
        }
        // The agent is attached before the init check, so an order rejected as not ready still
        // carries it.
        this.order.setPayInfo(basePayment);
        if (!basePayment.isInited()) {
            AppLog.debugTraced(PaymentManager.getLogTag(this.host), com.base.text.codec.StringDecoder.decode(new byte[]{}, 110));
            // Initialisation is started, but this order still fails and is not retried here.
            basePayment.init(AdManager.getInstance4().getContext());
            this.order.setResultCode(1);
            this.order.setStatusMessage(StringDecoder.decode(new byte[]{}, 23));
            this.host.processOrder(this.order);
            return;
        }
        AppLog.debugTraced(PaymentManager.getLogTag(this.host), com.base.text.codec.StringDecoder.decode(new byte[]{}, 13) + this.order.getDescription());
        AppLog.debugTraced(PaymentManager.getLogTag(this.host), com.base.text.codec.StringDecoder.decode(new byte[]{}, 1) + basePayment.getPayType());
        // There is no processOrder call on this path, so reporting the result is left to the
        // agent's pay call.
        basePayment.pay(AdManager.getInstance4().getActivity(), this.order);
    }
}
