/*
 * Holds one ad slot's settings. Most setters store numbers as given, while the color, button and
 * default-text setters substitute built-in defaults when the input is empty or unparsable, and for
 * text those defaults are chosen by the current adType. Because of that, setAdType should run
 * before setButtonText and setDefaultText. The nested LimitConfig and IntervalConfig are built
 * from JSON objects by their setters, and LimitConfig bounds its values by the screen size in dp,
 * read through the static maxWidthOf and maxHeightOf helpers. getAdType and getDefaultText check
 * feature switches on AdSdkManager and can overwrite stored fields while reading.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import protect.runtime.text.codec.impl.Decoder;

import android.graphics.Color;
import android.text.TextUtils;

import com.guard.text.util.StringDecoder;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils2;

import org.json.JSONObject;

/**
 * Android 端使用的广告位级配置实体。
 */
public class AdSlotConfig {

    /**
     * Only setDefaultText sets this, and only to true when it receives empty text; nothing in this
     * class sets it back to false.
     */
    private boolean useDefault = false;// 是否使用默认文案

    private String colorValue = StringDecoder.decode(new byte[]{}, 114);

    private String buttonText = StringDecoder.decode(new byte[]{}, 192);

    /** 配置字段区域。 */
    private int maxWidth;

    private int maxHeight;

    private int adType;

    private int loadMode;

    private int refreshInterval;

    private int splashDelay;

    private String defaultText;

    private int displayDuration;

    private int sizeType;

    private IntervalConfig intervalConfig;

    private IntervalConfig countConfig;

    private LimitConfig limitConfig;

    /**
     * 屏幕宽度换算后的上限值。
     */
    private int getMaxWidthPx() {
        int screenWidth = ScreenUtils2.getScreenWidth(AppContextHolder.getContext());
        // The width is converted from pixels to dp, so limits compared against it are in dp units;
        // the display is read again on every call and nothing is cached.
        return ScreenUtils2.pxToDp(
                AppContextHolder.getContext(),
                screenWidth
        );
    }

    /**
     * 屏幕高度换算后的上限值。
     */
    private int getMaxHeightPx() {
        int screenHeight = ScreenUtils2.getScreenHeight(AppContextHolder.getContext());
        return ScreenUtils2.pxToDp(
                AppContextHolder.getContext(),
                screenHeight
        );
    }

    public String getColorValue() {
        return colorValue;
    }

    /**
     * 提供给内部类使用的访问器。
     */
    public static int maxHeightOf(AdSlotConfig c) {
        // Static bridge used by LimitConfig through AdSlotConfig.this; each call recomputes the
        // value from the current display.
        return c.getMaxHeightPx();
    }

    /**
     * 提供给内部类使用的访问器。
     */
    public static int maxWidthOf(AdSlotConfig c) {
        return c.getMaxWidthPx();
    }
    public int getMaxHeight() {
        return maxHeight;
    }
    public int getSplashDelay() {
        return splashDelay;
    }
    public int getRefreshInterval() {
        return refreshInterval;
    }
    public String getButtonText() {
        return buttonText;
    }
    public LimitConfig getLimitConfig() {
        return limitConfig;
    }
    public boolean isUseDefault() {
        return useDefault;
    }
    public IntervalConfig getCountConfig() {
        return countConfig;
    }
    public IntervalConfig getIntervalConfig() {
        return intervalConfig;
    }

    public int getSizeType() {
        return sizeType;
    }

    public int getDisplayDuration() {
        return displayDuration;
    }

    public int getAdType() {

        // 类型 4/7 对应的开关关闭时回退为 0。
        if (adType == 4 && !AdSdkManager.getInstance().isType4Enabled(AppContextHolder.getContext())) {
            // The reset is written to the field, so after a disabled type is seen this getter
            // keeps returning 0 even if the switch is enabled later, and getDefaultText will then
            // no longer take its type 4/7 branch; which of the two getters runs first decides
            // whether the text gets overridden.
            adType = 0;
        } else if (adType == 7 && !AdSdkManager.getInstance().isType7Enabled(AppContextHolder.getContext())) {
            adType = 0;
        }

        return adType;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setDisplayDuration(int displayDuration) {
        this.displayDuration = displayDuration;
    }

    public void setSplashDelay(int splashDelay) {
        // Values outside the open range from 0 to the screen height in dp become 5; with an 800 dp
        // tall screen, 0, -3 and 800 all become 5 while 799 is kept.
        if (splashDelay <= 0 || splashDelay >= getMaxHeightPx()) {
            splashDelay = 5;
        }
        this.splashDelay = splashDelay;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public String getDefaultText() {
        // 类型 4/7 对应的开关关闭时覆盖文案。
        if (adType == 4 && !AdSdkManager.getInstance().isType4Enabled(AppContextHolder.getContext())) {
            // Like getAdType, this writes the field, so the override persists and replaces
            // whatever text setDefaultText stored for a disabled type 4 or 7.
            defaultText = StringDecoder.decode(new byte[]{}, 163);
        } else if (adType == 7 && !AdSdkManager.getInstance().isType7Enabled(AppContextHolder.getContext())) {
            defaultText = Decoder.decode(new byte[]{}, 194);
        }
        return defaultText;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getLoadMode() {
        return loadMode;
    }

    public void setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
    }
    public void setButtonText(String buttonText) {
        // Empty or null input is replaced only for adType 7, 5 or 4; for any other type the
        // previous buttonText, initially the field's default, stays unchanged.
        if (TextUtils.isEmpty(buttonText)) {
            if (adType == 7) {
                this.buttonText = Decoder.decode(new byte[]{}, 62);
            } else if (adType == 5) {
                this.buttonText = StringDecoder.decode(new byte[]{}, 132);
            } else if (adType == 4)
                this.buttonText = StringDecoder.decode(new byte[]{}, 219);
        } else {
            this.buttonText = buttonText;
        }
    }

    public void setLoadMode(int adLoadMode) {
        this.loadMode = adLoadMode;
    }
    public void setDefaultText(String defaultText) {
        // Empty or null input marks the slot as using default text and picks that text by adType:
        // 3 and 4 each have their own, 5 and 7 share one, and every other type takes the default
        // branch. Non-empty input is stored as given and leaves useDefault untouched.
        if (TextUtils.isEmpty(defaultText)) {
            useDefault = true;
            switch (adType) {
                case 3:
                    this.defaultText = Decoder.decode(new byte[]{}, 26);
                    break;
                case 4:
                    this.defaultText = Decoder.decode(new byte[]{}, 253);
                    break;
                case 5:
                case 7:
                    this.defaultText = Decoder.decode(new byte[]{}, 32);
                    break;
                default:
                    this.defaultText = Decoder.decode(new byte[]{}, 77);
                    break;
            }
        } else {
            this.defaultText = defaultText;
        }
    }

    public void setSizeType(int sizeType) {
        this.sizeType = sizeType;
    }

    public void setColorValue(String colorValue) {
        // 非法颜色时写入默认值。
        try {
            // Any exception thrown while parsing, including an unknown format, sends the fallback,
            // so the field only ever holds a string that parsed or that fallback.
            Color.parseColor(colorValue);
            this.colorValue = colorValue;
        } catch (Throwable e) {
            this.colorValue = Decoder.decode(new byte[]{}, 70);
        }
    }

    public void setIntervalConfig(JSONObject intervalConfig) {
        // A non-null object without the key yields 20 here; for a null object, see IntervalConfig.
        this.intervalConfig = new IntervalConfig(intervalConfig, 20);
    }

    public void setCountConfig(JSONObject countConfig) {
        // Same as the interval setter, but a missing key yields 14.
        this.countConfig = new IntervalConfig(countConfig, 14);
    }

    public void setLimitConfig(JSONObject limitConfig, int defaultValue) {
        // defaultValue selects the limit set: 2 uses 40 and 20 as nativeLimit and feedLimit, any
        // other value uses 150 and 40.
        this.limitConfig = new LimitConfig(limitConfig, defaultValue);
    }

    /**
     * 各项上限配置，读取值越界时回退为默认值。
     */
    public class LimitConfig {
        /**
         * Field initializers are the defaults kept when the constructor gets null JSON.
         */
        public int bannerLimit = 30;
        public int interstitialLimit = 30;
        public int nativeLimit = 150;
        public int feedLimit = 40;

        public LimitConfig(JSONObject jsonObject, int defaultValue) {
            // With null JSON the initial values stay, except that defaultValue 2 lowers
            // nativeLimit to 40 and feedLimit to 20.
            if (jsonObject == null) {
                if (defaultValue == 2) {
                    nativeLimit = 40;
                    feedLimit = 20;
                }
                return;
            }

            bannerLimit = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 134), 30);
            // Out-of-range values fall back instead of being clamped: on a 360 dp wide screen, -1
            // or 400 become 30 while 360 is accepted. Banner and interstitial are bounded by width
            // in dp, native and feed further down by height.
            if (bannerLimit < 0 || bannerLimit > maxWidthOf(AdSlotConfig.this)) {
                bannerLimit = 30;
            }
            interstitialLimit = jsonObject.optInt(Decoder.decode(new byte[]{}, 176), 30);
            if (interstitialLimit < 0 || interstitialLimit > maxWidthOf(AdSlotConfig.this)) {
                interstitialLimit = 30;
            }

            if (defaultValue == 2) {
                nativeLimit = jsonObject.optInt(Decoder.decode(new byte[]{}, 147), 40);
                if (nativeLimit < 0 || nativeLimit > maxHeightOf(AdSlotConfig.this)) {
                    nativeLimit = 40;
                }
                feedLimit = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 80), 20);
                if (feedLimit < 0 || feedLimit > maxHeightOf(AdSlotConfig.this)) {
                    feedLimit = 20;
                }
            } else {
                nativeLimit = jsonObject.optInt(Decoder.decode(new byte[]{}, 11), 150);
                if (nativeLimit < 0 || nativeLimit > maxHeightOf(AdSlotConfig.this)) {
                    nativeLimit = 150;
                }
                feedLimit = jsonObject.optInt(Decoder.decode(new byte[]{}, 134), 40);
                if (feedLimit < 0 || feedLimit > maxHeightOf(AdSlotConfig.this)) {
                    feedLimit = 40;
                }
            }
        }

        /**
         * The four values written are constants, independent of the fields; a JSONException from
         * put is swallowed and the object is returned as filled so far.
         */
        public JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(Decoder.decode(new byte[]{}, 74), 30);
                jsonObject.put(Decoder.decode(new byte[]{}, 246), 30);
                jsonObject.put(Decoder.decode(new byte[]{}, 76), 150);
                jsonObject.put(StringDecoder.decode(new byte[]{}, 45), 40);
            } catch (Exception e) {
            }
            return jsonObject;
        }

        public int getBannerLimit() {
            return bannerLimit;
        }

        public int getInterstitialLimit() {
            return interstitialLimit;
        }

        public int getFeedLimit() {
            return feedLimit;
        }

        public int getNativeLimit() {
            return nativeLimit;
        }
    }

    /**
     * 时间间隔配置，缺省时为 14，读取不到时使用传入的默认值。
     */
    public class IntervalConfig {
        public int seconds;

        public IntervalConfig(JSONObject jsonObject, int defaultValue) {
            // 14 survives only when the JSON object is null; a non-null object without the key
            // gets defaultValue instead, which is 20 or 14 through the outer setters.
            this.seconds = 14;
            if (jsonObject == null) {
                return;
            }
            this.seconds = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 163), defaultValue);
        }

        public int getSeconds() {
            return seconds;
        }


        public JSONObject toJson(){
            JSONObject jsonObject = new JSONObject();
            try {
                // A JSONException is swallowed, in which case an empty object is returned.
                jsonObject.put(StringDecoder.decode(new byte[]{}, 97),seconds);
            } catch (Exception e) {
            }

            return jsonObject;

        }

    }

}
