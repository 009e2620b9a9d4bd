/*
 * Attaches time-driven behaviour to a frame container. The widget's view is a UGFrameLayout linked
 * back to this widget. dispatchTimedEvents expects the caller to pass the current playback
 * position and the total duration. It reads a layout node stored under property key 12 and walks
 * the events array in that node's JSON. When an event's time matches the position and its action
 * matches one fixed value, the component named by that event's tag is made visible under the root
 * widget.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.frame;

import obfuscation.runtime.strings.codec.decoder.StringDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.animation.LayoutNode;
import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.bytedance.adsdk.ugeno.widget.base.BaseFrameWidget;
import com.bytedance.adsdk.ugeno.widget.frame.UGFrameLayout;
import com.protect.runtime.text.TextDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class FrameComponent extends BaseFrameWidget {


    public FrameComponent(Context context) {
        super(context);
    }

    @Override
    public void bindView() {
        super.bindView();

    }

    @Override
    public View createView() {

        return notifyExtraData();
    }

    public UGFrameLayout notifyExtraData() {
        UGFrameLayout frameLayout = new UGFrameLayout(context);
        // Links the layout back to this widget so the view can reach it.
        frameLayout.setWidget(this);
        return frameLayout;
    }

    public void dispatchTimedEvents(long currentPosition, long totalDuration) {
        Integer isSet = 12;
        // Returns early unless key 12 is set and holds a node with JSON.
        if (!isPropertySet(isSet)) {
            return;
        }
        LayoutNode mLayoutNode = (LayoutNode) properties.get(isSet);
        if (mLayoutNode == null) {
            return;
        }
        JSONObject mConfig = mLayoutNode.getJson();
        if (mConfig == null) {
            return;
        }
        mConfig.optString(StringDecoder.decode(new byte[]{}, 153));
        JSONArray mEvents = mConfig.optJSONArray(StringDecoder.decode(new byte[]{}, 132));
        if (mEvents == null || mEvents.length() <= 0) {
            return;
        }
        for (int i = 0; i < mEvents.length(); i++) {
            JSONObject event = mEvents.optJSONObject(i);
            if (event == null) {
                continue;
            }
            String action = event.optString(TextDecoder.decode(new byte[]{}, 113));
            // The event time is read in seconds and scaled to the unit of currentPosition. For
            // example, 3 becomes 3000, and if totalDuration is 2500 it is clamped to 2500, so a
            // late event fires at the end.
            int time = event.optInt(StringDecoder.decode(new byte[]{}, 97)) * 1000;

            if (time > totalDuration) {
                time = (int) totalDuration;
            }

            // The match is exact, so a position of 2999 does not fire an event at 3000. Only the
            // one action value leads to a show.
            if (currentPosition != time || !TextUtils.equals(action, StringDecoder.decode(new byte[]{}, 42))) {
                continue;
            }
            // The tagged target is looked up from the root, not from this frame, so it can sit
            // anywhere in the tree.
            BaseWidget parentComponent = findByRoot(this);
            String targetComponent = event.optString(StringDecoder.decode(new byte[]{}, 13));
            if (parentComponent == null) {
                continue;
            }
            parentComponent.findByTag(targetComponent).setVisibility(View.VISIBLE);
        }
    }
}
