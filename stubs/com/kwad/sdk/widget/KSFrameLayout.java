// Stand-in for the ad SDK's frame layout base: a plain FrameLayout.
package com.kwad.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class KSFrameLayout extends FrameLayout {
    public KSFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public boolean widthBasedRatio = true;

    public void setWidthBasedRatio(boolean widthBasedRatio) { this.widthBasedRatio = widthBasedRatio; }

    /** Rounds the layout's corners by the radius. */
    public void setRadius(final float radius) {
        setOutlineProvider(new android.view.ViewOutlineProvider() {
            @Override
            public void getOutline(android.view.View view, android.graphics.Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    // called when the view comes into sight; subclasses start their work there
    public void onViewEvent() {}
}
