package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import guard.strings.codec.runtime.text.StringDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.guard.codec.text.StringCipher;

import java.util.Map;

import org.json.JSONObject;

public class InteractWebComponent extends com.bytedance.adsdk.ugeno.config.BaseWidget {
    private String url;
    private Map<String, Object> extraMap;

    public InteractWebComponent(Context context) {
        super(context);
    }

    @Override
    public void applyAttributes() {
        super.applyAttributes();
        extraMap = ugenContext.getExtraMap();
        ((InteractWebView) widgetView).setUGenExtraMap(extraMap);
        ((InteractWebView) widgetView).setUGenContext(ugenContext);
        ((InteractWebView) widgetView).setupSettings();
        ((InteractWebView) widgetView).setupClient();

        JSONObject json = getJson();
        if (json != null) {
            com.bytedance.sdk.component.widget.meta.WebMaterialMeta meta = new com.bytedance.sdk.component.widget.meta.WebMaterialMeta();
            meta.setValue(json.optInt(StringDecoder.decode(new byte[]{}, 79), 0));
            ((InteractWebView) widgetView).setMaterialMeta(meta);
        }

        initViews();
    }

    public void initViews() {
        if (TextUtils.isEmpty(url)) {
            url = StringDecoder.decode(new byte[]{}, 11);
        }
        ((InteractWebView) widgetView).loadUrl(url);
    }

    @Override
    public View createView() {
        return (View) applyTransforms();
    }

    public InteractWebView applyTransforms() {
        widgetView = new InteractWebView(context);
        return (InteractWebView) widgetView;
    }

    @Override
    public void setAttribute(String name, String value) {
        super.setAttribute(name, value);
        if (name.equals(StringDecoder.decode(new byte[]{}, 92))) {
            if (TextUtils.isEmpty(value) || !value.startsWith(StringDecoder.decode(new byte[]{}, 51))) {
                url = StringCipher.decode(new byte[]{}, 36);
            } else {
                url = value;
            }
        }
    }
}
