/*
 * Receives a payment result through onInit and turns it into reports, log lines and posted events.
 * It reads the description, trade number and notify URL from the PayConfig and stores the config
 * on the PayManager. It records whether the manager was enabled and then disables it. The result
 * code picks the branch: 0 reports status 1 and either calls TJChargeResult or posts an event.
 * Codes 1 and 2 report statuses 2 and 3 and post events. Any other code is only logged.
 */
package com.quararo.pay.result;

import app.analytics.event.EventCode;
import ad.util.log.AppLog;
import ad.util.log.PrefsStore2;
import base.text.codec.strings.TextDecoder;
import ad.text.format.TextHelper;

import app.core.component.AppComponent;

import android.text.TextUtils;

import com.support.text.decode.StringDecoder;
import com.pay.model.config.PayConfig;
import com.pay.order.PayManager;
import com.garlatix.oo.payment.PaymentManager;

/**
 * 支付结果监听器。
 */
public class PayResultHandler implements PaymentManager.InitListener
{
    /**
     * Manager that receives the config, the enabled flag and the result reports; set once in the
     * constructor.
     */
    public final PayManager payApi;

    public PayResultHandler(PayManager payApi)
    {
        this.payApi = payApi;
    }

    @Override
    public void onInit(PayConfig payConfig)
    {
        String payMethod = payConfig.getDescription();
        String tjOrderId = payConfig.getTradeNo();
        // An empty or null trade number falls back to the config's extra data, and that fallback
        // is logged.
        if(TextUtils.isEmpty(tjOrderId))
        {
            tjOrderId = payConfig.getExtraData();
            String traceMessage = TextHelper.composeMessage(new byte[0], 159, new StringBuilder(), tjOrderId);
            AppLog.debugTraced(TextDecoder.decode(new byte[0], 54), traceMessage);
        }

        // The notify URL serves as the order id for reports, events and the stored-order lookup
        // below.
        String orderId = payConfig.getNotifyUrl();
        PayManager.setPayParams(payApi, payConfig);

        String status;
        // The flag is read before the next step clears it, so status reflects the state when the
        // result arrived; status goes into the log and every posted event.
        if(PayManager.isEnabled(payApi))
        {
            status = TextDecoder.decode(new byte[0], 174);
        }else{
            status = TextDecoder.decode(new byte[0], 22);
        }

        PayManager.setEnabled(payApi, false);

        StringBuilder builder = new StringBuilder().append(TextDecoder.decode(new byte[0], 45)).append(payConfig).append(StringDecoder.decode(new byte[0], 64)).append(payConfig.getResultCode());
        String resultMessage = TextHelper.completeMessage(new byte[0], 110, builder, status);
        AppLog.debugTraced(TextDecoder.decode(new byte[0], 227), resultMessage);

        switch(payConfig.getResultCode())
        {
            case 0:
                // The third argument follows the result code: code 0 gives 1, code 1 gives 2, code
                // 2 gives 3. The last argument is 1 in every branch.
                payApi.reportPayResult(orderId, payConfig.getPayType(), 1, 1);
                // Stored string, defaulting to empty. When it contains orderId, TJChargeResult
                // handles the order; otherwise an event with code 11 is posted.
                String tjOrderStr = PrefsStore2.getString(StringDecoder.decode(new byte[0], 145), TextDecoder.decode(new byte[0], 235), "");
                StringBuilder orderLog = new StringBuilder();
                TextHelper.appendSegment(new byte[0], 247, orderLog, tjOrderStr);
                AppLog.debugTraced(StringDecoder.decode(new byte[0], 64), TextHelper.completeMessage(new byte[0], 3, orderLog, orderId));
                if(tjOrderStr.contains(orderId))
                {
                    AppLog.debugTraced(StringDecoder.decode(new byte[0], 235), StringDecoder.decode(new byte[0], 192));
                    payApi.TJChargeResult(orderId);
                }else
                    AppComponent.getInstance().post(new EventCode(11, StringDecoder.decode(new byte[0], 153), payMethod, tjOrderId, orderId, StringDecoder.decode(new byte[0], 244), status));
                break;
            case 1:payApi.reportPayResult(orderId, payConfig.getPayType(), 2, 1);
                AppComponent.getInstance().post(new EventCode(11, TextDecoder.decode(new byte[0], 9), payMethod, tjOrderId, orderId, TextDecoder.decode(new byte[0], 186), status));
                break;
            case 2:payApi.reportPayResult(orderId, payConfig.getPayType(), 3, 1);
                AppComponent.getInstance().post(new EventCode(11, TextDecoder.decode(new byte[0], 205), payMethod, tjOrderId, orderId, TextDecoder.decode(new byte[0], 190), status));
                break;
        }
    }
}
