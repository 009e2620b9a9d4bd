// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountdownView: the
// splash skip/countdown view, a text view counting the seconds down once a second and telling its listener when they run
// out. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.countdown;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class CountdownView extends TextView {
    private int countdownTime = 3;
    private int remaining;
    private CountdownListener listener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            setText(String.valueOf(Math.max(remaining, 0)));
            if (remaining <= 0) {
                if (listener != null) listener.onFinish();
            } else {
                postDelayed(this, 1000);
            }
        }
    };

    public CountdownView(Context context) { super(context); }
    public View getView() { return this; }
    public void setCountdownTime(int seconds) { countdownTime = seconds; }
    public void setCountdownListener(CountdownListener listener) { this.listener = listener; }
    public void reset(boolean keepText) {
        removeCallbacks(tick);
        remaining = countdownTime;
        if (!keepText) setText(String.valueOf(remaining));
    }
    public void start() {
        removeCallbacks(tick);
        postDelayed(tick, 1000);
    }
}
