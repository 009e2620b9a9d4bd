// Part of the Pangle (CSJ) ad SDK stand-in (not the real SDK): what every stand-in ad shares, a plain
// placeholder view, the main-thread hand-off of callbacks and the bidding notices it takes.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

abstract class StandInAd implements TTClientBidding {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    final Context context;
    final Map<String, Object> mediaExtraInfo = new HashMap<>();
    Double winPrice;
    Double lossPrice;
    View view;

    StandInAd(Context context) {
        this.context = context;
    }

    /** The ad's placeholder view, made once: a solid box with the word "Ad". */
    View placeholder() {
        if (view == null) {
            TextView text = new TextView(context);
            text.setText("Ad");
            text.setTextColor(Color.WHITE);
            text.setGravity(Gravity.CENTER);
            text.setBackgroundColor(Color.rgb(0x30, 0x60, 0xA0));
            view = text;
        }
        return view;
    }

    /** Runs the action once the view is attached to a window (the ad is on screen). */
    void onShown(View target, final Runnable action) {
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

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public int getInteractionType() {
        return 2;
    }

    @Override
    public void win(Double price) {
        winPrice = price;
    }

    @Override
    public void loss(Double price, String reason, String winner) {
        lossPrice = price;
    }

    public void destroy() {
        view = null;
    }
}
