// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.CountdownRing: a template widget of the SDK's
// countdown set (not in the tree); a plain text view that shows the numbers it is given. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.countdown;

import android.content.Context;
import android.widget.TextView;

import com.bytedance.adsdk.ugeno.config.BaseWidget;

public class CountdownRing extends BaseWidget<TextView> {
    public CountdownRing(Context context) {
        super(context);
    }

    @Override
    public TextView createView() {
        return new TextView(context);
    }

    public void update(int total, int elapsed, int remaining, boolean skippable) {
        if (view != null) view.setText(String.valueOf(remaining));
    }
}
