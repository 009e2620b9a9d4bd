/*
 * Copies an action's configured parameters onto a widget as attributes, then re-sizes and rebinds
 * that widget. A decoded parameter can name a child id. When that id is present, the child is
 * found under the engine's root. When it is absent, the engine widget itself is updated.
 */
package com.bytedance.adsdk.ugeno.cy.action;

import guard.runtime.text.crypto.util.TextDecrypter;

import android.text.TextUtils;

import com.shield.strings.codec.StringDecoder;
import com.bytedance.adsdk.ugeno.core.ComponentConfig;
import com.bytedance.adsdk.ugeno.config.BaseWidget;

public class AttributesApplier extends BaseAction{

    public AttributesApplier(BaseWidget engine, String viewId, ComponentConfig.ComponentStyle config) {
        super(engine, viewId, config);
    }

    @Override
    public void execute() {
        if (params != null && params.size() > 0) {
            // An empty or missing id means the engine widget is the target.
            String attrId = params.get(StringDecoder.decode(new byte[]{}, 240));
            if (TextUtils.isEmpty(attrId)) {
                applyParams(engine);
                return;
            }
            BaseWidget baseWidget = engine.findByRoot(engine);
            if (baseWidget == null) return;
            // findChildById may return null, and applyParams then returns without doing anything.
            baseWidget = baseWidget.findChildById(attrId);
            applyParams(baseWidget);
        }
    }

    private void applyParams(BaseWidget target) {
        if (target == null) {
            return;
        }
        // Every non-empty key is set as an attribute, except one decoded key, which is skipped.
        for (String key : params.keySet()) {
            if (!TextUtils.isEmpty(key)
                    &&
                    !TextUtils.equals(key,
                            TextDecrypter.decrypt(new byte[]{},
                                    228))) {
                target.setAttribute(key, params.get(key));
            }
        }

        // The two flags tell whether two decoded keys are present in params. The widget is sized
        // from these before bindView runs.
        target.applySize(
                params.containsKey(
                        TextDecrypter.decrypt(new byte[]{}, 28)),
                params.containsKey(
                        StringDecoder.decode(new byte[]{}, 109)));
        target.bindView();
    }
}
