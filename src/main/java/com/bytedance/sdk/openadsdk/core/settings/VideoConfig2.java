/*
 * Holds a video settings block parsed from an ad's JSON and serves it through static getters that
 * take an AdInfo2. Each getter returns 0 or an empty string when the ad or its config is null. The
 * constructor marks the config enabled only when the nested video object exists, and that flag
 * decides whether toJson writes the fields back as a nested object. The timeout passes through
 * setTimeout, which replaces out-of-range values with 60.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import stringguard.runtime.core.cipher.impl.StringCipher;

import com.stringguard.runtime.text.StringDecoder;

import org.json.JSONObject;

public class VideoConfig2 {

    /**
     * True only after the constructor finds the nested video object; no other code shown here sets
     * it.
     */
    private boolean enabled;

    private int timeout;

    private int retryCount;

    private String type;

    /**
     * -1 when the nested object lacks the key, but 0 when the nested object itself is absent;
     * getMinSize also returns 0 when there is no config.
     */
    private int minSize;

    private String url;

    private String coverUrl;

    private int skipTime;

    private int maxSize;

    private String cover;

    private int sizeRatio;

    private int sizeType;

    private String filePath;

    /**
     * A null argument or a missing nested object leaves every field at its Java default. The
     * String fields then stay null, so getters such as getUrl return null for that config rather
     * than the empty string they return when the config is missing.
     */
    public VideoConfig2(JSONObject json) {
        if (json == null) return;
        JSONObject videoJson = json.optJSONObject(StringCipher.decrypt(new byte[]{}, 32));
        if (videoJson != null) {
            enabled = true;
            // Routed through setTimeout, so the fallback of 60 for a missing key and any
            // out-of-range value pass through the same range check.
            setTimeout(videoJson.optInt(StringDecoder.decode(new byte[]{}, 224), 60));
            type = videoJson.optString(StringCipher.decrypt(new byte[]{}, 198));
            minSize = videoJson.optInt(StringCipher.decrypt(new byte[]{}, 52), -1);
            maxSize = videoJson.optInt(StringCipher.decrypt(new byte[]{}, 236), -1);
            url = videoJson.optString(StringCipher.decrypt(new byte[]{}, 15));
            cover = videoJson.optString(StringCipher.decrypt(new byte[]{}, 78));
            filePath = videoJson.optString(StringCipher.decrypt(new byte[]{}, 127));
            coverUrl = videoJson.optString(StringCipher.decrypt(new byte[]{}, 0));
            // These four fields default to 0 when the key is absent, unlike minSize and maxSize,
            // which default to -1.
            skipTime = videoJson.optInt(StringDecoder.decode(new byte[]{}, 211));
            retryCount = videoJson.optInt(StringCipher.decrypt(new byte[]{}, 246));
            sizeRatio = videoJson.optInt(StringDecoder.decode(new byte[]{}, 202));
            sizeType = videoJson.optInt(StringCipher.decrypt(new byte[]{}, 107));
        }
    }

    public static int getSkipTime(AdInfo2 adModel) {
        VideoConfig2 config = VideoConfig2.getVideoConfig(adModel);
        if (config == null) {
            return 0;
        }
        return config.skipTime;
    }

    public static int getMaxSize(AdInfo2 adModel) {
        VideoConfig2 config = VideoConfig2.getVideoConfig(adModel);
        if (config == null) {
            return 0;
        }
        return config.maxSize;
    }

    public static String getFilePath(AdInfo2 adModel) {
        VideoConfig2 config = VideoConfig2.getVideoConfig(adModel);
        if (config == null) {
            return "";
        }
        return config.filePath;
    }

    public static int getRetryCount(AdInfo2 adModel) {
        VideoConfig2 config = VideoConfig2.getVideoConfig(adModel);
        if (config == null) {
            return 0;
        }
        return config.retryCount;
    }

    /**
     * Shared lookup for every static getter; a null ad gives null, so each getter needs only one
     * null check.
     */
    private static VideoConfig2 getVideoConfig(AdInfo2 adModel) {
        if (adModel == null) return null;
        return adModel.getVideoConfig2();
    }

    public static String getType(AdInfo2 adModel) {
        VideoConfig2 config = VideoConfig2.getVideoConfig(adModel);
        if (config == null) {
            return "";
        }
        return config.type;
    }

    public static int getSizeRatio(AdInfo2 adModel) {
        VideoConfig2 config = VideoConfig2.getVideoConfig(adModel);
        if (config == null) {
            return 0;
        }
        return config.sizeRatio;
    }

    public static int getSizeType(AdInfo2 adModel) {
        VideoConfig2 config = VideoConfig2.getVideoConfig(adModel);
        if (config == null) {
            return 0;
        }
        return config.sizeType;
    }

    public static int getMinSize(AdInfo2 adModel) {
        VideoConfig2 config = VideoConfig2.getVideoConfig(adModel);
        if (config == null) {
            return 0;
        }
        return config.minSize;
    }

    public static int getTimeout(AdInfo2 adModel) {
        VideoConfig2 config = VideoConfig2.getVideoConfig(adModel);
        if (config == null) {
            return 0;
        }
        return config.timeout;
    }

    public static String getCover(AdInfo2 adModel) {
        VideoConfig2 config = VideoConfig2.getVideoConfig(adModel);
        if (config == null) {
            return "";
        }
        return config.cover;
    }

    public static String getCoverUrl(AdInfo2 adModel) {
        VideoConfig2 config = VideoConfig2.getVideoConfig(adModel);
        if (config == null) {
            return "";
        }
        return config.coverUrl;
    }

    public static String getUrl(AdInfo2 adModel) {
        VideoConfig2 config = VideoConfig2.getVideoConfig(adModel);
        if (config == null) {
            return "";
        }
        return config.url;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Does nothing for a disabled config, so a config built without the nested object adds no
     * entry to the output.
     */
    public void toJson(JSONObject json) {
        if (!enabled) return;
        // Any exception is swallowed without logging. Because the nested object is attached last,
        // a failure leaves the caller's object unchanged.
        try {
            JSONObject videoJson = new JSONObject();
            videoJson.put(StringCipher.decrypt(new byte[]{}, 118), timeout);
            videoJson.put(StringCipher.decrypt(new byte[]{}, 97), type);
            videoJson.put(StringDecoder.decode(new byte[]{}, 169), minSize);
            videoJson.put(StringCipher.decrypt(new byte[]{}, 213), maxSize);
            videoJson.put(StringDecoder.decode(new byte[]{}, 90), url);
            videoJson.put(StringDecoder.decode(new byte[]{}, 251), cover);
            videoJson.put(StringCipher.decrypt(new byte[]{}, 143), filePath);
            videoJson.put(StringDecoder.decode(new byte[]{}, 145), coverUrl);
            videoJson.put(StringCipher.decrypt(new byte[]{}, 245), sizeRatio);
            videoJson.put(StringDecoder.decode(new byte[]{}, 69), sizeType);
            videoJson.put(StringCipher.decrypt(new byte[]{}, 89), skipTime);
            videoJson.put(StringDecoder.decode(new byte[]{}, 98), retryCount);
            json.put(StringDecoder.decode(new byte[]{}, 222), videoJson);
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Unlike the instance isEnabled, this also returns false when the ad or its config is null.
     */
    public static boolean isEnabled(AdInfo2 adModel) {
        VideoConfig2 config = VideoConfig2.getVideoConfig(adModel);
        if (config == null) return false;
        return config.enabled;
    }

    public void setTimeout(int timeout) {
        // Values of 0 or less, or above 300, become 60: -5 and 301 both give 60, while 1 and 300
        // are kept as they are.
        if (timeout <= 0 || timeout > 300) {
            timeout = 60;
        }
        this.timeout = timeout;
    }
}
