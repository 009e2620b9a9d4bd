/*
 * Loads a resource named by a decoded parameter and sends the follow-up event from the load's
 * success callback. start is overridden to do nothing, so the event is tied to the load and not
 * sent when the action starts.
 */
package com.bytedance.adsdk.ugeno.cy.action;

import guard.runtime.text.crypto.util.TextDecrypter;

import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.core.ComponentConfig;
import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.bytedance.adsdk.ugeno.resource.Lifecycle2;
import com.bytedance.adsdk.ugeno.resource.ResourceRequest;

public class ViewActionRunner extends BaseAction{


    public ViewActionRunner(BaseWidget engine, String viewId, ComponentConfig.ComponentStyle config) {
        super(engine, viewId, config);
    }

    @Override
    public void execute() {
        if (params != null && params.size() > 0) {
            String img = params.get(TextDecrypter.decrypt(new byte[]{}, 91));
            // A missing or empty resource key ends execution before any lookup.
            if (TextUtils.isEmpty(img)) return;
            BaseWidget baseWidget = engine.findByRoot(engine);
            if (baseWidget == null) return;
            // The root widget is searched by the key, and the widget it returns is then searched
            // for a ResourceRequest by that same key.
            ResourceRequest resourceRequest = baseWidget.findByKey(img).findByKeyValue(img);
            if (resourceRequest != null) {
                resourceRequest.load();
                // Sends the follow-up event once the resource has loaded
                resourceRequest.addLifecycle(new Lifecycle2() {
                    @Override
                    public void onSuccess() {
                        sendEvent();
                    }

                    @Override
                    public void onFailure() {

                    }
                });
            }
        }
    }

    @Override
    public void start() {
    }
}
