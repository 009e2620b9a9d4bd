// Stand-in for the ad SDK's star rating view: a plain view that keeps its star count.
package com.kwad.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class KSRatingBar extends View {
    private float star;

    public KSRatingBar(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setStar(float star) { this.star = star; }
}
