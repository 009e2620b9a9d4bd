/*
 * Abstract base for event components that act on a widget. The nested Factory parses JSON into a
 * ComponentConfig and chooses a concrete component by the style's source, tag or category. It then
 * attaches the widget and config and calls loadStyle. loadStyle copies params, tag, source,
 * version and category from the style into public fields. Subclasses read params in dispatch and
 * pass tag and the config data to callback.onTrigger.
 */
package com.bytedance.adsdk.ugeno.cy.components;

import ad.text.strings.codec.impl.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.bytedance.adsdk.ugeno.event.ComponentBuilder;
import com.bytedance.adsdk.ugeno.event.ComponentConfig;
import com.bytedance.adsdk.ugeno.event.ComponentFactory;
import com.bytedance.adsdk.ugeno.event.EventCallback;
import com.strings.codec.runtime.TextDecoder;

import java.util.Map;

import org.json.JSONObject;

public abstract class BaseComponent {

    public Context context;
    public BaseWidget nodeView;
    public String source;
    public String version;
    public String category;
    public String tag;
    public EventCallback callback;
    public Map<String, String> params;
    public ComponentConfig config;
    public ComponentConfig.ComponentStyle styleInfo;

    public String getVersion() {
        return version;
    }

    public BaseComponent(Context context) {
        this.context = context;
    }

    public String getTag() {
        return tag;
    }

    public void setNodeView(BaseWidget view) {
        this.nodeView = view;
    }

    /**
     * Must run after setConfig. When the style is null it leaves every field untouched, so params
     * may stay null.
     */
    public void loadStyle() {
        styleInfo = config.getStyle();
        if (config == null) {
            return;
        }
        styleInfo = config.getStyle();
        if (styleInfo == null) {
            return;
        }
        params = styleInfo.getParams();
        tag = styleInfo.getTag();
        source = styleInfo.getSource();
        version = styleInfo.getVersion();
        category = styleInfo.getCategory();
    }

    public void setConfig(ComponentConfig config) {
        this.config = config;
    }

    public void setCallback(EventCallback cb) {
        callback = cb;
    }

    /**
     * Touch subclasses read args[0] as a MotionEvent, while TimerComponent and ResourceComponent
     * ignore the arguments; each returns its own handled flag.
     */
    public abstract boolean dispatch(Object... obj);

    public static class Factory {
        /**
         * Returns null when the widget or config is missing, when parsing fails, or when there is
         * no style or builder, so callers must check the result.
         */
        public static BaseComponent create(Context context, BaseWidget view, JSONObject config, JSONObject model) {
            if (view == null || config == null) {
                return null;
            }
            ComponentConfig cc = ComponentConfig.parse(config, model);
            if (cc == null) {
                return null;
            }
            ComponentConfig.ComponentStyle style = cc.getStyle();
            if (style == null) {
                return null;
            }
            String type = style.getSource();
            // One source value maps straight to DefaultComponent and skips the builder registry.
            if (TextUtils.equals(type, StringDecoder.decode(new byte[]{}, 142))) {
                BaseComponent component = new DefaultComponent(context);
                component.setNodeView(view);
                component.setConfig(cc);
                component.loadStyle();
                return component;
            }

            ComponentBuilder builder;

            // An empty source or a second decoded value looks the builder up by the style's tag;
            // any other source looks it up by category.
            if (TextUtils.isEmpty(type) || TextUtils.equals(type, TextDecoder.decode(new byte[]{}, 206))) {
                builder = ComponentFactory.getBuilder(style.getTag());
            } else {
                builder = ComponentFactory.getBuilder(style.getCategory());
            }
            if (builder == null) {
                return null;
            }
            // Wires the component in the same order as above: widget, then config, then loadStyle,
            // which reads from that config.
            BaseComponent component = builder.build(context);
            component.setNodeView(view);
            component.setConfig(cc);
            component.loadStyle();
            return component;
        }
    }
}
