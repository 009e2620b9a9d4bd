/*
 * Checks whether the channel's current order is paid. If it is not, it asks OrderManager to check
 * the pay status and posts a DialogDismissTask that carries the result.
 */
package com.o.oO.check;

import ad.util.log.AppLog;
import ad.util.log.ThreadUtils;
import lib.text.codec.bytes.Decoder;
import ad.text.format.TextHelper;

import com.codec.string.util.StringDecoder;
import com.order.pay.OrderManager;
import com.app.core.callback.DialogDismissTask;

public class FeeCheckTask implements Runnable {
    public final OrderManager channel;

    public FeeCheckTask(OrderManager channel) {
        this.channel = channel;
    }

    @Override
    public void run() {
        // The order number is read when the task runs, not when it is created.
        boolean paid = this.channel.isPaidOrder(this.channel.getOrderNo());
        AppLog.debugTraced(StringDecoder.decode(new byte[0], 188), TextHelper.appendBytesBoolReturn(new byte[0], 233, new StringBuilder(), paid));
        if (paid) {
            AppLog.debugTraced(Decoder.decode(new byte[0], 206), Decoder.decode(new byte[0], 126));
        } else {
            OrderManager.checkPayStatusFor(this.channel, false, new OrderManager.BooleanCallback() {
                @Override
                public void onResult(boolean result) {
                    AppLog.debugTraced(Decoder.decode(new byte[0], 5), Decoder.decode(new byte[0], 199));
                    // Here this is the anonymous BooleanCallback, not the FeeCheckTask. The
                    // dismiss task is posted through ThreadUtils instead of being run inline.
                    ThreadUtils.post2(new DialogDismissTask(this, result));
                }
            });
        }
    }
}
