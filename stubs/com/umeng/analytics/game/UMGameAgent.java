// Stand-in for the Umeng game analytics SDK's UMGameAgent: payments go to the device log (tag "UMGameAgent");
// nothing is sent anywhere. Not the real SDK.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public final class UMGameAgent {
    static final String TAG = "UMGameAgent";

    private UMGameAgent() {
    }

    public static void init(Context context) {
    }

    public static void pay(double money, double coin, int source) {
        Log.i(TAG, "pay " + money + " " + coin + " " + source);
    }

    public static void pay(double money, String item, int number, double price, int source) {
        Log.i(TAG, "pay " + money + " " + item + " " + number + " " + price + " " + source);
    }
}
