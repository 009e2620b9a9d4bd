/*
 * Decides, when a touch is released or cancelled, whether the gesture counts as a tap, as a swipe
 * far enough to trigger the template's action, or as something to hand back. The distance
 * threshold, direction mode, click budget and long-press cutoff are loaded once from the template
 * JSON at construction. ACTION_DOWN stores the start point; on release, the movement is checked
 * against a 10 px tap tolerance and then against the threshold in dp along the chosen direction.
 * Rejected gestures are replayed to the root view through an optional TouchRecorder. performClick
 * enforces the click budget and the enabled flag, which scheduleLongPress can clear.
 */
package com.bytedance.adsdk.ugeno.model.touch;

import obfuscation.strings.decoder.internal.impl.Decoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.textcodec.runtime.support.StringDecoder;
import com.bytedance.adsdk.ugeno.animation.ActionHandler;
import com.bytedance.adsdk.ugeno.animation.LayoutNode;
import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.bytedance.adsdk.ugeno.util.DensityUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class TouchHandler  {

    private LayoutNode template, clickTemplate;
    /**
     * Float.MIN_VALUE means no down position has been recorded; resetDown restores this state
     * after each decision.
     */
    private float downX, downY;
    private int threshold;
    private String mode;
    private Context context;
    /**
     * Integer.MAX_VALUE means unlimited, and in that case the count is never decremented.
     */
    private int remainingClicks;
    private int longPressDelay;
    /**
     * Cleared by the runnable that scheduleLongPress posts; nothing in this class sets it back to
     * true.
     */
    private AtomicBoolean enabled;
    private boolean clickable;

    private TouchRecorder recorder;
    private boolean recordEvents;

    public TouchHandler(Context context, LayoutNode template, boolean clickable, boolean recordEvents) {
        downX = Float.MIN_VALUE;
        downY = Float.MIN_VALUE;
        threshold = 0;
        remainingClicks = Integer.MAX_VALUE;
        longPressDelay = Integer.MAX_VALUE;
        enabled = new AtomicBoolean(true);

        this.context = context;
        this.template = template;
        this.clickable = clickable;
        this.recordEvents = recordEvents;
        loadConfig();
    }

    public TouchHandler(Context context, LayoutNode template, LayoutNode clickTemplate, boolean clickable, boolean recordEvents) {
        downX = Float.MIN_VALUE;
        downY = Float.MIN_VALUE;
        threshold = 0;
        remainingClicks = Integer.MAX_VALUE;
        longPressDelay = Integer.MAX_VALUE;
        enabled = new AtomicBoolean(true);

        this.context = context;
        this.template = template;
        this.clickTemplate = clickTemplate;
        this.clickable = clickable;
        this.recordEvents = recordEvents;
        loadConfig();
    }

    /**
     * The recorder is created before the template check, so recording works even without a
     * template. Keys missing from the template keep the defaults: threshold 0, unlimited clicks
     * and no long-press cutoff.
     */
    private void loadConfig() {
        if (recordEvents) {
            recorder = new TouchRecorder();
        }

        if (template == null) {
            return;
        }

        threshold = template.getJson().optInt(StringDecoder.decode(new byte[]{}, 36));
        mode = template.getJson().optString(StringDecoder.decode(new byte[]{}, 254));
        remainingClicks = template.getJson().optInt(StringDecoder.decode(new byte[]{}, 253), Integer.MAX_VALUE);
        longPressDelay = template.getJson().optInt(StringDecoder.decode(new byte[]{}, 91), Integer.MAX_VALUE);

        enabled.get();
    }

    public void resetDown() {
        downX = Float.MIN_VALUE;
        downY = Float.MIN_VALUE;
    }

    /**
     * Once longPressDelay ms have passed after this call, performClick refuses all further
     * actions; nothing is posted when no delay was configured.
     */
    public void scheduleLongPress() {
        if (longPressDelay == Integer.MAX_VALUE) {
            return;
        }

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                enabled.set(false);
            }
        }, longPressDelay);
    }

    /**
     * Returns false for events the recorder itself replayed and for gestures below the threshold,
     * so they are passed on. Returns true once an action ran and for all other events.
     */
    public boolean onTouch(ActionHandler actionListener, BaseWidget context, MotionEvent ev, boolean verticalScroll) {
        if (recorder != null) {
            // Replayed events are skipped here so they are neither recorded nor handled a second
            // time.
            if (recorder.isDispatched(ev)) {
                return false;
            } else {
                recorder.record(context, ev);
            }
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // a cancel without a recorded down position is rejected
                if (ev.getAction() == MotionEvent.ACTION_CANCEL
                        && (downX == Float.MIN_VALUE || downY == Float.MIN_VALUE)) {
                    return false;
                }
                float x = ev.getX();
                float y = ev.getY();
                // A release within 10 px of the down point on both axes runs clickTemplate and
                // skips the click budget and the enabled checks, e.g. down at (100,100) and up at
                // (105,92) counts as a tap.
                if (clickable && Math.abs(x - downX) <= 10.0f && Math.abs(y - downY) <= 10.0f) {
                    if (actionListener != null) {
                        resetDown();
                        actionListener.process(clickTemplate, context, context);
                        return true;
                    }
                }

                // With threshold 0, any release that is not a tap triggers the main template, but
                // only when a listener exists; without one, control falls through to the distance
                // check.
                if (threshold == 0) {
                    if (actionListener != null) {
                        resetDown();
                        performClick(actionListener, template, context);
                        return true;
                    }
                }

                // Movement is converted to dp so the threshold means the same physical distance on
                // every screen density.
                int dx = DensityUtils.pxToDp(this.context, x - downX);
                int dy = DensityUtils.pxToDp(this.context, y - downY);

                int value = 0;
                // Each of the four modes takes the signed movement along one axis, so movement in
                // the opposite direction gives a negative value and never reaches the threshold.
                // Any other mode uses the straight-line distance, e.g. dx 30 and dy 40 give 50.
                if (TextUtils.equals(mode, StringDecoder.decode(new byte[]{}, 143))) {
                    value = -dy;
                } else if (TextUtils.equals(mode, StringDecoder.decode(new byte[]{}, 78))) {
                    value = dy;
                } else if (TextUtils.equals(mode, Decoder.decode(new byte[]{}, 185))) {
                    value = -dx;
                } else if (TextUtils.equals(mode, Decoder.decode(new byte[]{}, 168))) {
                    value = dx;
                } else {
                    value = (int) Math.abs(Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2)));
                }

                // A gesture that is too short hands the recorded events back to the root view
                // instead of acting.
                if (value < threshold) {
                    resetDown();
                    replayEvents(context);
                    return false;
                }

                if (actionListener != null) {
                    resetDown();
                    performClick(actionListener, template, context);
                    return true;
                }

                // Without a listener the down position is only reset, and the method falls through
                // to return true.
                resetDown();

        }

        return true;
    }

    private void replayEvents(BaseWidget ad) {
        if (recorder != null) {
            recorder.replay(ad);
        }
    }

    /**
     * An exhausted budget or a cleared enabled flag replays the gesture instead of acting. A
     * limited budget is decremented after each action, e.g. a budget of 1 allows one action, and
     * every later gesture is replayed.
     */
    private void performClick(ActionHandler actionListener, LayoutNode node, BaseWidget ad) {


        if (remainingClicks <= 0) {
            replayEvents(ad);
            return;
        }

        if (!enabled.get()) {
            replayEvents(ad);
            return;
        }

        actionListener.process(node, ad, ad);

        if (remainingClicks != Integer.MAX_VALUE) {
            remainingClicks--;
        }
    }
}
