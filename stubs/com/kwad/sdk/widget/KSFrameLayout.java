// Stand-in for the ad SDK's frame layout base: a plain FrameLayout.
package com.kwad.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class KSFrameLayout extends FrameLayout {
    public KSFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    // called when the view comes into sight; subclasses start their work there
    public void onViewEvent() {}
}
