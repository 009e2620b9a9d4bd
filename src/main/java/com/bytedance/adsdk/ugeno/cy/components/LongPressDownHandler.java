/*
 * Fires the callback once a touch has been held down for a delay, read from params on each
 * dispatch with 500 ms as the default. ACTION_DOWN posts message 1101 to a handler on the main
 * looper. UP or CANCEL removes that message, so a release before the delay fires nothing.
 * handleTouch returns false for every action.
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

public class LongPressDownHandler extends BaseComponent implements MessageHelper.MessageCallback {
    private Handler handler;
    /**
     * Milliseconds between ACTION_DOWN and the trigger.
     */
    private int delayMs = 500;

    public LongPressDownHandler(Context context) {
        super(context);
        handler = new MessageHelper(Looper.getMainLooper(), this);
    }

    @Override
    public boolean dispatch(Object... args) {
        if (args != null && args.length > 0) {
            MotionEvent event = (MotionEvent) args[0];
            // Reads params without a null check; the value is read again on every event, so a
            // changed param applies from the next press on.
            delayMs = NumberParser.parseInt(params.get(TextDecoder.decode(new byte[]{}, 52)), 500);
            return handleTouch(nodeView, event);
        }
        return false;
    }

    private boolean handleTouch(BaseWidget view, MotionEvent ev) {
        int action = ev.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeMessages(1101);
            }
            return false;
        }
        // Fires the callback once the press has been held for the delay
        handler.sendEmptyMessageDelayed(1101, delayMs);
        return false;
    }

    @Override
    public void handleMessage(Message message) {
        // Runs on the main thread once the delay has passed; removing 1101 afterwards clears any
        // copy posted by a second ACTION_DOWN.
        if (message.what == 1101) {
            if (callback != null) {
                callback.onTrigger(nodeView, tag, config.getData());
            }
            if (handler != null) {
                handler.removeMessages(1101);
            }
        }
    }
}
