/*
 * Holds the settings of one dynamic template and builds them from a JSON object. The static
 * fromJson reads every field from the JSON with fallback values, fills a nested group of four
 * values from an optional sub-object, collects a string list and a list of AnimationConfig
 * entries, and shifts each animation's delay by the parsed fade time. The public getters and
 * setters are plain field access, apart from getReverseTranslation and getPlatformName, which
 * derive their results. applyHostConfig and applyWebConfig can later overlay the stored hostConfig
 * or webConfig object onto the same instance through applyJsonFields. That overlay changes only
 * the fields whose keys are present, so it is meant to run after fromJson has set every field.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import encryption.runtime.strings.cipher.StringDecryptor;

import com.obfuscation.runtime.strings.StringDecoder;
import com.bytedance.sdk.component.adexpress.AdContext;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fields that fromJson never assigns keep their Java defaults (0, false, 0.0 or null). The only
 * explicit initializer is timestamp, which starts at -1. After fromJson has run, most String
 * fields are non-null because optString falls back to a string rather than null. The JSONObject
 * and List fields can still be null.
 */
public class DynamicTemplate {
    private int bannerType;
    private boolean enabled;
    private String fontFamily;
    private String alignment;
    private float extraHeight;
    private String imageUrl;
    private int priority;
    private float scale;
    private String background;
    private String bgColor;
    private boolean autoPlay;
    private int duration;
    private String title;
    private String content;
    private int height;
    private boolean closable;
    private boolean visible;
    private String desc;
    private boolean loop;
    private boolean mute;
    /**
     * Filled, together with frameRate, index and period, only from the nested sub-object read in
     * fromJson or in case 16 of applyJsonFields. All four stay 0 when that sub-object is absent.
     */
    private double ratio;
    private float minScale;
    /**
     * Raw nested object taken from the JSON as is, or null when the key is missing or not an
     * object. No other field is derived from it.
     */
    private JSONObject extras;
    private int frameRate;
    private String format;
    /**
     * Parsed with optDouble and no fallback, so it is NaN when the key is missing or not numeric.
     * fromJson adds it to every animation delay only when it is greater than zero.
     */
    private double fadeTime;
    private boolean fullscreen;
    private int flags;
    private boolean playable;
    private String gravity;
    private int gap;
    private int gridUnit;
    /**
     * Its fallback during parsing depends on AdContext.isFeatureEnabled(): 0 when that returns
     * true and 120 otherwise. A value present in the JSON always wins.
     */
    private int headerHeight;
    /**
     * Stored by fromJson and replayed onto this same instance by applyHostConfig. While it is
     * null, the replay does nothing.
     */
    private JSONObject hostConfig;
    private boolean hidden;
    private boolean hasSound;
    private int index;
    private String imageHint;
    private String iconUrl;
    private String infoText;
    private String justify;
    private String jumpUrl;
    private int layer;
    private String label;
    private int lineCount;
    private String key;
    private int kindCode;
    private String keyword;
    private int maxLines;
    /**
     * Stays null unless the JSON has the list key and its value is an array. An empty array gives
     * an empty list, not null.
     */
    private List<String> tags;
    private boolean locked;
    private boolean landscape;
    private float margin;
    private int maxBitrate;
    private int minHeight;
    private String message;
    private int mediaType;
    /**
     * Read with optDouble and no fallback, so a missing or non-numeric value leaves NaN here
     * rather than 0.
     */
    private double scaleFactor;
    private int numFrames;
    private int navIndex;
    private double naturalWidth;
    private String overlay;
    private int orientation;
    /**
     * Falls back to -1 when the key is missing or not an int. Callers can therefore tell an absent
     * value from an explicit 0.
     */
    private int overflow;
    private String path;
    private double period;
    private String prefix;
    /**
     * Stored as parsed. Callers that need a value limited to the two recognised names use
     * getPlatformName instead of reading this directly.
     */
    private String platform;
    private boolean progressive;
    private JSONObject payload;
    private int paddingX;
    private String query;
    private int quantity;
    private int quietPeriod;
    private float quadScale;
    private int rows;
    /**
     * Assigned only through the private setter, so only fromJson sets it. applyJsonFields has no
     * branch for it.
     */
    private String rawResult;
    private String renderVersion;
    private float spacing;
    private int sortField;
    private int segments;
    private int surface;
    private int swipeDelay;
    /**
     * Built by fromJson from the animation array. It stays null when the array is missing or when
     * reading any element throws. getReverseTranslation scans this list.
     */
    private List<AnimationConfig> items;
    private String text;
    private boolean transparent;
    private String url;
    private int unitCount;
    private float usableWidth;
    private float velocity;
    private float volume;
    private boolean vertical;
    /**
     * Same role as hostConfig, but replayed by applyWebConfig. A null value makes the replay a
     * no-op.
     */
    private JSONObject webConfig;
    private boolean withUnit;
    private float weight;
    private String extraText;
    private int yPosition;
    private String caption;
    private int maxCount;
    /**
     * Its parse fallback is 1.2, not 0. A template whose JSON omits the key therefore reports 1.2.
     */
    private double yieldRate;
    private boolean expandable;
    private int yRange;
    private boolean tapped;
    private int zOrder;
    private boolean zoomable;
    private int zoomLevelValue;
    /**
     * Starts at -1 so that "never set" can be told apart from a parsed 0. fromJson only overwrites
     * it inside the presence check near the end of the animation block, and there the fallback is
     * 0.
     */
    private long timestamp = -1L;

    /**
     * Private, so rawResult can be filled only from inside this class. fromJson is the only caller
     * shown.
     */
    private void setRawResult(String rawResult) {
        this.rawResult = rawResult;
    }

    /**
     * Returns null only for null input; otherwise it always returns a new template. All reads
     * before the try block use org.json opt methods, which supply a fallback instead of throwing.
     * Only the animation and overlay section can fail, and its exceptions are logged and
     * swallowed, so a bad animation entry still yields a template with the earlier fields filled.
     */
    public static DynamicTemplate fromJson(JSONObject json) {
        // Null input is the only case that yields null. A valid but empty JSON object still
        // produces a template made entirely of fallback values.
        if (json == null) {
            return null;
        }

        // A fresh instance each call, so earlier parses never leak into later ones. The timestamp
        // field starts at -1 here.
        DynamicTemplate template = new DynamicTemplate();

        // Each optString call pairs a key with an explicit fallback, both produced by
        // StringDecoder or StringDecryptor calls. The fallback is used when the key is missing. A
        // non-string value, such as a number, is turned into its string form by org.json.
        template.setPath(json.optString(StringDecoder.decode(new byte[]{}, 230), StringDecryptor.decrypt(new byte[]{}, 115)));
        template.setFormat(json.optString(StringDecryptor.decrypt(new byte[]{}, 165), StringDecoder.decode(new byte[]{}, 103)));
        template.setBgColor(json.optString(StringDecoder.decode(new byte[]{}, 174), StringDecryptor.decrypt(new byte[]{}, 218)));
        template.setGravity(json.optString(StringDecoder.decode(new byte[]{}, 38), StringDecoder.decode(new byte[]{}, 66)));
        template.setDesc(json.optString(StringDecryptor.decrypt(new byte[]{}, 68), StringDecoder.decode(new byte[]{}, 215)));
        template.setQuery(json.optString(StringDecoder.decode(new byte[]{}, 233), StringDecryptor.decrypt(new byte[]{}, 191)));
        template.setKeyword(json.optString(StringDecoder.decode(new byte[]{}, 113), StringDecryptor.decrypt(new byte[]{}, 98)));
        // Unlike the preceding fields, this one and rawResult fall back to the empty string, so
        // callers can test isEmpty() without a null check.
        template.setExtraText(json.optString(StringDecryptor.decrypt(new byte[]{}, 39), ""));
        template.setRawResult(json.optString(StringDecoder.decode(new byte[]{}, 133), ""));
        template.setUrl(json.optString(StringDecryptor.decrypt(new byte[]{}, 115), StringDecryptor.decrypt(new byte[]{}, 149)));
        template.setText(json.optString(StringDecryptor.decrypt(new byte[]{}, 106), StringDecoder.decode(new byte[]{}, 115)));
        template.setTitle(json.optString(StringDecoder.decode(new byte[]{}, 118), StringDecryptor.decrypt(new byte[]{}, 32)));
        template.setBackground(json.optString(StringDecoder.decode(new byte[]{}, 217), StringDecoder.decode(new byte[]{}, 41)));
        template.setInfoText(json.optString(StringDecryptor.decrypt(new byte[]{}, 95), ""));
        // optBoolean with false as the fallback. org.json also accepts the strings "true" and
        // "false" here; any other type gives false.
        template.setExpandable(json.optBoolean(StringDecryptor.decrypt(new byte[]{}, 25), false));
        template.setImageHint(json.optString(StringDecryptor.decrypt(new byte[]{}, 128), ""));

        // Optional sub-object holding four related values. When it is missing or is not an object,
        // optJSONObject returns null and frameRate, index, period and ratio keep their default of
        // 0.
        JSONObject periodImageRange = json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, 103));
        if (periodImageRange != null) {
            // Each of the four reads has its own fallback of 0, so a sub-object that has only some
            // of the keys still fills the rest with zero.
            template.setFrameRate(periodImageRange.optInt(StringDecoder.decode(new byte[]{}, 62), 0));
            template.setIndex(periodImageRange.optInt(StringDecoder.decode(new byte[]{}, 125), 0));
            template.setPeriod(periodImageRange.optDouble(StringDecryptor.decrypt(new byte[]{}, 158), 0.0));
            template.setRatio(periodImageRange.optDouble(StringDecoder.decode(new byte[]{}, 188), 0.0));
        }

        template.setMessage(json.optString(StringDecoder.decode(new byte[]{}, 252), ""));
        // The -1 fallback is the only negative default in the int reads. For example, {} gives
        // overflow -1, while {"<key>":0} gives 0.
        template.setOverflow(json.optInt(StringDecryptor.decrypt(new byte[]{}, 206), -1));
        template.setKey(json.optString(StringDecryptor.decrypt(new byte[]{}, 215), StringDecryptor.decrypt(new byte[]{}, 103)));
        template.setJustify(json.optString(StringDecryptor.decrypt(new byte[]{}, 197), StringDecryptor.decrypt(new byte[]{}, 211)));

        // ✅ double fields
        template.setFadeTime(json.optDouble(StringDecryptor.decrypt(new byte[]{}, 79)));
        template.setScaleFactor(json.optDouble(StringDecryptor.decrypt(new byte[]{}, 250)));

        // ✅ float fields
        template.setQuadScale((float) json.optDouble(StringDecoder.decode(new byte[]{}, 4), 0.0));
        template.setMargin((float) json.optDouble(StringDecoder.decode(new byte[]{}, 63), 0.0));
        template.setVolume((float) json.optDouble(StringDecoder.decode(new byte[]{}, 137), 0.0));
        template.setSpacing((float) json.optDouble(StringDecoder.decode(new byte[]{}, 101), 0.0));

        template.setVisible(json.optBoolean(StringDecryptor.decrypt(new byte[]{}, 213), false));
        template.setScale((float) json.optDouble(StringDecryptor.decrypt(new byte[]{}, 159), 0.0));
        template.setWeight((float) json.optDouble(StringDecoder.decode(new byte[]{}, 202), 0.0));
        template.setUsableWidth((float) json.optDouble(StringDecoder.decode(new byte[]{}, 248), 0.0));
        template.setMinScale((float) json.optDouble(StringDecoder.decode(new byte[]{}, 11), 0.0));
        template.setVelocity((float) json.optDouble(StringDecoder.decode(new byte[]{}, 18), 0.0));
        template.setHasSound(json.optBoolean(StringDecoder.decode(new byte[]{}, 4), false));
        template.setSortField(json.optInt(StringDecoder.decode(new byte[]{}, 61), 0));
        // Worked case: with no yield key the template reports 1.2. With the value 0.8 in the JSON
        // it reports 0.8.
        template.setYieldRate(json.optDouble(StringDecoder.decode(new byte[]{}, 231), 1.2));
        template.setNumFrames(json.optInt(StringDecryptor.decrypt(new byte[]{}, 119), 0));
        template.setAutoPlay(json.optBoolean(StringDecoder.decode(new byte[]{}, 199), false));
        // The one-argument opt calls from here on take org.json's built-in fallbacks: 0 for int,
        // false for boolean, the empty string for String and null for JSONObject.
        template.setSwipeDelay(json.optInt(StringDecryptor.decrypt(new byte[]{}, 51)));
        template.setLocked(json.optBoolean(StringDecryptor.decrypt(new byte[]{}, 175)));
        template.setUnitCount(json.optInt(StringDecryptor.decrypt(new byte[]{}, 100)));
        template.setFontFamily(json.optString(StringDecryptor.decrypt(new byte[]{}, 106)));
        template.setMute(json.optBoolean(StringDecoder.decode(new byte[]{}, 80)));
        template.setFullscreen(json.optBoolean(StringDecryptor.decrypt(new byte[]{}, 19)));
        template.setTransparent(json.optBoolean(StringDecryptor.decrypt(new byte[]{}, 18)));
        template.setTapped(json.optBoolean(StringDecoder.decode(new byte[]{}, 98)));
        template.setRenderVersion(json.optString(StringDecryptor.decrypt(new byte[]{}, 85)));
        // The payload object is stored by reference. Later changes to the source JSON's sub-object
        // are visible through getPayload.
        template.setPayload(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, 200)));
        template.setYRange(json.optInt(StringDecryptor.decrypt(new byte[]{}, 118)));
        template.setZoomLevelValue(json.optInt(StringDecryptor.decrypt(new byte[]{}, 57)));
        template.setMaxCount(json.optInt(StringDecryptor.decrypt(new byte[]{}, 225)));
        template.setMinHeight(json.optInt(StringDecoder.decode(new byte[]{}, 133)));
        template.setZOrder(json.optInt(StringDecryptor.decrypt(new byte[]{}, 245)));
        template.setLoop(json.optBoolean(StringDecryptor.decrypt(new byte[]{}, 229)));
        template.setLineCount(json.optInt(StringDecoder.decode(new byte[]{}, 24)));
        template.setPriority(json.optInt(StringDecoder.decode(new byte[]{}, 126)));
        template.setSurface(json.optInt(StringDecryptor.decrypt(new byte[]{}, 84)));
        template.setMaxBitrate(json.optInt(StringDecryptor.decrypt(new byte[]{}, 48)));
        template.setNavIndex(json.optInt(StringDecryptor.decrypt(new byte[]{}, 48)));
        template.setLayer(json.optInt(StringDecryptor.decrypt(new byte[]{}, 26)));
        template.setIconUrl(json.optString(StringDecoder.decode(new byte[]{}, 15), StringDecoder.decode(new byte[]{}, 155)));
        template.setPrefix(json.optString(StringDecryptor.decrypt(new byte[]{}, 165), ""));
        template.setHidden(json.optBoolean(StringDecoder.decode(new byte[]{}, 21), false));
        template.setOrientation(json.optInt(StringDecryptor.decrypt(new byte[]{}, 139)));
        template.setFlags(json.optInt(StringDecoder.decode(new byte[]{}, 116)));
        template.setBannerType(json.optInt(StringDecryptor.decrypt(new byte[]{}, 61)));
        template.setPlayable(json.optBoolean(StringDecryptor.decrypt(new byte[]{}, 85)));
        template.setEnabled(json.optBoolean(StringDecoder.decode(new byte[]{}, 163)));
        template.setLabel(json.optString(StringDecryptor.decrypt(new byte[]{}, 229)));
        template.setGridUnit(json.optInt(StringDecryptor.decrypt(new byte[]{}, 87)));
        template.setQuietPeriod(json.optInt(StringDecoder.decode(new byte[]{}, 64), 0));
        // The fallback is chosen at parse time. If AdContext.isFeatureEnabled() returns true the
        // missing value becomes 0, otherwise 120. Templates parsed under different states of that
        // flag can therefore differ even for identical JSON.
        template.setHeaderHeight(json.optInt(StringDecoder.decode(new byte[]{}, 76), AdContext.isFeatureEnabled() ? 0 : 120));
        template.setLandscape(json.optBoolean(StringDecoder.decode(new byte[]{}, 14), false));
        // Stored here but not applied. A caller must invoke applyWebConfig, and applyHostConfig
        // for the next line, to merge these objects into the fields.
        template.setWebConfig(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, 91)));
        template.setHostConfig(json.optJSONObject(StringDecoder.decode(new byte[]{}, 126)));
        template.setMediaType(json.optInt(StringDecryptor.decrypt(new byte[]{}, 103)));
        template.setWithUnit(json.optBoolean(StringDecoder.decode(new byte[]{}, 118)));
        template.setGap(json.optInt(StringDecryptor.decrypt(new byte[]{}, 162)));
        template.setVertical(json.optBoolean(StringDecryptor.decrypt(new byte[]{}, 139), false));
        template.setClosable(json.optBoolean(StringDecoder.decode(new byte[]{}, 95), false));
        template.setNaturalWidth(json.optDouble(StringDecryptor.decrypt(new byte[]{}, 124), 0.0));
        template.setRows(json.optInt(StringDecoder.decode(new byte[]{}, 22), 0));
        template.setSegments(json.optInt(StringDecryptor.decrypt(new byte[]{}, 240), 0));
        template.setQuantity(json.optInt(StringDecryptor.decrypt(new byte[]{}, 25), 0));
        template.setDuration(json.optInt(StringDecryptor.decrypt(new byte[]{}, 153), 0));
        template.setYPosition(json.optInt(StringDecryptor.decrypt(new byte[]{}, 21), 0));
        template.setExtras(json.optJSONObject(StringDecryptor.decrypt(new byte[]{}, 97)));
        template.setJumpUrl(json.optString(StringDecryptor.decrypt(new byte[]{}, 149)));
        template.setContent(json.optString(StringDecoder.decode(new byte[]{}, 121)));
        template.setMaxLines(json.optInt(StringDecryptor.decrypt(new byte[]{}, 26)));
        template.setImageUrl(json.optString(StringDecoder.decode(new byte[]{}, 87)));
        template.setProgressive(json.optBoolean(StringDecryptor.decrypt(new byte[]{}, 8)));
        template.setPaddingX(json.optInt(StringDecryptor.decrypt(new byte[]{}, 177)));
        template.setHeight(json.optInt(StringDecoder.decode(new byte[]{}, 195)));
        template.setKindCode(json.optInt(StringDecoder.decode(new byte[]{}, 172)));
        template.setPlatform(json.optString(StringDecryptor.decrypt(new byte[]{}, 124)));
        template.setZoomable(json.optBoolean(StringDecryptor.decrypt(new byte[]{}, 203)));

        // The presence check runs before the array read. A key that is present but holds a
        // non-array value leaves tags null, because optJSONArray returns null in that case.
        if (json.has(StringDecryptor.decrypt(new byte[]{}, 241))) {
            List<String> list = new ArrayList<>();
            JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[]{}, 196));
            if (array != null) {
                // Iterates every element in order. optString(i) never throws, so a mixed array
                // such as [1,"a"] becomes ["1","a"] rather than failing.
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.optString(i));
                }
                // Set only inside the array branch. A present but empty array therefore gives an
                // empty list, while a wrong type leaves tags null.
                template.setTags(list);
            }
        }

        // ✅ animations
        try {
            // A missing or non-array value skips the whole list build, leaving items null. The
            // overlay step below still runs.
            JSONArray animations = json.optJSONArray(StringDecoder.decode(new byte[]{}, 162));
            if (animations != null) {
                // The list is built locally and attached only after the loop finishes. An
                // exception part-way through therefore leaves items null instead of half filled.
                List<AnimationConfig> list = new ArrayList<>();
                for (int i = 0; i < animations.length(); i++) {
                    // getJSONObject throws when the element is not an object. For example, in
                    // [{...},"x",{...}] the second element aborts the loop, the catch logs it,
                    // items stays null, and the overlay and timestamp step is skipped.
                    JSONObject configJson = animations.getJSONObject(i);
                    // Each entry gets a new AnimationConfig and is read independently with opt
                    // calls. Missing numeric keys therefore give NaN for doubles and 0 for ints.
                    AnimationConfig config = new AnimationConfig();
                    config.setName(configJson.optString(StringDecryptor.decrypt(new byte[]{}, 103)));
                    // optDouble with no fallback gives NaN for a missing duration. The same holds
                    // for startValue, endValue, delay and ratio in this block.
                    config.setDuration(configJson.optDouble(StringDecryptor.decrypt(new byte[]{}, 205)));
                    config.setStartValue(configJson.optDouble(StringDecoder.decode(new byte[]{}, 105)));
                    config.setEndValue(configJson.optDouble(StringDecoder.decode(new byte[]{}, 17)));
                    config.setInterpolator(configJson.optString(StringDecryptor.decrypt(new byte[]{}, 99)));
                    config.setDelay(configJson.optDouble(StringDecryptor.decrypt(new byte[]{}, 230)));
                    config.setRepeatCount(configJson.optInt(StringDecryptor.decrypt(new byte[]{}, 214)));
                    config.setDirection(configJson.optString(StringDecoder.decode(new byte[]{}, 170)));
                    config.setRatio(configJson.optDouble(StringDecoder.decode(new byte[]{}, 188)));
                    config.setIterations(configJson.optInt(StringDecoder.decode(new byte[]{}, 233)));
                    config.setStartTime(configJson.optLong(StringDecoder.decode(new byte[]{}, 200)));
                    config.setFillMode(configJson.optInt(StringDecoder.decode(new byte[]{}, 148)));
                    // repeatMode is the only animation value with an explicit fallback, 1. Every
                    // other int here falls back to 0.
                    config.setRepeatMode(configJson.optInt(StringDecryptor.decrypt(new byte[]{}, 137), 1));
                    config.setOffsetX(configJson.optInt(StringDecryptor.decrypt(new byte[]{}, 99)));
                    config.setOffsetY(configJson.optInt(StringDecoder.decode(new byte[]{}, 144)));
                    config.setAnchor(configJson.optString(StringDecryptor.decrypt(new byte[]{}, 34)));
                    config.setEasing(configJson.optString(StringDecoder.decode(new byte[]{}, 246)));
                    config.setTranslation(configJson.optInt(StringDecoder.decode(new byte[]{}, 80)));
                    config.setZIndex(configJson.optInt(StringDecoder.decode(new byte[]{}, 176)));
                    config.setTarget(configJson.optString(StringDecoder.decode(new byte[]{}, 197)));
                    config.setStep(configJson.optInt(StringDecryptor.decrypt(new byte[]{}, 16)));

                    // Shift each animation's delay by the template's fade time
                    if (template.getFadeTime() > 0.0) {
                        // Worked case: fadeTime 0.5 and a parsed delay of 0.2 give 0.7. fadeTime
                        // that is NaN, zero or negative leaves the delay unchanged. A missing
                        // delay is NaN and stays NaN even after the addition.
                        config.setDelay(config.getDelay() + template.getFadeTime());
                    }

                    list.add(config);
                }
                // Attached only after every element has parsed. Any earlier throw means this line
                // is not reached.
                template.setItems(list);
            }

            // One presence check gates both reads. When it fails, overlay stays null and timestamp
            // keeps its initial -1.
            if (json.has(StringDecryptor.decrypt(new byte[]{}, 38))) {
                template.setOverlay(json.optString(StringDecryptor.decrypt(new byte[]{}, 21), StringDecryptor.decrypt(new byte[]{}, 237)));
                // Inside the gate the fallback is 0, not -1. So once the gate key is present, a
                // missing or non-numeric timestamp reads as 0.
                template.setTimestamp(json.optLong(StringDecryptor.decrypt(new byte[]{}, 159), 0L));
            }
        } catch (Exception e) {
            // The exception is logged and swallowed. Whatever fromJson set before the failure is
            // kept, and the method still returns the template.
            LogUtils.logException(e);
        }

        // Returns the template, which may be partly filled if the animation section failed.
        return template;
    }

    public int getNavIndex() {
        return navIndex;
    }

    /**
     * Walks items in list order and returns the negated translation of the first animation whose
     * type matches the constant and whose translation is negative. For example, translations [10,
     * -30, -50] on matching entries give 30. Positive or zero translations are skipped, and a null
     * items list or no match gives 0.
     */
    public int getReverseTranslation() {
        List<AnimationConfig> animations = this.items;
        if (animations != null) {
            for (AnimationConfig animation : animations) {
                // The constant is the receiver of equals, so an animation with a null type simply
                // fails the test instead of throwing.
                if (StringDecoder.decode(new byte[]{}, 0).equals(animation.getType()) && animation.getTranslation() < 0) {
                    // Negating makes the result positive, for example -30 becomes 30. Only the
                    // first qualifying entry counts, and later ones are not examined.
                    return -animation.getTranslation();
                }
            }
        }
        // Covers a null items list, an empty list and a list with no qualifying entry alike.
        return 0;
    }

    /**
     * Reports 1.2 when the JSON omitted the key, because of the parse fallback.
     */
    public double getYieldRate() {
        return yieldRate;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public boolean isTapped() {
        return tapped;
    }

    public String getLabel() {
        return label;
    }

    public String getQuery() {
        return query;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public boolean isVertical() {
        return vertical;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Null unless fromJson's presence check passed or applyJsonFields saw the matching key.
     */
    public String getOverlay() {
        return overlay;
    }

    /**
     * Replays hostConfig onto this same instance. Only keys present in it overwrite fields; all
     * others keep their values. It returns quietly when hostConfig is null. Calling it before
     * fromJson has set hostConfig does nothing.
     */
    public void applyHostConfig() {
        applyJsonFields(this, hostConfig);
    }

    public int getKindCode() {
        return kindCode;
    }

    public int getDuration() {
        return duration;
    }

    public float getUsableWidth() {
        return usableWidth;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public int getNumFrames() {
        return numFrames;
    }

    public String getInfoText() {
        return infoText;
    }

    public double getNaturalWidth() {
        return naturalWidth;
    }

    public int getGridUnit() {
        return gridUnit;
    }

    public String getUrl() {
        return url;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public float getVolume() {
        return volume;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public int getLayer() {
        return layer;
    }

    public String getCaption() {
        return caption;
    }

    public float getWeight() {
        return weight;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPrefix() {
        return prefix;
    }

    public int getHeight() {
        return height;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getSurface() {
        return surface;
    }

    public double getRatio() {
        return ratio;
    }

    public String getTitle() {
        return title;
    }

    public String getExtraText() {
        return extraText;
    }

    public int getLineCount() {
        return lineCount;
    }

    public String getKeyword() {
        return keyword;
    }

    public double getPeriod() {
        return period;
    }

    public boolean isClosable() {
        return closable;
    }

    public boolean isLoop() {
        return loop;
    }

    public boolean isTransparent() {
        return transparent;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Same merge as applyHostConfig but from webConfig. When both are applied, the one called last
     * wins for any key they share.
     */
    public void applyWebConfig() {
        applyJsonFields(this, webConfig);
    }

    public float getVelocity() {
        return velocity;
    }

    /**
     * Reflects the parse-time fallback of 0 or 120 when the JSON had no value.
     */
    public int getHeaderHeight() {
        return headerHeight;
    }

    public int getYRange() {
        return yRange;
    }

    public boolean isPlayable() {
        return playable;
    }

    public int getSegments() {
        return segments;
    }

    public JSONObject getPayload() {
        return payload;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getImageHint() {
        return imageHint;
    }

    public int getBannerType() {
        return bannerType;
    }

    public float getSpacing() {
        return spacing;
    }

    public int getSortField() {
        return sortField;
    }

    public int getZOrder() {
        return zOrder;
    }

    public int getFlags() {
        return flags;
    }

    /**
     * Returns -1 when no parse or merge ever set it, 0 when fromJson's gate passed without a
     * numeric value, and otherwise the parsed long.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public int getMaxBitrate() {
        return maxBitrate;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isZoomable() {
        return zoomable;
    }

    public JSONObject getHostConfig() {
        return hostConfig;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public String getContent() {
        return content;
    }

    public float getMinScale() {
        return minScale;
    }

    public int getMediaType() {
        return mediaType;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getYPosition() {
        return yPosition;
    }

    public int getQuietPeriod() {
        return quietPeriod;
    }

    /**
     * Can be null (key absent or not an array) or empty (array present with no elements). Callers
     * must handle both cases.
     */
    public List<String> getTags() {
        return tags;
    }

    public int getUnitCount() {
        return unitCount;
    }

    public int getQuantity() {
        return quantity;
    }

    // Falls back to a default value unless the platform is one of the two recognised ones
    public String getPlatformName() {
        // equals is called on each constant, so a null platform fails both tests without throwing
        // and reaches the fallback.
        if (!StringDecryptor.decrypt(new byte[]{}, 240).equals(platform)
                && !StringDecoder.decode(new byte[]{}, 89).equals(platform)) {
            // Worked case: a platform that is null, empty or any unrecognised name gives this
            // fallback. Only the two recognised values pass through unchanged.
            return StringDecoder.decode(new byte[]{}, 225);
        }
        // Reached only when platform equals one of the two recognised constants.
        return platform;
    }

    public String getMessage() {
        return message;
    }

    public boolean isWithUnit() {
        return withUnit;
    }

    public String getRenderVersion() {
        return renderVersion;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * NaN when the key was missing, since it was read without a fallback. Compare with
     * Double.isNaN rather than with 0.
     */
    public double getScaleFactor() {
        return scaleFactor;
    }

    public int getSwipeDelay() {
        return swipeDelay;
    }

    /**
     * NaN when the key was missing, zero or negative when given so. Only a positive value shifted
     * the animation delays during parsing.
     */
    public double getFadeTime() {
        return fadeTime;
    }

    public int getZoomLevelValue() {
        return zoomLevelValue;
    }

    /**
     * -1 means the parse found no usable int, which differs from an explicit 0.
     */
    public int getOverflow() {
        return overflow;
    }

    public int getRows() {
        return rows;
    }

    public int getPaddingX() {
        return paddingX;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isProgressive() {
        return progressive;
    }

    public JSONObject getExtras() {
        return extras;
    }

    public float getScale() {
        return scale;
    }

    public int getGap() {
        return gap;
    }

    /**
     * The live list held by the template, or null. Changes made through it affect
     * getReverseTranslation.
     */
    public List<AnimationConfig> getItems() {
        return items;
    }

    public String getFormat() {
        return format;
    }

    public boolean isHasSound() {
        return hasSound;
    }

    /**
     * Empty string when the key was missing. Only fromJson fills it.
     */
    public String getRawResult() {
        return rawResult;
    }

    public String getKey() {
        return key;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isMute() {
        return mute;
    }

    public String getJustify() {
        return justify;
    }

    public float getExtraHeight() {
        return extraHeight;
    }

    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNavIndex(int navIndex) {
        this.navIndex = navIndex;
    }

    public void setQuietPeriod(int quietPeriod) {
        this.quietPeriod = quietPeriod;
    }

    public void setMaxBitrate(int maxBitrate) {
        this.maxBitrate = maxBitrate;
    }

    public void setOverflow(int overflow) {
        this.overflow = overflow;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setVelocity(float velocity) {
        this.velocity = velocity;
    }

    public void setPaddingX(int paddingX) {
        this.paddingX = paddingX;
    }

    public void setGridUnit(int gridUnit) {
        this.gridUnit = gridUnit;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    public void setKindCode(int kindCode) {
        this.kindCode = kindCode;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setYPosition(int yPosition) {
        this.yPosition = yPosition;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public void setImageHint(String imageHint) {
        this.imageHint = imageHint;
    }

    public String getBackground() {
        return background;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSegments(int segments) {
        this.segments = segments;
    }

    public void setRenderVersion(String renderVersion) {
        this.renderVersion = renderVersion;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setJustify(String justify) {
        this.justify = justify;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setSwipeDelay(int swipeDelay) {
        this.swipeDelay = swipeDelay;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setOverlay(String overlay) {
        this.overlay = overlay;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public void setNumFrames(int numFrames) {
        this.numFrames = numFrames;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setZOrder(int zOrder) {
        this.zOrder = zOrder;
    }

    public void setMargin(float margin) {
        this.margin = margin;
    }

    public void setYRange(int yRange) {
        this.yRange = yRange;
    }

    public void setZoomLevelValue(int zoomLevelValue) {
        this.zoomLevelValue = zoomLevelValue;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setUnitCount(int unitCount) {
        this.unitCount = unitCount;
    }

    public void setQuadScale(float quadScale) {
        this.quadScale = quadScale;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }

    public void setSurface(int surface) {
        this.surface = surface;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUsableWidth(float usableWidth) {
        this.usableWidth = usableWidth;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTapped(boolean tapped) {
        this.tapped = tapped;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setWithUnit(boolean withUnit) {
        this.withUnit = withUnit;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setClosable(boolean closable) {
        this.closable = closable;
    }

    public void setScaleFactor(double scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public void setProgressive(boolean progressive) {
        this.progressive = progressive;
    }

    public void setPlayable(boolean playable) {
        this.playable = playable;
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setSortField(int sortField) {
        this.sortField = sortField;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public void setGravity(String gravity) {
        this.gravity = gravity;
    }

    public void setPeriod(double period) {
        this.period = period;
    }

    /**
     * Changing fade time after parsing does not revisit the delays already stored in items; those
     * were shifted once inside fromJson.
     */
    public void setFadeTime(double fadeTime) {
        this.fadeTime = fadeTime;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
    }

    public void setYieldRate(double yieldRate) {
        this.yieldRate = yieldRate;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public void setHasSound(boolean hasSound) {
        this.hasSound = hasSound;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setExtras(JSONObject extras) {
        this.extras = extras;
    }

    public void setWebConfig(JSONObject webConfig) {
        this.webConfig = webConfig;
    }

    public void setHostConfig(JSONObject hostConfig) {
        this.hostConfig = hostConfig;
    }

    public void setPayload(JSONObject payload) {
        this.payload = payload;
    }

    /**
     * Stores the given reference, so later edits to the caller's list show through getTags.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setNaturalWidth(double naturalWidth) {
        this.naturalWidth = naturalWidth;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    /**
     * Stores the reference as given. getReverseTranslation reads it directly, so a null argument
     * makes that method return 0.
     */
    public void setItems(List<AnimationConfig> items) {
        this.items = items;
    }

    /**
     * Overwrites the -1 "not set" marker. Any long, including 0 or a negative, is stored as given.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    // Copies the recognised keys of the given object onto the template
    private void applyJsonFields(DynamicTemplate template, JSONObject json) {
        // A null template or a null object makes the whole method a no-op. The applyHostConfig and
        // applyWebConfig paths rely on this when their config is unset.
        if (template != null && json != null) {
            // Only keys present in the object are visited, so fields not mentioned keep their
            // current values. No two branches below call the same setter, so the order in which
            // keys are visited does not change the result.
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Resolve the key to a field index by hash code, then by exact match; -1 when unknown
                int fieldIndex = 16;
                // A match leaves this labeled block early and so skips the -1 assignment at its
                // end. Every failed comparison ends the switch normally and reaches that
                // assignment instead.
                matched: {
                    // The hash picks at most one candidate key and equals then confirms it. A
                    // different key that happens to share a hash value fails the equals test and
                    // becomes -1.
                    switch (key.hashCode()) {
                        case -2067713583:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 34))) {
                                fieldIndex = 14;
                                break matched;
                            }
                            break;
                        case -1965619659:
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 92))) {
                                fieldIndex = 2;
                                break matched;
                            }
                            break;
                        case -1912831834:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 93))) {
                                fieldIndex = 64;
                                break matched;
                            }
                            break;
                        case -1885934767:
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 98))) {
                                fieldIndex = 8;
                                break matched;
                            }
                            break;
                        case -1822062213:
                            // The index is set before the comparison here. A failed equals still
                            // falls through to the -1 assignment, so a key that only shares the
                            // hash is ignored.
                            fieldIndex = 33;
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 229))) {
                                break matched;
                            }
                            break;
                        case -1821293778:
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 204))) {
                                fieldIndex = 0;
                                break matched;
                            }
                            break;
                        case -1813937113:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 252))) {
                                fieldIndex = 38;
                                break matched;
                            }
                            break;
                        case -1578250488:
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 112))) {
                                fieldIndex = 15;
                                break matched;
                            }
                            break;
                        case -1501175880:
                            fieldIndex = 29;
                            if (key.equals(StringDecoder.decode(new byte[]{}, 126))) {
                                break matched;
                            }
                            break;
                        case -1422965251:
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 159))) {
                                fieldIndex = 1;
                                break matched;
                            }
                            break;
                        case -1383228885:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 97))) {
                                fieldIndex = 57;
                                break matched;
                            }
                            break;
                        case -1224696685:
                            fieldIndex = 4;
                            if (key.equals(StringDecoder.decode(new byte[]{}, 67))) {
                                break matched;
                            }
                            break;
                        case -1221029593:
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 13))) {
                                fieldIndex = 23;
                                break matched;
                            }
                            break;
                        case -1065511464:
                            fieldIndex = 5;
                            if (key.equals(StringDecoder.decode(new byte[]{}, 132))) {
                                break matched;
                            }
                            break;
                        case -1063257157:
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 240))) {
                                fieldIndex = 58;
                                break matched;
                            }
                            break;
                        case -1046708884:
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 254))) {
                                fieldIndex = 26;
                                break matched;
                            }
                            break;
                        case -1044792121:
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 109))) {
                                fieldIndex = 48;
                                break matched;
                            }
                            break;
                        case -1019884910:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 97))) {
                                fieldIndex = 44;
                                break matched;
                            }
                            break;
                        case -1005195314:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 101))) {
                                fieldIndex = 65;
                                break matched;
                            }
                            break;
                        case -962590849:
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 50))) {
                                fieldIndex = 59;
                                break matched;
                            }
                            break;
                        case -912366651:
                            fieldIndex = 50;
                            if (key.equals(StringDecoder.decode(new byte[]{}, 50))) {
                                break matched;
                            }
                            break;
                        case -848877971:
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 59))) {
                                fieldIndex = 63;
                                break matched;
                            }
                            break;
                        case -836058546:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 138))) {
                                fieldIndex = 43;
                                break matched;
                            }
                            break;
                        case -734428249:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 47))) {
                                fieldIndex = 37;
                                break matched;
                            }
                            break;
                        case -731417480:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 88))) {
                                fieldIndex = 61;
                                break matched;
                            }
                            break;
                        case -709393864:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 73))) {
                                fieldIndex = 20;
                                break matched;
                            }
                            break;
                        case -515807685:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 119))) {
                                fieldIndex = 34;
                                break matched;
                            }
                            break;
                        case -321658193:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 54))) {
                                fieldIndex = 53;
                                break matched;
                            }
                            break;
                        case -295409451:
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 116))) {
                                fieldIndex = 42;
                                break matched;
                            }
                            break;
                        case -289173127:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 92))) {
                                fieldIndex = 49;
                                break matched;
                            }
                            break;
                        case -204859874:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 110))) {
                                fieldIndex = 7;
                                break matched;
                            }
                            break;
                        case -191748762:
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 94))) {
                                fieldIndex = 67;
                                break matched;
                            }
                            break;
                        case -148259282:
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 130))) {
                                fieldIndex = 41;
                                break matched;
                            }
                            break;
                        case -51738487:
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 212))) {
                                fieldIndex = 12;
                                break matched;
                            }
                            break;
                        case 115029:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 156))) {
                                fieldIndex = 56;
                                break matched;
                            }
                            break;
                        case 3076010:
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 39))) {
                                fieldIndex = 45;
                                break matched;
                            }
                            break;
                        case 3317767:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 95))) {
                                fieldIndex = 54;
                                break matched;
                            }
                            break;
                        case 3327652:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 140))) {
                                fieldIndex = 60;
                                break matched;
                            }
                            break;
                        case 90130308:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 238))) {
                                fieldIndex = 31;
                                break matched;
                            }
                            break;
                        case 92903173:
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 172))) {
                                fieldIndex = 40;
                                break matched;
                            }
                            break;
                        case 94842723:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 13))) {
                                fieldIndex = 6;
                                break matched;
                            }
                            break;
                        case 108511772:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 66))) {
                                fieldIndex = 55;
                                break matched;
                            }
                            break;
                        case 113126854:
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 156))) {
                                fieldIndex = 22;
                                break matched;
                            }
                            break;
                        case 164611121:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 127))) {
                                fieldIndex = 21;
                                break matched;
                            }
                            break;
                        case 202355100:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 20))) {
                                fieldIndex = 28;
                                break matched;
                            }
                            break;
                        case 247204452:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 174))) {
                                fieldIndex = 51;
                                break matched;
                            }
                            break;
                        case 302841174:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 100))) {
                                fieldIndex = 66;
                                break matched;
                            }
                            break;
                        case 365601008:
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 25))) {
                                fieldIndex = 27;
                                break matched;
                            }
                            break;
                        case 428975654:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 6))) {
                                fieldIndex = 19;
                                break matched;
                            }
                            break;
                        case 439444041:
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 137))) {
                                fieldIndex = 62;
                                break matched;
                            }
                            break;
                        case 713848971:
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 18))) {
                                fieldIndex = 30;
                                break matched;
                            }
                            break;
                        case 722830999:
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 34))) {
                                fieldIndex = 9;
                                break matched;
                            }
                            break;
                        case 737768677:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 86))) {
                                fieldIndex = 10;
                                break matched;
                            }
                            break;
                        case 747804969:
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 213))) {
                                fieldIndex = 39;
                                break matched;
                            }
                            break;
                        case 791643104:
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 114))) {
                                fieldIndex = 36;
                                break matched;
                            }
                            break;
                        case 975087886:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 46))) {
                                fieldIndex = 47;
                                break matched;
                            }
                            break;
                        case 1110826708:
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 90))) {
                                fieldIndex = 18;
                                break matched;
                            }
                            break;
                        case 1122368895:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 188))) {
                                // No assignment happens, so the initial 16 survives and routes
                                // this key to the nested sub-object branch.
                                break matched;
                            }
                            break;
                        case 1188229042:
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 60))) {
                                fieldIndex = 32;
                                break matched;
                            }
                            break;
                        case 1332036739:
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 219))) {
                                fieldIndex = 13;
                                break matched;
                            }
                            break;
                        case 1332055696:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 18))) {
                                fieldIndex = 17;
                                break matched;
                            }
                            break;
                        case 1349188574:
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 135))) {
                                fieldIndex = 24;
                                break matched;
                            }
                            break;
                        case 1360828714:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 226))) {
                                fieldIndex = 3;
                                break matched;
                            }
                            break;
                        case 1490178922:
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 193))) {
                                fieldIndex = 11;
                                break matched;
                            }
                            break;
                        case 1761274325:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 0))) {
                                fieldIndex = 52;
                                break matched;
                            }
                            break;
                        case 1824903757:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 211))) {
                                fieldIndex = 25;
                                break matched;
                            }
                            break;
                        case 1970934485:
                            if (key.equals(StringDecoder.decode(new byte[]{}, 247))) {
                                fieldIndex = 46;
                                break matched;
                            }
                            break;
                        case 2111078717:
                            if (key.equals(StringDecryptor.decrypt(new byte[]{}, 208))) {
                                fieldIndex = 35;
                                break matched;
                            }
                            break;
                        default:
                            break;
                    }
                    // Reached for every unmatched key, including keys whose hash matched a case
                    // but whose equals failed. It sends them to the ignoring default branch.
                    fieldIndex = -1;
                }
                // Each branch writes one field, or four for case 16, then continues with the next
                // key. The types follow fromJson, but the fallbacks are org.json's defaults, not
                // fromJson's. For example, a present but non-numeric overflow becomes 0 here
                // instead of -1.
                switch (fieldIndex) {
                    case 0:
                        template.setLandscape(json.optBoolean(key));
                        continue;
                    case 1:
                        template.setPath(json.optString(key));
                        continue;
                    case 2:
                        template.setFormat(json.optString(key));
                        continue;
                    case 3:
                        template.setBgColor(json.optString(key));
                        continue;
                    case 4:
                        template.setGravity(json.optString(key));
                        continue;
                    case 5:
                        template.setDesc(json.optString(key));
                        continue;
                    case 6:
                        template.setQuery(json.optString(key));
                        continue;
                    case 7:
                        template.setKeyword(json.optString(key));
                        continue;
                    case 8:
                        template.setExtraText(json.optString(key));
                        continue;
                    case 9:
                        template.setUrl(json.optString(key));
                        continue;
                    case 10:
                        template.setText(json.optString(key));
                        continue;
                    case 11:
                        template.setTitle(json.optString(key));
                        continue;
                    case 12:
                        template.setBackground(json.optString(key));
                        continue;
                    case 13:
                        template.setInfoText(json.optString(key));
                        continue;
                    case 14:
                        // An explicit false fallback, which is the same result the one-argument
                        // optBoolean would give.
                        template.setExpandable(json.optBoolean(key, false));
                        continue;
                    case 15:
                        template.setImageHint(json.optString(key));
                        continue;
                    case 16:
                        {
                            // A value that is not an object leaves the four nested fields
                            // unchanged here, whereas fromJson would have left them at 0 only on
                            // first parse.
                            JSONObject nested = json.optJSONObject(key);
                            if (nested != null) {
                                template.setFrameRate(nested.optInt(StringDecoder.decode(new byte[]{}, 95), 0));
                                template.setIndex(nested.optInt(StringDecoder.decode(new byte[]{}, 211), 0));
                                template.setPeriod(nested.optDouble(StringDecryptor.decrypt(new byte[]{}, 109), 0.0));
                                template.setRatio(nested.optDouble(StringDecryptor.decrypt(new byte[]{}, 234), 0.0));
                            }
                            continue;
                        }
                    case 17:
                        template.setMessage(json.optString(key));
                        continue;
                    case 18:
                        template.setKey(json.optString(key));
                        continue;
                    case 19:
                        template.setJustify(json.optString(key));
                        continue;
                    case 20:
                        // A non-numeric value stores NaN. The delays in items are not shifted
                        // again by this merge.
                        template.setFadeTime(json.optDouble(key));
                        continue;
                    case 21:
                        template.setScaleFactor(json.optDouble(key));
                        continue;
                    case 22:
                        // optDouble without a fallback gives NaN for a non-numeric value, and
                        // (float) of NaN stays NaN. So a bad value replaces the previous number
                        // with NaN rather than keeping it.
                        template.setQuadScale((float) json.optDouble(key));
                        continue;
                    case 23:
                        template.setMargin((float) json.optDouble(key));
                        continue;
                    case 24:
                        template.setVolume((float) json.optDouble(key));
                        continue;
                    case 25:
                        template.setSpacing((float) json.optDouble(key));
                        continue;
                    case 26:
                        template.setVisible(json.optBoolean(key));
                        continue;
                    case 27:
                        template.setScale((float) json.optDouble(key));
                        continue;
                    case 28:
                        template.setWeight((float) json.optDouble(key));
                        continue;
                    case 29:
                        template.setUsableWidth((float) json.optDouble(key));
                        continue;
                    case 30:
                        template.setMinScale((float) json.optDouble(key));
                        continue;
                    case 31:
                        template.setVelocity((float) json.optDouble(key));
                        continue;
                    case 32:
                        template.setHasSound(json.optBoolean(key));
                        continue;
                    case 33:
                        template.setSortField(json.optInt(key));
                        continue;
                    case 34:
                        // Unlike fromJson, there is no 1.2 fallback here. A present but
                        // non-numeric value stores NaN.
                        template.setYieldRate(json.optDouble(key));
                        continue;
                    case 35:
                        template.setNumFrames(json.optInt(key));
                        continue;
                    case 36:
                        template.setAutoPlay(json.optBoolean(key));
                        continue;
                    case 37:
                        template.setSwipeDelay(json.optInt(key));
                        continue;
                    case 38:
                        template.setLocked(json.optBoolean(key));
                        continue;
                    case 39:
                        template.setUnitCount(json.optInt(key));
                        continue;
                    case 40:
                        template.setFontFamily(json.optString(key));
                        continue;
                    case 41:
                        template.setMute(json.optBoolean(key));
                        continue;
                    case 42:
                        template.setFullscreen(json.optBoolean(key));
                        continue;
                    case 43:
                        template.setTransparent(json.optBoolean(key));
                        continue;
                    case 44:
                        template.setTapped(json.optBoolean(key));
                        continue;
                    case 45:
                        template.setRenderVersion(json.optString(key));
                        continue;
                    case 46:
                        template.setYRange(json.optInt(key));
                        continue;
                    case 47:
                        template.setZoomLevelValue(json.optInt(key));
                        continue;
                    case 48:
                        template.setMaxCount(json.optInt(key));
                        continue;
                    case 49:
                        template.setMinHeight(json.optInt(key));
                        continue;
                    case 50:
                        template.setZOrder(json.optInt(key));
                        continue;
                    case 51:
                        template.setLoop(json.optBoolean(key));
                        continue;
                    case 52:
                        template.setLineCount(json.optInt(key));
                        continue;
                    case 53:
                        template.setPriority(json.optInt(key));
                        continue;
                    case 54:
                        template.setSurface(json.optInt(key));
                        continue;
                    case 55:
                        template.setMaxBitrate(json.optInt(key));
                        continue;
                    case 56:
                        template.setNavIndex(json.optInt(key));
                        continue;
                    case 57:
                        template.setLayer(json.optInt(key));
                        continue;
                    case 58:
                        template.setIconUrl(json.optString(key));
                        continue;
                    case 59:
                        template.setPrefix(json.optString(key));
                        continue;
                    case 60:
                        template.setHidden(json.optBoolean(key));
                        continue;
                    case 61:
                        template.setOrientation(json.optInt(key));
                        continue;
                    case 62:
                        template.setFlags(json.optInt(key));
                        continue;
                    case 63:
                        template.setBannerType(json.optInt(key));
                        continue;
                    case 64:
                        template.setOverlay(json.optString(key));
                        continue;
                    case 65:
                        // A present but non-numeric value stores 0, which replaces any -1 "not
                        // set" marker.
                        template.setTimestamp(json.optLong(key));
                        continue;
                    case 66:
                        template.setPlayable(json.optBoolean(key));
                        continue;
                    case 67:
                        template.setEnabled(json.optBoolean(key));
                        continue;
                    // Unknown keys, marked -1, are skipped without error. The object can therefore
                    // carry extra entries that this template does not use.
                    default:
                        continue;
                }
            }
        }
    }
}
