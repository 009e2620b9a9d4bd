// Part of the Kuaishou ad SDK stand-in (not the real SDK): what every stand-in ad shares, a plain placeholder
// view, the main-thread hand-off of callbacks, no price (0) and the bidding notices it takes.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.kwad.sdk.api.model.AdExposureFailedReason;

abstract class StandInKsAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    int bidEcpm;
    AdExposureFailedReason exposureFailedReason;

    static TextView placeholder(Context context) {
        TextView text = new TextView(context);
        text.setText("Ad");
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(Color.rgb(0xC0, 0x70, 0x10));
        return text;
    }

    static void onShown(View target, final Runnable action) {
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

    public int getECPM() {
        return 0;
    }

    public void setBidEcpm(int bidEcpm) {
        this.bidEcpm = bidEcpm;
    }

    public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {
        this.exposureFailedReason = reason;
    }
}
