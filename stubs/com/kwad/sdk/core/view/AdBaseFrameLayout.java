// Stand-in for the ad SDK's root frame of an ad page: a FrameLayout that keeps where it was last touched.
package com.kwad.sdk.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.kwad.sdk.utils.ViewUtils;

public class AdBaseFrameLayout extends FrameLayout {
    private final ViewUtils.ViewState touchCoords = new ViewUtils.ViewState();

    public AdBaseFrameLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchCoords.x = event.getX();
            touchCoords.y = event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    public ViewUtils.ViewState getTouchCoords() {
        return touchCoords;
    }
}
