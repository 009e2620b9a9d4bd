/*
 * Parses an ad's extension JSON into a display-rule set, a viewability and size rule, an enabled
 * flag and a limit. It exposes these through static helpers that take an AdInfo2 and reach the
 * parsed settings through getAdSettings(). Most helpers return null, false or 0 when the ad or its
 * settings are absent. Nested rule objects are built only when their outer JSON object exists, and
 * every read uses an opt accessor, so a missing key falls back to a default.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import strings.guard.runtime.codec.primary.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils2;
import com.stringguard.text.codec.TextDecoder;

import org.json.JSONObject;

public class AdSettings3 {

    /**
     * Stays false unless the JSON sets it, and isRulesEnabled needs it in addition to valid rules.
     */
    private boolean enabled = false;

    private DisplayRules rules;
    private ViewabilityRule sizeConfig;
    private int limit;

    public AdSettings3(JSONObject ext) {

        // With no JSON every field keeps its default: disabled, no rules, no size rule, limit 0.
        if (null == ext) {
            return;
        }

        enabled = ext.optBoolean(TextDecoder.decode(new byte[]{}, 202), false);
        JSONObject sizeJson = ext.optJSONObject(StringDecoder.decode(new byte[]{}, 108));
        // The size rule is created whenever the outer object exists, even if the inner one is
        // missing. In that case ViewabilityRule receives null and keeps all of its defaults,
        // including type 0 rather than the parsed default of 2.
        if (null != sizeJson) {
            sizeConfig = new ViewabilityRule(sizeJson.optJSONObject(TextDecoder.decode(new byte[]{}, 209)));
        }

        JSONObject rulesJson = ext.optJSONObject(StringDecoder.decode(new byte[]{}, 61));
        if (rulesJson != null) {
            // When the inner object is missing, DisplayRules gets null and leaves both items null,
            // so hasContent returns false.
            rules = new DisplayRules(rulesJson.optJSONObject(TextDecoder.decode(new byte[]{}, 107)));
        }

        // optInt yields 0 when the key is missing.
        limit = ext.optInt(TextDecoder.decode(new byte[]{}, 152));
    }

    public static DisplayRules getRules(AdInfo2 md) {
        if (null == md) {
            return null;
        }
        AdSettings3 ext = md.getAdSettings();
        if (null == ext) {
            return null;
        }
        return ext.rules;
    }

    public static String getSizeText(AdInfo2 md) {
        if (null == md) {
            return null;
        }
        AdSettings3 ext = md.getAdSettings();
        if (null == ext) {
            return null;
        }
        ViewabilityRule size = ext.sizeConfig;
        if (size != null) {
            return size.getText();
        }
        return null;
    }

    public static int getLimit(AdInfo2 md) {
        if (null == md) {
            return 0;
        }
        // Only md is null-checked here, so the settings object must be present. The other helpers
        // fall back when getAdSettings() returns null.
        AdSettings3 ext = md.getAdSettings();
        return ext.limit;
    }

    public static boolean isRulesEnabled(AdInfo2 md) {
        if (null == md) {
            return false;
        }
        AdSettings3 ext = md.getAdSettings();
        if (null == ext) {
            return false;
        }
        if (!ext.enabled) {
            return false;
        }
        DisplayRules rules = ext.rules;
        // Both the flag and at least one rule item with a non-empty url are needed. For example,
        // enabled true with both urls empty gives false.
        return rules != null && rules.hasContent();
    }

    public static boolean isSizeValid(AdInfo2 md) {
        if (null == md) {
            return false;
        }
        AdSettings3 ext = md.getAdSettings();
        if (null == ext) {
            return false;
        }

        ViewabilityRule sizeConfig = ext.sizeConfig;
        return sizeConfig != null && sizeConfig.hasUrl();
    }

    public static ViewabilityRule getSizeConfig(AdInfo2 md) {
        if (null == md) {
            return null;
        }
        AdSettings3 ext = md.getAdSettings();
        if (null == ext) {
            return null;
        }
        return ext.sizeConfig;
    }

    public static boolean isVersionSupported() {
        final int version = SdkConstants.VERSION_CODE;
        // True for 6322 through 6399 and for 6406 upward. For example, 6350 passes, while 6400 to
        // 6405 and anything below 6322 fail.
        if (version >= 6322 && version < 6400) {
            return true;
        } else {
            return version >= 6406;
        }
    }

    public static class ViewabilityRule {
        private String link;
        private int id;
        private String title;
        private int required;
        private String text;
        private int type;
        private int minWidth;
        private int minHeight;
        private int minRatio;

        public ViewabilityRule(JSONObject eventJson) {
            if (null == eventJson) {
                return;
            }
            id = eventJson.optInt(StringDecoder.decode(new byte[]{}, 24));
            title = eventJson.optString(StringDecoder.decode(new byte[]{}, 255));
            link = eventJson.optString(StringDecoder.decode(new byte[]{}, 238));
            // isRequired treats only the integer 1 as required.
            required = eventJson.optInt(TextDecoder.decode(new byte[]{}, 143), 0);
            minHeight = eventJson.optInt(TextDecoder.decode(new byte[]{}, 118), 0);
            minWidth = eventJson.optInt(StringDecoder.decode(new byte[]{}, 196), 0);
            minRatio = eventJson.optInt(StringDecoder.decode(new byte[]{}, 168), 0);
            text = eventJson.optString(TextDecoder.decode(new byte[]{}, 219));
            // Defaults to 2 when the key is absent, but stays 0 when the whole object was null
            // because the constructor returns early.
            type = eventJson.optInt(StringDecoder.decode(new byte[]{}, 15), 2);
        }

        public String getUrl() {
            return link;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public boolean hasUrl() {
            return !TextUtils.isEmpty(link);
        }

        public int getType() {
            return type;
        }

        public boolean isRequired() {
            return required == 1;
        }


        // Sizes are compared in dp; a limit of 0 is not checked.
        public boolean isSizeAllowed(int width, int height) {
            // Both sizes pass through ScreenUtils2.pxToDp with the application context before any
            // comparison.
            int widthDp = ScreenUtils2.pxToDp(AppContextHolder.getContext(), width);
            int heightDp = ScreenUtils2.pxToDp(AppContextHolder.getContext(), height);
            if (minWidth != 0 && widthDp < minWidth) return false;
            if (minHeight != 0 && heightDp < minHeight) return false;
            // A zero dp width or height skips the ratio check, which also avoids dividing by zero.
            // For example, 200 by 300 dp gives 1.5, which passes a minRatio of 1 and fails a
            // minRatio of 2.
            return widthDp == 0 || heightDp == 0 || (float) heightDp / widthDp >= minRatio;
        }
    }

    public static class DisplayRules {

        public RuleItem primary;
        public RuleItem secondary;

        public DisplayRules(JSONObject json) {
            if (null == json) {
                return;
            }
            // Both items are constructed whenever json is non-null, even if their sub-objects are
            // missing, so the null checks in this class only matter when json itself was null. A
            // missing sub-object gives an item with a null url that fails isValid.
            primary = new RuleItem(json.optJSONObject(TextDecoder.decode(new byte[]{}, 154)));
            secondary = new RuleItem(json.optJSONObject(TextDecoder.decode(new byte[]{}, 198)));
        }


        /**
         * Returns the primary item's width whenever primary exists, even if its url is empty. It
         * falls back to secondary only when primary is null, which happens only when the
         * constructor received null json, and then secondary is null as well.
         */
        public int getPriority() {
            if (primary != null) {
                return primary.width;
            } else if (secondary != null) {
                return secondary.width;
            }
            return 0;
        }

        public boolean hasContent() {
            return (secondary != null && secondary.isValid()) || (primary != null && primary.isValid());
        }

        /**
         * With hasImg true the order is primary, then secondary. With hasImg false it is
         * secondary, then primary. For example, with both items valid, false returns the secondary
         * url and true returns the primary url, and with neither valid the result is an empty
         * string.
         */
        public String getContent(boolean hasImg) {
            if (hasImg && primary != null && primary.isValid()) {
                return primary.url;
            }
            if (secondary != null && secondary.isValid()) {
                return secondary.url;
            }
            if (primary != null && primary.isValid()) {
                return primary.url;
            }
            return "";
        }

        public static class RuleItem {

            public String url;
            public int width;

            public RuleItem(JSONObject json) {
                if (null == json) {
                    return;
                }
                // optString yields an empty string for a missing key, which makes isValid false.
                this.url = json.optString(StringDecoder.decode(new byte[]{}, 201));
                this.width = json.optInt(StringDecoder.decode(new byte[]{}, 197));
            }

            public boolean isValid() {
                return !TextUtils.isEmpty(url);
            }
        }
    }
}
