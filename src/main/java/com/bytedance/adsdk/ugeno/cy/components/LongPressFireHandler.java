/*
 * Fires the callback when a touch is released after being held for at least a delay, 500 ms unless
 * params give another value. ACTION_DOWN posts message 1102; when it arrives, handleMessage sets
 * pressed. An ACTION_UP with pressed set triggers the callback and resets the flag. An early UP or
 * a CANCEL removes the pending message and clears pressed, so nothing fires.
 */
package com.bytedance.adsdk.ugeno.cy.components;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.bytedance.adsdk.ugeno.util.MessageHelper;
import com.bytedance.adsdk.ugeno.util.NumberParser;
import com.strings.codec.runtime.TextDecoder;

public class LongPressFireHandler extends BaseComponent implements MessageHelper.MessageCallback {
    private Handler handler;
    private int delayMs = 500;
    /**
     * Set on the main thread by handleMessage once the delay has passed; cleared on every UP and
     * CANCEL.
     */
    private boolean pressed;

    public LongPressFireHandler(Context context) {
        super(context);
        handler = new MessageHelper(Looper.getMainLooper(), this);
    }

    @Override
    public boolean dispatch(Object... args) {
        if (args != null && args.length > 0) {
            MotionEvent event = (MotionEvent) args[0];
            delayMs = NumberParser.parseInt(params.get(TextDecoder.decode(new byte[]{}, 234)), 500);
            return handleTouch(nodeView, event);
        }
        return false;
    }

    /**
     * Example with a 500 ms delay: DOWN at 0 and UP at 700 fires and returns true, while UP at 300
     * removes 1102 and returns false.
     */
    private boolean handleTouch(BaseWidget view, MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.sendEmptyMessageDelayed(1102, delayMs);
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            // Only a release after the delay has elapsed fires the callback
            if (pressed && callback != null) {
                callback.onTrigger(nodeView, tag, config.getData());
                pressed = false;
                if (handler != null) {
                    handler.removeMessages(1102);
                }
                return true;
            }
            if (handler != null) {
                handler.removeMessages(1102);
            }
            pressed = false;
            return false;
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            if (handler != null) {
                handler.removeMessages(1102);
            }
            pressed = false;
        }
        // Other actions, such as ACTION_MOVE, leave pressed and the pending message as they are.
        return true;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1102) {
            pressed = true;
            if (handler != null) {
                handler.removeMessages(1102);
            }
        }
    }
}
