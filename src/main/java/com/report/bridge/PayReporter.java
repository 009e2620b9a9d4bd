package com.report.bridge;

import android.util.Log;

import java.util.Map;

/** Reports the pay channels' fee info and the orders handled to the app's log (no report server here). */
public final class PayReporter {
    private static final String TAG = "PayReporter";

    private PayReporter() {
    }

    public static void reportFeeInfo(int payType, String feeInfo) {
        Log.i(TAG, payType + " " + feeInfo);
    }

    public static void reportOrder(Map<String, String> order) {
        Log.i(TAG, String.valueOf(order));
    }
}
