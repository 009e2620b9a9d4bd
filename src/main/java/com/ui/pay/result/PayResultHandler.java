/*
 * Reacts to payment state reports. On a finished order it picks a trade number, logs the config,
 * hands the config to the PayManager, then maps the result code to a report status and an
 * analytics event. Result codes 0, 1 and 2 become statuses 1, 2 and 3 for reportPayResult, each
 * followed by posting an EventCode with id 11 to the AppComponent instance. Any other code is only
 * logged and stored.
 */
package com.ui.pay.result;

import android.text.TextUtils;

import app.analytics.event.EventCode;
import ad.util.log.AppLog;
import app.text.codec.string.decode.TextDecoder;
import ad.text.format.TextHelper;
import app.core.component.AppComponent;

import com.o.o.base.BasePayAgent;
import com.pay.model.config.PayConfig;
import com.pay.order.PayManager;
import com.garlatix.oo.payment.PaymentManager;
import com.util.text.decoder.StringDecoder;

public class PayResultHandler implements PaymentManager.PayStateListener {
    public final PayManager payCallback;

    public PayResultHandler(PayManager callback) {

        this.payCallback = callback;
    }

    @Override // com.garlatix.oo.payment.PaymentManager.PayStateListener
    public void onPayOrder(PayConfig config) {
        AppComponent appCore;
        EventCode event;
        String type = config.getDescription();
        String tradeNo = config.getTradeNo();
        // TextUtils.isEmpty treats both null and "" as missing, so either case takes the fallback.
        if (TextUtils.isEmpty(tradeNo)) {
            // Fall back to the order number when no trade number is set
            tradeNo = config.getExtraData();
            StringBuilder fallbackBuilder = new StringBuilder();
            String fallbackMsg = TextHelper.buildMessage(new byte[]{}, 229, fallbackBuilder, tradeNo);
            AppLog.debugTraced(TextDecoder.decode(new byte[]{}, 116), fallbackMsg);
        }
        // The notify url serves as the log id passed to both reportPayResult and the event.
        String logId = config.getNotifyUrl();
        // Runs before the result branch, so the config is stored for every result code, including
        // unknown ones.
        PayManager.setPayParams(this.payCallback, config);
        String eventTag = StringDecoder.decode(new byte[]{}, 100);
        StringBuilder builder = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, 51)).append(config)
                .append(StringDecoder.decode(new byte[]{}, 24)).append(config.getResultCode());
        String msg = TextHelper.buildMessage(new byte[]{}, 26, builder, eventTag);
        AppLog.debugTraced(StringDecoder.decode(new byte[]{}, 178), msg);
        int paySucType = config.getResultCode();
        // Example: resultCode 2 skips the zero case, fails the check for 1 and reaches the 2
        // branch, which calls reportPayResult(logId, payType, 3, 0).
        if (paySucType != 0) {
            if (paySucType == 1) {
                this.payCallback.reportPayResult(logId, config.getPayType(), 2, 0);
                appCore = AppComponent.getInstance();
                event = new EventCode(11, StringDecoder.decode(new byte[]{}, 139), type, tradeNo, logId,
                        StringDecoder.decode(new byte[]{}, 137), eventTag);
            } else if (paySucType == 2) {
                this.payCallback.reportPayResult(logId, config.getPayType(), 3, 0);
                appCore = AppComponent.getInstance();
                event = new EventCode(11, StringDecoder.decode(new byte[]{}, 44), type, tradeNo, logId,
                        TextDecoder.decode(new byte[]{}, 251), eventTag);
            } else {
                // Unknown codes leave appCore and event unassigned, so returning here keeps post()
                // from running.
                return;
            }
        } else {
            this.payCallback.reportPayResult(logId, config.getPayType(), 1, 0);
            appCore = AppComponent.getInstance();
            event = new EventCode(11, TextDecoder.decode(new byte[]{}, 147), type, tradeNo, logId,
                    TextDecoder.decode(new byte[]{}, 246), eventTag);
        }
        appCore.post(event);
    }

    @Override // com.garlatix.oo.payment.PaymentManager.PayStateListener
    public void onPayStarted(BasePayAgent agent) {

    }
}
