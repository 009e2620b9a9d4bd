/*
 * Receives the outcome of rendering an interact template and feeds it back into the owning
 * InteractComponent through the render task it holds. On success, the host view becomes the
 * component's content view and is hidden, then attached to the container. It is then shown only if
 * the component is already ready. On failure, the ad wrapper is notified and a failure event is
 * logged with the error code, message and interaction type.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import guard.strings.codec.runtime.text.StringDecoder;

import android.view.View;
import android.view.ViewGroup;

import com.guard.codec.text.StringCipher;
import com.bytedance.sdk.component.adexpress.render.RenderListener;
import com.bytedance.sdk.component.adexpress.render.RenderResult;

import java.util.HashMap;

public class InteractRenderCallback implements RenderListener {
    public final InteractRenderTask parent;

    public InteractRenderCallback(InteractRenderTask parent) {
        this.parent = parent;
    }
    @Override
    public void onRenderSuccess(View hostView, RenderResult attribute) {

        // A null host view ends the callback silently: no content view is set and no failure is
        // reported.
        if (hostView == null) return;
        parent.component.setContentView(hostView);
        parent.component.getContentView().setVisibility(View.GONE);//先隐藏
        // The view counts as scrollable only when it is a ViewGroup whose first child is GONE; an
        // empty group or a visible first child leaves this false.
        boolean isScrollable = false;
        if (hostView instanceof ViewGroup) {
            if (((ViewGroup) parent.component.getContentView()).getChildCount() > 0) {
                View child = ((ViewGroup) parent.component.getContentView()).getChildAt(0);
                if (child != null && child.getVisibility() == View.GONE) {
                    isScrollable = true;
                }
            }
        }
        // The component's express view must already be non-null here, because its template root is
        // read for the attach call.
        parent.component.attachInteractView(parent.group,parent.view,parent.component.getContentView(),parent.shown,isScrollable, parent.component.getExpressView().getTemplateRoot(), parent.component.getTouchHelper());
        parent.component.showContentView();
    }

    @Override
    public void onRenderFail(int errorCode, String msg) {
        // The wrapper is notified before the failure event is logged.
        parent.component.adWrapper.onRenderFailed(parent.group);
        HashMap<String, Object> m = new HashMap<>();
        m.put(StringCipher.decode(new byte[]{}, 96), errorCode);
        m.put(StringCipher.decode(new byte[]{}, 193), msg);
        m.put(StringDecoder.decode(new byte[]{}, 155), parent.component.getInteractType());
        parent.component.eventReporter.reportEvent(false, m);
    }
}
