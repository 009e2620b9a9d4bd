/*
 * Applies a background effect selected by one decoded parameter. The engine's BackgroundHelper
 * looks up the effect by that string, and the effect is then applied with the same string. If
 * params, the helper or the effect is missing, the action does nothing.
 */
package com.bytedance.adsdk.ugeno.cy.action;

import com.shield.strings.codec.StringDecoder;
import com.bytedance.adsdk.ugeno.core.ComponentConfig;
import com.bytedance.adsdk.ugeno.core.effect.BackgroundEffect;
import com.bytedance.adsdk.ugeno.core.effect.BackgroundHelper;
import com.bytedance.adsdk.ugeno.core.effect.EventListener;
import com.bytedance.adsdk.ugeno.config.BaseWidget;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventDispatcher extends BaseAction{

    private List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public EventDispatcher(BaseWidget engine, String viewId, ComponentConfig.ComponentStyle config) {
        super(engine, viewId, config);
    }

    @Override
    public void execute() {
        if (params != null && params.size() > 0) {
            // This string is null when the key is absent, and it is passed to getBackground
            // unchanged.
            String action = this.params.get(StringDecoder.decode(new byte[]{}, 27));
            BackgroundHelper backgroundHelper = engine.getBackgroundHelper();
            if (backgroundHelper != null) {
                BackgroundEffect background = backgroundHelper.getBackground(action);
                if (background != null) {
                    background.apply(action);
                }
            }
        }
    }
}
