// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.model.touch.ClickHelper: hands a widget's click
// property to its action handler when a touch ends; only the members its callers use.
package com.bytedance.adsdk.ugeno.model.touch;

import android.content.Context;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.animation.ActionHandler;
import com.bytedance.adsdk.ugeno.animation.LayoutNode;
import com.bytedance.adsdk.ugeno.config.BaseWidget;

public class ClickHelper {
    private final LayoutNode click;

    public ClickHelper(Context context, LayoutNode click) { this.click = click; }

    public boolean onTouch(ActionHandler handler, BaseWidget widget, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && handler != null) {
            handler.process(click, widget, widget);
        }
        return true;
    }
}
