/*
 * Turns an AdInfo2 ad model into the JSON objects that express ad templates consume. buildAdJson
 * describes the ad itself, drawing on buildVideoJson and, for type-7 video ads, extension data.
 * buildAdSizeJson and buildSizeJson describe the requested size, and buildViewSizeJson the size of
 * a view on screen. buildRequestJson combines these with base info, environment data, extra text
 * and screen size into one request object. loadTemplateJson gets a template's JSON either inline
 * or from NativeExpressCache, and filterJson trims a request down to the keys that template lists.
 * Every key is produced at runtime by a StringDecoder or OpenOptions decode call, and the class
 * keeps no state between calls.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.json;

import codec.strings.text.primary.OpenOptions;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.codec.strings.secondary.StringDecoder;
import com.bytedance.sdk.component.adexpress.cache.ResourceCache;
import com.bytedance.sdk.component.adexpress.creative.model.TemplateData;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.RequestParams;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.nativeexpress.cache.NativeExpressCache;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdMeta;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdParam;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings2;
import com.bytedance.sdk.openadsdk.core.settings.DynamicConfig;
import com.bytedance.sdk.openadsdk.core.settings.GlobalAdConfig;
import com.bytedance.sdk.openadsdk.core.settings.VideoConfig;
import com.bytedance.sdk.openadsdk.core.settings.VideoConfig2;
import com.bytedance.sdk.openadsdk.core.settings.VideoInfo;
import com.bytedance.sdk.openadsdk.core.video.live.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.feature.VideoFeatureChecker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpressAdJson {

    /**
     * Gathers the model's params into a key-to-value map. It returns null, not an empty map, when
     * the model is null or has no params, so callers must check for null. Null entries are
     * skipped. A repeated key keeps the last value, because HashMap.put replaces the earlier one:
     * params (a,1),(a,2) give {a=2}.
     */
    public static Map<String, String> buildExtraMap(AdInfo2 expressAdModel) {
        if (expressAdModel == null) {
            return null;
        }
        Map<String, String> ekMap = null;
        List<AdParam> extraAdParamList = expressAdModel.getParams();
        if (extraAdParamList != null && extraAdParamList.size() > 0) {
            ekMap = new HashMap<>();
            for (AdParam extraAdParam : extraAdParamList) {
                if (extraAdParam != null) {
                    ekMap.put(extraAdParam.getKey(),
                        extraAdParam.getValue());
                }
            }
        }
        return ekMap;
    }

    /**
     * Returns true only for a non-null model whose load strategy from AdSettings2 is exactly 2. A
     * null model returns false without consulting AdSettings2.
     */
    public static boolean isLoadStrategyTwo(AdInfo2 AdModel) {
        if (AdModel == null) {
            return false;
        }
        return AdSettings2.getLoadStrategy(AdModel) == 2;
    }

    /**
     * The model must be non-null, because it is dereferenced directly. Only a missing template
     * info produces a null id.
     */
    public static String getTemplateId(AdInfo2 adModel) {
        if (adModel.getTemplateInfo() == null) {
            return null;
        }
        return adModel.getTemplateInfo().getId();
    }

    /**
     * Builds the ad description object field by field. Any exception raised anywhere in the try
     * block makes the whole method return null, and buildRequestJson and buildAdSizeJson store
     * that result as they get it.
     */
    public static JSONObject buildAdJson(AdInfo2 adModel) {
        JSONObject jsonObject = new JSONObject();

        try {
            // The identifier is always written, while the owner id is added only when it is
            // non-null.
            jsonObject.put(StringDecoder.decode(new byte[]{}, 196), adModel.getIdentifier());
            if (adModel.getOwnerId() != null) {
                jsonObject.put(OpenOptions.decode(new byte[]{}, 205), adModel.getOwnerId());
            }

            // Each param becomes an object holding its label, target, key and value. The array is
            // put even when the model has no params, so the ad JSON then carries an empty array
            // rather than no entry.
            JSONArray extraJsonArray = new JSONArray();
            if (adModel.getParams() != null) {
                for (int i = 0; i < adModel.getParams().size(); i++) {
                    AdParam extraAdParam = adModel.getParams().get(i);
                    JSONObject extraJson = new JSONObject();
                    extraJson.put(StringDecoder.decode(new byte[]{}, 92), extraAdParam.getLabel());
                    extraJson.put(OpenOptions.decode(new byte[]{}, 226), extraAdParam.getTarget());
                    extraJson.put(StringDecoder.decode(new byte[]{}, 56), extraAdParam.getKey());
                    extraJson.put(StringDecoder.decode(new byte[]{}, 250), extraAdParam.getValue());
                    extraJsonArray.put(extraJson);
                }
            }
            jsonObject.put(OpenOptions.decode(new byte[]{}, 11), extraJsonArray);
            jsonObject.put(OpenOptions.decode(new byte[]{}, 17), adModel.getTrackingData());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 123), adModel.getDisplayOption());
            // Stores the boolean from isLoadStrategyTwo, not the raw strategy number.
            jsonObject.put(StringDecoder.decode(new byte[]{}, 21), isLoadStrategyTwo(adModel));
            jsonObject.put(OpenOptions.decode(new byte[]{}, 45), adModel.getOrigin());
            jsonObject.put(OpenOptions.decode(new byte[]{}, 81), adModel.getTag());

            jsonObject.put(StringDecoder.decode(new byte[]{}, 193), adModel.getCaption());
            // App name, summary, mode and download url are written only when ad material exists.
            if (adModel.getAdMaterial() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 153), adModel.getAdMaterial().getAppName());
                jsonObject.put(StringDecoder.decode(new byte[]{}, 181), adModel.getAdMaterial().getSummary());
                jsonObject.put(StringDecoder.decode(new byte[]{}, 21), adModel.getAdMaterial().getMode());
                jsonObject.put(StringDecoder.decode(new byte[]{}, 242), adModel.getAdMaterial().getDownloadUrl());
            }

            if (VideoInfo.getVideoModel(adModel) != null) {
                // The video model serializes itself through toJson. The lines below then overwrite
                // selected fields of that object before it is attached.
                JSONObject videoObj = VideoInfo.getVideoModel(adModel).toJson();
                // For category 2 the reported duration is capped at 60
                if (adModel.getCategory() == 2) {
                    // For example, a video speed of 90 causes the decoded field to be set to 60. A
                    // speed of exactly 60 or less leaves whatever toJson wrote.
                    if (VideoInfo.getVideoSpeed(adModel) > 60) {
                        videoObj.put(OpenOptions.decode(new byte[]{}, 118), 60);
                    }
                }
                // The size override needs three things: the feature is enabled, the size array has
                // at least two elements, and the ad is not excluded. Element 0 and element 1 go
                // under two separate decoded keys.
                if (VideoFeatureChecker.isEnabled(adModel)) {
                    int[] videoSize = VideoInfo.getVideoSize(adModel);
                    if (videoSize != null && videoSize.length >= 2) {
                        if (!VideoFeatureChecker.isExcluded(adModel)) {
                            videoObj.put(OpenOptions.decode(new byte[]{}, 92), videoSize[0]);
                            videoObj.put(OpenOptions.decode(new byte[]{}, 152), videoSize[1]);
                        }
                    }
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, 66), videoObj);
            }

            // When the global config applies, its type is stored together with a constant 1 under
            // a second key.
            if (GlobalAdConfig.isEnabled(adModel)) {
                jsonObject.put(OpenOptions.decode(new byte[]{}, 112), GlobalAdConfig.getType(adModel));
                jsonObject.put(StringDecoder.decode(new byte[]{}, 3), 1);
            }

            jsonObject.put(OpenOptions.decode(new byte[]{}, 122),
                AdConfig.getDisplayMode(adModel));
            // The template's mode string is added only when template info exists.
            if (adModel.getTemplateInfo() != null) {
                String pangleImageAngle = adModel
                    .getTemplateInfo().getMode();
                jsonObject.put(OpenOptions.decode(new byte[]{}, 50), pangleImageAngle);
            }

            // buildVideoJson never returns null, so this entry is always present, even if it is an
            // empty object.
            jsonObject.put(OpenOptions.decode(new byte[]{}, 143),
                buildVideoJson(adModel));

            // The same jsonObject is passed in, so any extension fields are written straight into
            // the ad description.
            applyTypeSevenExtras(adModel, jsonObject);

            // Exactly one of two entries is written: live ads get 2 under one decoded key, and all
            // other ads get 1 under a different key.
            if (LiveManager.getInstance().isLiveAd(adModel)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 5), 2);
            } else {
                jsonObject.put(OpenOptions.decode(new byte[]{}, 42), 1);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, 66), adModel.getSubType());
            jsonObject.put(OpenOptions.decode(new byte[]{}, 125), adModel.getChoice());
            return jsonObject;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns an empty object for a null model or when LiveMetricsHelper says not to report.
     * Exceptions are swallowed, so a failure partway through returns the fields written so far.
     */
    private static JSONObject buildVideoJson(AdInfo2 adModel) {
        JSONObject xiGuaVideoJsonObj = new JSONObject();
        if (adModel == null) {
            return xiGuaVideoJsonObj;
        }
        if (LiveMetricsHelper.shouldReport(adModel)) {
            try {
                xiGuaVideoJsonObj.put(StringDecoder.decode(new byte[]{}, 248),
                    VideoConfig2.getTimeout(adModel));
                xiGuaVideoJsonObj.put(StringDecoder.decode(new byte[]{}, 126),
                    VideoConfig2.getType(adModel));
                // The min and max sizes are added only when positive. For example, min 0 is
                // omitted while max 1024 is included. Every other field is written
                // unconditionally.
                if (VideoConfig2.getMinSize(adModel) > 0) {
                    xiGuaVideoJsonObj.put(OpenOptions.decode(new byte[]{}, 83),
                        VideoConfig2.getMinSize(adModel));
                }
                if (VideoConfig2.getMaxSize(adModel) > 0) {
                    xiGuaVideoJsonObj.put(StringDecoder.decode(new byte[]{}, 100),
                        VideoConfig2.getMaxSize(adModel));
                }
                xiGuaVideoJsonObj.put(StringDecoder.decode(new byte[]{}, 133),
                    VideoConfig2.getSkipTime(adModel));
                xiGuaVideoJsonObj.put(OpenOptions.decode(new byte[]{}, 27),
                    VideoConfig2.getUrl(adModel));
                xiGuaVideoJsonObj.put(StringDecoder.decode(new byte[]{}, 63),
                    VideoConfig2.getCover(adModel));
                xiGuaVideoJsonObj.put(OpenOptions.decode(new byte[]{}, 117),
                    VideoConfig2.getFilePath(adModel));
                xiGuaVideoJsonObj.put(OpenOptions.decode(new byte[]{}, 133),
                    VideoConfig2.getCoverUrl(adModel));
                xiGuaVideoJsonObj.put(OpenOptions.decode(new byte[]{}, 232),
                    VideoConfig2.getSizeRatio(adModel));
                xiGuaVideoJsonObj.put(OpenOptions.decode(new byte[]{}, 202),
                    VideoConfig2.getSizeType(adModel));
                xiGuaVideoJsonObj.put(OpenOptions.decode(new byte[]{}, 60),
                    VideoConfig2.getRetryCount(adModel));
            } catch (Exception ignored) {

            }
        }
        return xiGuaVideoJsonObj;
    }


    /**
     * Writes width and height as given. The mesh flag is written as true only in mesh mode and is
     * absent otherwise, never false. On failure the exception is logged and null is returned.
     */
    public static JSONObject buildSizeJson(float width, float height,
                                           boolean isExpressAdMeshModel) {
        JSONObject ekSizeJson = new JSONObject();
        try {
            ekSizeJson.put(OpenOptions.decode(new byte[]{}, 95), width);
            ekSizeJson.put(StringDecoder.decode(new byte[]{}, 224), height);
            if (isExpressAdMeshModel) {
                ekSizeJson.put(StringDecoder.decode(new byte[]{}, 207), true);
            }
        } catch (Exception e) {
            LogUtils.logException(e);
            return null;
        }

        return ekSizeJson;
    }

    /**
     * Each text field is added only when non-empty: primary text, secondary text and the SDK
     * version name. The dynamic config is added only when DynamicConfig reports it enabled and
     * valid. A JSONException is logged and the partly filled object is returned, so this never
     * yields null.
     */
    private static JSONObject buildExtraJson(AdInfo2 adModel) {
        JSONObject extraJson = new JSONObject();
        try {
            String openTitle = adModel.getPrimaryText();
            if (!TextUtils.isEmpty(openTitle)) {
                extraJson.put(StringDecoder.decode(new byte[]{}, 118), openTitle);
            }
            String openDesc = adModel.getSecondaryText();
            if (!TextUtils.isEmpty(openDesc)) {
                extraJson.put(StringDecoder.decode(new byte[]{}, 56), openDesc);
            }

            String sdkVersionName = AdSdkUtils.getVersionName();

            if (!TextUtils.isEmpty(sdkVersionName)) {
                extraJson.put(OpenOptions.decode(new byte[]{}, 249), sdkVersionName);
            }

            if (DynamicConfig.isEnabledAndValid(adModel)) {
                extraJson.put(StringDecoder.decode(new byte[]{}, 251),
                    DynamicConfig.getConfig(adModel));
            }
        } catch (JSONException e) {
            LogUtils.logException(e);
        }

        return extraJson;
    }


    /**
     * Measures the view's current size in pixels and converts it to dip using the application
     * context. getWidth and getHeight are 0 until the view has been laid out, so calling this too
     * early reports 0 by 0. Multiplying by 1.0f stores the values as floats.
     */
    public static JSONObject buildViewSizeJson(View view) {
        JSONObject viewSizeJson = new JSONObject();
        if (view == null) {
            return null;
        }
        try {
            int width = view.getWidth();
            int height = view.getHeight();
            Context context = AppContextHolder.getContext();
            viewSizeJson.put(StringDecoder.decode(new byte[]{}, 230),
                ScreenUtils.px2dip(context, width) * 1.0f);
            viewSizeJson.put(StringDecoder.decode(new byte[]{}, 220),
                ScreenUtils.px2dip(context, height) * 1.0f);
        } catch (Exception e) {
            LogUtils.logException(e);
            return null;
        }
        return viewSizeJson;
    }

    /**
     * A non-empty getAdId value on the AdMeta is itself parsed as the template JSON. Otherwise the
     * cache is looked up using a decoded category plus the meta's name and url. The method returns
     * null when there is no AdMeta, when the content is empty (a message is logged), or when
     * parsing fails (the exception is logged).
     */
    public static JSONObject loadTemplateJson(AdInfo2 adModel) {
        AdMeta adMeta = AdConfig.getNativeExpressInfo(adModel);
        if (adMeta != null) {
            String templateJson = null;
            String plantTemplate = adMeta.getAdId();

            try {
                if (!TextUtils.isEmpty(plantTemplate)) {
                    templateJson = plantTemplate;
                } else {
                    NativeExpressCache expressCache = NativeExpressCache
                        .getInstance();
                    templateJson = expressCache.getCachedContent(OpenOptions.decode(new byte[]{}, 160),
                        adMeta.getName(), adMeta.getUrl());
                }
                if (!TextUtils.isEmpty(templateJson)) {
                    return new JSONObject(templateJson);
                } else {
                    LogUtils.logMessage(StringDecoder.decode(new byte[]{}, 149),
                        StringDecoder.decode(new byte[]{}, 29));
                }
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }

        return null;
    }

    /**
     * Every put goes into the object returned by getBaseJson, and that same object is returned. An
     * exception is logged rather than rethrown, so a failure leaves the entries added up to that
     * point.
     */
    public static JSONObject buildRequestJson(AdInfo2 adModel, JSONObject adSizeJsonObject, JSONObject viewSize, boolean isExpressAdMeshMode) {

        JSONObject requestJsonObject = adModel.getBaseJson();
        try {
            JSONObject extraJsonObj =
                RequestParams.createBaseInfo(adModel, null);
            requestJsonObject.put(OpenOptions.decode(new byte[]{}, 238), extraJsonObj);
            JSONObject extra2JsonObj = buildExtraJson(adModel);
            requestJsonObject.put(StringDecoder.decode(new byte[]{}, 52), extra2JsonObj);
            JSONObject deviceJsonObj = new JSONObject();
            // fillEnvironment fills the device object first, and then one constant decoded pair is
            // added to it.
            RequestParams.fillEnvironment(deviceJsonObj);
            deviceJsonObj.put(StringDecoder.decode(new byte[]{}, 133),
                StringDecoder.decode(new byte[]{}, 191));
            requestJsonObject.put(StringDecoder.decode(new byte[]{}, 204), deviceJsonObj);
            JSONObject adJsonObj = buildAdJson(adModel);
            requestJsonObject.put(StringDecoder.decode(new byte[]{}, 245), adJsonObj);
            // The view size and ad size are attached at the top level only when non-null. The sdk
            // object below stores adSizeJsonObject whatever its value.
            if (viewSize != null) {
                requestJsonObject.put(OpenOptions.decode(new byte[]{}, 116), viewSize);
            }
            if (adSizeJsonObject != null) {
                requestJsonObject.put(StringDecoder.decode(new byte[]{}, 159),
                    adSizeJsonObject);
            }
            JSONObject sdkJsonObj = new JSONObject();
            JSONObject jsonObject2 = new JSONObject();
            Context context = AppContextHolder.getContext();
            // Screen width and height are converted from pixels to dip and nested inside the sdk
            // object.
            jsonObject2.put(OpenOptions.decode(new byte[]{}, 128),
                ScreenUtils.px2dip(context, ScreenUtils.getScreenWidth(context)));
            jsonObject2.put(StringDecoder.decode(new byte[]{}, 210), ScreenUtils.px2dip(context, ScreenUtils.getScreenHeight(context)));
            sdkJsonObj.put(OpenOptions.decode(new byte[]{}, 145), jsonObject2);
            sdkJsonObj.put(StringDecoder.decode(new byte[]{}, 226), adSizeJsonObject);
            sdkJsonObj.put(OpenOptions.decode(new byte[]{}, 125), StringDecoder.decode(new byte[]{}, 229));
            requestJsonObject.put(StringDecoder.decode(new byte[]{}, 188), sdkJsonObj);
            // The flag is true only when the caller asked for mesh mode and the settings also
            // enable mesh. If either is false, the result is false.
            boolean canFilter = isExpressAdMeshMode && AppContextHolder.getSettings().isMeshEnabled();
            requestJsonObject.put(OpenOptions.decode(new byte[]{}, 144),
                canFilter);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return requestJsonObject;
    }


    /**
     * Assembles the size request: a constant decoded pair, a nested size object, the full ad JSON
     * from buildAdJson, the ratio, the style and the slot type. Any exception returns null.
     */
    public static JSONObject buildAdSizeJson(float width, float height,
                                             boolean isExpressAdMeshModel, AdInfo2 adModel) {

        JSONObject adSizeJsonObject = new JSONObject();
        try {
            adSizeJsonObject.put(OpenOptions.decode(new byte[]{}, 163), OpenOptions.decode(new byte[]{}, 95));
            JSONObject sizeJsonObject = new JSONObject();
            if (AppContextHolder.getSettings().isCustomScaleEnabled()) {
                Context context = AppContextHolder.getContext();  //container Context
                Resources resources = context.getResources();
                // With custom scaling, each dimension is scaled up using the app's resource
                // density and then scaled down using the system density. The stored value
                // therefore reflects any difference between the two display metrics. The other
                // branch stores the raw values under different decoded keys.
                float sCustomScaleContainer = resources.getDisplayMetrics().density;
                Resources systemServices = Resources.getSystem();   //System Resources
                float sCustomScaleSystem = systemServices.getDisplayMetrics().density;
                float mFeedExpressWidth = ScreenUtils.scaleDown(sCustomScaleSystem, ScreenUtils.scaleUp(sCustomScaleContainer, width));
                float mFeedExpressHeight = ScreenUtils.scaleDown(sCustomScaleSystem, ScreenUtils.scaleUp(sCustomScaleContainer, height));

                sizeJsonObject.put(StringDecoder.decode(new byte[]{}, 81), mFeedExpressWidth);
                sizeJsonObject.put(StringDecoder.decode(new byte[]{}, 234), mFeedExpressHeight);
            } else {
                sizeJsonObject.put(OpenOptions.decode(new byte[]{}, 171), width);
                sizeJsonObject.put(StringDecoder.decode(new byte[]{}, 252), height);
            }

            // As in buildSizeJson, the mesh flag is added only when true.
            if (isExpressAdMeshModel) {
                sizeJsonObject.put(OpenOptions.decode(new byte[]{}, 30), true);
            }
            adSizeJsonObject.put(StringDecoder.decode(new byte[]{}, 36), sizeJsonObject);

            adSizeJsonObject.put(StringDecoder.decode(new byte[]{}, 176),
                buildAdJson(adModel));
            String ratio = null;
            String style = null;
            if (adModel.getTemplateInfo() != null) {
                ratio = adModel.getTemplateInfo().getRatio();
                style = adModel.getTemplateInfo().getStyle();
            }

            // If the template info carries no ratio, the ratio is looked up in ResourceCache by
            // template id. When that lookup also finds nothing, ratio stays null.
            if (TextUtils.isEmpty(ratio)) {
                //ratio 可能没有存储只有 key
                if (adModel.getTemplateInfo() != null) {
                    TemplateData materialMeta = ResourceCache.getEntry(adModel.getTemplateInfo().getId());
                    if (materialMeta != null) {
                        ratio = materialMeta.getRatio();
                    } else {
                        ratio = null;
                    }

                }
            }

            adSizeJsonObject.put(StringDecoder.decode(new byte[]{}, 43), ratio);
            adSizeJsonObject.put(StringDecoder.decode(new byte[]{}, 224), style);

            adSizeJsonObject.put(OpenOptions.decode(new byte[]{}, 77), adModel.getSlotType());
            return adSizeJsonObject;
        } catch (Exception e) {

        }

        return null;
    }


    /**
     * A null template returns the request unchanged, and a null request returns a new empty
     * object. A template with a non-empty key array produces a new object holding only the listed
     * keys found in the request. For example, keys a and b applied to request {a:1, c:2} keep just
     * a:1, plus the fixed copies below. A missing or empty key array, or an exception, returns the
     * original request.
     */
    public static JSONObject filterJson(JSONObject requestJsonObject, JSONObject picTemplateJson) {
        if (picTemplateJson == null) {
            return requestJsonObject;
        }
        JSONObject resultObject = new JSONObject();
        if (requestJsonObject == null) {
            return resultObject;
        }
        try {
            JSONArray keyJsonArray = picTemplateJson
                .optJSONArray(StringDecoder.decode(new byte[]{}, 38));
            if (keyJsonArray != null && keyJsonArray.length() > 0) {
                for (int i = 0; i < keyJsonArray.length(); i++) {
                    String currentK = keyJsonArray.optString(i);
                    if (requestJsonObject.has(currentK)) {
                        Object info = requestJsonObject.opt(currentK);
                        resultObject.put(currentK, info);
                    }
                }

                // These five entries are copied whatever the key list says, each moved from one
                // decoded request key to a result key. Because opt returns null for an absent key,
                // and put with a null value removes the entry, a missing source adds nothing.
                resultObject.put(OpenOptions.decode(new byte[]{}, 154),
                    requestJsonObject.opt(OpenOptions.decode(new byte[]{}, 175)));
                resultObject.put(OpenOptions.decode(new byte[]{}, 27),
                    requestJsonObject.opt(StringDecoder.decode(new byte[]{}, 201)));
                resultObject.put(OpenOptions.decode(new byte[]{}, 57),
                    requestJsonObject.opt(OpenOptions.decode(new byte[]{}, 9)));

                resultObject.put(OpenOptions.decode(new byte[]{}, 249),
                    requestJsonObject.opt(OpenOptions.decode(new byte[]{}, 229)));
                resultObject.put(StringDecoder.decode(new byte[]{}, 219),
                    requestJsonObject.opt(StringDecoder.decode(new byte[]{}, 66)));

                return resultObject;
            }
        } catch (Exception e) {
            return requestJsonObject;
        }

        return requestJsonObject;
    }

    // Only ads of UI type 7 with a supported video config get the extension data
    private static void applyTypeSevenExtras(AdInfo2 adModel, JSONObject info) {

        // Both checks must pass: the ad type from AdSdkUtils must equal 7, and VideoConfig must be
        // enabled for the model.
        int uiType = AdSdkUtils.getAdType(adModel);
        if (uiType != 7) {
            return;
        }
        if (!VideoConfig.isEnabled(adModel)) {
            return;
        }
        // The extension info writes its fields into the given object in place; nothing is
        // returned.
        adModel.getExtensionInfo().writeTo(info);
    }

    /**
     * Returns the value of the first non-null param whose key matches, so params (a,1),(a,2) with
     * key a give 1, where buildExtraMap keeps 2. TextUtils.equals treats two nulls as equal, so a
     * null key matches a param with a null key.
     */
    public static String findParamValue(AdInfo2 adModel, String key) {
        if (adModel == null) {
            return null;
        }

        List<AdParam> extraAdParamList = adModel.getParams();
        if (extraAdParamList != null && extraAdParamList.size() > 0) {
            for (AdParam extraAdParam : extraAdParamList) {
                if (extraAdParam != null && TextUtils.equals(key, extraAdParam.getKey())) {
                    return extraAdParam.getValue();
                }
            }
        }
        return null;
    }

}
