/*
 * Holds up to three parsed media descriptions for an ad (a primary MediaConfig, a secondary
 * MediaConfig and a PreviewInfo) and exposes static accessors that read them from an AdInfo2.
 * Instances are built from JSON by the constructor and written back by toJson. Most static methods
 * fetch the instance through getVideoInfo and return an empty string, zero, false or null when the
 * ad or its VideoInfo is absent. Several accessors first prefer VideoConfig2 values when
 * LiveMetricsHelper.shouldReport is true, then preview data when AdTypeChecker reports a video ad,
 * and only then the primary model. createVideoRequest joins a MediaCache directory, the model from
 * buildVideoModel and the secondary model into a MediaController.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import strings.guard.runtime.cipher.impl.StringCipher;

import android.text.TextUtils;

import com.strings.guard.runtime.StringDecoder;
import com.bykv.vk.openvk.component.video.api.model.MediaConfig;
import com.bykv.vk.openvk.component.video.api.model.MediaController;
import com.bykv.vk.openvk.component.video.api.model.PreviewInfo;
import com.bykv.vk.openvk.component.video.api.util.VideoUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.video.live.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.media.AdTypeChecker;
import com.bytedance.sdk.openadsdk.media.MediaCache;
import com.bytedance.sdk.openadsdk.core.VideoFeatureSwitch;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoInfo {
    /**
     * Main media description; filled from JSON, by setPrimaryModel, or lazily by getOrCreateModel,
     * which stores what it builds here so later calls reuse it.
     */
    private MediaConfig primaryModel;
    /**
     * Alternate description, used for sizing when material type and subtype are both 1, and handed
     * to every MediaController built by createVideoRequest.
     */
    private MediaConfig secondaryModel;
    /**
     * Preview data that takes over URL, cover, count and duration for ads AdTypeChecker treats as
     * video ads.
     */
    private PreviewInfo previewInfo;

    /**
     * Ready means the primary model exists and reports status 1; any other status, or a missing
     * model or ad, gives false.
     */
    public static boolean isVideoReady(AdInfo2 adInfo2) {
        VideoInfo info = getVideoInfo(adInfo2);
        if (info == null) {
            return false;
        }
        if (info.primaryModel == null) {
            return false;
        }
        return info.primaryModel.getStatus() == 1;
    }

    /**
     * Returns a two-element {width, height} array or null, choosing the first source that applies
     * in the order below.
     */
    public static int[] getVideoSize(AdInfo2 adInfo2) {
        if (adInfo2 == null) {
            return null;
        }
        // For source type 166 with VideoConfig2 enabled, the width slot takes the min size and the
        // height slot the max size, e.g. min 720 and max 1280 give {720, 1280}.
        if (adInfo2.getSourceType() == 166 && VideoConfig2.isEnabled(adInfo2)) {
            int videoHeight = VideoConfig2.getMaxSize(adInfo2);
            int videoWidth = VideoConfig2.getMinSize(adInfo2);
            return new int[]{
                    videoWidth, videoHeight
            };
        }

        // The secondary model wins only for material type 1 with subtype 1; if it is absent the
        // code falls through to the primary model.
        if (adInfo2.getMaterialType() == 1 && adInfo2.getMaterialSubType() == 1) {
            MediaConfig secondaryModel = getSecondaryModel(adInfo2);
            if (secondaryModel != null) {
                return secondaryModel.getSize();
            }
        }
        // Going through getOrCreateModel may build and cache a primary model as a side effect of
        // asking for a size.
        MediaConfig primaryModel = getOrCreateModel(adInfo2);
        if (primaryModel != null) {
            return primaryModel.getSize();
        }
        return null;
    }

    /**
     * Returns the stored secondary model as is, or null when the ad, its VideoInfo or the model
     * itself is absent.
     */
    public static MediaConfig getSecondaryModel(AdInfo2 adInfo2) {
        VideoInfo info = getVideoInfo(adInfo2);
        if (info == null) {
            return null;
        }
        return info.secondaryModel;
    }

    public static String getCachePath(AdInfo2 adInfo2) {
        VideoInfo info = getVideoInfo(adInfo2);
        if (info == null) {
            return "";
        }
        if (info.primaryModel == null) {
            return "";
        }
        return info.primaryModel.getCachePath();
    }

    public static boolean hasPreviewInfo(AdInfo2 adInfo2) {
        VideoInfo info = getVideoInfo(adInfo2);
        if (info == null) {
            return false;
        }
        return info.previewInfo != null;
    }

    /**
     * Returns the cached primary model if present; otherwise it builds one from preview data only
     * for video ads whose render type is not 3.
     */
    public static MediaConfig getOrCreateModel(AdInfo2 adInfo2) {
        VideoInfo info = getVideoInfo(adInfo2);
        if (info == null) {
            return null;
        }
        if (info.primaryModel != null) {
            return info.primaryModel;
        }

        // At this point primaryModel is null, so this and the next branch return null without
        // building anything.
        if (AdTypeChecker.isVideoAd(adInfo2) && AdConfig.getRenderType(adInfo2) == 3) {
            return info.primaryModel;
        }

        if (!AdTypeChecker.isVideoAd(adInfo2)) {
          return info.primaryModel;
        }

        MediaConfig videoModel = new MediaConfig();

        if (AdTypeChecker.isVideoAd(adInfo2)) {
            videoModel.setUrl(info.previewInfo.getUrl());
            videoModel.setMode(0);
            videoModel.setBitrate(0);
            videoModel.setCover(info.previewInfo.getCover());
            videoModel.setCount(info.previewInfo.getCount());
            // Total duration counts the first play plus repeats: duration 15 with repeat count 2
            // gives 15 * 3 = 45.
            videoModel.setDuration(info.previewInfo.getDuration() * (info.previewInfo.getRepeatCount() + 1));
        }

        // Caching here means a second call returns this same object instead of rebuilding it.
        info.primaryModel = videoModel;
        return info.primaryModel;
    }

    /**
     * Builds a request with selector 4 (the codec-type cache path), marks it for preload, then
     * overlays preview data onto the request's own MediaConfig.
     */
    public static MediaController createVideoRequestWithInfo(AdInfo2 adInfo2) {
        MediaController videoRequest = createVideoRequestDefault(4 ,adInfo2);
        videoRequest.setPreload(true);
        if (adInfo2 == null) {
            return videoRequest;
        }
        VideoInfo videoInfo = adInfo2.getVideoInfo();
        if (videoInfo == null) {
            return videoRequest;
        }
        MediaConfig videoModel = videoRequest.getMediaConfig();

        PreviewInfo previewInfoStaic = videoInfo.previewInfo;
        // Without preview data the request keeps the model buildVideoModel produced.
        if (previewInfoStaic != null && videoModel != null) {
            videoModel.setUrl(previewInfoStaic.getUrl());
            videoModel.setMode(0);
            videoModel.setBitrate(0);
            videoModel.setCover(videoInfo.previewInfo.getCover());
            videoModel.setCount(videoInfo.previewInfo.getCount());
            // The preview codec string is stored in the cache-path slot, matching the same pairing
            // in buildVideoModel.
            videoModel.setCachePath(videoInfo.previewInfo.getCodec());
            videoModel.setDuration(videoInfo.previewInfo.getDuration() * (videoInfo.previewInfo.getRepeatCount() + 1));
        }
        return videoRequest;
    }

    public static int getVideoWidth(AdInfo2 adInfo2) {
        VideoInfo info = getVideoInfo(adInfo2);
        if (info == null) {
            return 0;
        }
        if (info.primaryModel == null) {
            return 0;
        }
        return info.primaryModel.getWidth();
    }

    /**
     * Reads the enabled flag from the primary model once the VideoInfo exists.
     */
    public static boolean isVideoEnabled(AdInfo2 adInfo2) {
        VideoInfo info = getVideoInfo(adInfo2);
        if (info == null) {
            return false;
        }
        return info.primaryModel.isEnabled();
    }

    /**
     * Delegates with state 0.
     */
    public static MediaConfig getVideoModel(AdInfo2 adInfo2) {
        return buildVideoModel(adInfo2, 0);
    }

    public static PreviewInfo getPreviewInfo(AdInfo2 adInfo2) {
        VideoInfo info = getVideoInfo(adInfo2);
        if (info == null) {
            return null;
        }
        return info.previewInfo;
    }

    public static int getVideoHeight(AdInfo2 adInfo2) {
        VideoInfo info = getVideoInfo(adInfo2);
        if (info == null) {
            return 0;
        }
        if (info.primaryModel == null) {
            return 0;
        }
        return info.primaryModel.getHeight();
    }

    /**
     * Live-reporting ads take the path from VideoConfig2 and ignore the stored model entirely.
     */
    public static String getVideoFilePath(AdInfo2 adInfo2) {
        VideoInfo info = getVideoInfo(adInfo2);
        if (info == null) {
            return "";
        }

        if (LiveMetricsHelper.shouldReport(adInfo2)) {
            return VideoConfig2.getFilePath(adInfo2);
        }

        if (info.primaryModel == null) {
            return "";
        }
        return info.primaryModel.getFilePath();
    }

    /**
     * Cover source order is VideoConfig2 (through VideoUtils.getMimeType of its URL) for live
     * reporting, then preview cover for video ads, then the primary model.
     */
    public static String getVideoCover(AdInfo2 adInfo2) {
        VideoInfo info = getVideoInfo(adInfo2);
        if (info == null) {
            return "";
        }

        if (LiveMetricsHelper.shouldReport(adInfo2)) {
            String url = VideoConfig2.getUrl(adInfo2);
            return VideoUtils.getMimeType(url);
        }

        if (AdTypeChecker.isVideoAd(adInfo2)) {
            return getPreviewInfo(adInfo2).getCover();
        }

        return info.primaryModel.getCover();
    }

    /**
     * Checks run in a fixed order and the first failure decides the code: no VideoInfo gives 413,
     * empty URL 414, empty file path 415, otherwise 200. For example, a URL with an empty path
     * yields 415.
     */
    public static int checkVideoStatus(AdInfo2 adInfo2) {
        VideoInfo info = getVideoInfo(adInfo2);
        if (info == null) {
            return 413;
        }
        String videoUrl = getVideoUrl(adInfo2);
        if (TextUtils.isEmpty(videoUrl)) {
            return 414;
        }
        String videoFilePath = getVideoFilePath(adInfo2);
        if (TextUtils.isEmpty(videoFilePath)) {
            return 415;
        }
        return 200;
    }

    /**
     * Returns a duration-like value from the same three-way precedence used by the URL and cover
     * accessors.
     */
    public static double getVideoSpeed(AdInfo2 adInfo2) {
        VideoInfo info = getVideoInfo(adInfo2);
        if (info == null) {
            return 0;
        }

        if (LiveMetricsHelper.shouldReport(adInfo2)) {
            int duration = VideoConfig2.getTimeout(adInfo2);
            AdModel adModel = adInfo2.getAdModel();
            // Ad model type 9 doubles the VideoConfig2 timeout, e.g. 30 becomes 60.
            if (adModel != null && adModel.getType() == 9) {
                return duration * 2;
            }
            return duration;
        }

        if (AdTypeChecker.isVideoAd(adInfo2)) {
            double duration = getPreviewInfo(adInfo2).getDuration();
            // Duration is truncated to int before multiplying, so 12.7 with repeat count 1 gives 2
            // * 12 = 24.
            return (getPreviewInfo(adInfo2).getRepeatCount() + 1) * ((int) duration);
        }

        if (info.primaryModel == null) {
            return 0;
        }
        return info.primaryModel.getDuration();
    }

    /**
     * Central null guard: every static accessor goes through here, so a null ad behaves like an ad
     * without VideoInfo.
     */
    private static VideoInfo getVideoInfo(AdInfo2 adInfo2) {
        if (adInfo2 == null) {
            return null;
        }
        return adInfo2.getVideoInfo();
    }

    /**
     * Each part is written in its own try block, so a JSONException on one key is logged and the
     * remaining parts are still written; null parts are skipped. Keys are decoded at runtime.
     */
    public void toJson(JSONObject json) {
        try {
            if (primaryModel != null) {
                json.put(StringDecoder.decode(new byte[]{}, 163), primaryModel.toJson());
            }
        } catch (JSONException e) {
            LogUtils.e(e);
        }

        try {
            if (secondaryModel != null) {
                json.put(StringCipher.decode(new byte[]{}, 150), secondaryModel.toJson());
            }
        } catch (JSONException e) {
            LogUtils.e(e);
        }

        try {
            if (previewInfo != null) {
                json.put(StringDecoder.decode(new byte[]{}, 200), previewInfo.toJson());
            }
        } catch (JSONException e) {
            LogUtils.e(e);
        }
    }

    /**
     * Each of the three sub-objects is optional; a missing or non-object entry leaves the matching
     * field null rather than failing.
     */
    public VideoInfo(JSONObject json) {
        JSONObject primaryJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, 111));
        if (primaryJson != null) {
            MediaConfig videoModel = new MediaConfig();
            videoModel.setWidth(primaryJson.optInt(StringDecoder.decode(new byte[]{}, 118)));
            videoModel.setHeight(primaryJson.optInt(StringDecoder.decode(new byte[]{}, 55)));
            videoModel.setFilePath(primaryJson.optString(StringCipher.decode(new byte[]{}, 184)));
            videoModel.setFileSize(primaryJson.optLong(StringCipher.decode(new byte[]{}, 70)));
            videoModel.setDuration(primaryJson.optDouble(StringCipher.decode(new byte[]{}, 234)));
            videoModel.setCachePath(primaryJson.optString(StringCipher.decode(new byte[]{}, 17)));
            videoModel.setUrl(primaryJson.optString(StringDecoder.decode(new byte[]{}, 28)));
            videoModel.setCodec(primaryJson.optString(StringDecoder.decode(new byte[]{}, 187)));
            videoModel.setCover(primaryJson.optString(StringCipher.decode(new byte[]{}, 198)));
            // Missing ratio and speed default to -1, count, mode and level to 0, and bitrate to
            // 300 * 1024 = 307200.
            videoModel.setRatio((float) primaryJson.optDouble(StringDecoder.decode(new byte[]{}, 225), -1));
            videoModel.setCount(primaryJson.optInt(StringCipher.decode(new byte[]{}, 26), 0));
            videoModel.setBitrate(primaryJson.optInt(StringCipher.decode(new byte[]{}, 141), 300 * 1024));
            videoModel.setMode(primaryJson.optInt(StringCipher.decode(new byte[]{}, 205), 0));
            videoModel.setLevel(primaryJson.optInt(StringCipher.decode(new byte[]{}, 159), 0));
            videoModel.setSpeed(primaryJson.optDouble(StringDecoder.decode(new byte[]{}, 14), -1));
            primaryModel = videoModel;
        }

        JSONObject secondaryJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, 108));
        if (secondaryJson != null) {
            MediaConfig videoModel = new MediaConfig();
            videoModel.setWidth(secondaryJson.optInt(StringDecoder.decode(new byte[]{}, 237)));
            videoModel.setHeight(secondaryJson.optInt(StringDecoder.decode(new byte[]{}, 97)));
            videoModel.setFilePath(secondaryJson.optString(StringDecoder.decode(new byte[]{}, 225)));
            videoModel.setFileSize(secondaryJson.optLong(StringCipher.decode(new byte[]{}, 3)));
            videoModel.setDuration(secondaryJson.optDouble(StringCipher.decode(new byte[]{}, 4)));
            videoModel.setCachePath(secondaryJson.optString(StringDecoder.decode(new byte[]{}, 174)));
            videoModel.setUrl(secondaryJson.optString(StringDecoder.decode(new byte[]{}, 78)));
            videoModel.setCodec(secondaryJson.optString(StringDecoder.decode(new byte[]{}, 112)));
            videoModel.setCover(secondaryJson.optString(StringDecoder.decode(new byte[]{}, 201)));
            videoModel.setRatio((float) secondaryJson.optDouble(StringDecoder.decode(new byte[]{}, 179), -1));
            videoModel.setCount(secondaryJson.optInt(StringDecoder.decode(new byte[]{}, 182), 0));
            videoModel.setBitrate(secondaryJson.optInt(StringDecoder.decode(new byte[]{}, 97), 300 * 1024));
            videoModel.setMode(secondaryJson.optInt(StringCipher.decode(new byte[]{}, 41), 0));
            videoModel.setLevel(secondaryJson.optInt(StringDecoder.decode(new byte[]{}, 181), 0));
            videoModel.setSpeed(secondaryJson.optDouble(StringDecoder.decode(new byte[]{}, 111), -1));
            secondaryModel = videoModel;
        }

        JSONObject previewJson = json.optJSONObject(StringCipher.decode(new byte[]{}, 141));
        if (previewJson != null) {
            PreviewInfo previewInfoStatic = new PreviewInfo();
            previewInfoStatic.setUrl(previewJson.optString(StringDecoder.decode(new byte[]{}, 166)));
            // Count, size, file size and duration default to Integer.MIN_VALUE, so a missing value
            // stays distinguishable from a real zero.
            previewInfoStatic.setCount(previewJson.optInt(StringDecoder.decode(new byte[]{}, 15), Integer.MIN_VALUE));
            previewInfoStatic.setSize(previewJson.optLong(StringDecoder.decode(new byte[]{}, 251), Integer.MIN_VALUE));
            previewInfoStatic.setFileSize(previewJson.optLong(StringCipher.decode(new byte[]{}, 196), Integer.MIN_VALUE));
            previewInfoStatic.setCodec(previewJson.optString(StringCipher.decode(new byte[]{}, 25)));
            previewInfoStatic.setDuration(previewJson.optDouble(StringCipher.decode(new byte[]{}, 75), Integer.MIN_VALUE));
            previewInfoStatic.setRatio(previewJson.optDouble(StringCipher.decode(new byte[]{}, 122), -1));
            previewInfoStatic.setMode(previewJson.optInt(StringCipher.decode(new byte[]{}, 42)));
            previewInfo = previewInfoStatic;
        }
    }

    public VideoInfo() {
    }

    public void setPrimaryModel(MediaConfig primaryModel) {
        this.primaryModel = primaryModel;
    }

    /**
     * URL precedence is VideoConfig2 for live reporting, then the preview URL for video ads, then
     * the primary model, with an empty string when none applies.
     */
    public static String getVideoUrl(AdInfo2 adInfo2) {
        VideoInfo info = getVideoInfo(adInfo2);
        if (info == null) {
            return "";
        }
        if (LiveMetricsHelper.shouldReport(adInfo2)) {
            return VideoConfig2.getUrl(adInfo2);
        }
        if (AdTypeChecker.isVideoAd(adInfo2)) {
            return getPreviewInfo(adInfo2).getUrl();
        }
        if (info.primaryModel == null) {
            return "";
        }
        return info.primaryModel.getUrl();
    }

    /**
     * Always returns a fresh MediaConfig, never the stored one, so callers can change it without
     * touching this VideoInfo.
     */
    public static MediaConfig buildVideoModel(AdInfo2 adInfo2, int state) {
        VideoInfo info = getVideoInfo(adInfo2);
        if (info == null) {
            return null;
        }

        MediaConfig videoModel = new MediaConfig();

        MediaConfig mediaConfig = info.primaryModel;

        // Some setters are fed from a different getter (local path into file path, file path into
        // cache path, cache path into codec, status into count), so the copy is not
        // field-for-field.
        if (mediaConfig != null){
            videoModel.setWidth(mediaConfig.getWidth());
            videoModel.setHeight(info.primaryModel.getHeight());
            videoModel.setFilePath(info.primaryModel.getLocalPath());
            videoModel.setFileSize(info.primaryModel.getFileSize());
            videoModel.setDuration(info.primaryModel.getDuration());
            videoModel.setCachePath(info.primaryModel.getFilePath());
            videoModel.setUrl(info.primaryModel.getUrl());
            videoModel.setCodec(info.primaryModel.getCachePath());
            videoModel.setCover(info.primaryModel.getCover());
            videoModel.setCount(info.primaryModel.getStatus());
            videoModel.setBitrate(info.primaryModel.getBitrate());
            videoModel.setMode(info.primaryModel.getMode());
            videoModel.setLevel(info.primaryModel.getLevel());
            videoModel.setRatio(info.primaryModel.getRatio());
            videoModel.setSpeed(info.primaryModel.getSpeed());
        }

        // Overrides run after the copy, and the video-ad block below runs last, so when both apply
        // its URL, mode, bitrate, cover, cache path and duration win while file size stays -1.
        if (LiveMetricsHelper.shouldReport(adInfo2)) {
            videoModel.setCachePath(VideoConfig2.getFilePath(adInfo2));
            videoModel.setUrl(VideoConfig2.getUrl(adInfo2));
            videoModel.setCover(VideoUtils.getMimeType(VideoConfig2.getUrl(adInfo2)));
            videoModel.setFileSize(-1L);
            videoModel.setDuration((double) VideoConfig2.getTimeout(adInfo2));
            videoModel.setBitrate(0);
            videoModel.setMode(1);
        }

        if (AdTypeChecker.isVideoAd(adInfo2)) {
            videoModel.setUrl(info.previewInfo.getUrl());
            videoModel.setMode(0);
            videoModel.setBitrate(0);
            videoModel.setCover(info.previewInfo.getCover());
            videoModel.setCount(info.previewInfo.getCount());
            videoModel.setCachePath(info.previewInfo.getCodec());
            videoModel.setDuration(info.previewInfo.getDuration() * (info.previewInfo.getRepeatCount() + 1));
        }

        return videoModel;
    }

    /**
     * The width argument acts as a selector from 1 to 4 for which MediaCache value becomes the
     * directory string; any other value leaves it empty.
     */
    public static MediaController createVideoRequest(int width, AdInfo2 adInfo2, int type) {
        // Play mode is forced to 0 for material type 1 when VideoFeatureSwitch is off, and for
        // every video ad, before the request is built.
        if (adInfo2.getMaterialType() == 1 && !VideoFeatureSwitch.isEnabled()) {
            adInfo2.setPlayMode(0);
        }


        if (AdTypeChecker.isVideoAd(adInfo2)) {
            adInfo2.setPlayMode(0);
        }

        String cacheRefDir = "";
        if (width == 1) {
            cacheRefDir = MediaCache.getCache(adInfo2.getMaterialType()).getCacheRootPath();
        } else if(width == 2) {
            cacheRefDir = MediaCache.getCache(adInfo2.getMaterialType()).getCacheStats();
        } else if(width == 3) {
            cacheRefDir = MediaCache.getCache(adInfo2.getMaterialType()).getEmptyLongArray();
        } else if(width == 4) {
            cacheRefDir = MediaCache.getCache(adInfo2.getMaterialType()).getCodecType();
        }

        // The primary slot gets a fresh model from buildVideoModel, while the secondary slot gets
        // the stored secondary model itself.
        MediaController videoRequest = new MediaController(cacheRefDir,
                buildVideoModel(adInfo2, type),
                getSecondaryModel(adInfo2),
                adInfo2.getMaterialType(),
                adInfo2.getMaterialSubType()
        );
        // The session tag is copied after construction so the request can be tied back to this ad.
        videoRequest.setSessionId(adInfo2.getSessionTag());
        return videoRequest;
    }

    /**
     * Shorthand for createVideoRequest with type 0.
     */
    public static MediaController createVideoRequestDefault(int width, AdInfo2 adInfo2) {
        return createVideoRequest(width, adInfo2, 0);
    }

}
