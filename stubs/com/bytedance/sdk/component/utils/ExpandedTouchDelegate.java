// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.ExpandedTouchDelegate: a TouchDelegate that
// hands touches inside the given (enlarged) area to the view; only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ExpandedTouchDelegate extends android.view.TouchDelegate {
    public ExpandedTouchDelegate(android.graphics.Rect bounds, android.view.View delegateView) {
        super(bounds, delegateView);
    }
}
