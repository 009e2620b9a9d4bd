// Part of the Baidu ad SDK stand-in (not the real SDK): what every stand-in ad shares, a plain placeholder
// view, the main-thread hand-off of callbacks, no price ("") and the bidding notices it takes.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

abstract class StandInAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    final Context context;
    final String adPlaceId;
    String biddingResult;

    StandInAd(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    static TextView placeholder(Context context) {
        TextView text = new TextView(context);
        text.setText("Ad");
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(Color.rgb(0xA0, 0x40, 0x30));
        return text;
    }

    static void onShown(View target, final Runnable action) {
        if (target.isAttachedToWindow()) {
            MAIN.post(action);
            return;
        }
        target.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                action.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String params, Object listener) {
        biddingResult = params;
    }

    public void biddingFail(String params, Object listener) {
        biddingResult = params;
    }
}
