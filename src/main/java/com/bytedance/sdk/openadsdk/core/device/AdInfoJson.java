/*
 * Converts ad request settings between JSON and AdInfo objects, and builds AdInfo instances from
 * defaults or plugin value sets. fromJson and toJson each read or write one flat JSONObject,
 * through AdInfo.Builder or the model's getters. createAdInfo and createWithCode start from the
 * shared defaults in defaultBuilder, while createFromPlugin also sizes the express view against
 * the screen before wrapping the result in CoreAdInfo. The three config getters let a key in a
 * given JSONObject override the same key in the app-wide settings.
 */
package com.bytedance.sdk.openadsdk.core.device;

import stringguard.runtime.codec.text.primary.StringDecoder;

import android.util.SparseArray;

import com.stringguard.codec.secondary.TextDecoder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.bridge.model.ad.AdInfo;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.adinfo.CoreAdInfo;

import org.json.JSONObject;

public class AdInfoJson {
    /**
     * Returns a builder seeded from an existing model, so callers can change a few fields and
     * build a new AdInfo.
     */
    public static final AdInfo.Builder newBuilder(AdInfo model) {
        return new AdInfo.Builder(model);
    }


    /**
     * Parses str into an AdInfo, filling each missing key with a default: image 640 by 320, deep
     * link and render control on, ad count 1, orientation 2, load sequence, load type and express
     * size 0, and empty strings. Returns null when any exception is thrown, such as for text that
     * is not a JSON object.
     */
    public static AdInfo fromJson(String str) {
        try {
            JSONObject json = new JSONObject(str);
            AdInfo.Builder builder = new AdInfo.Builder();
            builder.setCodeId(json.optString(TextDecoder.decode(new byte[] {}, 117), ""));
            builder.setUserId(json.optString(StringDecoder.decode(new byte[] {}, 159), ""));
            builder.setUserAgent(json.optString(TextDecoder.decode(new byte[] {}, 158), ""));
            builder.setMediaExtra(json.optString(StringDecoder.decode(new byte[] {}, 115), ""));
            // Keys read with the one-argument optString or optInt get the org.json defaults for a
            // missing key: an empty string or 0.
            builder.setExtraInfo(json.optString(StringDecoder.decode(new byte[] {}, 250)));
            builder.setSupportDeepLink(json.optBoolean(StringDecoder.decode(new byte[] {}, 44), true));
            int imageWidth = json.optInt(TextDecoder.decode(new byte[] {}, 139), 640);
            int imageHeight = json.optInt(TextDecoder.decode(new byte[] {}, 36), 320);
            builder.setImageHeight(imageHeight);
            builder.setImageWidth(imageWidth);
            // Express sizes are read as doubles and narrowed to float, so a missing value becomes
            // 0.0f.
            double expressHeight = json.optDouble(TextDecoder.decode(new byte[] {}, 142), 0.0d);
            double expressWidth = json.optDouble(StringDecoder.decode(new byte[] {}, 190), 0.0d);
            builder.setExpressHeight(Double.valueOf(expressHeight).floatValue());
            builder.setExpressWidth(Double.valueOf(expressWidth).floatValue());
            builder.setSupportRenderControl(json.optBoolean(TextDecoder.decode(new byte[] {}, 231), true));
            builder.setAdCount(json.optInt(TextDecoder.decode(new byte[] {}, 21), 1));
            builder.setRewardName(json.optString(StringDecoder.decode(new byte[] {}, 81), ""));
            builder.setUserData(json.optString(StringDecoder.decode(new byte[] {}, 152), ""));
            builder.setOrientation(json.optInt(TextDecoder.decode(new byte[] {}, 66), 2));
            builder.setNativeAdType(json.optInt(TextDecoder.decode(new byte[] {}, 189)));
            // The external AB ids arrive as one string and are split into an int array by
            // AdSdkUtils.
            builder.setExternalAbVids(AdSdkUtils.splitToIntArray(json.optString(TextDecoder.decode(new byte[] {}, 2), "")));
            builder.setAdLoadSeq(json.optInt(StringDecoder.decode(new byte[] {}, 215), 0));
            builder.setPrimeRit(json.optString(StringDecoder.decode(new byte[] {}, 248), ""));
            builder.setBidAdm(json.optString(TextDecoder.decode(new byte[] {}, 93)));
            builder.setAdLoadType(json.optInt(StringDecoder.decode(new byte[] {}, 162), 0));
            builder.setExtraJson(json.optString(TextDecoder.decode(new byte[] {}, 152), ""));
            return builder.build();
        } catch (Exception unused) {
            return null;
        }
    }


    /**
     * Writes the model's fields and the given userAgent into a new JSONObject. An exception from
     * any put is swallowed, so the object returned holds only the keys written before the failure.
     */
    public static JSONObject toJson(AdInfo model, String userAgent) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[] {}, 39), model.getCodeId());
            json.put(StringDecoder.decode(new byte[] {}, 217), model.getUserId());
            json.put(TextDecoder.decode(new byte[] {}, 239), model.getMediaExtra());
            json.put(TextDecoder.decode(new byte[] {}, 158), userAgent);
            json.put(TextDecoder.decode(new byte[] {}, 111), model.getAdCount());
            json.put(StringDecoder.decode(new byte[] {}, 150), model.isSupportDeepLink());
            json.put(StringDecoder.decode(new byte[] {}, 25), model.getImageWidth());
            json.put(StringDecoder.decode(new byte[] {}, 183), model.getImageHeight());
            json.put(TextDecoder.decode(new byte[] {}, 193), model.getExpressWidth());
            json.put(TextDecoder.decode(new byte[] {}, 230), model.getExpressHeight());
            json.put(TextDecoder.decode(new byte[] {}, 169), model.getOrientation());
            json.put(StringDecoder.decode(new byte[] {}, 224), model.getRewardName());
            // The reward amount is written only when the SDK versionCode constant is at least
            // 5900.
            if (SdkConstants.versionCode >= 5900) {
                json.put(TextDecoder.decode(new byte[] {}, 119), model.getRewardAmount());
            }
            json.put(TextDecoder.decode(new byte[] {}, 230), model.getNativeAdType());
            json.put(StringDecoder.decode(new byte[] {}, 100), model.getExternalAbVids());
            json.put(TextDecoder.decode(new byte[] {}, 95), model.getAdLoadSeq());
            json.put(TextDecoder.decode(new byte[] {}, 250), model.getPrimeRit());
            json.put(TextDecoder.decode(new byte[] {}, 239), model.getBidAdm());
            // The extra map is converted to JSON by AdSdkUtils before it is stored.
            json.put(TextDecoder.decode(new byte[] {}, 191), AdSdkUtils.mapToJson(model.getExtraMap()));
            json.put(StringDecoder.decode(new byte[] {}, 212), model.getAdLoadType());
            json.put(TextDecoder.decode(new byte[] {}, 154), model.getExtraJson());
            json.put(TextDecoder.decode(new byte[] {}, 98), model.getAdId());
            json.put(StringDecoder.decode(new byte[] {}, 54), model.getCreativeId());
            json.put(StringDecoder.decode(new byte[] {}, 144), model.getDurationSlotType());
        } catch (Exception unused) {
        }
        return json;
    }

    /**
     * Same as the two-argument form, using the user agent stored in the model.
     */
    public static JSONObject toJson(AdInfo model) {
        return toJson(model, model.getUserAgent());
    }


    /**
     * Builds on the shared defaults with the given type code, media extra and express size, in
     * whatever units the caller passes.
     */
    public static AdInfo createAdInfo(int code, String extra, float width, float height) {
        return defaultBuilder().setMediaExtra(extra).setTypeCode(code).setExpressHeight(height).setExpressWidth(width).build();
    }

    public static AdInfo createWithCode(int code) {
        return defaultBuilder().setTypeCode(code).build();
    }


    /**
     * Builds from the plugin value set, or from an empty SparseArray when valueSet is null so
     * every field takes its model default. It then adjusts the express size and sets the type code
     * before wrapping the result in CoreAdInfo.
     */
    public static AdInfo createFromPlugin(int code, PluginValueSet valueSet) {
        AdInfo model = new AdInfo(valueSet != null ? valueSet.sparseArray() : new SparseArray<>());
        AdInfo.Builder newBuilder = newBuilder(model);
        float width = model.getExpressWidth();
        float height = model.getExpressHeight();
        // Without an express size, fall back to the image size converted to dp.
        if (width <= 0.0f) {
            width = ScreenUtils2.pxToDp(AppContextHolder.getContext(), model.getImageWidth());
            height = ScreenUtils2.pxToDp(AppContextHolder.getContext(), model.getImageHeight());
        }
        // Cap the longer side at 1.3 times the screen size.
        if (width > 0.0f || height > 0.0f) {
            // Both limits are the screen size in dp times 1.3, cut to int. For a 360 by 640 dp
            // screen, screenWidthDp is 468 and screenHeightDp is 832, so max is 832 and min is
            // 468.
            int screenHeightDp = (int) (ScreenUtils2.pxToDp(AppContextHolder.getContext(), ScreenUtils2.getScreenHeight(AppContextHolder.getContext())) * 1.3d);
            int screenWidthDp = (int) (ScreenUtils2.pxToDp(AppContextHolder.getContext(), ScreenUtils2.getScreenWidth(AppContextHolder.getContext())) * 1.3d);
            int max = Math.max(screenHeightDp, screenWidthDp);
            int min = Math.min(screenHeightDp, screenWidthDp);
            // The longer side is checked against max. When it is over max, it is set to max and
            // the other side becomes min, whatever the old ratio, so 900 by 100 on that screen
            // becomes 832 by 468. Sizes within max are kept.
            if (width > height) {
                if (screenWidthDp > 0) {
                    float limit = max;
                    if (width > limit) {
                        height = min;
                        width = limit;
                    }
                }
            } else if (screenHeightDp > 0) {
                float limit = max;
                if (height > limit) {
                    width = min;
                    height = limit;
                }
            }
        }
        newBuilder.setExpressWidth(width).setExpressHeight(height);
        // The adjusted builder is built once, then copied again so that the type code is set last.
        return new CoreAdInfo(newBuilder(newBuilder.build()).setTypeCode(code).build());
    }

    /**
     * Shared defaults: one ad, a 640 by 320 image, render control and deep link on, orientation 2
     * and a fixed user data string.
     */
    private static final AdInfo.Builder defaultBuilder() {
        return new AdInfo.Builder().setAdCount(1).setImageHeight(320).setImageWidth(640).setSupportRenderControl(true).setUserData(StringDecoder.decode(new byte[] {}, 45)).setOrientation(2).setSupportDeepLink(true);
    }

    /**
     * Returns the value from json when the key is present, otherwise the app settings value for
     * key, which falls back to defaultValue. A present key of the wrong type yields defaultValue,
     * not the settings value.
     */
    public static boolean getBooleanConfig(JSONObject json, String key, boolean defaultValue) {
        if (json.has(key)) {
            return json.optBoolean(key, defaultValue);
        }
        return AppContextHolder.getSettings().getValue(key, Boolean.valueOf(defaultValue)).booleanValue();
    }

    /**
     * Same lookup order as getBooleanConfig, for long values.
     */
    public static long getLongConfig(JSONObject json, String key, long defaultValue) {
        if (json.has(key)) {
            return json.optLong(key, defaultValue);
        }
        return AppContextHolder.getSettings().getValue(key, Long.valueOf(defaultValue)).longValue();
    }

    /**
     * Same lookup order as getBooleanConfig, for int values.
     */
    public static int getIntConfig(JSONObject json, String key, int defaultValue) {
        if (json.has(key)) {
            return json.optInt(key, defaultValue);
        }
        return AppContextHolder.getSettings().getValue(key, Integer.valueOf(defaultValue)).intValue();
    }
}
