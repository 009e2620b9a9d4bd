// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.view.ClickOverlayView: the touch handler of the
// feed's hint overlay; a tap (released within the given milliseconds) is a click, a longer press hides it.
package com.bytedance.sdk.openadsdk.core.ugeno.view;

import android.view.MotionEvent;
import android.view.View;

public class ClickOverlayView implements View.OnTouchListener {
    private final Callback callback;
    private final int tapMillis;
    public ClickOverlayView(android.content.Context context, Callback callback, int tapMillis) {
        this.callback = callback;
        this.tapMillis = tapMillis;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (callback == null || event.getAction() != MotionEvent.ACTION_UP) return true;
        if (event.getEventTime() - event.getDownTime() <= tapMillis) callback.onClick(); else callback.onHide();
        return true;
    }
    public static class Callback {
        public Callback() { }
        public void onHide() { }
        public void onClick() { }
    }
}
