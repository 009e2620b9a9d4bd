/*
 * Holds one ad's parsed data as a mutable bean built on AdData. Setters and parseExtraAdInfo fill
 * it, getters read it back, and toJson flattens most of it into one JSONObject, together with the
 * helper objects it references. Many getters do more than return a field: slot, display and timing
 * getters substitute fixed defaults when their config object is absent, and several getters clamp
 * or normalise a stored value and write the result back, so a read can change the raw field.
 * Equality and the hash code rest on uniqueId and adExtraJson, and the cache key is built from
 * that hash code. Click throttling needs an order of calls: markClickTime stores the click time,
 * and checkRapidClick then compares the current time against clickIntervalMs, counts a repeat and
 * submits a report.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import com.bytedance.sdk.openadsdk.core.live.LiveManager;

import guard.codec.strings.table.runtime.OpenOptions;

import android.text.TextUtils;

import com.guard.codec.text.StringDecoder;
import com.bytedance.sdk.openadsdk.core.dislike.DislikeManager;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoHelper;
import com.bytedance.sdk.openadsdk.core.model.AdSlotConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdInfo2 extends AdData {
    private int interactionStyle;
    private SupplementInfo supplementInfo;
    private String auxInfo;
    private JSONObject extraJson;
    private AdValidator adValidator;
    private SwitchConfig switchConfig;
    private VideoInfo videoInfo;
    private BusinessInfo businessInfo;
    private ItemInfo itemInfo;
    private int noTitleStyle;
    private FeatureInfo featureInfo;
    private int cacheFlag;
    private int delaySeconds;
    private String creativeRef;
    private int weight;
    private AdParam mainParam;
    private String requestTag;
    private String description;
    private JSONObject renderJson;
    private String sourceName;
    private long expireTime;
    private JSONObject logExtraJson;
    private int landingMode;
    private int eventMode;
    private String extraText;
    private NativeConfig nativeConfig;
    private int renderSequence;
    private ExtraAdInfo extraAdInfo;
    private String adExtraJson;
    private int flowType;
    private AdSlotConfig slotConfig;
    private AuthInfo authInfo;
    private int fullscreenFlag;
    private long requestTime;
    private int sourceType;
    private String groupId;
    private ExtensionInfo extensionInfo;
    private String hint;
    private String headline;
    private FlagConfig2 flagConfig2;
    private boolean loadedFlag;
    private AdConfig adConfig;
    private WebUrlGuard webUrlGuard;
    private JSONObject parsedExtra;
    private int displayMode;
    private int priority;
    private AdSdkInfo adSdkInfo;
    private AdItem adItem;
    private com.bytedance.sdk.openadsdk.core.ugeno.view.DynamicTemplateInfo templateInfo;
    private String linkText;
    private ExposureRecord exposureRecord;
    private int viewMode;
    private boolean autoOpen;
    private boolean includeSnapshot;
    private AdExtraInfo adExtraInfo;
    private JSONObject styleJson;
    private String materialKey;
    private JSONObject trackingJson;
    private String templateUrl;
    private int interceptFlag;
    private int rankLevel;
    /**
     * Declared volatile, so a snapshot set on one thread is visible to readers on other threads
     * without locking. toJson writes it only while includeSnapshot is true, which
     * setIncludeSnapshot controls.
     */
    private volatile JSONObject snapshotJson;
    private int textSize;
    private String bizTag;
    private VideoConfig videoConfig;
    private int firstSource;
    private TimingConfig timingConfig;
    private int clickMode;
    private GlobalAdConfig globalConfig;
    private String secondaryUrl;
    private int loopFlag;
    private long loadTime;
    private com.bytedance.sdk.openadsdk.core.dislike.reason.DislikeInfo dislikeInfo;
    private JSONObject metaJson;
    private String materialTag;
    private int pageType;
    private String mediaTag;
    private String trackerTag;
    private String nameText;
    private boolean nativeFlag;
    private String notice;
    private int orderIndex;
    private String offerId;
    private String originalUrl;
    private String ownerId;
    private String packageId;
    private int playCount;
    private DisplayConfig displayConfig;
    private int pauseFlag;
    private long queueTime;
    private String queryTag;
    private boolean quickOpen;
    private long publishTime;
    private int titleMode;
    private String redirectUrl;
    private JSONObject resourceJson;
    private int revision;
    private String reason;
    /**
     * Public, so callers may assign it directly instead of through setSessionTag. toJson reads it
     * through getSessionTag either way, so both routes end up in the output.
     */
    public String sessionTag;
    private int sampleRate;
    /**
     * toJson copies this map key by key into a nested object. A null map leaves that object out of
     * the output, while an empty map writes an empty object.
     */
    private Map<String, Object> extraParams;
    private JSONObject statsJson;
    private TemplateRef templateRef;
    private AdMaterial adMaterial;
    // The template and reward states the SDK's ad parser (in no file) would set: none here.
    private DynamicInfo dynamicInfo;
    private RewardInfo rewardInfo;
    private int trackType;
    private DynamicConfig dynamicConfig;
    private InteractionConfig interactionConfig;
    private DislikeRecord dislikeRecord;
    private JSONObject settingsJson;
    /**
     * Public like sessionTag. toJson reads this field directly rather than through getRenderInfo,
     * and writes only its payload, and only when the field is non-null.
     */
    public RenderInfo renderInfo;
    private com.bytedance.sdk.openadsdk.core.ugeno.config.MediaConfig mediaConfig;
    private String viewTag;
    private boolean waitFlag;
    private int widthFactor;
    private int wrapType;
    private boolean wakeUp;
    private ExposureInfo exposureInfo;
    private String source;
    private boolean cached;
    private String extraGroup;
    private AdControlConfig adControlConfig;
    private RewardVideoConfig rewardVideoConfig;
    private AdTrackInfo adTrackInfo;
    private int compressLevel;
    private boolean guarded;
    private String queryKey;
    private AdModel adModel;
    private boolean ready;
    private int intervalMs;
    private AdDataInfo adDataInfo;
    private FlagConfig flagConfig;
    /**
     * Stays -1 until setPosition runs. toJson writes the raw value, so -1 appears in the output
     * for an ad whose position was never set.
     */
    private int position = -1;
    /**
     * These three lists start empty and no code in the class replaces them, so getParams,
     * getUrlList and getExtraUrls never return null. The getters hand out the live lists, so a
     * caller's edits change this ad directly.
     */
    private List<AdParam> params = new ArrayList<>();
    private List<String> urlList = new ArrayList<>();
    private List<String> extraUrls = new ArrayList<>();
    /**
     * One half of the identity used by equals and hashCode; adExtraJson is the other half. Both
     * methods call methods on this field without a null check, so setUniqueId must not be given
     * null.
     */
    private String uniqueId = StringDecoder.decode(new byte[]{}, 208);
    private String tagText = OpenOptions.decode(new byte[]{}, 231);
    private int slotIndex = -1;
    private long startTime = -1L;
    private long endTime = -1L;
    /**
     * Stamped in milliseconds when the object is constructed. setCreateTime can replace it later.
     */
    private long createTime = System.currentTimeMillis();
    /**
     * A random UUID for each instance. It takes no part in equals or hashCode, so two ads that
     * compare equal carry different uuids unless setUuid aligns them.
     */
    private String uuid = UUID.randomUUID().toString();
    private String matchKey = "";
    /**
     * Holds -200 until setErrorCode stores a real code. toJson reports whichever value is current.
     */
    private int errorCode = -200;
    private int ratioValue = 0;
    /**
     * Created eagerly, so toJson writes the playback flag block unless setPlaybackFlags(null) has
     * been called.
     */
    private PlaybackFlags playbackFlags = new PlaybackFlags();
    private int zoneType = 1;
    private int jumpFlag = 0;
    private int appearance = 0;
    private int serialType = 0;
    private int noticeLevel = 1;
    private int pinned = 0;
    private int hideFlag = 0;
    private int originType = 0;
    private int tabIndex = 1;
    private boolean guided = false;
    private int alignMode = 1;
    /**
     * Read through getPercent, which turns any value at or below zero back into 100 and stores it.
     * getRatioValue returns ratioValue only while this reads exactly 100.
     */
    private float percent = 100.0F;
    private int quickLevel = 0;
    /**
     * Starts at 2, but setStage falls back to 3 for any value outside 1..9, so the initial value
     * and the fallback differ.
     */
    private int stage = 2;
    private int yOffset = 0;
    private int volume = 100;
    private int audioMode = 2;
    private int packMode = 2;
    /**
     * Treated as valid only within 0.07..0.175. getRewardRatio resets anything outside that range
     * to 0.07 when it reads the field, while setRewardRatio stores whatever it gets.
     */
    private float rewardRatio = 0.07F;
    /**
     * Kept within 0..50 when read: getPaddingFactor resets out-of-range values to 0. The setter
     * does no check of its own.
     */
    private float paddingFactor = 0.0F;
    /**
     * Stays -1 until set. isDirectLink is true only for 3, so an ad whose link type was never set
     * is never a direct link.
     */
    private int linkType = -1;
    /**
     * Holds seconds rather than milliseconds when setServerTime falls back to the clock. It stays
     * 0 until that setter runs.
     */
    private long serverTime = 0L;
    private boolean allowed = true;
    private int frameMode = -1;
    private int openPolicy = 0;
    /**
     * The minimum gap in milliseconds between two clicks; a second click inside it counts as rapid
     * in checkRapidClick. The default 0 switches the check off.
     */
    private int clickIntervalMs = 0;
    /**
     * The millisecond time of the last click stored by markClickTime. 0 means no click has been
     * marked yet, and checkRapidClick then returns false.
     */
    private long lastClickTime = 0L;
    /**
     * The number of rapid clicks seen so far for this ad. Only checkRapidClick raises it, and
     * nothing here resets it.
     */
    private int rapidClickCount = 0;

    /**
     * These two static accessors give code that holds an instance read access to the
     * click-throttle fields. The report task built in checkRapidClick uses them.
     */
    public static int getClickIntervalMs(AdInfo2 adInfo) {
        return adInfo.clickIntervalMs;
    }

    public static int getRapidClickCount(AdInfo2 adInfo) {
        return adInfo.rapidClickCount;
    }

    /**
     * Used only by toJson. It answers from the AdSlotConfig when one is set and otherwise returns
     * a fixed default, here 5.0. The other slot getters below follow the same pattern, each with
     * its own default.
     */
    private float getSlotRatio() {
        AdSlotConfig slotConfig = this.slotConfig;
        if (slotConfig == null) {
            return 5.0F;
        }
        return slotConfig.getRatio();
    }

    public int getSlotMode() {
        AdSlotConfig slotConfig = this.slotConfig;
        if (slotConfig == null) {
            return 1;
        }
        return slotConfig.getMode();
    }

    /**
     * Display width and height fall back to 16 and 30 when no DisplayConfig is set. toJson writes
     * these defaults into its display block in that case.
     */
    public int getDisplayWidth() {
        DisplayConfig displayConfig = this.displayConfig;
        if (displayConfig == null) {
            return 16;
        }
        return displayConfig.getWidth();
    }

    public FlagConfig2 getFlagConfig2() {
        return flagConfig2;
    }

    public int getTrackType() {
        return trackType;
    }

    /**
     * Returns the stored ratio only when getPercent reads exactly 100 and
     * AdConfig.getDisplayMode(this) is not 2; otherwise it returns 0. getPercent turns a
     * non-positive percent into 100, so an unset or zero percent still lets the ratio through. A
     * percent of 50, or display mode 2, gives 0. toJson writes this derived value, not the raw
     * field.
     */
    public int getRatioValue() {
        if (getPercent() == 100.0F && AdConfig.getDisplayMode(this) != 2) {
            return ratioValue;
        }
        return 0;
    }

    public boolean isNativeFlag() {
        return nativeFlag;
    }

    public int getWrapType() {
        return wrapType;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public boolean isWakeUp() {
        return wakeUp;
    }

    public GlobalAdConfig getGlobalConfig() {
        return globalConfig;
    }

    public JSONObject getTrackingJson() {
        return trackingJson;
    }

    public int getWidthFactor() {
        return widthFactor;
    }

    public String getSourceName() {
        return sourceName;
    }

    public int getTitleMode() {
        return titleMode;
    }

    public String getSessionTag() {
        return sessionTag;
    }

    public int getCompressLevel() {
        return compressLevel;
    }

    public String getQueryKey() {
        return queryKey;
    }

    public InteractionConfig getInteractionConfig() {
        return interactionConfig;
    }

    /**
     * Without a slot config the label is a string from the decoder rather than empty. getSlotTag,
     * by contrast, falls back to an empty string.
     */
    public String getSlotLabel() {
        AdSlotConfig slotConfig = this.slotConfig;
        if (slotConfig == null) {
            return StringDecoder.decode(new byte[]{}, 65);
        }
        return slotConfig.getLabel();
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * isDirectLink, and the other is* checks on int flags such as isWrapped, isFullscreen,
     * isHidden and isJumpEnabled, compare against one exact value. Any other number, including the
     * unset defaults, reads as false.
     */
    public boolean isDirectLink() {
        return linkType == 3;
    }

    public boolean isClickEnabled() {
        return getClickMode() == 1;
    }

    public int getAppearance() {
        return appearance;
    }

    public String getHeadline() {
        return headline;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public JSONObject getStyleJson() {
        return styleJson;
    }

    public com.bytedance.sdk.openadsdk.core.ugeno.config.MediaConfig getMediaConfig() {
        return mediaConfig;
    }

    /**
     * Any value other than 2 is rewritten to 1 and stored, so only 1 or 2 can come out. Example:
     * setAlignMode(5) followed by this call returns 1 and leaves the field at 1, while 2 passes
     * through unchanged.
     */
    public int getAlignMode() {
        if (alignMode != 2) {
            alignMode = 1;
        }
        return alignMode;
    }

    public int getYOffset() {
        return yOffset;
    }

    public JSONObject getStatsJson() {
        return statsJson;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public String getMatchKey() {
        return matchKey;
    }

    public int getDisplayHeight() {
        DisplayConfig displayConfig = this.displayConfig;
        if (displayConfig == null) {
            return 30;
        }
        return displayConfig.getHeight();
    }

    /**
     * Two ads are equal when they share a runtime class and both uniqueId and adExtraJson match as
     * strings. Every other field, uuid included, is ignored. This instance's uniqueId and
     * adExtraJson are dereferenced directly, so both must be non-null before the ad is compared,
     * put in a hash set or used as a map key.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && getClass() == other.getClass()) {
            AdInfo2 adInfo = (AdInfo2) other;
            if (uniqueId.equals(adInfo.uniqueId) && adExtraJson.equals(adInfo.adExtraJson)) {
                return true;
            }
        }
        return false;
    }

    public JSONObject getMetaJson() {
        return metaJson;
    }

    public ExposureRecord getExposureRecord() {
        return exposureRecord;
    }

    /**
     * The first read of a non-empty URL stores the trimmed form, so leading and trailing blanks
     * are removed once and toJson writes the trimmed value. Example: " x " becomes "x" and stays
     * that way. A URL made only of blanks becomes empty. Null and empty URLs come back unchanged.
     */
    public String getRedirectUrl() {
        if (!TextUtils.isEmpty(redirectUrl)) {
            redirectUrl = redirectUrl.trim();
        }
        return redirectUrl;
    }

    public String getMediaTag() {
        return mediaTag;
    }

    public String getGroupId() {
        return groupId;
    }

    public boolean isWrapped() {
        return wrapType == 1;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getSlotTag() {
        AdSlotConfig slotConfig = this.slotConfig;
        if (slotConfig == null) {
            return "";
        }
        return slotConfig.getTag();
    }

    public long getEndTime() {
        return endTime;
    }

    public String getQueryTag() {
        return queryTag;
    }

    // The ad's live/video link config (VideoConfig2), beside its video config.
    private VideoConfig2 videoConfig2;

    // The ad's creative as the reporters read it: its material id is the creative id.
    public com.bytedance.sdk.openadsdk.api.model.creative.AdModel getCreative() {
        // Builds a new creative model on every call from getCreativeId, so callers get distinct
        // objects that share only the id. Nothing is cached.
        return new com.bytedance.sdk.openadsdk.api.model.creative.AdModel(getCreativeId());
    }

    public VideoConfig2 getVideoConfig2() {
        return videoConfig2;
    }

    public void setVideoConfig2(VideoConfig2 videoConfig2) {
        this.videoConfig2 = videoConfig2;
    }

    public VideoConfig getVideoConfig() {
        return videoConfig;
    }

    public JSONObject getRenderJson() {
        return renderJson;
    }

    public int getClickMode() {
        return clickMode;
    }

    public ItemInfo getItemInfo() {
        return itemInfo;
    }

    public FeatureInfo getFeatureInfo() {
        return featureInfo;
    }

    public int getSlotIconSize() {
        AdSlotConfig slotConfig = this.slotConfig;
        if (slotConfig == null) {
            return 56;
        }
        return slotConfig.getIconSize();
    }

    /**
     * Parses adExtraJson lazily and keeps the result, so later calls reuse the same object. While
     * the string is null or empty, or fails to parse, the field stays null and the next call tries
     * again; callers such as getExtraValue must handle a null result. Changing adExtraJson after a
     * successful parse does not refresh the cached object.
     */
    public JSONObject getParsedExtra() {
        if (parsedExtra == null) {
            try {
                if (!TextUtils.isEmpty(adExtraJson)) {
                    parsedExtra = new JSONObject(adExtraJson);
                }
            } catch (JSONException ignored) {}
        }
        return parsedExtra;
    }

    public DynamicConfig getDynamicConfig() {
        return dynamicConfig;
    }

    public boolean isReady() {
        return ready;
    }

    public int getSlotCloseSize() {
        AdSlotConfig slotConfig = this.slotConfig;
        if (slotConfig == null) {
            return 50;
        }
        return slotConfig.getCloseSize();
    }

    public int getSlotOffset() {
        AdSlotConfig slotConfig = this.slotConfig;
        if (slotConfig == null) {
            return 0;
        }
        return slotConfig.getOffset();
    }

    /**
     * Combines the same two fields as equals: 31 times uniqueId's hash, plus the hash of
     * adExtraJson. Objects.hashCode makes the second part 0 when adExtraJson is null. Example: a
     * uniqueId hashing to 2 with a null extra gives 62. getCacheKey builds on this value.
     */
    @Override
    public int hashCode() {
        int result = uniqueId.hashCode() * 31;
        return java.util.Objects.hashCode(adExtraJson) + result;
    }

    /**
     * Returns null without a slot config. toJson then puts a null value under that key, which
     * removes the key from the output.
     */
    public AdSlotConfig.SlotItem getSlotItem() {
        AdSlotConfig slotConfig = this.slotConfig;
        if (slotConfig != null) {
            return slotConfig.getSlotItem();
        }
        return null;
    }

    public SupplementInfo getSupplementInfo() {
        return supplementInfo;
    }

    public int getPriority() {
        return priority;
    }

    public AdItem getAdItem() {
        return adItem;
    }

    public boolean isWaiting() {
        return waitFlag;
    }

    public SwitchConfig getSwitchConfig() {
        return switchConfig;
    }

    public String getTagText() {
        return tagText;
    }

    public String getMaterialTag() {
        return materialTag;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public JSONObject getSnapshotJson() {
        return snapshotJson;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public boolean shouldIncludeSnapshot() {
        return includeSnapshot;
    }

    /**
     * Serialises the ad into a new JSONObject under keys produced by the decoders, in three kinds
     * of section: plain fields, nested objects built here, and helper objects that write their own
     * keys into the same object. A getter returning null makes its put drop the key, because
     * JSONObject.put with a null value removes the mapping. A later put under an equal key
     * replaces an earlier one. Exceptions are swallowed section by section, so a partial object
     * comes back rather than an error.
     */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        // Everything up to the closing catch runs under a single catch of Exception. If any put or
        // helper call throws, the rest of this block is skipped silently, while the keys already
        // written stay in the object.
        try {
            object.put(StringDecoder.decode(new byte[]{}, 31), getOfferId());
            object.put(StringDecoder.decode(new byte[]{}, 50), getServerTime());
            object.put(StringDecoder.decode(new byte[]{},
                    16), getTitleMode());
            object.put(StringDecoder.decode(new byte[]{}, 73), getSource());
            object.put(OpenOptions.decode(new byte[]{}, 98), getOriginType());
            object.put(StringDecoder.decode(new byte[]{}, 14), getPosition());
            object.put(StringDecoder.decode(new byte[]{}, 184), getExtraText());
            // JSON objects held by the ad, such as settingsJson and extraJson here and metaJson,
            // styleJson and trackingJson further down, are put in by reference. The result
            // therefore shares those objects with the ad.
            object.put(OpenOptions.decode(new byte[]{}, 69), getSettingsJson());
            object.put(OpenOptions.decode(new byte[]{}, 167), getExtraJson());
            object.put(StringDecoder.decode(new byte[]{}, 150), getUniqueId());
            object.put(StringDecoder.decode(new byte[]{}, 83), getQueryKey());
            object.put(StringDecoder.decode(new byte[]{}, 49), getSessionTag());
            object.put(StringDecoder.decode(new byte[]{}, 60), isAutoOpen());
            // getRatioValue yields 0 unless percent is 100 and AdConfig's display mode is not 2,
            // so this value can differ from the stored ratioValue.
            object.put(StringDecoder.decode(new byte[]{}, 227), getRatioValue());
            object.put(StringDecoder.decode(new byte[]{}, 135), getErrorCode());
            object.put(OpenOptions.decode(new byte[]{}, 90), getJumpFlag());
            object.put(OpenOptions.decode(new byte[]{}, 93), getNoticeLevel());
            object.put(StringDecoder.decode(new byte[]{}, 37), getPriority());
            object.put(StringDecoder.decode(new byte[]{}, 218), getTabIndex());
            object.put(OpenOptions.decode(new byte[]{}, 229), isLoaded());
            object.put(OpenOptions.decode(new byte[]{}, 243), getSlotIndex());
            object.put(OpenOptions.decode(new byte[]{}, 127), getStartTime());
            object.put(StringDecoder.decode(new byte[]{}, 229), getEndTime());
            object.put(OpenOptions.decode(new byte[]{}, 163), getFirstSource());
            // Audio and pack modes go into their own nested object. Both setters limit these modes
            // to 1 or 2.
            JSONObject modeJson = new JSONObject();
            modeJson.put(StringDecoder.decode(new byte[]{}, 73), getAudioMode());
            modeJson.put(StringDecoder.decode(new byte[]{}, 207), getPackMode());
            object.put(OpenOptions.decode(new byte[]{}, 170), modeJson);
            // The main parameter is written only when it exists and has a non-empty URL. Otherwise
            // the key is absent rather than holding an empty object.
            AdParam mainParam = getMainParam();
            if (mainParam != null && !TextUtils.isEmpty(mainParam.getUrl())) {
                JSONObject paramJson = new JSONObject();
                paramJson.put(StringDecoder.decode(new byte[]{}, 225), mainParam.getUrl());
                paramJson.put(OpenOptions.decode(new byte[]{}, 4), mainParam.getHeight());
                paramJson.put(StringDecoder.decode(new byte[]{}, 69), mainParam.getWidth());
                object.put(StringDecoder.decode(new byte[]{}, 106), paramJson);
            }
            JSONObject metaJson = getMetaJson();
            if (metaJson != null) {
                object.put(StringDecoder.decode(new byte[]{}, 49),
                        metaJson);
            }
            JSONObject styleJson = getStyleJson();
            if (styleJson != null) {
                object.put(OpenOptions.decode(new byte[]{}, 156), styleJson);
            }
            // Always true while the field keeps its eager default; only a setPlaybackFlags(null)
            // call removes this block from the output.
            PlaybackFlags playbackFlags = getPlaybackFlags();
            if (playbackFlags != null) {
                JSONObject flagsJson = new JSONObject();
                flagsJson.put(StringDecoder.decode(new byte[]{}, 128), playbackFlags.enableClick);
                flagsJson.put(StringDecoder.decode(new byte[]{}, 216), playbackFlags.enableSkip);
                flagsJson.put(StringDecoder.decode(new byte[]{}, 205), playbackFlags.enableMute);
                flagsJson.put(OpenOptions.decode(new byte[]{}, 85), playbackFlags.enableReplay);
                flagsJson.put(StringDecoder.decode(new byte[]{}, 228), playbackFlags.enableAutoPlay);
                flagsJson.put(StringDecoder.decode(new byte[]{}, 202), playbackFlags.enableFullscreen);
                object.put(OpenOptions.decode(new byte[]{}, 180), flagsJson);
            }
            // The model is converted by ModelJsonConverter rather than by a method of its own. An
            // absent model leaves the key out.
            AdModel adModel = getAdModel();
            if (adModel != null) {
                JSONObject modelJson = com.bytedance.sdk.openadsdk.core.helper.ModelJsonConverter.toJson(adModel);
                object.put(StringDecoder.decode(new byte[]{}, 141), modelJson);
            }
            // params is never reassigned, so this array is always written; it is empty when no
            // parameter was added. Each entry carries URL, height, width, size and duration.
            List<AdParam> list = getParams();
            if (list != null) {
                JSONArray array = new JSONArray();
                for (AdParam param : list) {
                    JSONObject paramJson = new JSONObject();
                    paramJson.put(StringDecoder.decode(new byte[]{}, 139), param.getUrl());
                    paramJson.put(OpenOptions.decode(new byte[]{}, 117), param.getHeight());
                    paramJson.put(OpenOptions.decode(new byte[]{}, 226), param.getWidth());
                    paramJson.put(OpenOptions.decode(new byte[]{}, 66), param.getSize());
                    paramJson.put(OpenOptions.decode(new byte[]{},
                            129), param.getDuration());
                    array.put(paramJson);
                }
                object.put(OpenOptions.decode(new byte[]{}, 194), array);
            }
            // The plain URL lists are copied element by element into JSON arrays. Like params,
            // these lists are never null here.
            List<String> urls = getUrlList();
            if (urls != null) {
                JSONArray array = new JSONArray();
                for (String url : urls) {
                    array.put(url);
                }
                object.put(OpenOptions.decode(new byte[]{}, 202),
                        array);
            }
            List<String> extraUrls = getExtraUrls();
            if (extraUrls != null) {
                JSONArray array = new JSONArray();
                for (String url : extraUrls) {
                    array.put(url);
                }
                object.put(OpenOptions.decode(new byte[]{}, 0),
                        array);
            }
            object.put(OpenOptions.decode(new byte[]{}, 106),
                    getNameText());
            object.put(StringDecoder.decode(new byte[]{}, 19), getRequestTag());
            object.put(StringDecoder.decode(new byte[]{}, 85), getQueueTime());
            object.put(StringDecoder.decode(new byte[]{}, 47), getBizTag());
            // The raw extra JSON string goes out as a string. The parsed form that getParsedExtra
            // caches is not written.
            object.put(StringDecoder.decode(new byte[]{}, 238), getAdExtraJson());
            object.put(StringDecoder.decode(new byte[]{}, 104), getPackageId());
            object.put(OpenOptions.decode(new byte[]{}, 194), getDisplayMode());
            object.put(OpenOptions.decode(new byte[]{}, 25), getRevision());
            object.put(OpenOptions.decode(new byte[]{}, 39), getPlayCount());
            object.put(OpenOptions.decode(new byte[]{}, 31), getExtraGroup());
            object.put(StringDecoder.decode(new byte[]{}, 182), getZoneType());
            object.put(StringDecoder.decode(new byte[]{}, 14),
                    getAppearance());
            object.put(OpenOptions.decode(new byte[]{}, 104), getSerialType());
            object.put(StringDecoder.decode(new byte[]{}, 76), getFrameMode());
            // Several getters called here normalise and store their field as a side effect:
            // getAlignMode, getPercent, getRewardRatio and getPaddingFactor, and getRedirectUrl
            // further down. After toJson, those raw fields therefore hold their normalised values.
            object.put(StringDecoder.decode(new byte[]{}, 222), getAlignMode());
            object.put(OpenOptions.decode(new byte[]{}, 220), getPercent());
            object.put(OpenOptions.decode(new byte[]{}, 94), getRewardRatio());
            object.put(StringDecoder.decode(new byte[]{}, 64), getPaddingFactor());
            // ItemInfo and SwitchConfig produce their own nested objects. The helpers from
            // GlobalAdConfig onward instead receive the top-level object itself and add their keys
            // to it.
            ItemInfo itemInfo = getItemInfo();
            if (itemInfo != null) {
                JSONObject itemJson = itemInfo.toJson();
                object.put(StringDecoder.decode(new byte[]{}, 175), itemJson);
            }
            SwitchConfig switchConfig = getSwitchConfig();
            if (switchConfig != null) {
                object.put(OpenOptions.decode(new byte[]{}, 225), switchConfig.toJson());
            }
            if (getGlobalConfig() != null) {
                getGlobalConfig().fillJson(object);
            }
            if (getInteractionConfig() != null) {
                getInteractionConfig().toJson(object);
            }
            if (getAdItem() != null) {
                getAdItem().toJson(object);
            }
            // getDislikeInfo runs DislikeManager.ensureInit first, so serialising an ad also runs
            // that initialisation step.
            if (getDislikeInfo() != null) {
                getDislikeInfo().writeTo(object);
            }
            if (getAdConfig() != null) {
                getAdConfig().toJson(object);
            }
            if (getFlagConfig2() != null) {
                getFlagConfig2().toJson(object);
            }
            if (getAdTrackInfo() != null) {
                getAdTrackInfo().writeTo(object);
            }
            if (getAdExtraInfo() != null) {
                getAdExtraInfo().toJson(object);
            }
            if (getRewardVideoConfig() != null) {
                getRewardVideoConfig().toJson(object);
            }
            if (getFlagConfig() != null) {
                getFlagConfig().toJson(object);
            }
            if (getVideoConfig() != null) {
                getVideoConfig().toJson(object);
            }
            if (getAdControlConfig() != null) {
                getAdControlConfig().writeJson(object);
            }
            object.put(StringDecoder.decode(new byte[]{}, 25), getPageType());
            object.put(OpenOptions.decode(new byte[]{}, 157), getExpireTime());
            object.put(OpenOptions.decode(new byte[]{}, 28), getMaterialTag());
            object.put(StringDecoder.decode(new byte[]{}, 203), getMatchKey());
            object.put(StringDecoder.decode(new byte[]{}, 212), getYOffset());
            object.put(OpenOptions.decode(new byte[]{}, 134), getRankLevel());
            object.put(OpenOptions.decode(new byte[]{}, 155), getFlowType());
            if (getVideoInfo() != null) {
                getVideoInfo().toJson(object);
            }
            if (getBusinessInfo() != null) {
                getBusinessInfo().writeTo(object);
            }
            object.put(StringDecoder.decode(new byte[]{}, 24), getPinned());
            object.put(StringDecoder.decode(new byte[]{}, 26), getHideFlag());
            // The slot block is always written. Without a slot config every entry holds the
            // getters' defaults, and the item, secondary item and option entries put null values,
            // which leaves those keys out.
            JSONObject slotJson = new JSONObject();
            slotJson.put(StringDecoder.decode(new byte[]{},
                    136), getSlotMode());
            slotJson.put(StringDecoder.decode(new byte[]{},
                    141), getSlotTag());
            slotJson.put(OpenOptions.decode(new byte[]{}, 132), getSlotCloseSize());
            slotJson.put(StringDecoder.decode(new byte[]{}, 45), getSlotBannerWidth());
            slotJson.put(StringDecoder.decode(new byte[]{}, 98), getSlotButtonHeight());
            slotJson.put(StringDecoder.decode(new byte[]{}, 24), getSlotIconSize());
            slotJson.put(StringDecoder.decode(new byte[]{},
                    74), getSlotMargin());
            slotJson.put(StringDecoder.decode(new byte[]{}, 222), getSlotButtonText());
            slotJson.put(StringDecoder.decode(new byte[]{}, 207), getSlotLabel());
            slotJson.put(StringDecoder.decode(new byte[]{}, 71), getSlotOffset());
            slotJson.put(OpenOptions.decode(new byte[]{}, 172), getSecondarySlotItem() != null ? getSecondarySlotItem().getValue() : null);
            slotJson.put(StringDecoder.decode(new byte[]{}, 71),
                    getSlotItem() != null ? getSlotItem().getValue() : null);
            slotJson.put(StringDecoder.decode(new byte[]{}, 243), getSlotRatio());
            slotJson.put(StringDecoder.decode(new byte[]{}, 58),
                    getSlotOption() != null ? getSlotOption().getValue() : null);
            object.put(StringDecoder.decode(new byte[]{}, 215),
                    slotJson);
            // Count and offset are read from the display config field directly, defaulting to 1
            // and 0 when there is no config. They sit next to the style, width and height getters,
            // which have defaults of their own.
            JSONObject displayJson = new JSONObject();
            displayJson.put(OpenOptions.decode(new byte[]{}, 184),
                    getDisplayStyle());
            displayJson.put(OpenOptions.decode(new byte[]{}, 216), getDisplayWidth());
            displayJson.put(StringDecoder.decode(new byte[]{}, 135), getDisplayHeight());
            String countKey = OpenOptions.decode(new byte[]{}, 65);
            DisplayConfig currentDisplay = this.displayConfig;
            displayJson.put(countKey, currentDisplay == null ? 1 : currentDisplay.getCount());
            String offsetKey = StringDecoder.decode(new byte[]{}, 25);
            DisplayConfig display = this.displayConfig;
            displayJson.put(offsetKey, display == null ? 0 : display.getOffset());
            object.put(StringDecoder.decode(new byte[]{}, 116),
                    displayJson);
            // The timing block is written as a nested object in every case, falling back to the
            // timing getters' defaults when no TimingConfig is set.
            JSONObject timingJson = new JSONObject();
            timingJson.put(StringDecoder.decode(new byte[]{}, 225), getTimingDelay());
            timingJson.put(StringDecoder.decode(new byte[]{}, 201), getTimingDuration());
            timingJson.put(OpenOptions.decode(new byte[]{}, 6), getTimingMaxDuration());
            object.put(StringDecoder.decode(new byte[]{}, 178), timingJson);
            // Only a null map leaves this key out. An empty map still writes an empty object.
            if (getExtraParams() != null) {
                JSONObject paramsJson = new JSONObject();
                Set<Map.Entry<String, Object>> set = getExtraParams().entrySet();
                if (set != null && !set.isEmpty()) {
                    for (Map.Entry<String, Object> entry : set) {
                        paramsJson.put(entry.getKey(), entry.getValue());
                    }
                }
                object.put(StringDecoder.decode(new byte[]{}, 227), paramsJson);
            }
            object.put(StringDecoder.decode(new byte[]{}, 173), isGuarded());
            // getInterceptFlag reports 0 whenever AdTrackInfo.isIntercepted says so, whatever flag
            // is stored.
            object.put(OpenOptions.decode(new byte[]{}, 181), getInterceptFlag());
            object.put(OpenOptions.decode(new byte[]{}, 114), getWeight());
            // cacheFlag and clickIntervalMs have no getters of their own here, so they are written
            // straight from the fields.
            object.put(OpenOptions.decode(new byte[]{}, 13), cacheFlag);
            object.put(OpenOptions.decode(new byte[]{}, 244), clickIntervalMs);
            com.bytedance.sdk.openadsdk.core.ugeno.config.MediaConfig mediaConfig = getMediaConfig();
            if (mediaConfig != null) {
                JSONObject mediaJson = new JSONObject();
                mediaJson.put(OpenOptions.decode(new byte[]{}, 89), mediaConfig.getId());
                mediaJson.put(OpenOptions.decode(new byte[]{}, 124), mediaConfig.getUrl());
                mediaJson.put(StringDecoder.decode(new byte[]{}, 2), mediaConfig.getVersion());
                mediaJson.put(StringDecoder.decode(new byte[]{}, 117), mediaConfig.getMd5());
                object.put(StringDecoder.decode(new byte[]{}, 41), mediaJson);
            }
            // putOpt leaves the template extra out when it is null. The other template entries use
            // put.
            com.bytedance.sdk.openadsdk.core.ugeno.view.DynamicTemplateInfo templateInfo = getTemplateInfo();
            if (templateInfo != null) {
                JSONObject templateJson = new JSONObject();
                templateJson.put(StringDecoder.decode(new byte[]{}, 68),
                        templateInfo.getId());
                templateJson.put(StringDecoder.decode(new byte[]{}, 17), templateInfo.getUrl());
                templateJson.put(OpenOptions.decode(new byte[]{}, 129), templateInfo.getVersion());
                templateJson.put(OpenOptions.decode(new byte[]{}, 87), templateInfo.getMd5());
                templateJson.putOpt(StringDecoder.decode(new byte[]{}, 196),
                        templateInfo.getExtra());
                object.put(OpenOptions.decode(new byte[]{}, 149), templateJson);
            }
            object.put(StringDecoder.decode(new byte[]{}, 4), getOwnerId());
            object.put(StringDecoder.decode(new byte[]{},
                    211), getRenderSequence());
            object.put(StringDecoder.decode(new byte[]{}, 158), getSourceName());
            object.put(StringDecoder.decode(new byte[]{}, 133), getTemplateUrl());
            object.put(StringDecoder.decode(new byte[]{}, 127), getTrackerTag());
            object.put(OpenOptions.decode(new byte[]{}, 167), shouldIncludeSnapshot());
            // The snapshot object goes out only while includeSnapshot is set. The flag itself is
            // written either way.
            if (shouldIncludeSnapshot()) {
                object.put(OpenOptions.decode(new byte[]{}, 212), getSnapshotJson());
            }
            object.put(OpenOptions.decode(new byte[]{}, 98), getDescription());
            object.put(StringDecoder.decode(new byte[]{}, 49),
                    isGuided());
            AdMaterial adMaterial = getAdMaterial();
            if (adMaterial != null) {
                JSONObject materialJson = new JSONObject();
                materialJson.put(StringDecoder.decode(new byte[]{}, 248),
                        adMaterial.getAppName());
                materialJson.put(StringDecoder.decode(new byte[]{}, 119), adMaterial.getPackageName());
                materialJson.put(StringDecoder.decode(new byte[]{}, 156), adMaterial.getVersionName());
                materialJson.put(StringDecoder.decode(new byte[]{}, 241), adMaterial.getDeveloper());
                materialJson.put(OpenOptions.decode(new byte[]{}, 46), adMaterial.getPermissionsUrl());
                materialJson.put(OpenOptions.decode(new byte[]{}, 113),
                        adMaterial.getPrivacyUrl());
                materialJson.put(OpenOptions.decode(new byte[]{}, 214), adMaterial.getDownloadUrl());
                materialJson.put(StringDecoder.decode(new byte[]{}, 153),
                        adMaterial.getIconUrl());
                materialJson.put(OpenOptions.decode(new byte[]{}, 111), adMaterial.getScore());
                materialJson.put(OpenOptions.decode(new byte[]{}, 155),
                        adMaterial.getCommentCount());
                materialJson.put(StringDecoder.decode(new byte[]{}, 134), adMaterial.getAppSize());
                materialJson.put(OpenOptions.decode(new byte[]{}, 151),
                        adMaterial.getDescription());
                object.put(OpenOptions.decode(new byte[]{}, 74), materialJson);
            }
            TemplateRef templateRef = getTemplateRef();
            if (templateRef != null) {
                JSONObject templateRefJson = new JSONObject();
                templateRefJson.put(OpenOptions.decode(new byte[]{}, 180), templateRef.getId());
                templateRefJson.put(OpenOptions.decode(new byte[]{}, 247), templateRef.getUrl());
                templateRefJson.put(StringDecoder.decode(new byte[]{}, 47), templateRef.getVersion());
                object.put(OpenOptions.decode(new byte[]{}, 85), templateRefJson);
            }
            if (getStatsJson() != null) {
                object.put(OpenOptions.decode(new byte[]{}, 209), getStatsJson());
            }
            object.put(StringDecoder.decode(new byte[]{}, 34),
                    getLinkType());
            object.put(OpenOptions.decode(new byte[]{}, 159), getTrackType());
            // Writes 1 only for a pause flag of exactly 1. setPauseFlag never stores anything but
            // 0 or 1, so this matches the stored value.
            object.put(StringDecoder.decode(new byte[]{}, 121),
                    getPauseFlag() == 1 ? 1 : 0);
            object.put(OpenOptions.decode(new byte[]{}, 166), getOriginalUrl());
            object.put(StringDecoder.decode(new byte[]{}, 165), getHint());
            object.put(StringDecoder.decode(new byte[]{}, 98), getHeadline());
            object.put(OpenOptions.decode(new byte[]{}, 121),
                    getRedirectUrl());
            object.put(OpenOptions.decode(new byte[]{}, 29), getCompressLevel());
            object.put(OpenOptions.decode(new byte[]{}, 232), getQuickLevel());
            object.put(OpenOptions.decode(new byte[]{}, 105), getVolume());
            object.put(OpenOptions.decode(new byte[]{}, 31), getStage());
            object.put(StringDecoder.decode(new byte[]{}, 67), getTextSize());
            object.put(OpenOptions.decode(new byte[]{}, 241), getNoTitleStyle());
            object.put(OpenOptions.decode(new byte[]{}, 135), getDelaySeconds());
            object.put(StringDecoder.decode(new byte[]{}, 115), getOrderIndex());
            object.put(OpenOptions.decode(new byte[]{}, 206), getSampleRate());
            object.put(OpenOptions.decode(new byte[]{}, 30), getIntervalMs());
            object.put(OpenOptions.decode(new byte[]{}, 12), getInteractionStyle());
            object.put(OpenOptions.decode(new byte[]{}, 153), getMediaTag());
            object.put(OpenOptions.decode(new byte[]{}, 158), getPublishTime());
            object.put(OpenOptions.decode(new byte[]{}, 210), getGroupId());
            object.put(OpenOptions.decode(new byte[]{}, 107),
                    isWakeUp());
            object.put(StringDecoder.decode(new byte[]{}, 160), getViewTag());
            object.put(OpenOptions.decode(new byte[]{}, 3), getNotice());
            object.put(OpenOptions.decode(new byte[]{}, 140), isWaiting());
            object.put(StringDecoder.decode(new byte[]{}, 116), getLoadTime());
            object.put(OpenOptions.decode(new byte[]{}, 32), getRequestTime());
            if (renderInfo != null) {
                object.put(StringDecoder.decode(new byte[]{}, 218),
                        renderInfo.getPayload());
            }
            NativeConfig nativeConfig = getNativeConfig();
            if (nativeConfig != null) {
                JSONObject nativeJson = new JSONObject();
                nativeJson.put(OpenOptions.decode(new byte[]{}, 213), nativeConfig.getStyle());
                nativeJson.put(StringDecoder.decode(new byte[]{}, 105), nativeConfig.getWidth());
                nativeJson.put(OpenOptions.decode(new byte[]{}, 132), nativeConfig.getHeight());
                object.put(StringDecoder.decode(new byte[]{}, 86), nativeJson);
            }
            object.put(OpenOptions.decode(new byte[]{}, 85), getSourceType());
        } catch (Exception ignored) {}
        // From here on each section has its own try, so a failure in one section loses only that
        // section's keys. The supplement info is written with no guard of its own.
        if (getSupplementInfo() != null) {
            getSupplementInfo().writeTo(object);
        }
        try {
            object.put(OpenOptions.decode(new byte[]{}, 243), getMaterialKey());
            object.put(StringDecoder.decode(new byte[]{}, 138), getWidthFactor());
            object.put(OpenOptions.decode(new byte[]{}, 107), getEventMode());
            object.put(OpenOptions.decode(new byte[]{}, 146), getLinkText());
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.LogHelper.printStack(e);
        }
        try {
            object.put(OpenOptions.decode(new byte[]{}, 50), getReason());
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.LogHelper.printStack(e);
        }
        // WebUrlGuard and ExtensionInfo also write into the top-level object through their own
        // methods.
        WebUrlGuard webUrlGuard = getWebUrlGuard();
        if (webUrlGuard != null) {
            webUrlGuard.putMode(object);
        }
        ExtensionInfo extensionInfo = getExtensionInfo();
        if (extensionInfo != null) {
            extensionInfo.writeTo(object);
        }
        // The authorisation details are written as a nested object. Any exception while building
        // it just leaves that object out.
        AuthInfo authInfo = getAuthInfo();
        if (authInfo != null) {
            try {
                JSONObject authJson = new JSONObject();
                authJson.put(StringDecoder.decode(new byte[]{}, 5), authInfo.getAppName());
                authJson.put(StringDecoder.decode(new byte[]{}, 127),
                        authInfo.getVersion());
                authJson.put(StringDecoder.decode(new byte[]{}, 38), authInfo.getDeveloper());
                authJson.put(StringDecoder.decode(new byte[]{}, 151), authInfo.getPrivacyUrl());
                authJson.put(StringDecoder.decode(new byte[]{}, 78), authInfo.getPermissionUrl());
                authJson.put(OpenOptions.decode(new byte[]{}, 145), authInfo.getDescription());
                object.put(OpenOptions.decode(new byte[]{}, 180), authJson);
            } catch (Exception ignored) {}
        }
        // The dislike record's fields go into a nested object. A failure while building it leaves
        // the record out without affecting other sections.
        DislikeRecord dislikeRecord = getDislikeRecord();
        if (dislikeRecord != null) {
            try {
                JSONObject recordJson = new JSONObject();
                recordJson.put(StringDecoder.decode(new byte[]{}, 200), dislikeRecord.getId());
                recordJson.put(StringDecoder.decode(new byte[]{}, 173), dislikeRecord.getReason());
                recordJson.put(OpenOptions.decode(new byte[]{}, 225),
                        dislikeRecord.getTime());
                recordJson.put(StringDecoder.decode(new byte[]{}, 99),
                        dislikeRecord.getType());
                recordJson.put(OpenOptions.decode(new byte[]{}, 154), dislikeRecord.getSource());
                recordJson.put(StringDecoder.decode(new byte[]{}, 200),
                        dislikeRecord.getExtra());
                recordJson.put(StringDecoder.decode(new byte[]{}, 156), dislikeRecord.getCount());
                object.put(StringDecoder.decode(new byte[]{}, 227), recordJson);
            } catch (Exception ignored) {}
        }
        ExposureInfo exposureInfo = getExposureInfo();
        if (exposureInfo != null) {
            try {
                object.put(OpenOptions.decode(new byte[]{}, 106), exposureInfo.toJson());
            } catch (JSONException e) {
                com.bytedance.sdk.component.utils.LogHelper.printStack(e);
            }
        }
        AdDataInfo adDataInfo = getAdDataInfo();
        if (adDataInfo != null) {
            try {
                object.put(OpenOptions.decode(new byte[]{}, 39),
                        adDataInfo.toJson());
            } catch (JSONException ignored) {}
        }
        ExposureRecord exposureRecord = getExposureRecord();
        if (exposureRecord != null) {
            try {
                object.put(OpenOptions.decode(new byte[]{}, 57),
                        exposureRecord.toJson());
            } catch (JSONException ignored) {}
        }
        // trackingJson is put in as the same instance the ad holds. A failure here is ignored.
        JSONObject trackingJson = getTrackingJson();
        if (trackingJson != null) {
            try {
                object.put(OpenOptions.decode(new byte[]{}, 4), trackingJson);
            } catch (Exception ignored) {}
        }
        // The SDK info is written as a small nested object of its name and version.
        AdSdkInfo adSdkInfo = getAdSdkInfo();
        if (adSdkInfo != null) {
            try {
                JSONObject sdkJson = new JSONObject();
                sdkJson.put(OpenOptions.decode(new byte[]{}, 120), adSdkInfo.getName());
                sdkJson.put(OpenOptions.decode(new byte[]{}, 173), adSdkInfo.getVersion());
                object.put(OpenOptions.decode(new byte[]{}, 23), sdkJson);
            } catch (Exception ignored) {}
        }
        try {
            object.put(StringDecoder.decode(new byte[]{}, 207), isReady());
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.LogHelper.printStack(e);
        }
        // The secondary URL and the open policy go out together, and only when that URL is
        // non-empty. The aux info is written regardless.
        try {
            object.put(OpenOptions.decode(new byte[]{}, 193), getAuxInfo());
            String secondaryUrl = getSecondaryUrl();
            if (!TextUtils.isEmpty(secondaryUrl)) {
                object.put(OpenOptions.decode(new byte[]{}, 238), secondaryUrl);
                object.put(StringDecoder.decode(new byte[]{}, 47), getOpenPolicy());
            }
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.LogHelper.printStack(e);
        }
        // Render, log-extra and resource JSON are written together. A null one drops only its own
        // key.
        try {
            object.put(OpenOptions.decode(new byte[]{}, 209), getRenderJson());
            object.put(OpenOptions.decode(new byte[]{}, 110), getLogExtraJson());
            object.put(StringDecoder.decode(new byte[]{}, 218), getResourceJson());
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.LogHelper.printStack(e);
        }
        // The validator and the control config run under a catch of Throwable, so even errors
        // thrown from them do not stop serialisation.
        try {
            AdValidator adValidator = this.adValidator;
            if (adValidator != null) {
                adValidator.fillJson(object);
            }
        } catch (Throwable ignored) {}
        try {
            AdControlConfig adControlConfig = this.adControlConfig;
            if (adControlConfig != null) {
                adControlConfig.writeJson(object);
            }
        } catch (Throwable ignored) {}
        // Builds a title object and a lists object holding a parameter array and a video array,
        // the same shape parseExtraAdInfo reads. Null parameters and null videos are skipped, so
        // the arrays can be shorter than the source lists.
        ExtraAdInfo extraAdInfo = getExtraAdInfo();
        if (extraAdInfo != null) {
            try {
                JSONObject titleJson = new JSONObject();
                titleJson.put(StringDecoder.decode(new byte[]{},
                        156), extraAdInfo.getTitle());
                JSONArray array = new JSONArray();
                List<AdParam> list = extraAdInfo.getParams();
                if (list != null) {
                    for (AdParam param : list) {
                        if (param != null) {
                            JSONObject paramJson = new JSONObject();
                            paramJson.put(OpenOptions.decode(new byte[]{}, 106),
                                    param.getWidth());
                            paramJson.put(StringDecoder.decode(new byte[]{}, 159), param.getHeight());
                            paramJson.put(OpenOptions.decode(new byte[]{}, 136), param.getUrl());
                            array.put(paramJson);
                        }
                    }
                }
                JSONArray videoArray = new JSONArray();
                List<com.bykv.vk.openvk.component.video.api.model.VideoUrlModel> videos = extraAdInfo.getVideos();
                if (videos != null) {
                    for (com.bykv.vk.openvk.component.video.api.model.VideoUrlModel video : videos) {
                        if (video != null) {
                            JSONObject videoJson = new JSONObject();
                            videoJson.put(OpenOptions.decode(new byte[]{}, 240), video.getDefinition());
                            videoJson.put(StringDecoder.decode(new byte[]{}, 235),
                                    video.getCodec());
                            videoJson.put(OpenOptions.decode(new byte[]{}, 240), video.getFileHash());
                            videoJson.put(OpenOptions.decode(new byte[]{}, 94), video.getSize());
                            videoArray.put(videoJson);
                        }
                    }
                }
                JSONObject listsJson = new JSONObject();
                listsJson.put(StringDecoder.decode(new byte[]{}, 154), array);
                listsJson.put(OpenOptions.decode(new byte[]{}, 62),
                        videoArray);
                JSONObject extraJson = new JSONObject();
                extraJson.put(StringDecoder.decode(new byte[]{}, 144), titleJson);
                extraJson.put(StringDecoder.decode(new byte[]{}, 116), listsJson);
                object.put(OpenOptions.decode(new byte[]{}, 41), extraJson);
            } catch (JSONException ignored) {}
        }
        // Loop, landing and click settings are written last. isQuickOpenEnabled contributes true
        // only when quickOpen is set and the landing mode is 1.
        try {
            object.put(StringDecoder.decode(new byte[]{},
                    122), getLoopFlag());
            object.put(OpenOptions.decode(new byte[]{}, 218), getLandingMode());
            object.put(StringDecoder.decode(new byte[]{}, 57), getClickMode());
            object.put(OpenOptions.decode(new byte[]{}, 35), isQuickOpenEnabled());
            object.put(OpenOptions.decode(new byte[]{}, 142), getWrapType());
        } catch (Throwable ignored) {}
        return object;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getExtraGroup() {
        return extraGroup;
    }

    public String getSecondaryUrl() {
        return secondaryUrl;
    }

    /**
     * Concatenates the hash code, the package id and the request time as text. Example: hash 42,
     * package id "p" and request time 7 give "42p7". A null package id appears as the text null.
     * Because the key includes the hash code, it changes whenever uniqueId or adExtraJson change.
     */
    public String getCacheKey() {
        return hashCode() + getPackageId() + getRequestTime();
    }

    /**
     * Any level other than 1 counts as not compressed, so the default 0 does too.
     */
    public boolean isNotCompressed() {
        return getCompressLevel() != 1;
    }

    public String getNotice() {
        return notice;
    }

    public int getPinned() {
        return pinned;
    }

    public AdSlotConfig getSlotConfig() {
        return slotConfig;
    }

    public int getPlayCount() {
        return playCount;
    }

    public List<AdParam> getParams() {
        return params;
    }

    public int getZoneType() {
        return zoneType;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Values outside 0..50 are reset to 0 and stored before returning. Example: 60 or -1 read as
     * 0, while 25 is kept. The setter stores anything, so this getter is where the range is
     * enforced.
     */
    public float getPaddingFactor() {
        float paddingFactor = this.paddingFactor;
        if (paddingFactor < 0.0F || paddingFactor > 50.0F) {
            this.paddingFactor = 0.0F;
        }
        return this.paddingFactor;
    }

    public String getViewTag() {
        return viewTag;
    }

    public boolean isPinned() {
        return getPinned() == 1;
    }

    public int getRankLevel() {
        return rankLevel;
    }

    public ExposureInfo getExposureInfo() {
        return exposureInfo;
    }

    public boolean isGuarded() {
        return guarded;
    }

    public DynamicInfo getDynamicInfo() {
        return dynamicInfo;
    }

    public RewardInfo getRewardInfo() {
        return rewardInfo;
    }

    public AdMaterial getAdMaterial() {
        return adMaterial;
    }

    public AuthInfo getAuthInfo() {
        return authInfo;
    }

    public JSONObject getSettingsJson() {
        return settingsJson;
    }

    public TemplateRef getTemplateRef() {
        return templateRef;
    }

    public int getJumpFlag() {
        return jumpFlag;
    }

    public NativeConfig getNativeConfig() {
        return nativeConfig;
    }

    public FlagConfig getFlagConfig() {
        return flagConfig;
    }

    public boolean isLoaded() {
        return loadedFlag;
    }

    public int getQuickLevel() {
        return quickLevel;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public boolean isFullscreen() {
        return fullscreenFlag == 1;
    }

    public AdModel getAdModel() {
        return adModel;
    }

    public int getWeight() {
        return weight;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Out-of-range ratios are replaced by 0.07 and stored. Example: 0.2 or 0.05 read as 0.07,
     * while 0.1 stays. The field starts at 0.07, which is inside the range.
     */
    public float getRewardRatio() {
        float rewardRatio = this.rewardRatio;
        if (rewardRatio < 0.07F || rewardRatio > 0.175F) {
            this.rewardRatio = 0.07F;
        }
        return this.rewardRatio;
    }

    public com.bytedance.sdk.openadsdk.core.ugeno.view.DynamicTemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    public int getSlotButtonHeight() {
        AdSlotConfig slotConfig = this.slotConfig;
        if (slotConfig == null) {
            return 82;
        }
        return slotConfig.getButtonHeight();
    }

    public boolean isHidden() {
        return getHideFlag() == 1;
    }

    public int getEventMode() {
        return eventMode;
    }

    public int getLandingMode() {
        return landingMode;
    }

    public String getMaterialKey() {
        return materialKey;
    }

    public int getOriginType() {
        return originType;
    }

    public int getRevision() {
        return revision;
    }

    public boolean isGuided() {
        return guided;
    }

    public AdValidator getAdValidator() {
        return adValidator;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public AdParam getMainParam() {
        return mainParam;
    }

    public boolean isAutoOpen() {
        return autoOpen;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public WebUrlGuard getWebUrlGuard() {
        return webUrlGuard;
    }

    public AdSlotConfig.SlotOption getSlotOption() {
        AdSlotConfig slotConfig = this.slotConfig;
        if (slotConfig != null) {
            return slotConfig.getOption();
        }
        return null;
    }

    public AdExtraInfo getAdExtraInfo() {
        return adExtraInfo;
    }

    public Map<String, Object> getExtraParams() {
        return extraParams;
    }

    public boolean isLandingEnabled() {
        return getLandingMode() == 1;
    }

    public int getInterceptFlag() {
        // Reports 0 whenever AdTrackInfo.isIntercepted(this) is true, regardless of the flag set
        // through setInterceptFlag. The stored flag is left untouched, so it shows again once that
        // check is false.
        if (AdTrackInfo.isIntercepted(this)) {
            return 0;
        }
        return interceptFlag;
    }

    public int getNoticeLevel() {
        return noticeLevel;
    }

    public String getExtraText() {
        return extraText;
    }

    public int getPauseFlag() {
        return pauseFlag;
    }

    public int getSerialType() {
        return serialType;
    }

    public AdSdkInfo getAdSdkInfo() {
        return adSdkInfo;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public int getPageType() {
        return pageType;
    }

    public ExtraAdInfo getExtraAdInfo() {
        return extraAdInfo;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    /**
     * Without a TimingConfig, the duration and the maximum duration both read as 90, and
     * getTimingDelay reads as 0.
     */
    public int getTimingDuration() {
        TimingConfig timingConfig = this.timingConfig;
        if (timingConfig == null) {
            return 90;
        }
        return timingConfig.getDuration();
    }

    /**
     * Reads one integer from settingsJson under a decoded key. A missing settings object, a
     * missing key or a value that cannot be read as a number gives 0.
     */
    public int getSettingsValue() {
        JSONObject settings = settingsJson;
        if (settings != null) {
            return settings.optInt(StringDecoder.decode(new byte[]{}, 156), 0);
        }
        return 0;
    }

    public int getSlotBannerWidth() {
        AdSlotConfig slotConfig = this.slotConfig;
        if (slotConfig == null) {
            return 236;
        }
        return slotConfig.getBannerWidth();
    }

    public int getDelaySeconds() {
        return delaySeconds;
    }

    public DislikeRecord getDislikeRecord() {
        return dislikeRecord;
    }

    /**
     * Needs both the quickOpen flag and a landing mode of 1. Setting only one of them keeps this
     * false.
     */
    public boolean isQuickOpenEnabled() {
        return quickOpen && isLandingEnabled();
    }

    public int getTimingDelay() {
        TimingConfig timingConfig = this.timingConfig;
        if (timingConfig == null) {
            return 0;
        }
        return timingConfig.getDelay();
    }

    /**
     * A percent at or below zero is reset to 100 and stored, so zero and negative values never
     * come out. The multiply-and-divide by 1000 returns the same value up to float rounding.
     * Example: 0 reads as 100, and 37.5 stays 37.5.
     */
    public float getPercent() {
        if (percent <= 0.0F) {
            percent = 100.0F;
        }
        return percent * 1000.0F / 1000.0F;
    }

    public int getPosition() {
        return position;
    }

    public RewardVideoConfig getRewardVideoConfig() {
        return rewardVideoConfig;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getSource() {
        return source;
    }

    public JSONObject getResourceJson() {
        return resourceJson;
    }

    public String getHint() {
        return hint;
    }

    public int getTimingMaxDuration() {
        TimingConfig timingConfig = this.timingConfig;
        if (timingConfig == null) {
            return 90;
        }
        return timingConfig.getMaxDuration();
    }

    public PlaybackFlags getPlaybackFlags() {
        return playbackFlags;
    }

    public long getCreateTime() {
        return createTime;
    }

    public AdControlConfig getAdControlConfig() {
        return adControlConfig;
    }

    /**
     * Calls DislikeManager.ensureInit on every read before returning the field, so
     * isDislikeEnabled and toJson run that step as well. The returned value is whatever
     * setDislikeInfo stored.
     */
    public com.bytedance.sdk.openadsdk.core.dislike.reason.DislikeInfo getDislikeInfo() {
        DislikeManager.ensureInit();
        return dislikeInfo;
    }

    public int getHideFlag() {
        return hideFlag;
    }

    /**
     * With no slot config the slot counts as visible; only a config can hide it.
     */
    public boolean isSlotVisible() {
        AdSlotConfig slotConfig = this.slotConfig;
        return slotConfig == null || slotConfig.isVisible();
    }

    /**
     * Reads a string under a decoded key from the lazily parsed extra JSON, giving null when the
     * key is absent. If there is no parsed extra, the null dereference is caught by the Throwable
     * handler and null comes back, so this method never throws.
     */
    public String getExtraValue() {
        String value = null;
        try {
            value = getParsedExtra()
                    .optString(OpenOptions.decode(new byte[]{}, 188), null);
        } catch (Throwable ignored) {}
        return value;
    }

    public AdDataInfo getAdDataInfo() {
        return adDataInfo;
    }

    public ExtensionInfo getExtensionInfo() {
        return extensionInfo;
    }

    public boolean isAllowed() {
        return allowed;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getRenderSequence() {
        return renderSequence;
    }

    /**
     * Interaction styles 3 and 6 are the only ones treated as special; the default 0 is not.
     */
    public boolean isSpecialInteraction() {
        int type = getInteractionStyle();
        return type == 3 || type == 6;
    }

    public int getViewMode() {
        return viewMode;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public boolean isJumpEnabled() {
        return jumpFlag == 1;
    }

    public List<String> getExtraUrls() {
        return extraUrls;
    }

    /**
     * A positive VideoMaterialChecker result wins outright. Otherwise the ad needs at least one
     * parameter, or at least three when the display mode is 4, and every parameter must report
     * loaded. Example: display mode 4 with two loaded parameters gives false, while display mode 2
     * with one loaded parameter gives true.
     */
    public boolean isMaterialReady() {
        if (com.bytedance.sdk.openadsdk.core.video.check.VideoMaterialChecker.isReady(this)) {
            return true;
        }
        if (params.isEmpty()) {
            return false;
        }
        if (displayMode == 4 && params.size() < 3) {
            return false;
        }
        for (AdParam param : params) {
            if (!param.isLoaded()) {
                return false;
            }
        }
        return true;
    }

    public int getTextSize() {
        return textSize;
    }

    public boolean isLoopEnabled() {
        return getLoopFlag() == 1;
    }

    public boolean isCached() {
        return cached;
    }

    public JSONObject getLogExtraJson() {
        return logExtraJson;
    }

    public RenderInfo getRenderInfo() {
        return renderInfo;
    }

    /**
     * As with getSlotLabel, the fallback without a slot config is a decoded string, not an empty
     * one.
     */
    public String getSlotButtonText() {
        AdSlotConfig slotConfig = this.slotConfig;
        if (slotConfig == null) {
            return StringDecoder.decode(new byte[]{}, 74);
        }
        return slotConfig.getButtonText();
    }

    public AdSlotConfig.SlotItem getSecondarySlotItem() {
        AdSlotConfig slotConfig = this.slotConfig;
        if (slotConfig != null) {
            return slotConfig.getSecondaryItem();
        }
        return null;
    }

    public String getNameText() {
        return nameText;
    }

    /**
     * Returns the stored style only for title mode 4 with an empty description. Any other
     * combination gives 0, and toJson writes this derived value.
     */
    public int getNoTitleStyle() {
        if (titleMode == 4 && TextUtils.isEmpty(description)) {
            return noTitleStyle;
        }
        return 0;
    }

    public int getVolume() {
        return volume;
    }

    public int getSlotMargin() {
        AdSlotConfig slotConfig = this.slotConfig;
        if (slotConfig == null) {
            return 0;
        }
        return slotConfig.getMargin();
    }

    public long getQueueTime() {
        return queueTime;
    }

    public int getLinkType() {
        return linkType;
    }

    /**
     * Computed by AdTrackInfo.getLevel from this ad on each call; nothing is stored.
     */
    public int getTrackLevel() {
        return AdTrackInfo.getLevel(this);
    }

    public String getTrackerTag() {
        return trackerTag;
    }

    public long getServerTime() {
        return serverTime;
    }

    public int getInteractionStyle() {
        return interactionStyle;
    }

    public String getAuxInfo() {
        return auxInfo;
    }

    public TimingConfig getTimingConfig() {
        return timingConfig;
    }

    public String getAdExtraJson() {
        return adExtraJson;
    }

    /**
     * True only when both the extra value and matchKey are non-empty and the extra value does not
     * contain matchKey. Example: extra "abc" with key "b" is no mismatch, while key "z" is one. A
     * missing extra value or an empty key never counts. getExtraValue runs twice, but adExtraJson
     * is parsed only until one parse succeeds.
     */
    public boolean isMismatch() {
        return !TextUtils.isEmpty(getExtraValue()) && !TextUtils.isEmpty(matchKey)
                && !getExtraValue().contains(matchKey);
    }

    public BusinessInfo getBusinessInfo() {
        return businessInfo;
    }

    /**
     * Without a DisplayConfig the style defaults to 2.
     */
    public int getDisplayStyle() {
        DisplayConfig displayConfig = this.displayConfig;
        if (displayConfig == null) {
            return 2;
        }
        return displayConfig.getStyle();
    }

    /**
     * False when there is no dislike info; otherwise the info's own selectable flag decides.
     * getDislikeInfo runs twice here, so its init call happens twice.
     */
    public boolean isDislikeEnabled() {
        if (getDislikeInfo() != null) {
            return getDislikeInfo().isSelectable();
        }
        return false;
    }

    public int getIntervalMs() {
        return intervalMs;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public int getFlowType() {
        return flowType;
    }

    /**
     * Prefers a string stored in metaJson under a decoded key. When metaJson is absent, or the
     * string is missing or empty (optString gives an empty string for a missing key), it falls
     * back to getCacheKey, so some key is always produced.
     */
    public String getLogKey() {
        JSONObject metaJson = this.metaJson;
        String key;
        if (metaJson != null) {
            key = metaJson.optString(OpenOptions.decode(new byte[]{}, 203));
        } else {
            key = "";
        }
        return TextUtils.isEmpty(key) ? getCacheKey() : key;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public int getPackMode() {
        return packMode;
    }

    public AdTrackInfo getAdTrackInfo() {
        return adTrackInfo;
    }

    public int getOpenPolicy() {
        return openPolicy;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getFrameMode() {
        return frameMode;
    }

    public JSONObject getExtraJson() {
        return extraJson;
    }

    public int getStage() {
        return stage;
    }

    public int getAudioMode() {
        return audioMode;
    }

    public String getBizTag() {
        return bizTag;
    }

    public DisplayConfig getDisplayConfig() {
        return displayConfig;
    }

    public String getPackageId() {
        return packageId;
    }

    // Integer.MIN_VALUE selects a default by source type; the result is kept within 500..3000.
    public void setIntervalMs(int value) {
        // Examples: 200 becomes 500, 1500 stays, and 5000 becomes 3000. The Integer.MIN_VALUE
        // default reads getSourceType, so setSourceType must run first for source type 3 to get
        // 500 instead of 1000.
        int minimum = 500;
        if (value == Integer.MIN_VALUE) {
            if (getSourceType() == 3) {
                value = 500;
            } else {
                value = 1000;
            }
        }
        intervalMs = value >= 500 ? value > 3000 ? 3000 : value : minimum;
    }

    public void setInterceptFlag(int interceptFlag) {
        this.interceptFlag = interceptFlag;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setTitleMode(int titleMode) {
        this.titleMode = titleMode;
    }

    /**
     * Accepts 0..180 inclusive. Any other value, such as -1 or 200, stores 50 rather than being
     * rejected.
     */
    public void setDelaySeconds(int delaySeconds) {
        if (delaySeconds >= 0 && delaySeconds <= 180) {
            this.delaySeconds = delaySeconds;
            return;
        }
        this.delaySeconds = 50;
    }

    public void setRevision(int revision) {
        this.revision = revision;
    }

    // Only the first non-zero value is kept.
    public void setFirstSource(int firstSource) {
        if (this.firstSource == 0) {
            this.firstSource = firstSource;
        }
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public void setWidthFactor(int widthFactor) {
        this.widthFactor = widthFactor;
    }

    public void setTrackType(int trackType) {
        this.trackType = trackType;
    }

    public int getLoopFlag() {
        return loopFlag;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public void setRankLevel(int rankLevel) {
        this.rankLevel = rankLevel;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setEventMode(int eventMode) {
        this.eventMode = eventMode;
    }

    public void setJumpFlag(int jumpFlag) {
        this.jumpFlag = jumpFlag;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public void setNoticeLevel(int noticeLevel) {
        this.noticeLevel = noticeLevel;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setInteractionStyle(int interactionStyle) {
        this.interactionStyle = interactionStyle;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setFrameMode(int frameMode) {
        this.frameMode = frameMode;
    }

    /**
     * Values outside 0..100 are ignored, and the previous volume, initially 100, is kept.
     */
    public void setVolume(int volume) {
        if (volume >= 0 && volume <= 100) {
            this.volume = volume;
        }
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setPinned(int pinned) {
        this.pinned = pinned;
    }

    /**
     * Only 1 is stored as 1. Every other value, including 2 or -1, stores 0.
     */
    public void setPauseFlag(int value) {
        pauseFlag = value != 1 ? 0 : value;
    }

    public void setFlowType(int flowType) {
        this.flowType = flowType;
    }

    /**
     * Clamps into 12..20: 8 stores 12, 25 stores 20, and 16 stays. The field starts at 0, so
     * getTextSize returns 0 until this setter runs.
     */
    public void setTextSize(int value) {
        if (value < 12) {
            value = 12;
        }
        textSize = value > 20 ? 20 : value;
    }

    public void setOriginType(int originType) {
        this.originType = originType;
    }

    public void setClickIntervalMs(int clickIntervalMs) {
        this.clickIntervalMs = clickIntervalMs;
    }

    public void setSerialType(int serialType) {
        this.serialType = serialType;
    }

    public void setLoopFlag(int loopFlag) {
        this.loopFlag = loopFlag;
    }

    public void setOpenPolicy(int openPolicy) {
        this.openPolicy = openPolicy;
    }

    public void setFullscreenFlag(int fullscreenFlag) {
        this.fullscreenFlag = fullscreenFlag;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setQuickLevel(int quickLevel) {
        this.quickLevel = quickLevel;
    }

    public void setRatioValue(int ratioValue) {
        this.ratioValue = ratioValue;
    }

    /**
     * Accepts 1..9. Zero, negative values and values of 10 or more store 3, which differs from the
     * initial value 2.
     */
    public void setStage(int stage) {
        if (stage > 0 && stage <= 9) {
            this.stage = stage;
            return;
        }
        this.stage = 3;
    }

    public void setZoneType(int zoneType) {
        this.zoneType = zoneType;
    }

    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
    }

    public int getFirstSource() {
        return firstSource;
    }

    public void setRenderSequence(int renderSequence) {
        this.renderSequence = renderSequence;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public void setWrapType(int wrapType) {
        this.wrapType = wrapType;
    }

    public void setAppearance(int appearance) {
        this.appearance = appearance;
    }

    public void setSlotIndex(int slotIndex) {
        this.slotIndex = slotIndex;
    }

    public void setAlignMode(int alignMode) {
        this.alignMode = alignMode;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setHideFlag(int hideFlag) {
        this.hideFlag = hideFlag;
    }

    public void setNoTitleStyle(int noTitleStyle) {
        this.noTitleStyle = noTitleStyle;
    }

    public void setCacheFlag(int cacheFlag) {
        this.cacheFlag = cacheFlag;
    }

    public void setCompressLevel(int compressLevel) {
        this.compressLevel = compressLevel;
    }

    public void setCreativeRef(String creativeRef) {
        this.creativeRef = creativeRef;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setAuxInfo(String auxInfo) {
        this.auxInfo = auxInfo;
    }

    public void setAdExtraJson(String adExtraJson) {
        this.adExtraJson = adExtraJson;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setClickMode(int clickMode) {
        this.clickMode = clickMode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setMaterialTag(String materialTag) {
        this.materialTag = materialTag;
    }

    public void setSessionTag(String sessionTag) {
        this.sessionTag = sessionTag;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setMaterialKey(String materialKey) {
        this.materialKey = materialKey;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    public void setGuarded(boolean guarded) {
        this.guarded = guarded;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setQueryTag(String queryTag) {
        this.queryTag = queryTag;
    }

    public void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setNameText(String nameText) {
        this.nameText = nameText;
    }

    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    public void setQuickOpen(boolean quickOpen) {
        this.quickOpen = quickOpen;
    }

    public void setSecondaryUrl(String secondaryUrl) {
        this.secondaryUrl = secondaryUrl;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setExtraGroup(String extraGroup) {
        this.extraGroup = extraGroup;
    }

    public void setLandingMode(int landingMode) {
        this.landingMode = landingMode;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setBizTag(String bizTag) {
        this.bizTag = bizTag;
    }

    public void setMatchKey(String matchKey) {
        this.matchKey = matchKey;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setMediaTag(String mediaTag) {
        this.mediaTag = mediaTag;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setGuided(boolean guided) {
        this.guided = guided;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public void setIncludeSnapshot(boolean includeSnapshot) {
        this.includeSnapshot = includeSnapshot;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setViewTag(String viewTag) {
        this.viewTag = viewTag;
    }

    public void setNativeFlag(boolean nativeFlag) {
        this.nativeFlag = nativeFlag;
    }

    /**
     * Replaces extraAdInfo with a fresh object whenever the argument is non-null, even if the
     * argument holds neither the title object nor the lists object. A null argument leaves the
     * current extra info untouched. The parameter and video lists are attached before they are
     * filled, and only when their arrays exist, so an absent array leaves that list unset.
     */
    public void parseExtraAdInfo(JSONObject object) {
        if (object != null) {
            extraAdInfo = new ExtraAdInfo();
            JSONObject titleJson = object.optJSONObject(OpenOptions.decode(new byte[]{}, 168));
            if (titleJson != null) {
                extraAdInfo.setTitle(titleJson.optString(OpenOptions.decode(new byte[]{}, 141)));
            }
            JSONObject listsJson = object.optJSONObject(OpenOptions.decode(new byte[]{}, 254));
            if (listsJson != null) {
                JSONArray array = listsJson.optJSONArray(StringDecoder.decode(new byte[]{}, 16));
                int index = 0;
                if (array != null) {
                    ArrayList<AdParam> list = new ArrayList<>();
                    extraAdInfo.setParams(list);
                    // Entries that are not JSON objects are skipped, so the list can be shorter
                    // than the array. A missing height or width reads as 0, and a missing URL as
                    // an empty string.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject paramJson = array.optJSONObject(i);
                        if (paramJson != null) {
                            AdParam param = new AdParam();
                            param.setHeight(paramJson.optInt(OpenOptions.decode(new byte[]{},
                                    67)));
                            param.setWidth(paramJson.optInt(StringDecoder.decode(new byte[]{}, 59)));
                            param.setUrl(paramJson.optString(OpenOptions.decode(new byte[]{}, 43)));
                            list.add(param);
                        }
                    }
                }
                JSONArray videoArray = listsJson.optJSONArray(OpenOptions.decode(new byte[]{}, 18));
                if (videoArray != null) {
                    ArrayList<com.bykv.vk.openvk.component.video.api.model.VideoUrlModel> list = new ArrayList<>();
                    extraAdInfo.setVideos(list);
                    // The video loop runs on index, which starts at 0 and is not touched by the
                    // parameter loop above.
                    for (; index < videoArray.length(); index++) {
                        JSONObject videoJson = videoArray.optJSONObject(index);
                        if (videoJson != null) {
                            com.bykv.vk.openvk.component.video.api.model.VideoUrlModel video = new com.bykv.vk.openvk.component.video.api.model.VideoUrlModel();
                            video.setFileHash(videoJson.optString(OpenOptions.decode(new byte[]{}, 51)));
                            video.setUrl(videoJson.optString(OpenOptions.decode(new byte[]{}, 1)));
                            video.setSize(videoJson.optDouble(OpenOptions.decode(new byte[]{}, 78)));
                            video.setDefinition(videoJson.optString(OpenOptions.decode(new byte[]{}, 114)));
                            list.add(video);
                        }
                    }
                }
            }
        }
    }

    public void setWaiting(boolean waitFlag) {
        this.waitFlag = waitFlag;
    }

    /**
     * True when metaJson holds 1 under a decoded key. A null ad, an absent metaJson or any other
     * value gives false; for a null ad the dereference throws inside the try and the catch turns
     * that into false.
     */
    public static boolean isMetaFlagged(AdInfo2 adInfo) {
        try {
            if (adInfo.getMetaJson() != null && adInfo.getMetaJson()
                    .optInt(StringDecoder.decode(new byte[]{}, 255)) == 1) {
                return true;
            }
        } catch (Exception ignored) {}
        return false;
    }

    public void setLogExtraJson(JSONObject logExtraJson) {
        this.logExtraJson = logExtraJson;
    }

    public void setWakeUp(boolean wakeUp) {
        this.wakeUp = wakeUp;
    }

    public void setLoaded(boolean loadedFlag) {
        this.loadedFlag = loadedFlag;
    }

    public void setResourceJson(JSONObject resourceJson) {
        this.resourceJson = resourceJson;
    }

    public void setSettingsJson(JSONObject settingsJson) {
        this.settingsJson = settingsJson;
    }

    public void setSnapshotJson(JSONObject snapshotJson) {
        this.snapshotJson = snapshotJson;
    }

    public void setAutoOpen(boolean autoOpen) {
        this.autoOpen = autoOpen;
    }

    // Zero falls back to the current time in seconds.
    public void setServerTime(long serverTime) {
        // Any non-zero value, negative ones included, is stored as given.
        if (serverTime != 0L) {
            this.serverTime = serverTime;
            return;
        }
        this.serverTime = System.currentTimeMillis() / 1000L;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Display modes 5, 15 and 166 count as special; a null ad gives false.
     */
    public static boolean isSpecialDisplayMode(AdInfo2 adInfo) {
        if (adInfo == null) {
            return false;
        }
        return adInfo.getDisplayMode() == 5 || adInfo.getDisplayMode() == 15 || adInfo.getDisplayMode() == 166;
    }

    public void setExtraJson(JSONObject extraJson) {
        this.extraJson = extraJson;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setQueueTime(long queueTime) {
        this.queueTime = queueTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setMetaJson(JSONObject metaJson) {
        this.metaJson = metaJson;
    }

    /**
     * Only a cache flag of exactly 1 enables caching; a null ad gives false.
     */
    public static boolean isCacheEnabled(AdInfo2 adInfo) {
        if (adInfo == null) {
            return false;
        }
        return adInfo.cacheFlag == 1;
    }

    /**
     * Records the click time that checkRapidClick compares against; a null ad is ignored. Call
     * this on each accepted click, because checkRapidClick itself never updates the stored time.
     */
    public static void markClickTime(AdInfo2 adInfo) {
        if (adInfo == null) {
            return;
        }
        adInfo.lastClickTime = System.currentTimeMillis();
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setStatsJson(JSONObject statsJson) {
        this.statsJson = statsJson;
    }

    public void setTrackingJson(JSONObject trackingJson) {
        this.trackingJson = trackingJson;
    }

    public void setStyleJson(JSONObject styleJson) {
        this.styleJson = styleJson;
    }

    public void setRenderJson(JSONObject renderJson) {
        this.renderJson = renderJson;
    }

    // Returns true when clicked again within the interval since the last marked click, and reports it.
    public static boolean checkRapidClick(AdInfo2 adInfo) {
        boolean rapid = false;
        if (adInfo == null) {
            return false;
        }
        // Nothing is counted before the first markClickTime, or while the interval is 0 or
        // negative, so the default interval keeps the check off.
        if (adInfo.lastClickTime <= 0L) {
            return false;
        }
        if (adInfo.clickIntervalMs <= 0) {
            return false;
        }
        // Example: with an interval of 500 ms, a last marked click 300 ms ago counts as rapid and
        // one 700 ms ago does not. The comparison is strict, so a gap exactly equal to the
        // interval is not rapid.
        if (System.currentTimeMillis() - adInfo.lastClickTime < adInfo.clickIntervalMs) {
            rapid = true;
        }
        if (rapid) {
            adInfo.rapidClickCount++;
            // Each rapid click raises rapidClickCount and submits a report task to ReportManager.
            // The task reads the count and interval through the static accessors only when its
            // build method runs, not at submission, and attaches the raw extra JSON string.
            com.bytedance.sdk.openadsdk.core.report.ReportManager.getInstance().submit(new com.bytedance.sdk.openadsdk.tasks.base.ReportTask() {
                @Override
                public com.bytedance.sdk.openadsdk.core.tt.report.TaskResult build() throws Exception {
                    JSONObject object = new JSONObject();
                    object.put(StringDecoder.decode(new byte[]{}, 14), AdInfo2.getRapidClickCount(adInfo));
                    object.put(OpenOptions.decode(new byte[]{}, 15), AdInfo2.getClickIntervalMs(adInfo));
                    return com.bytedance.sdk.openadsdk.core.tt.report.ReportData.create()
                            .setType(StringDecoder.decode(new byte[]{},
                            73)).setExtra(adInfo.getAdExtraJson()).setData(object.toString());
                }
            }, OpenOptions.decode(new byte[]{}, 217));
        }
        return rapid;
    }

    public void setPaddingFactor(float paddingFactor) {
        this.paddingFactor = paddingFactor;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    /**
     * Only 1.0 and 2.0 are taken, stored as 1 or 2. Any other value, such as 1.5 or 0, stores 2.
     */
    public void setAudioMode(double value) {
        if (value != 2.0 && value != 1.0) {
            audioMode = 2;
            return;
        }
        audioMode = (int) value;
    }

    public void addParam(AdParam param) {
        params.add(param);
    }

    public void setRewardRatio(float rewardRatio) {
        this.rewardRatio = rewardRatio;
    }

    public void setTrackerTag(String trackerTag) {
        this.trackerTag = trackerTag;
    }

    public static boolean isOriginFlagged(AdInfo2 adInfo) {
        return adInfo != null && adInfo.getOriginType() == 1;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setMediaConfig(com.bytedance.sdk.openadsdk.core.ugeno.config.MediaConfig mediaConfig) {
        this.mediaConfig = mediaConfig;
    }

    public void setTemplateInfo(com.bytedance.sdk.openadsdk.core.ugeno.view.DynamicTemplateInfo templateInfo) {
        this.templateInfo = templateInfo;
    }

    /**
     * Follows the same rule as setAudioMode: 1.0 or 2.0 is kept, and anything else stores 2.
     */
    public void setPackMode(double value) {
        if (value != 2.0 && value != 1.0) {
            packMode = 2;
            return;
        }
        packMode = (int) value;
    }

    public void setGlobalConfig(GlobalAdConfig globalConfig) {
        this.globalConfig = globalConfig;
    }

    public void setAdControlConfig(AdControlConfig adControlConfig) {
        this.adControlConfig = adControlConfig;
    }

    public void setFlagConfig2(FlagConfig2 flagConfig2) {
        this.flagConfig2 = flagConfig2;
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public void setAdTrackInfo(AdTrackInfo adTrackInfo) {
        this.adTrackInfo = adTrackInfo;
    }

    public void setRewardVideoConfig(RewardVideoConfig rewardVideoConfig) {
        this.rewardVideoConfig = rewardVideoConfig;
    }

    public void setPlaybackFlags(PlaybackFlags playbackFlags) {
        this.playbackFlags = playbackFlags;
    }

    // A null argument replaces the current model with a copy of it.
    public void setAdModel(AdModel adModel) {
        // With a null argument and no current model, nothing changes. When a current model exists,
        // AdModelCopy builds the copy from it.
        if (adModel == null) {
            AdModel current = this.adModel;
            if (current != null) {
                this.adModel = new AdModelCopy(current);
                return;
            }
        } else {
            this.adModel = adModel;
        }
    }

    public void setBusinessInfo(BusinessInfo businessInfo) {
        this.businessInfo = businessInfo;
    }

    public void setSlotConfig(AdSlotConfig slotConfig) {
        this.slotConfig = slotConfig;
    }

    public void setAdMaterial(AdMaterial adMaterial) {
        this.adMaterial = adMaterial;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public void setMainParam(AdParam mainParam) {
        this.mainParam = mainParam;
    }

    public void setItemInfo(ItemInfo itemInfo) {
        this.itemInfo = itemInfo;
    }

    public void setSwitchConfig(SwitchConfig switchConfig) {
        this.switchConfig = switchConfig;
    }

    public void setAdItem(AdItem adItem) {
        this.adItem = adItem;
    }

    public void setExtraParams(Map<String, Object> extraParams) {
        this.extraParams = extraParams;
    }

    public void setDislikeInfo(com.bytedance.sdk.openadsdk.core.dislike.reason.DislikeInfo dislikeInfo) {
        this.dislikeInfo = dislikeInfo;
    }

    public void setAdExtraInfo(AdExtraInfo adExtraInfo) {
        this.adExtraInfo = adExtraInfo;
    }

    public void setFlagConfig(FlagConfig flagConfig) {
        this.flagConfig = flagConfig;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    /**
     * Besides storing the reference, registers its id and URL with UgenoHelper when the id is
     * non-empty; a null reference or an empty id is only stored. Setting the same reference again
     * registers it again.
     */
    public void setTemplateRef(TemplateRef templateRef) {
        this.templateRef = templateRef;
        if (templateRef != null) {
            String id = templateRef.getId();
            String url = this.templateRef.getUrl();
            if (!TextUtils.isEmpty(id)) {
                UgenoHelper.register(id, url);
            }
        }
    }

    public void setFeatureInfo(FeatureInfo featureInfo) {
        this.featureInfo = featureInfo;
    }

    public void setVideoConfig(VideoConfig videoConfig) {
        this.videoConfig = videoConfig;
    }

    public void setAuthInfo(AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    public void setRenderInfo(RenderInfo renderInfo) {
        this.renderInfo = renderInfo;
    }

    public void setDisplayConfig(DisplayConfig displayConfig) {
        this.displayConfig = displayConfig;
    }

    public void setTimingConfig(TimingConfig timingConfig) {
        this.timingConfig = timingConfig;
    }

    public void setInteractionConfig(InteractionConfig interactionConfig) {
        this.interactionConfig = interactionConfig;
    }

    public void setExposureInfo(ExposureInfo exposureInfo) {
        this.exposureInfo = exposureInfo;
    }

    public void setAdDataInfo(AdDataInfo adDataInfo) {
        this.adDataInfo = adDataInfo;
    }

    public void setExposureRecord(ExposureRecord exposureRecord) {
        this.exposureRecord = exposureRecord;
    }

    public void setDislikeRecord(DislikeRecord dislikeRecord) {
        this.dislikeRecord = dislikeRecord;
    }

    public void setAdSdkInfo(AdSdkInfo adSdkInfo) {
        this.adSdkInfo = adSdkInfo;
    }

    public void setNativeConfig(NativeConfig nativeConfig) {
        this.nativeConfig = nativeConfig;
    }

    public void setSupplementInfo(SupplementInfo supplementInfo) {
        this.supplementInfo = supplementInfo;
    }

    /**
     * Creates the VideoInfo on first use and makes the given model its primary one, replacing any
     * earlier primary model.
     */
    public void addVideo(com.bykv.vk.openvk.component.video.api.model.VideoUrlModel video) {
        if (videoInfo == null) {
            videoInfo = new VideoInfo();
        }
        videoInfo.setPrimaryModel(video);
    }

    public void setWebUrlGuard(WebUrlGuard webUrlGuard) {
        this.webUrlGuard = webUrlGuard;
    }

    public void setExtensionInfo(ExtensionInfo extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    public void setAdValidator(AdValidator adValidator) {
        this.adValidator = adValidator;
    }

    public void setDynamicConfig(DynamicConfig dynamicConfig) {
        this.dynamicConfig = dynamicConfig;
    }

    // Members the callers use under these names.
    private String adId;
    private String requestId;
    private String slotId;
    private String creativeId;
    private String codeId;
    private int materialType;
    private int materialSubType;
    private String logId;
    private int type;
    private int adType;
    private String ugenoData;
    private String tag;
    private String logExtra;
    private String title;
    private boolean nativeVideo;
    private String fallbackUrl;
    private int displayType;
    private String resourceKey;
    private String templateId;
    private int minPlayPercent;
    private int landingType;
    private int timeout;
    private String dataSource;
    private String defaultUrl;
    private int loadType;
    private int category;
    private String sessionKey;
    private String requestKey;
    private int slotType;
    private String linkUrl;
    private int playType;
    private String extra;
    private JSONObject extJson;
    private String appName;
    private String cacheType;
    private String subAdsJson;
    private String landingUrl;
    private String adTag;
    private String openUrl;
    private String deepLink;
    private JSONObject preloadConfig;
    private int playMode;
    private boolean excluded;
    private String iconUrl;
    private boolean preloadable;
    private boolean preloaded;
    private boolean immersive;
    private boolean passive;
    private String identifier;
    private String price;
    private int countdownSeconds;
    private String slotToken;
    private long cacheDuration;
    private String liveId;
    private String channel;
    private String appTitle;
    private String appDesc;
    private String secondaryTitle;
    private String summary;
    private String salt;
    private String textValue;
    private int pageCacheSwitch;
    private int recordRate;
    private JSONObject cacheConfig;
    private long duration;
    private String reportExtra;
    private String reportTag;
    private String videoKey;
    private String requestParams;
    private boolean blocked;
    private int cacheMode;
    private String payload;
    private int count;
    private int frequency;
    private boolean deepLinkEnabled;
    private long expireAtSeconds;
    private long cacheTimestamp;
    private boolean fromCache;
    private String refer;
    private String trackId;
    private String eventTag;
    private boolean bidding;
    private List<String> showUrls;
    private List<String> clickUrls;
    private int videoType;
    private int scenario;
    private boolean marked;
    private boolean skip;
    private String reqId;
    private String skipTrackingUrl;
    private int adLogoType;
    private int clickType;
    private boolean appAd;
    private String validityKey;
    private String validityExtra;
    private long preloadStatus;
    private long preloadResultCode;
    private String packageName;
    private long cacheSeconds;
    private String cacheTag;
    private int layoutMode;
    private BalanceInfo balanceInfo;
    private int mediaCacheType;
    private int rewardMode;
    private int progressPercent;
    private AdSettings settings;
    private AdSettings2 settings2;
    private AdSettings3 adSettings;
    private ItemConfigMap itemConfigMap;
    private float aspectRatio;
    private boolean webView;
    private String appId;
    private String liveUrl;
    private String id;
    private long timestamp;
    private String typeTag;
    private String eventKey;
    private int sequence;
    private String trackingData;
    private int displayOption;
    private int origin;
    private String caption;
    private int subType;
    private int choice;
    private String primaryText;
    private String secondaryText;
    private JSONObject baseJson;
    private String targetUrl;
    private TrackingParamConfig trackingParamConfig;
    private int status;
    private int deliveryType;
    private LinkConfig linkConfig;
    private boolean forceOpen;
    private int playbackStatus;
    private String roomId;
    private String adTagId;
    private boolean showing;
    private String reportId;
    private TemplateData templateData;
    private int maxCount;
    private String imageUrl;
    private boolean cacheDisabled;
    private String rawJson;
    private String splashUrl;
    private int trackDuration;
    private String trackUrl;
    private int level;
    private String innerTag;
    private String downloadKey;
    private AdModel materialModel;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getMaterialType() {
        return materialType;
    }

    public int getMaterialSubType() {
        return materialSubType;
    }

    public String getLogId() {
        return logId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAdType() {
        return adType;
    }

    public String getUgenoData() {
        return ugenoData;
    }

    public String getTag() {
        return tag;
    }

    public String getLogExtra() {
        return logExtra;
    }

    public String getTitle() {
        return title;
    }

    // A native video ad: the ad kind its extra JSON carries (AdSdkUtils.isNativeVideo reads it), or the flag.
    public boolean isNativeVideo() {
        return nativeVideo || com.bytedance.sdk.openadsdk.core.device.AdSdkUtils.isNativeVideo(this);
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public int getDisplayType() {
        return displayType;
    }

    public String getResourceKey() {
        return resourceKey;
    }

    public String getTemplateId() {
        return templateId;
    }

    public int getMinPlayPercent() {
        return minPlayPercent;
    }

    public int getLandingType() {
        return landingType;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public int getLoadType() {
        return loadType;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public int getCategory() {
        return category;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public int getSlotType() {
        return slotType;
    }

    public void setSlotType(int slotType) {
        this.slotType = slotType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getPlayType() {
        return playType;
    }

    public String getExtra() {
        return extra;
    }

    public JSONObject getExtJson() {
        return extJson;
    }

    public String getAppName() {
        return appName;
    }

    public String getCacheType() {
        return cacheType;
    }

    public void setSubAdsJson(String subAdsJson) {
        this.subAdsJson = subAdsJson;
    }

    // The draw page's tip config: no parser here sets it.
    private JSONObject tipConfig;

    public JSONObject getTipConfig() {
        return tipConfig;
    }

    public String getSubAdsJson() {
        return subAdsJson;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getAdTag() {
        return adTag;
    }

    public void setAdTag(String adTag) {
        this.adTag = adTag;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public JSONObject getPreloadConfig() {
        return preloadConfig;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public int getPlayMode() {
        return playMode;
    }

    public boolean isExcluded() {
        return excluded;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isPreloadable() {
        return preloadable;
    }

    public boolean isPreloaded() {
        return preloaded;
    }

    public boolean isImmersive() {
        return immersive;
    }

    public boolean isPassive() {
        return passive;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getPrice() {
        return price;
    }

    public int getCountdownSeconds() {
        return countdownSeconds;
    }

    // The feed video's countdown kind (1: 15 s, 2: 30 s, else none) and its video preload mode (1: the player gets the url).
    private int countdownType;
    private int videoPreloadMode;

    public int getCountdownType() {
        return countdownType;
    }

    public int getVideoPreloadMode() {
        return videoPreloadMode;
    }

    /**
     * True when the ad exists and has a VideoInfo, whether or not a model inside it is set.
     * isVideo checks through VideoInfo.getOrCreateModel instead.
     */
    public static boolean hasVideoInfo(AdInfo2 ad) {
        return ad != null && ad.getVideoInfo() != null;
    }

    // A video ad: one whose video model is there to play.
    public static boolean isVideo(AdInfo2 ad) {
        return VideoInfo.getOrCreateModel(ad) != null;
    }

    /**
     * True only for a non-null ad with a non-empty deep link.
     */
    public static boolean isDeepLink(AdInfo2 ad) {
        return ad != null && !TextUtils.isEmpty(ad.getDeepLink());
    }

    public String getSlotToken() {
        return slotToken;
    }

    public long getCacheDuration() {
        return cacheDuration;
    }

    public String getLiveId() {
        return liveId;
    }

    /**
     * Computed by the LiveManager singleton on every call rather than stored on this ad.
     */
    public int getLiveType() {
        return LiveManager.getInstance().getLiveType(this);
    }

    public String getChannel() {
        return channel;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getSecondaryTitle() {
        return secondaryTitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getSalt() {
        return salt;
    }

    public String getTextValue() {
        return textValue;
    }

    public int getPageCacheSwitch() {
        return pageCacheSwitch;
    }

    public int getRecordRate() {
        return recordRate;
    }

    public JSONObject getCacheConfig() {
        return cacheConfig;
    }

    public long getDuration() {
        return duration;
    }

    public String getReportExtra() {
        return reportExtra;
    }

    public String getReportTag() {
        return reportTag;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public String getRequestParams() {
        return requestParams;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public int getCacheMode() {
        return cacheMode;
    }

    public String getPayload() {
        return payload;
    }

    public int getCount() {
        return count;
    }

    public int getFrequency() {
        return frequency;
    }

    public boolean isDeepLinkEnabled() {
        return deepLinkEnabled;
    }

    public long getExpireAtSeconds() {
        return expireAtSeconds;
    }

    public long getCacheTimestamp() {
        return cacheTimestamp;
    }

    public void setCacheTimestamp(long cacheTimestamp) {
        this.cacheTimestamp = cacheTimestamp;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public String getRefer() {
        return refer;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getEventTag() {
        return eventTag;
    }

    public boolean isBidding() {
        return bidding;
    }

    public List<String> getShowUrls() {
        return showUrls;
    }

    public List<String> getClickUrls() {
        return clickUrls;
    }

    public int getVideoType() {
        return videoType;
    }

    public int getScenario() {
        return scenario;
    }

    public boolean isMarked() {
        return marked;
    }

    public boolean shouldSkip() {
        return skip;
    }

    public String getReqId() {
        return reqId;
    }

    public String getSkipTrackingUrl() {
        return skipTrackingUrl;
    }

    public int getAdLogoType() {
        return adLogoType;
    }

    public int getClickType() {
        return clickType;
    }

    public boolean isAppAd() {
        return appAd;
    }

    public String getValidityKey() {
        return validityKey;
    }

    public String getValidityExtra() {
        return validityExtra;
    }

    public void setPreloadStatus(long preloadStatus) {
        this.preloadStatus = preloadStatus;
    }

    public void setPreloadResultCode(long preloadResultCode) {
        this.preloadResultCode = preloadResultCode;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getCacheSeconds() {
        return cacheSeconds;
    }

    public String getCacheTag() {
        return cacheTag;
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    public BalanceInfo getBalanceInfo() {
        return balanceInfo;
    }

    public int getMediaCacheType() {
        return mediaCacheType;
    }

    public int getRewardMode() {
        return rewardMode;
    }

    public int getProgressPercent() {
        return progressPercent;
    }

    public AdSettings getSettings() {
        return settings;
    }

    public AdSettings2 getSettings2() {
        return settings2;
    }

    /**
     * Stores into settings2, which getSettings2 returns, and not into the field that getSettings
     * reads.
     */
    public void setSettings(AdSettings2 settings2) {
        this.settings2 = settings2;
    }

    public AdSettings3 getAdSettings() {
        return adSettings;
    }

    public ItemConfigMap getItemConfigMap() {
        return itemConfigMap;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public boolean isWebView() {
        return webView;
    }

    public String getAppId() {
        return appId;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTypeTag() {
        return typeTag;
    }

    public String getEventKey() {
        return eventKey;
    }

    public int getSequence() {
        return sequence;
    }

    public String getTrackingData() {
        return trackingData;
    }

    public int getDisplayOption() {
        return displayOption;
    }

    public int getOrigin() {
        return origin;
    }

    public String getCaption() {
        return caption;
    }

    public int getSubType() {
        return subType;
    }

    public int getChoice() {
        return choice;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public JSONObject getBaseJson() {
        return baseJson;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public TrackingParamConfig getTrackingParamConfig() {
        return trackingParamConfig;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public LinkConfig getLinkConfig() {
        return linkConfig;
    }

    public boolean isForceOpen() {
        return forceOpen;
    }

    public int getPlaybackStatus() {
        return playbackStatus;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setAdTagId(String adTagId) {
        this.adTagId = adTagId;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public String getReportId() {
        return reportId;
    }

    public TemplateData getTemplateData() {
        return templateData;
    }

    public void setTemplateData(TemplateData templateData) {
        this.templateData = templateData;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCacheDisabled(boolean cacheDisabled) {
        this.cacheDisabled = cacheDisabled;
    }

    public void setRawJson(String rawJson) {
        this.rawJson = rawJson;
    }

    public void setSplashUrl(String splashUrl) {
        this.splashUrl = splashUrl;
    }

    public void setTrackDuration(int trackDuration) {
        this.trackDuration = trackDuration;
    }

    public void setTrackUrl(String trackUrl) {
        this.trackUrl = trackUrl;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setInnerTag(String innerTag) {
        this.innerTag = innerTag;
    }

    public String getDownloadKey() {
        return downloadKey;
    }

    public AdModel getMaterialModel() {
        return materialModel;
    }

    /**
     * Delegates to AdConfig.getRenderType on each call; nothing is stored on this ad.
     */
    public int getRenderType() {
        return AdConfig.getRenderType(this);
    }
}
