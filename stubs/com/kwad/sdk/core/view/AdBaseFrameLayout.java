// Stand-in for the ad SDK's root frame of an ad page: a plain FrameLayout.
package com.kwad.sdk.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdBaseFrameLayout extends FrameLayout {
    public AdBaseFrameLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
