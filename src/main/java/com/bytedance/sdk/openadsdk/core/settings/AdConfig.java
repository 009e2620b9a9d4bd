/*
 * Parses one ad's render settings from a JSON object into an AdConfig, and can write them back out
 * with toJson. While parsing, the constructor also hands any template material to ResourceCache,
 * preloads a non-empty Ugeno template through UgenoHelper, and preloads the native-express block
 * through NativeExpressCache. Callers holding an AdInfo2 use the static accessors, which reach the
 * instance through getConfig. When an ad has no config, those accessors return the same defaults
 * as the field initializers.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import com.bytedance.sdk.openadsdk.core.model.AdSlotConfig;

import obfuscation.strings.decoder.runtime.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.cache.ResourceCache;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.nativeexpress.cache.NativeExpressCache;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoHelper;
import com.textguard.strings.decode.StringCodec;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig {

    /**
     * Stays 2 only when the constructor gets a null config; any parsed config overwrites it,
     * falling back to slotConfig.version or 1.
     */
    private int version = 2;
    private int renderType = 0;
    private int displayMode = 1;
    private int actionType = 0;
    private JSONObject extraJson;
    /**
     * Defaults to 100 when the config has no render block or the render block has no ratio entry.
     */
    private int ratio = 100;


    /**
     * Null unless the config carries a style block; buildMaterial and isDynamicRender both branch
     * on this.
     */
    private DynamicStyle extraInfo;
    /**
     * Null unless the config carries a template block; it is parsed by AdMeta.parse and preloaded
     * in the same step.
     */
    private AdMeta nativeExpressInfo;

    public AdConfig(JSONObject config, String slotId, AdSlotConfig slotConfig) {
        // A null config leaves every field at its initializer (version 2, render type 0, display
        // mode 1, action type 0, ratio 100) and triggers no caching or preloading.
        if (config == null) {
            return;
        }
        // For example, a config with no version entry and a null slotConfig yields version 1, not
        // the field default of 2.
        version = config.optInt(StringDecoder.decode(new byte[]{}, 112), slotConfig != null ? slotConfig.version : 1);
        JSONObject render = config.optJSONObject(StringCodec.decode(new byte[]{}, 109));
        // Without a render block, the four render fields keep their initializer values.
        if (render != null) {
            this.renderType = render.optInt(StringDecoder.decode(new byte[]{}, 123), 0);
            displayMode = render.optInt(StringDecoder.decode(new byte[]{}, 159), 1);
            actionType = render.optInt(StringDecoder.decode(new byte[]{}, 23), 0);
            ratio = render.optInt(StringCodec.decode(new byte[]{}, 129), 100);
        }
        JSONObject style = config.optJSONObject(StringCodec.decode(new byte[]{}, 133));
        if (style != null) {
            extraInfo = new DynamicStyle();
            // optString returns an empty string for a missing entry, so absent style entries
            // become "" rather than null.
            extraInfo.setJs(style.optString(StringCodec.decode(new byte[]{}, 5)));
            extraInfo.setJsd(style.optString(StringCodec.decode(new byte[]{}, 97)));
            extraInfo.setHtml(style.optString(StringCodec.decode(new byte[]{}, 153)));
            extraInfo.setCss(style.optString(StringCodec.decode(new byte[]{}, 138)));
            extraInfo.setStyleData(style.optString(StringCodec.decode(new byte[]{}, 107)));
            extraInfo.setStyleExtra(style.optString(StringDecoder.decode(new byte[]{}, 214)));
            extraInfo.setIcon(style.optString(StringCodec.decode(new byte[]{}, 171)));
            extraInfo.setStyleMeta(style.optString(StringDecoder.decode(new byte[]{}, 127)));
            extraInfo.setUgenoTemplate(style.optString(StringCodec.decode(new byte[]{}, 164)));
            extraInfo.setStyleOptions(style.optString(StringDecoder.decode(new byte[]{}, 209)));
            extraInfo.setStyleConfig(style.optString(StringDecoder.decode(new byte[]{}, 155)));
            extraInfo.setDynamicTemplate(style.optString(StringCodec.decode(new byte[]{}, 87)));
            // This must run after the setters above, because buildMaterial reads js, jsd, html,
            // css and icon from extraInfo.
            com.bytedance.sdk.component.adexpress.creative.model.TemplateMaterial material = buildMaterial(slotId);
            if (material != null) {
                ResourceCache.addTemplate(material);
            }
            // Only the Ugeno entry gates preloading; a style block whose other entries are all
            // empty is still cached as material on the line above.
            if (!TextUtils.isEmpty(extraInfo.getUgenoTemplate())) {
                UgenoHelper.preloadTemplate(extraInfo);
            }
        }

        JSONObject template = config.optJSONObject(StringDecoder.decode(new byte[]{}, 231));
        if (template != null) {
            nativeExpressInfo = AdMeta.parse(template);
            NativeExpressCache.getInstance().preload(nativeExpressInfo, slotId, StringCodec.decode(new byte[]{}, 14));
        }
        // The local variable shadows the field, so the field is only replaced when a block is
        // present and otherwise stays null.
        JSONObject extraJson = config.optJSONObject(StringDecoder.decode(new byte[]{}, 93));
        if (extraJson != null) {
            this.extraJson = extraJson;
        }
    }

    // The deep-link side of the config, as DeepLinkOpener reads it: the action type, the links and the open state.
    private String deepLinkUrl;
    private String webUrl;
    private String appUrl;
    private int state;

    /**
     * Returns actionType, the same value as the static getActionType, for the deep-link reader
     * described above.
     */
    public int getType() {
        return actionType;
    }

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Writes into the caller's object instead of returning a new one; the render block is always
     * written, while style and template blocks are written only when they were parsed.
     */
    public void toJson(JSONObject json) {
        try {
            json.put(StringCodec.decode(new byte[]{}, 61), this.version);
            JSONObject render = new JSONObject();
            render.put(StringCodec.decode(new byte[]{}, 251), this.renderType);
            render.put(StringCodec.decode(new byte[]{}, 19), this.displayMode);
            render.put(StringCodec.decode(new byte[]{}, 21), this.actionType);
            render.put(StringDecoder.decode(new byte[]{}, 160), this.ratio);
            json.put(StringDecoder.decode(new byte[]{}, 50), render);
            if (this.extraInfo != null) {
                JSONObject style = new JSONObject();
                style.put(StringDecoder.decode(new byte[]{}, 59), this.extraInfo.getJs());
                style.put(StringCodec.decode(new byte[]{}, 166), this.extraInfo.getJsd());
                style.put(StringCodec.decode(new byte[]{}, 49), this.extraInfo.getHtml());
                style.put(StringCodec.decode(new byte[]{}, 98), this.extraInfo.getCss());
                style.put(StringDecoder.decode(new byte[]{}, 22), this.extraInfo.getStyleData());
                style.put(StringCodec.decode(new byte[]{}, 28), this.extraInfo.getIcon());
                style.put(StringDecoder.decode(new byte[]{}, 1), this.extraInfo.getStyleExtra());
                style.put(StringCodec.decode(new byte[]{}, 44), this.extraInfo.getStyleMeta());
                style.put(StringDecoder.decode(new byte[]{}, 126), this.extraInfo.getUgenoTemplate());
                style.put(StringCodec.decode(new byte[]{}, 236), this.extraInfo.getStyleOptions());
                style.put(StringCodec.decode(new byte[]{}, 235), this.extraInfo.getDynamicTemplate());
                style.put(StringCodec.decode(new byte[]{}, 135), this.extraInfo.getStyleConfig());
                json.put(StringDecoder.decode(new byte[]{}, 24), style);
            }
            // extraJson may be null here; Android's JSONObject.put with a null value removes the
            // entry rather than storing a null.
            json.put(StringDecoder.decode(new byte[]{}, 136), extraJson);
            if (nativeExpressInfo != null) {
                json.put(StringCodec.decode(new byte[]{}, 211), nativeExpressInfo.toJson());
            }
        } catch (JSONException e) {
            // A JSONException is only logged, so entries put before the failure stay in json and
            // the rest are skipped.
            LogUtils.log(e);
        }
    }

    /**
     * Returns null both for a null model and for a model whose getAdConfig returns null; every
     * static accessor below treats the two cases the same.
     */
    private static AdConfig getConfig(AdInfo2 model) {
        if (model == null) {
            return null;
        }
        return model.getAdConfig();
    }

    public static int getVersion(AdInfo2 model) {
        AdConfig config = getConfig(model);
        if (config == null) {
            return 2;
        }
        return config.version;
    }

    public static int getRatio(AdInfo2 model) {
        AdConfig config = getConfig(model);
        if (config == null) {
            return 100;
        }
        return config.ratio;
    }

    /**
     * For example, a style block with an empty dynamic template returns false even when renderType
     * is 9, because the render-type test is never reached.
     */
    public static boolean isDynamicRender(AdInfo2 model) {
        AdConfig config = getConfig(model);
        if (config == null) {
            return false;
        }
        // A style block decides by its dynamic template; otherwise render types 9 and 10 count as dynamic
        if (config.extraInfo != null) {
            return !TextUtils.isEmpty(config.extraInfo.getDynamicTemplate());
        }
        return config.renderType == 9 || config.renderType == 10;
    }


    public static int getDisplayMode(AdInfo2 model) {
        AdConfig config = getConfig(model);
        if (config == null) {
            return 1;
        }
        return config.displayMode;
    }

    public static int getActionType(AdInfo2 model) {
        AdConfig config = getConfig(model);
        if (config == null) {
            return 0;
        }
        return config.actionType;
    }

    public static int getRenderType(AdInfo2 model) {
        AdConfig config = getConfig(model);
        if (config == null) {
            return 0;
        }
        return config.renderType;
    }

    public static AdMeta getNativeExpressInfo(AdInfo2 model) {
        AdConfig config = getConfig(model);
        if (config == null) {
            return null;
        }
        return config.nativeExpressInfo;
    }

    /**
     * Builds a new TemplateMaterial on each call, or returns null when there is no style block.
     */
    public static com.bytedance.sdk.component.adexpress.creative.model.TemplateMaterial getRenderParams(AdInfo2 model) {
        AdConfig config = getConfig(model);
        if (config == null) {
            return null;
        }
        // The id comes from AdSdkUtils.getExtraInt on the model rather than from the slotId the
        // constructor used, so the two materials can carry different ids.
        return config.buildMaterial(String.valueOf(AdSdkUtils.getExtraInt(model)));
    }

    /**
     * Does nothing when the model has no config, so a later getVersion still returns 2.
     */
    public static void setVersion(AdInfo2 model, int version) {
        AdConfig config = getConfig(model);
        if (config == null) {
            return;
        }
        config.version = version;
    }

    public static DynamicStyle getExtraInfo(AdInfo2 model) {
        AdConfig config = getConfig(model);
        if (config == null) {
            return null;
        }
        return config.extraInfo;
    }

    /**
     * Builds its result from five of extraInfo's entries; the Ugeno, style and dynamic-template
     * entries are not included.
     */
    private com.bytedance.sdk.component.adexpress.creative.model.TemplateMaterial buildMaterial(String slotId) {
        if (extraInfo == null) {
            return null;
        }
        String js = extraInfo.getJs();
        String html = extraInfo.getHtml();
        String jsd = extraInfo.getJsd();
        String css = extraInfo.getCss();
        String icon = extraInfo.getIcon();
        // String.valueOf turns a null slotId into the text "null" instead of a null id.
        return com.bytedance.sdk.component.adexpress.creative.model.TemplateMaterial.create()
                .setJs(js)
                .setJsd(jsd)
                .setHtml(html)
                .setCss(css)
                .setIcon(icon)
                .setId(String.valueOf(slotId));
    }
}
