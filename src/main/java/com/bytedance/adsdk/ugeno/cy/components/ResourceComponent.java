/*
 * Registers itself as a Lifecycle2 listener on a ResourceRequest found through the widget tree,
 * then fires the callback from the lifecycle hooks. dispatch reads a key and a type from params.
 * onStart fires when type is empty or equals one decoded value, and onEvent when it is empty or
 * equals another, so an empty type fires on both.
 */
package com.bytedance.adsdk.ugeno.cy.components;

import ad.text.strings.codec.impl.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.bytedance.adsdk.ugeno.resource.Lifecycle2;
import com.bytedance.adsdk.ugeno.resource.ResourceRequest;
import com.strings.codec.runtime.TextDecoder;

public class ResourceComponent extends BaseComponent implements Lifecycle2 {
    /**
     * Null until dispatch sets it; TextUtils.isEmpty treats null as empty.
     */
    private String type;

    public ResourceComponent(Context context) {
        super(context);
    }

    @Override
    public void onStart() {
        if (TextUtils.equals(type, TextDecoder.decode(new byte[]{}, 187)) || TextUtils.isEmpty(type)) {
            if (callback != null) {
                callback.onTrigger(nodeView, tag, config.getData());
            }
        }
    }

    @Override
    public boolean dispatch(Object... args) {
        if (params != null && params.size() > 0) {
            String key = params.get(StringDecoder.decode(new byte[]{}, 48));
            type = params.get(StringDecoder.decode(new byte[]{}, 202));
            if (TextUtils.isEmpty(key)) {
                return false;
            }
            // Goes to the root of this widget's tree, looks up the widget whose id is the key, and
            // asks it for the request stored under the same key.
            BaseWidget me = nodeView.findByRoot(nodeView);
            if (me == null) {
                return false;
            }
            ResourceRequest request = me.findById(key).findByKeyValue(key);
            if (request != null) {
                request.register(this);
            }
        }
        // Always returns false; registering is the only effect.
        return false;
    }

    @Override
    public void onEvent() {
        if (TextUtils.equals(type, StringDecoder.decode(new byte[]{}, 230)) || TextUtils.isEmpty(type)) {
            if (callback != null) {
                callback.onTrigger(nodeView, tag, config.getData());
            }
        }
    }
}
