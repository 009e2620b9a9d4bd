// Stand-in for the Baidu ad SDK's own ViewPager2 widget (a class its tree lacks): a plain frame. Not the real SDK.
package com.baidu.mobads.sdk.internal.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ViewPager2 extends FrameLayout {
    public ViewPager2(Context context) {
        super(context);
    }
}
