// Part of the GDT ad SDK stand-in (not the real SDK): what every stand-in ad shares, a plain placeholder view,
// the main-thread hand-off of callbacks, no price (-1) and the bidding notices it takes.
package com.qq.e.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

public abstract class StandInAD implements IBidding {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final Context context;
    protected final String posId;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private Integer winPrice;
    private Integer lossPrice;

    protected StandInAD(Context context, String posId) {
        this.context = context;
        this.posId = posId;
    }

    /** A new placeholder view: a solid box with the word "Ad". */
    public static TextView placeholder(Context context) {
        TextView text = new TextView(context);
        text.setText("Ad");
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(Color.rgb(0x20, 0x80, 0x60));
        return text;
    }

    /** Runs the action once the view is attached to a window (the ad is on screen). */
    public static void onShown(View target, final Runnable action) {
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

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    /** No app to download, so no app info page. */
    public String getApkInfoUrl() {
        return "";
    }

    @Override
    public int getECPM() {
        return -1;
    }

    @Override
    public void sendWinNotification(int price) {
        winPrice = price;
    }

    @Override
    public void sendLossNotification(int price, int reason, String winner) {
        lossPrice = price;
    }

    public void destroy() {
    }
}
