/*
 * Touch listener that records where a press starts and ends and calls the TapCallback on release.
 * When clickEnabled is false, every release calls onTap whatever the movement. When it is true,
 * the distance between the down and up points is converted from pixels to dp and compared with
 * touchSlop. Only ACTION_DOWN and ACTION_UP are handled, and every event is consumed.
 */
package com.bytedance.sdk.component.adexpress.dynamic.interact.touch;

import android.view.MotionEvent;
import android.view.View;

import com.obfuscation.strings.decoder.StringDecoder;
import com.bytedance.sdk.component.adexpress.AdContext;
import com.bytedance.sdk.component.adexpress.dynamic.interact.TapCallback;
import com.bytedance.sdk.component.adexpress.util.DisplayUtils;

import obfuscation.text.codec.runtime.decoder.TextDecoder;

public class ClickTouchListener implements View.OnTouchListener {

    /**
     * The threshold is in dp and is compared with the converted distance, not with raw pixels.
     */
    private final int touchSlop = 10;

    private final TapCallback listener;
    private final boolean clickEnabled;

    private float downX;
    private float downY;
    private float upX;
    private float upY;

    public ClickTouchListener(TapCallback listener, boolean clickEnabled) {
        this.listener = listener;
        this.clickEnabled = clickEnabled;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // These coordinates are relative to the view and are kept for the matching ACTION_UP.
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();

                StringDecoder.decode(new byte[]{}, 252);
                TextDecoder.decode(new byte[]{}, 177);
                break;
            }
            case MotionEvent.ACTION_UP: {

                upX = event.getX();
                upY = event.getY();
                StringDecoder.decode(new byte[]{}, 9);
                StringDecoder.decode(new byte[]{}, 27);

                // With clickEnabled false, a release alone triggers the callback and the distance
                // is never computed.
                if (!clickEnabled) {
                    if (listener != null) {
                        listener.onTap();
                    }
                    return true;
                }

                float x = upX - downX;
                float y = upY - downY;
                // This is the straight-line distance: a move of 30 px right and 40 px down gives
                // 50 px.
                float distance = (float) Math.sqrt(x * x + y * y);
                TextDecoder.decode(new byte[]{}, 94);
                // At a screen density of 2, a distance of 50 px would be 25 dp, which is above the
                // touchSlop of 10.
                float distanceDp = DisplayUtils.pxToDip(AdContext.getContext(), Math.abs(distance));
                TextDecoder.decode(new byte[]{}, 85);
                TextDecoder.decode(new byte[]{}, 93);
                StringDecoder.decode(new byte[]{}, 66);

                // only a move beyond the slop counts as a tap
                if (distanceDp > touchSlop) {
                    if (listener != null) {
                        listener.onTap();
                    }
                }
                break;
            }
        }
        // Returning true for every action, ACTION_DOWN included, keeps the later events of the
        // gesture, such as ACTION_UP, coming to this listener.
        return true;
    }

}
