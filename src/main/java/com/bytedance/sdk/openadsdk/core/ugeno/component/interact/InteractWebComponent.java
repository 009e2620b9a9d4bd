/*
 * A template widget that hosts an InteractWebView. createView builds the web view, and
 * setAttribute records a page URL from one attribute. bindView wires the data provider, settings,
 * client and material meta into the view, then calls initViews to load the URL, using a fallback
 * when none was set.
 */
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
    public void bindView() {
        // The provider's data map is shared with the web view as its extra map.
        super.bindView();
        extraMap = getDataProvider().getData();
        ((InteractWebView) view).setUGenExtraMap(extraMap);
        ((InteractWebView) view).setUGenContext(getDataProvider());
        ((InteractWebView) view).setupSettings();
        ((InteractWebView) view).setupClient();

        JSONObject json = getJson();
        if (json != null) {
            com.bytedance.sdk.component.widget.meta.WebMaterialMeta meta = new com.bytedance.sdk.component.widget.meta.WebMaterialMeta();
            // A missing key gives 0 as the material meta value.
            meta.setValue(json.optInt(StringDecoder.decode(new byte[]{}, 79), 0));
            ((InteractWebView) view).setMaterialMeta(meta);
        }

        initViews();
    }

    public void initViews() {
        // Relies on setAttribute having run before bindView; when no URL attribute arrived, a
        // default string is loaded instead.
        if (TextUtils.isEmpty(url)) {
            url = StringDecoder.decode(new byte[]{}, 11);
        }
        ((InteractWebView) view).loadUrl(url);
    }

    @Override
    public View createView() {
        return (View) applyTransforms();
    }

    public InteractWebView applyTransforms() {
        // The new web view is stored in the inherited view field, which bindView and initViews
        // later cast back.
        view = new InteractWebView(context);
        return (InteractWebView) view;
    }

    @Override
    public void setAttribute(String name, String value) {
        super.setAttribute(name, value);
        if (name.equals(StringDecoder.decode(new byte[]{}, 92))) {
            // A value that is empty or lacks the required prefix is replaced by a fixed fallback
            // rather than kept.
            if (TextUtils.isEmpty(value) || !value.startsWith(StringDecoder.decode(new byte[]{}, 51))) {
                url = StringCipher.decode(new byte[]{}, 36);
            } else {
                url = value;
            }
        }
    }
}
