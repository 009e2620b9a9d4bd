/*
 * Builds and sends analytics events for a reward video activity. After bind supplies the ad
 * material, the reward id and a click view, each report method gathers extra JSON from the
 * activity's reward extra info and hands it to AdEventReporter. Most do this through an
 * EventParamsProvider that adds material info only when the provider is invoked. Clicks enter
 * through onClick, which dispatches on the clicked view id to a tagged JSON event, optionally with
 * video progress, and then to a settings event built from click metrics and screen densities. Load
 * results go through EventRecord, with a ClickPayload carrying the error code and duration.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.events;

import com.strings.runtime.codec.StringDecoder;
import decoder.strings.secondary.codec.SecondaryStringDecoder;

import android.os.Bundle;
import android.view.View;

import com.bytedance.component.sdk.annotation.DungeonFlag;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.device.ScreenMetricsUtils;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.EventRecord;
import com.bytedance.sdk.openadsdk.core.settings.AdClickInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdMaterialInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings;
import com.bytedance.sdk.openadsdk.core.settings.MaterialSettings;
import com.bytedance.sdk.openadsdk.event.callback.EventParamsProvider;
import com.bytedance.sdk.openadsdk.tools.MaterialJsonHelper;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardEventReporter {
    /**
     * View whose visible location and size are sent with each settings event; only the first bind
     * call sets it.
     */
    private View clickView;
    /**
     * Guards bind so that only the first call sets the fields; later calls are ignored, even when
     * they pass different arguments.
     */
    private boolean initialized = false;
    private String rewardId;
    /**
     * Null until bind. The callback reports pass it through as it is, while isMaterialInvalid
     * treats null as invalid.
     */
    private AdMaterialInfo adInfo;
    private final TTBaseVideoActivity activity;

    public RewardEventReporter(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * True when there is no bound material or its splash visibility value is anything but 1, for
     * example 0 or 2; trackButtonClick then sends nothing.
     */
    private boolean isMaterialInvalid() {
        AdMaterialInfo adInfo = this.adInfo;
        if (adInfo == null) {
            return true;
        }
        return MaterialSettings.getSplashVisible(adInfo) != 1;
    }

    /**
     * Static accessor that the anonymous providers use to read the bound material when the event
     * params are built, not when the provider is created.
     */
    public static AdMaterialInfo getAdInfo(RewardEventReporter reporter) {
        return reporter.adInfo;
    }

    /**
     * The extra JSON gets the common reward info right away, but material info is added only
     * inside provide, when AdEventReporter asks for the params. The result is nested under a
     * single key of the event.
     */
    public void reportLandingEvent() {
        JSONObject extraJson = appendCommonInfo(new JSONObject());
        AdEventReporter.reportCallbackEvent(adInfo, rewardId, SecondaryStringDecoder.decode(new byte[]{}, 122), new EventParamsProvider() {
            @Override
            public void provide(JSONObject jsonObject) throws JSONException {
                MaterialJsonHelper.appendMaterialInfo(extraJson, RewardEventReporter.getAdInfo(RewardEventReporter.this));
                jsonObject.put(SecondaryStringDecoder.decode(new byte[]{}, 190), extraJson);
            }
        });
    }

    @DungeonFlag
    public JSONObject buildProgressJson() {
        long progress = 0;
        int duration = 0;
        JSONObject jsonObject = null;
        try {
            progress = activity.getVideoController().getProgress();
            duration = activity.getVideoController().getDuration();
            jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, 250), progress);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 135), duration);
        } catch (Throwable t) {

        }
        return jsonObject;
    }

    /**
     * Same shape as reportLandingEvent, but with its own event tag and nesting key.
     */
    public void reportBackEvent() {
        JSONObject extraJson = appendCommonInfo(new JSONObject());
        AdEventReporter.reportCallbackEvent(adInfo, rewardId, StringDecoder.decode(new byte[]{}, 222), new EventParamsProvider() {
            @Override
            public void provide(JSONObject jsonObject) throws JSONException {
                MaterialJsonHelper.appendMaterialInfo(extraJson, RewardEventReporter.getAdInfo(RewardEventReporter.this));
                jsonObject.put(SecondaryStringDecoder.decode(new byte[]{}, 28), extraJson);
            }
        });
    }

    /**
     * Only the first call takes effect, so adInfo, rewardId and mClickView must all be supplied
     * then; nothing else sets these fields.
     */
    public void bind(AdMaterialInfo adInfo, String rewardId, View mClickView) {
        if (initialized) {
            return;
        }
        initialized = true;
        this.adInfo = adInfo;
        this.rewardId = rewardId;
        this.clickView = mClickView;
    }

    @DungeonFlag
    private void trackButtonClick(View view, AdClickInfo clickInfo) {
        if (!isMaterialInvalid()) {
            if (adInfo == null) {
                return;
            }
            if (view == null) {
                return;
            }
            // Only clicks on these views are reported as click events
            if (view.getId() == 2114387615 || view.getId() == 2114387636 || view.getId() == 2114387881 ||
                    view.getId() == 2114387799 || view.getId() == 2114387655 || view.getId() == 2114387931 || view.getId() == 2114387964 ||
                    view.getId() == 2114387836 || view.getId() == 2114387648 || view.getId() == 2114387870) {
                int screenDensity = ScreenMetricsUtils.getDensityDpi(AppContextHolder.getContext());
                float displayDensity = ScreenMetricsUtils.getDensity(AppContextHolder.getContext());
                float scaledDensity = ScreenMetricsUtils.getScaledDensity(AppContextHolder.getContext());
                AdSettings settings = new AdSettings.Builder().setDuration(clickInfo.getDuration()).setFrames(clickInfo.getFrames()).setWidth(clickInfo.getWidth()).setImageSource(clickInfo.getImageSource()).setEndTime(System.currentTimeMillis()).setStartTime(0L).setFrameList(ScreenMetricsUtils.getVisibleViewLocation(clickView)).setRangeList(ScreenMetricsUtils.getVisibleViewLocation((View) null)).setSizeRange(ScreenMetricsUtils.getViewSize(clickView)).setPointList(ScreenMetricsUtils.getViewSize((View) null)).setCount(clickInfo.getCount()).setAlpha(clickInfo.getHeight()).setLabel(clickInfo.getLabel()).setEnabled(clickInfo.isEnabled()).setIndex(AdSdkManager.getInstance().isEnabled() ? 1 : 2).setSizeValue(screenDensity).setScaleValue(displayDensity).setRotation(scaledDensity).build();
                // The event carries the activity's event extras, and the -1 and false arguments
                // are the same for every click.
                AdEventReporter.reportSettingsEvent(StringDecoder.decode(new byte[]{}, 162), adInfo, settings, rewardId, true, activity.getEventExtras(), -1, false);
            }
        }
    }

    @DungeonFlag
    private void handleClick(View v, AdClickInfo clickInfo) {
        if (v == null) {
            return;
        }
        if (v.getId() == 2114387615) {
            reportEvent(StringDecoder.decode(new byte[]{}, 24), null);
        } else if (v.getId() == 2114387636) {
            reportEvent(SecondaryStringDecoder.decode(new byte[]{}, 187), null);
        } else if (v.getId() == 2114387881) {
            reportEvent(StringDecoder.decode(new byte[]{}, 250), null);
        } else if (v.getId() == 2114387799) {
            reportEvent(SecondaryStringDecoder.decode(new byte[]{}, 67), null);
        } else if (v.getId() == 2114387655 || v.getId() == 2114387931 || v.getId() == 2114387964) {
            reportEvent(SecondaryStringDecoder.decode(new byte[]{}, 60), buildProgressJson());
        } else if (v.getId() == 2114387648) {
            reportEvent(StringDecoder.decode(new byte[]{}, 130), buildProgressJson());
        } else if (v.getId() == 2114387870) {
            reportEvent(StringDecoder.decode(new byte[]{}, 39), buildProgressJson());
        }
        trackButtonClick(v, clickInfo);
    }

    /**
     * Returns the same object it was given, with the status and the extra info's own fields added
     * when the activity has reward extra info; null in gives null out. An exception is logged, and
     * the object is returned as filled so far.
     */
    public JSONObject appendCommonInfo(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        try {
            if (activity.getRewardExtraInfo() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 230), activity.getRewardExtraInfo().getStatus());
                activity.getRewardExtraInfo().appendToJson(jsonObject);
            }
        } catch (Exception c) {
            LogUtils.logException(c);
        }
        return jsonObject;
    }

    /**
     * Map counterpart of appendCommonInfo without its exception handling, so any exception thrown
     * while filling the map reaches the caller; a null map is left alone.
     */
    public void appendCommonMap(Map<String, Object> map) {
        if (map == null) {
            return;
        }
        if (activity.getRewardExtraInfo() != null) {
            map.put(StringDecoder.decode(new byte[]{}, 81), activity.getRewardExtraInfo().getStatus());
            activity.getRewardExtraInfo().appendToMap(map);
        }
    }

    /**
     * Video-end callback event, built the same way as reportLandingEvent.
     */
    public void reportVideoEnd() {
        JSONObject extraJson = appendCommonInfo(new JSONObject());
        AdEventReporter.reportCallbackEvent(adInfo, rewardId, SecondaryStringDecoder.decode(new byte[]{}, 16), new EventParamsProvider() {
            @Override
            public void provide(JSONObject jsonObject) throws JSONException {
                MaterialJsonHelper.appendMaterialInfo(extraJson, RewardEventReporter.getAdInfo(RewardEventReporter.this));
                jsonObject.put(SecondaryStringDecoder.decode(new byte[]{}, 108), extraJson);
            }
        });
    }

    /**
     * The bundle must be non-null, and missing keys read as 0, false or null by Bundle defaults.
     * The interrupt flag chooses between two event tags, and the five values are nested one level
     * inside the extra JSON.
     */
    public void reportBundleState(Bundle bundle) {
        int bundleDroppedFrames = bundle.getInt(SecondaryStringDecoder.decode(new byte[]{}, 215));
        boolean interrupt = bundle.getBoolean(StringDecoder.decode(new byte[]{}, 78));
        int playPercent = bundle.getInt(SecondaryStringDecoder.decode(new byte[]{}, 239));
        String idAndType = bundle.getString(StringDecoder.decode(new byte[]{}, 98));
        boolean front = bundle.getBoolean(StringDecoder.decode(new byte[]{}, 26));
        String tag = interrupt ? StringDecoder.decode(new byte[]{}, 255) : SecondaryStringDecoder.decode(new byte[]{}, 157);
        JSONObject extraJson = new JSONObject();
        JSONObject currentDroppedFramesJson = new JSONObject();
        try {
            currentDroppedFramesJson.put(SecondaryStringDecoder.decode(new byte[]{}, 193), interrupt);
            currentDroppedFramesJson.put(SecondaryStringDecoder.decode(new byte[]{}, 74), front);
            currentDroppedFramesJson.put(StringDecoder.decode(new byte[]{}, 15), bundleDroppedFrames);
            currentDroppedFramesJson.put(SecondaryStringDecoder.decode(new byte[]{}, 69), playPercent);
            currentDroppedFramesJson.put(StringDecoder.decode(new byte[]{}, 215), idAndType);
            extraJson.put(SecondaryStringDecoder.decode(new byte[]{}, 227), currentDroppedFramesJson);
        } catch (Exception e) {
            // A failed put is logged, and the event is still sent with whatever was added.
            LogUtils.logError(SecondaryStringDecoder.decode(new byte[]{}, 158), e.getMessage());
        }
        AdEventReporter.reportCallbackEvent(adInfo, rewardId, tag, new EventParamsProvider() {
            @Override
            public void provide(JSONObject jsonObject) throws JSONException {
                MaterialJsonHelper.appendMaterialInfo(extraJson, RewardEventReporter.getAdInfo(RewardEventReporter.this));
                // Here the common info is added at provide time, after the material info, rather
                // than when the object is created.
                jsonObject.put(SecondaryStringDecoder.decode(new byte[]{}, 116), appendCommonInfo(extraJson));
            }
        });
    }

    /**
     * Adds the caller's status code and message to the common info and sends the tag the caller
     * chose. appendCommonInfo runs again inside provide, so the status is put a second time on the
     * same object.
     */
    public void reportEventWithCode(String tag, int statusCode, String message) {
        JSONObject extraJson = appendCommonInfo(new JSONObject());
        try {
            extraJson.put(StringDecoder.decode(new byte[]{}, 0), statusCode);
            extraJson.put(SecondaryStringDecoder.decode(new byte[]{}, 227), message);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
        AdEventReporter.reportCallbackEvent(adInfo, rewardId, tag, new EventParamsProvider() {
            @Override
            public void provide(JSONObject jsonObject) throws JSONException {
                MaterialJsonHelper.appendMaterialInfo(extraJson, RewardEventReporter.getAdInfo(RewardEventReporter.this));
                jsonObject.put(StringDecoder.decode(new byte[]{}, 202), appendCommonInfo(extraJson));
            }
        });
    }

    // The draw page left a video: by a swipe or on its own, the page it was on and that video's ad tag.
    public void reportPageChange(boolean autoScroll, int page, String adTag) {
        // Common info is added both here and again in provide, as in reportEventWithCode.
        JSONObject extraJson = appendCommonInfo(new JSONObject());
        try {
            extraJson.put("autoScroll", autoScroll);
            extraJson.put("page", page);
            extraJson.put("adTag", adTag);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
        AdEventReporter.reportCallbackEvent(adInfo, rewardId, "pageChange", new EventParamsProvider() {
            @Override
            public void provide(JSONObject jsonObject) throws JSONException {
                MaterialJsonHelper.appendMaterialInfo(extraJson, RewardEventReporter.getAdInfo(RewardEventReporter.this));
                jsonObject.put(StringDecoder.decode(new byte[]{}, 202), appendCommonInfo(extraJson));
            }
        });
    }

    /**
     * Needs bind to have run with a non-null adInfo, because its code id and slot id are read
     * directly. The ad id field holds one of two values picked by success. Example: a failed load
     * with code 3 after 120 ms sends a ClickPayload whose type is 3 and timestamp is 120, added to
     * the common info.
     */
    public void reportLoadResult(boolean success, int errorCode, long loadDuration) {
        new EventRecord.EventRecordBuilder()
                .setCodeId(adInfo.getCodeId())
                .setCategory(rewardId)
                .setAdId(success ? SecondaryStringDecoder.decode(new byte[]{}, 47) : StringDecoder.decode(new byte[]{}, 17))
                .setSlotId(adInfo.getSlotId())
                .report(new ClickPayload(errorCode, loadDuration, appendCommonInfo(new JSONObject())));
    }

    /**
     * Entry point for clicks. Any Exception from the dispatch or the reporting is logged with its
     * message and not rethrown.
     */
    public void onClick(View v, AdClickInfo clickInfo) {
        try {
            handleClick(v, clickInfo);
        } catch (Exception e) {
            LogUtils.logError(StringDecoder.decode(new byte[]{}, 183), StringDecoder.decode(new byte[]{}, 239) + e.getMessage());
        }
    }

    /**
     * The extra JSON is replaced by null unless the activity enables extra reporting; the tag is
     * sent either way.
     */
    public void reportEvent(String tag, JSONObject extraJson) {
        AdEventReporter.reportJsonEvent(adInfo, rewardId, tag, activity.isExtraReportEnabled() ? extraJson : null);
    }

    // Adds the code and duration to the extra JSON and stores it as a string in the event
    public static class ClickPayload implements EventParamsProvider {
        /**
         * Set from the error code by reportLoadResult.
         */
        private final int type;
        /**
         * Holds the load duration in reportLoadResult, not a clock time.
         */
        private final long timestamp;
        private final JSONObject extra;

        public ClickPayload(int type, long timestamp, JSONObject extra) {
            this.type = type;
            this.timestamp = timestamp;
            this.extra = extra;
        }

        @Override
        public void provide(JSONObject jsonObject) throws JSONException {
            JSONObject param = extra;
            if (param == null) {
                param = new JSONObject();
            }
            param.put(StringDecoder.decode(new byte[]{}, 43), type);
            param.put(StringDecoder.decode(new byte[]{}, 63), timestamp);
            jsonObject.put(SecondaryStringDecoder.decode(new byte[]{}, 99), param.toString());
        }
    }
}
