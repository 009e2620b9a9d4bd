// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.res.layout.LazeLayout: a layout that builds its one child
// from its provider only when it is first attached to a window. Called members only.
package com.bytedance.sdk.openadsdk.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class LazeLayout extends FrameLayout {
    private ViewProvider<?> provider;
    public LazeLayout(Context context, ViewProvider<?> provider, ViewFactory factory) {
        super(context);
        this.provider = provider;
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (provider != null && getChildCount() == 0) {
            View child = provider.createLazyView(getContext());
            if (child != null) addView(child, -1, -1);
        }
    }
    public void release() { provider = null; removeAllViews(); }
    public interface ViewProvider<P0> {
        View createLazyView(Context context);
    }
}
