package com.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/** The splash's skip button: counts five seconds down on its face, telling the listener each tick and the end. */
public class CountDownView extends TextView {

    public interface CountDownTimerListener {
        void onFinish();

        void onTick();
    }

    private static final long LENGTH = 5000;
    private CountDownTimerListener listener;
    private CountDownTimer timer;

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDownTimerListener(CountDownTimerListener listener) {
        this.listener = listener;
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void startCountDown() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(LENGTH, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(String.valueOf((millisUntilFinished + 999) / 1000));
                if (listener != null) {
                    listener.onTick();
                }
            }

            @Override
            public void onFinish() {
                setText("0");
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }
}
