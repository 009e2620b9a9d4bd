package com.app.order.callback;

import ad.util.log.AppLog;

import com.pay.order.PayManager;

/** PayManager's default unshipped-order callback: it logs the unshipped order list it is given. */
public class LogCallback implements PayManager.UnshippedCallback {
    public final PayManager payManager;

    public LogCallback(PayManager payManager) {
        this.payManager = payManager;
    }

    @Override
    public void onUnshippedResult(int resultCode, String result) {
        AppLog.debugTraced(LogCallback.class.getSimpleName(), resultCode + " " + result);
    }
}
