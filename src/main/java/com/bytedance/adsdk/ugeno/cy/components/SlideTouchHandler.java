/*
 * Fires the callback when a touch is released after sliding at least a threshold distance, in dp,
 * along a configured direction. dispatch reads direction, threshold, a trigger count and a timeout
 * from params and checks the timeout against the widget's last touch time. handleTouch then stores
 * the DOWN position and measures the slide on UP or CANCEL. When the count is used up, the timeout
 * has passed or the slide is too short, the widget goes to TouchRecorder.replay. That recorder is
 * created only for dynamic widgets.
 */
package com.bytedance.adsdk.ugeno.cy.components;

import ad.text.strings.codec.impl.StringDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.bytedance.adsdk.ugeno.model.touch.TouchRecorder;
import com.bytedance.adsdk.ugeno.util.DensityUtils;
import com.bytedance.adsdk.ugeno.util.NumberParser;
import com.strings.codec.runtime.TextDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

public class SlideTouchHandler extends BaseComponent {
    private float downX;
    private float downY;
    private TouchRecorder listener;
    /**
     * Minimum slide in dp; 0 fires on any release without measuring.
     */
    private int threshold = 0;
    /**
     * Triggers left; Integer.MAX_VALUE means unlimited and is never decremented.
     */
    private int remainingCount = Integer.MAX_VALUE;
    /**
     * Milliseconds since the widget's last touch after which triggers stop; Integer.MAX_VALUE
     * turns the check off.
     */
    private int timeoutMs = Integer.MAX_VALUE;
    /**
     * Only checkTimeout changes it, and only to false, so once cleared it stays cleared.
     */
    private AtomicBoolean active = new AtomicBoolean(true);
    private String direction = StringDecoder.decode(new byte[]{}, 14);

    public SlideTouchHandler(Context context) {
        super(context);
    }

    /**
     * Example: with a count of 2, two slides fire and bring it to 0, and the third goes to
     * notifyListener. Callers check callback for null first, because it is used here without a
     * check.
     */
    private void fireOrFallback(BaseWidget view) {
        if (remainingCount <= 0) {
            notifyListener(view);
            return;
        }
        if (!active.get()) {
            notifyListener(view);
            return;
        }
        callback.onTrigger(view, tag, config.getData());
        if (remainingCount != Integer.MAX_VALUE) {
            remainingCount--;
        }
    }

    private void notifyListener(BaseWidget view) {
        if (listener != null) {
            listener.replay(view);
        }
    }

    @Override
    public boolean dispatch(Object... args) {
        if (args != null && args.length > 0) {
            if (params != null) {
                direction = TextUtils.isEmpty(params.get(StringDecoder.decode(new byte[]{}, 78))) ? StringDecoder.decode(new byte[]{}, 49) : params.get(TextDecoder.decode(new byte[]{}, 19));
                threshold = NumberParser.parseInt(params.get(StringDecoder.decode(new byte[]{}, 95)), 0);
                // Read only while still at the unlimited value, so a parsed count is not reset by
                // later dispatches.
                if (remainingCount == Integer.MAX_VALUE) {
                    remainingCount = NumberParser.parseInt(params.get(StringDecoder.decode(new byte[]{}, 128)), Integer.MAX_VALUE);
                }
                if (timeoutMs == Integer.MAX_VALUE) {
                    timeoutMs = NumberParser.parseInt(params.get(TextDecoder.decode(new byte[]{}, 80)), Integer.MAX_VALUE);
                }
                active.get();
            }
            // Created at most once and only for a dynamic widget; without it every fallback does
            // nothing.
            if (nodeView != null && nodeView.isDynamic() && listener == null) {
                listener = new TouchRecorder();
            }
            MotionEvent event = (MotionEvent) args[0];
            checkTimeout();
            return handleTouch(nodeView, event);
        }
        return false;
    }

    /**
     * Example: a timeout of 3000 and a last touch 3500 ms ago clear active, so later slides go to
     * the recorder.
     */
    private void checkTimeout() {
        if (timeoutMs == Integer.MAX_VALUE) {
            return;
        }
        if (nodeView != null) {
            long now = System.currentTimeMillis();
            if (now - nodeView.getLastTouchTime() >= timeoutMs) {
                active.set(false);
            }
        }
    }

    private boolean handleTouch(BaseWidget view, MotionEvent ev) {
        if (listener != null) {
            // Events for which isDispatched returns true are skipped before they are recorded or
            // measured.
            if (listener.isDispatched(ev)) {
                return false;
            }
            listener.record(view, ev);
        }
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            return true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            float dx = ev.getX();
            float dy = ev.getY();
            // With no callback, a zero threshold falls through to the measurement below.
            if (threshold == 0) {
                if (callback != null) {
                    fireOrFallback(view);
                    return true;
                }
            }
            // Offsets from the DOWN point are converted to dp, so threshold is compared in dp.
            int horizontalDistance = DensityUtils.pxToDp(context, dx - downX);
            int verticalDistance = DensityUtils.pxToDp(context, dy - downY);
            // Distance travelled along the configured direction, or the straight-line distance otherwise
            int slideDistance;
            if (direction.equals(TextDecoder.decode(new byte[]{}, 60))) {
                slideDistance = horizontalDistance;
            } else if (direction.equals(TextDecoder.decode(new byte[]{}, 89))) {
                slideDistance = verticalDistance;
            } else if (direction.equals(StringDecoder.decode(new byte[]{}, 175))) {
                slideDistance = -verticalDistance;
            } else if (direction.equals(StringDecoder.decode(new byte[]{}, 231))) {
                slideDistance = -horizontalDistance;
            } else {
                // Example: 30 dp across and 40 dp down give 50, which passes a threshold of 50.
                slideDistance = (int) Math.abs(Math.sqrt(Math.pow(horizontalDistance, 2) + Math.pow(verticalDistance, 2)));
            }
            // A slide against the chosen direction gives a negative distance and fails; for
            // example, an upward move of 40 dp has verticalDistance -40, which the negating branch
            // turns into 40.
            if (slideDistance >= threshold) {
                if (callback != null) {
                    // The start point resets to 0 before firing, so an UP with no new DOWN
                    // measures from the origin.
                    downX = 0;
                    downY = 0;
                    fireOrFallback(view);
                    return true;
                }
            } else {
                notifyListener(view);
                return false;
            }
        }
        // Also reached for MOVE events, and when the slide passes but callback is null.
        return true;
    }
}
