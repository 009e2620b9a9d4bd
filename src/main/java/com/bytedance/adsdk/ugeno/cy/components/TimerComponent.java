/*
 * Fires the callback after a delay and can repeat it at the same interval on the main looper.
 * dispatch reads a repeat count and an interval from params and posts message 1001. handleMessage
 * fires the callback, decrements remaining and posts again while repeats remain.
 */
package com.bytedance.adsdk.ugeno.cy.components;

import ad.text.strings.codec.impl.StringDecoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bytedance.adsdk.ugeno.util.MessageHelper;
import com.bytedance.adsdk.ugeno.util.NumberParser;

public class TimerComponent extends BaseComponent implements MessageHelper.MessageCallback {
    private int intervalMs = 0;
    private int repeatCount;
    private Handler handler;
    /**
     * -1 means repeat without limit; otherwise it holds the fires left.
     */
    private int remaining = 0;

    public TimerComponent(Context context) {
        super(context);
        handler = new MessageHelper(Looper.getMainLooper(), this);
    }

    @Override
    public boolean dispatch(Object... args) {
        if (params != null) {
            repeatCount = NumberParser.parseInt(params.get(StringDecoder.decode(new byte[]{}, 36)), 0);
            // A non-positive count keeps repeating while an interval is set
            if (repeatCount <= 0) {
                remaining = -1;
            } else {
                remaining = repeatCount;
            }
            intervalMs = NumberParser.parseInt(params.get(StringDecoder.decode(new byte[]{}, 7)), 0);
        }
        // Posted even when params is null; the interval is then 0, so the callback fires once.
        handler.sendEmptyMessageDelayed(1001, intervalMs);
        return true;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1001) {
            callback.onTrigger(nodeView, tag, config.getData());
            remaining--;
            // Example with count 3 and interval 1000: fires at 1, 2 and 3 s as remaining goes 2,
            // 1, 0, then stops. With count 0, remaining goes -2, -3 and so on and keeps reposting.
            // An interval of 0 stops after one fire.
            if (remaining < 0 && intervalMs != 0) {
                handler.sendEmptyMessageDelayed(1001, intervalMs);
                return;
            } else {
                if (remaining > 0 && intervalMs != 0) {
                    handler.sendEmptyMessageDelayed(1001, intervalMs);
                    return;
                }
            }
            handler.removeMessages(1001);
        }
    }
}
