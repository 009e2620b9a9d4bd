/*
 * Fetches, preloads and hands off reward-type ads for one code id. load() asks the core components
 * for ads, and loadAd() takes ads that were already fetched; both check the first ad against a
 * still-valid cached ad (reuseCachedAd), reject it with -4 when it is not preloadable or has an
 * active control config, and serialize the rest onto the first ad. From there a preload event is
 * reported, or createRewardCallback builds an AdLoadResult whose onComplete notifies and then
 * calls handleLoaded to prefetch the image, render templates and preload video. Failures fill and
 * send the caller's ReportTask through reportFailure, and the nullable listener is the only shared
 * state.
 */
package com.bytedance.sdk.openadsdk.core.ad.load;

import strings.runtime.codec.text.decode.TextDecoder;

import android.os.Bundle;
import android.text.TextUtils;

import com.strcodec.runtime.decode.StringDecoder;
import com.bykv.vk.openvk.component.video.api.callback.VideoPreloadCallback;
import com.bykv.vk.openvk.component.video.api.media.MediaController;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.bridge.model.slot.AdModel;
import com.bytedance.sdk.openadsdk.core.AdInfoParser;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.ErrorMessages;
import com.bytedance.sdk.openadsdk.core.ValidityChecker;
import com.bytedance.sdk.openadsdk.core.ad.PreloadChecker;
import com.bytedance.sdk.openadsdk.core.cache.AdCache;
import com.bytedance.sdk.openadsdk.core.ad.callback.AdLoadListener;
import com.bytedance.sdk.openadsdk.core.ad.callback.AdLoadResult;
import com.bytedance.sdk.openadsdk.core.ad.callback.LoadCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.RewardAdRequest;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardTypeHelper;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.preload.RewardCacheManager;
import com.bytedance.sdk.openadsdk.core.device.AdFormatChecker;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.imageload.ImageRequest;
import com.bytedance.sdk.openadsdk.core.log.LoadTypeConverter;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdControlConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdExtraInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdParam;
import com.bytedance.sdk.openadsdk.core.model.AdSlotConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdValidator;
import com.bytedance.sdk.openadsdk.core.settings.CachedAd;
import com.bytedance.sdk.openadsdk.core.settings.DynamicConfig;
import com.bytedance.sdk.openadsdk.core.settings.DynamicStyle;
import com.bytedance.sdk.openadsdk.core.settings.ExtraInfo;
import com.bytedance.sdk.openadsdk.core.settings.GlobalAdConfig;
import com.bytedance.sdk.openadsdk.core.settings.InteractionConfig;
import com.bytedance.sdk.openadsdk.core.settings.ReportTask;
import com.bytedance.sdk.openadsdk.core.settings.VideoInfo;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressRender;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.stats.StatsReporter;
import com.bytedance.sdk.openadsdk.core.report.EventRecord.EventRecordBuilder;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoHelper;
import com.bytedance.sdk.openadsdk.core.ugeno.params.UgenoParams;
import com.bytedance.sdk.openadsdk.core.video.live.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.core.video.preload.VideoLoader;
import com.bytedance.sdk.openadsdk.eventlog.payload.PayloadCallback;
import com.bytedance.sdk.openadsdk.image.ImageLoader;
import com.bytedance.sdk.openadsdk.media.AdTypeChecker;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every reward-versus-other choice in this class comes from isRewardVideo() or the per-call
 * reward-verify flag.
 */
public class AdLoadHandler implements AdLoadStrategy {

    /**
     * May be null; every use checks it before calling getCallback().
     */
    public AdLoadListener listener;

    public AdLoadHandler(AdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing is reported when the checker refuses; the preload event is sent only on the true
     * path, and the reward flag is passed to both calls.
     */
    @Override
    public boolean preload(AdModel adModel, AdInfo2 adInfo2) {
        if (!PreloadChecker.canPreload(adModel, adInfo2, isRewardVideo())) {
            return false;
        } else {
            reportPreload(adModel, adInfo2, isRewardVideo());
        }
        return true;
    }

    /**
     * The bundle must be non-null. Flags missing from it read as false, and a missing start time
     * reads as 0. loadAd never puts a start time, so its results skip the play-type stats in
     * onCancel.
     */
    @Override
    public AdLoadResult createRewardCallback(final AdInfo2 ad, final AdModel adModel, final LoadCallback callback, Bundle bundle) {
        final RewardAdRequest request = new RewardAdRequest(AppContextHolder.getContext(), ad, adModel);
        final boolean rewardVerify = bundle.getBoolean(StringDecoder.decode(new byte[]{}, 135), false);
        final boolean skipAd = bundle.getBoolean(TextDecoder.decode(new byte[]{}, 202), false);
        final long startTime = bundle.getLong(TextDecoder.decode(new byte[]{}, 203));
        request.setRewardVerify(rewardVerify);
        // Reward verification selects request type 101; without it the type is 102.
        request.setRequestType(rewardVerify ? 101 : 102);
        // When the ad gives no positive timeout, the request gets the current clock plus
        // 10,500,000 ms. Otherwise the ad value is scaled by 1000, so 30 becomes 30,000.
        if (ad.getTimeout() <= 0) {
            request.setTimeout(System.currentTimeMillis() + 10500000L);
        } else {
            request.setTimeout(ad.getTimeout() * 1000L);
        }
        // The cache is used only when all three checks pass (not live-metric, not special format,
        // no interaction config) and reward verification is on.
        if (!LiveMetricsHelper.shouldReport(ad) && !AdFormatChecker.isSpecialFormat(ad) && ad.getInteractionConfig() == null) {
            if (rewardVerify) {
                request.setUseCache();
            }
        }

        return new AdLoadResult() {
            // Makes onReady fire at most once, even across threads; onCancel and onComplete have
            // no such guard.
            private final AtomicBoolean done = new AtomicBoolean(false);

            @Override
            public void onReady() {
                if (!done.compareAndSet(false, true)) return;
                if (rewardVerify) {
                    if (AdLoadHandler.this.listener != null) {
                        AdLoadHandler.this.listener.getCallback().onRewardReady(adModel, ad);
                    }
                } else {
                    if (AdLoadHandler.this.listener != null) {
                        AdLoadHandler.this.listener.getCallback().onReady(adModel, ad);
                    }
                }
            }

            @Override
            public void onCancel() {
                // A start time of 0 means none was supplied, so the play-type statistic is
                // skipped.
                if (startTime != 0L) {
                    StatsReporter.reportPlayTypeEvent(ad, AdSdkUtils.getTypeFromName(adModel.getSlotId()), startTime);
                }
                // The status is set before the callback runs, so the callback already sees status
                // 1.
                request.setStatus(1);
                if (callback != null) {
                    callback.onCancel(request);
                }
            }

            // Order: listener, callback, event report, then handleLoaded. handleLoaded ends by
            // calling onCancel on this same result (directly or from the video callback), so a
            // completion is followed by a cancel notification.
            @Override
            public void onComplete() {
                if (AdLoadHandler.this.listener != null) {
                    AdLoadHandler.this.listener.getCallback().onComplete(adModel, ad, request, rewardVerify);
                }
                if (callback != null) {
                    callback.onComplete(request);
                }
                //加载完成上报
                JSONObject extra = new JSONObject();
                try {
                    extra.put(StringDecoder.decode(new byte[]{}, 71), skipAd);
                    extra.put(TextDecoder.decode(new byte[]{}, 177), rewardVerify);
                    extra.put(StringDecoder.decode(new byte[]{}, 76), !TextUtils.isEmpty(adModel.getMarkup()));

                    extra.put(TextDecoder.decode(new byte[]{}, 161), RewardTypeHelper.getType(isRewardVideo()));

                    extra.put(TextDecoder.decode(new byte[]{}, 121), ad.getRequestId());
                    extra.put(TextDecoder.decode(new byte[]{}, 230), ad.getSessionTag());
                    // Elapsed time since the start; with startTime 0, as from loadAd, this is the
                    // raw clock value.
                    extra.put(StringDecoder.decode(new byte[]{}, 178), System.currentTimeMillis() - startTime);
                } catch (JSONException ignore) {
                }
                // A put failure above is swallowed, so the report carries whichever keys were
                // added before it.
                AdEventReporter.reportJsonValue(ad, TextDecoder.decode(new byte[]{}, 200), extra);
                handleLoaded(this, ad, adModel);
            }
        };
    }

    /**
     * A null ad model means nothing is reported and the task is left unchanged.
     */
    @Override
    public void onLoadFailed(AdModel adModel, int code, String tag, ReportTask reportTask) {
        if (adModel != null) {
            reportFailure(adModel.getCodeId(), code, tag, reportTask);
        }
    }

    /**
     * Returns null on every failure, cached-ad reuse and preload-only path; only the normal path
     * returns a result. adModel is not null-checked here.
     */
    @Override
    public AdLoadResult loadAd(CachedAd cachedAd, ReportTask task, AdSlotConfig adSlotConfig, AdModel adModel, LoadCallback callback) {
        // A null or empty list gives -3: the callback's onError first, then the failure report.
        if (cachedAd.getAds() == null || cachedAd.getAds().isEmpty()) {
            if (callback != null) {
                callback.onError(-3, ErrorMessages.getMessage(-3));
            }
            reportFailure(adModel.getCodeId(), -3, ErrorMessages.getMessage(-3), task);
            return null;
        }

        // A missing slot config or missing extras leaves both flags false and the orientation 0.
        Bundle bundle = adSlotConfig == null ? null : adSlotConfig.extras;
        boolean onlyPreload = bundle != null && bundle.getBoolean(StringDecoder.decode(new byte[]{}, 207), false);
        boolean rewardVerify = bundle != null && bundle.getBoolean(TextDecoder.decode(new byte[]{}, 109), false);
        long orientation = 0;
        if (bundle != null) {
            orientation = bundle.getLong(StringDecoder.decode(new byte[]{}, 61), 0);
        }

        cachedAd.getAds().size();
        // Only the first ad drives the decisions below; any others are attached to it by
        // cacheRemainingAds.
        AdInfo2 ad = cachedAd.getAds().get(0);

        // When reuse returns true, the load ends silently, with no callback error and no report.
        if (reuseCachedAd(adModel.getCodeId(), ad)) {
            return null;
        }
        // Code -4 is reported when the ad cannot be preloaded or a control config already applies.
        if (!ad.isPreloadable() || hasValidCache(cachedAd, adModel)) {
            if (callback != null) {
                callback.onError(-4, ErrorMessages.getMessage(-4));
            }
            reportFailure(adModel.getCodeId(), -4, ErrorMessages.getMessage(-4), task);
            return null;
        }

        // This runs before the preload-only split, so both branches leave the sub-ad JSON on the
        // first ad.
        cacheRemainingAds(cachedAd);
        // Preload-only requests stop after the preloaded notification and event; no AdLoadResult
        // is built.
        if (onlyPreload) {
            if (this.listener != null) {
                this.listener.getCallback().onPreloaded(adModel, ad);
            }
            JSONObject extra = new JSONObject();
            try {
                extra.put(StringDecoder.decode(new byte[]{}, 183), RewardTypeHelper.getType(isRewardVideo()));
                extra.put(StringDecoder.decode(new byte[]{}, 49), ad.getRequestId());
                extra.put(TextDecoder.decode(new byte[]{}, 52), ad.getSessionTag());
            } catch (Exception ignore) {
            }
            AdEventReporter.reportJsonValue(ad, StringDecoder.decode(new byte[]{}, 181), extra);
            return null;
        } else {
            // A fresh bundle carries the orientation under its own key, forwards the reward flag,
            // sets the second flag false and puts no start time.
            Bundle b = new Bundle();
            b.putLong(StringDecoder.decode(new byte[]{}, 31), orientation);
            b.putBoolean(TextDecoder.decode(new byte[]{}, 242), rewardVerify);
            b.putBoolean(TextDecoder.decode(new byte[]{}, 32), false);
            return createRewardCallback(ad, adModel, callback, b);
        }
    }

    /**
     * Mutates the caller's task (code, tag, extra) before sending it, so the task must be
     * non-null. The extra holds the reward type, the device id and the code id.
     */
    private void reportFailure(String codeId, int code, String tag, ReportTask task) {
        task.setCode(code);
        task.setTag(tag);

        JSONObject extra = new JSONObject();
        try {
            extra.put(TextDecoder.decode(new byte[]{}, 105), RewardTypeHelper.getType(isRewardVideo()));
            extra.put(TextDecoder.decode(new byte[]{}, 99), AdSdkManager.getSettings().getDeviceId());
            extra.put(StringDecoder.decode(new byte[]{}, 22), codeId);
        } catch (Exception ignore) {
        }
        task.setExtra(extra);
        ReportTask.reportEvent(task);
    }

    /**
     * A null ad means no event. The reward flag chooses between the two category strings, and the
     * ad id field is a fixed string.
     */
    public void reportPreload(AdModel adModel, AdInfo2 ad, final boolean isReward) {
        if (ad == null) return;

        new EventRecordBuilder()
                .setCodeId(ad.getCodeId())
                .setCategory(isReward ? StringDecoder.decode(new byte[]{}, 162) : TextDecoder.decode(new byte[]{}, 23))
                .setSlotId(ad.getSlotId())
                .setAdId(TextDecoder.decode(new byte[]{}, 175))
                .report(new PayloadCallback() {
                    @Override
                    public void fill(JSONObject message) throws JSONException {
                        // The parameter object gets one type entry: converted type 1 stores 1,
                        // type 3 stores 3, anything else stores -1, and a null type adds nothing.
                        // A fixed entry of 2 is always added, and the whole object is stored as a
                        // string, not nested.
                        JSONObject para = new JSONObject();
                        if (adModel.getType() != null) {
                            int adType = LoadTypeConverter.toLoadType(adModel.getType());
                            switch (adType) {
                                case 1:
                                    para.put(TextDecoder.decode(new byte[]{}, 119), 1);
                                    break;
                                case 3:
                                    para.put(StringDecoder.decode(new byte[]{}, 71), 3);
                                    break;
                                default:
                                    para.put(StringDecoder.decode(new byte[]{}, 13), -1);
                                    break;
                            }
                        }
                        para.put(StringDecoder.decode(new byte[]{}, 207), 2);
                        message.put(TextDecoder.decode(new byte[]{}, 61), para.toString());
                    }
                });
    }

    /**
     * prepareAd runs on every path. Live-metric ads send their track events and cancel without
     * video. Special-format ads preload video only when the dynamic config is valid and the type
     * is supported, but cancel at once anyway, so onCancel may run again later from the video
     * callback.
     */
    public void handleLoaded(AdLoadResult callback, final AdInfo2 ad, final AdModel adModel) {
        prepareAd(ad, adModel);
        if (LiveMetricsHelper.shouldReport(ad)) {
            LiveMetricsHelper.sendTrackEvents(ad);
            callback.onCancel();
            return;
        }

        if (AdFormatChecker.isSpecialFormat(ad)) {
            if (DynamicConfig.hasValidConfig(ad)) {
                if (AdTypeChecker.isSupported(ad)) {
                    loadVideo(adModel, ad, callback);
                }
            }
            callback.onCancel();
            return;
        }
        loadVideo(adModel, ad, callback);
    }

    /**
     * Fixed to true here, so the ad type codes below resolve to 7 and the reward category and
     * reward-type helpers follow that branch.
     */
    public boolean isRewardVideo() {
        return true; // default
    }

    /**
     * The image prefetch is tagged with the code id. A template ad not yet rendered is rendered at
     * its extra-info size with no renderer; a null extra info skips this.
     */
    public void prepareAd(AdInfo2 ad, AdModel adModel) {
        adModel.getCodeId();
        loadImage(adModel.getCodeId(), ad);
        if (UgenoHelper.isUgenoAd(ad) && !UgenoHelper.isRendered(ad)) {
            DynamicStyle extraInfo = AdConfig.getExtraInfo(ad);
            if (extraInfo != null) {
                UgenoHelper.render(extraInfo.getWidth(), extraInfo.getHeight(), (ExpressRender) null);
            }
        }
        // For reward video, each global item is rendered by value and name, then each of the ad's
        // extra items the same way.
        if (isRewardVideo()) {
            List<ExtraInfo> items = GlobalAdConfig.getItems(ad);
            for (ExtraInfo item : items) {
                UgenoParams params = new UgenoParams();
                params.setName(item.getName());
                params.setValue(item.getValue());
                params.setTitle(item.getName());
                UgenoHelper.render(item.getValue(), item.getName(), (ExpressRender) null);
            }
            List<ExtraInfo> extra = AdExtraInfo.getItems(ad);
            for (ExtraInfo item : extra) {
                UgenoParams params = new UgenoParams();
                params.setName(item.getName());
                params.setValue(item.getValue());
                params.setTitle(item.getName());
                UgenoHelper.render(item.getValue(), item.getName(), (ExpressRender) null);
            }
        }
    }

    /**
     * 预加载视频，缓存结束后回调
     *
     * @param adModel        广告参数
     * @param ad             广告物料
     * @param callback       加载回调
     */
    private void loadVideo(AdModel adModel, AdInfo2 ad, AdLoadResult callback) {
        // Without a video model, no preload runs and the callback is never cancelled from this
        // path.
        if (VideoInfo.getOrCreateModel(ad) == null) {
            return;
        }

        // The ad and the ad model are attached to the request as tags before it is handed to the
        // preloader.
        MediaController mediaController = VideoInfo.createVideoRequestDefault(1, ad);
        mediaController.setTag(TextDecoder.decode(new byte[]{}, 2), ad);
        mediaController.setTag(TextDecoder.decode(new byte[]{}, 105), adModel);
        VideoLoader.preload(mediaController, new VideoPreloadCallback() {
            @Override
            public void onCached(MediaController videoRequest, int errorCode) {
                LogUtils.print(TextDecoder.decode(new byte[]{}, 51), TextDecoder.decode(new byte[]{}, 170));
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onError(MediaController videoRequest, int errorCode, String s) {
                LogUtils.print(StringDecoder.decode(new byte[]{}, 146), TextDecoder.decode(new byte[]{}, 107));
                // When video is disabled for the ad, the error is only logged and onCancel is not
                // called; otherwise an error also ends through onCancel.
                if (!VideoInfo.isVideoEnabled(ad)) {
                    LogUtils.print(TextDecoder.decode(new byte[]{}, 155), StringDecoder.decode(new byte[]{}, 116));
                    return;
                }
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    /**
     * Runs only when the main parameter has a non-empty URL. The request's image URL comes from
     * getExtraKeyB, not from the material URL. Any Throwable is swallowed so a failed prefetch
     * never interrupts prepareAd.
     */
    private void loadImage(String tag, AdInfo2 ad) {
        try {
            AdParam material = ad.getMainParam();
            if (material != null && !TextUtils.isEmpty(material.getUrl())) {
                ImageRequest loadInfo = new ImageRequest(true);
                loadInfo.setTag(tag);
                loadInfo.setType(8);
                loadInfo.setCodeId(ad.getCodeId());
                loadInfo.setSlotId(ad.getSlotId());
                loadInfo.setImageUrl(AdSdkUtils.getExtraKeyB(ad));
                ImageLoader.with(material).load(loadInfo);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 将第一条之外的广告标记后转成 JSON，保存到第一条广告上
     */
    private void cacheRemainingAds(CachedAd cachedAd) {
        // With zero or one ad there is nothing to attach.
        if (cachedAd.getAds().size() <= 1) {
            return;
        }
        List<AdInfo2> ads = cachedAd.getAds();
        // A view from the second ad onward. For example, three ads give a two-element array,
        // stored as a string on ads[0].
        List<AdInfo2> subList = ads.subList(1, ads.size());
        JSONArray array = new JSONArray();
        for (AdInfo2 forCacheAd : subList) {
            AdValidator trackInfo = forCacheAd.getAdValidator();
            if (trackInfo != null) {
                // The validator is enabled before serialization, so the enabled state is part of
                // the stored JSON.
                trackInfo.setEnabled(true);
            }
            array.put(forCacheAd.toJson());
        }
        if (array.length() > 0) {
            cachedAd.getAds().get(0).setSubAdsJson(array.toString());
        }
    }

    /**
     * True only when the control config allows the first ad and gives a non-zero source id. A null
     * cachedAd or a null list gives false.
     */
    public boolean hasValidCache(CachedAd cachedAd, AdModel adModel) {
        if (cachedAd != null) {
            List<AdInfo2> ads = cachedAd.getAds();
            if (ads != null) {
                AdInfo2 ad = ads.get(0);
                if (AdControlConfig.isAnyAllowed(isRewardVideo(), ad, false) && AdControlConfig.getSourceId(ad) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void load(AdModel adModel) {
        // Code ids that are not allowed return before any request or report.
        if (!AppContextHolder.getInstance().isAdAllowed(adModel.getCodeId())) {
            return;
        }
        AdSlotConfig slotConfig = new AdSlotConfig();
        slotConfig.type = 2;
        // Load type 2 is requested when the code id is displayable or the model has a positive
        // ratio.
        if (AppContextHolder.getInstance().isDisplayable(adModel.getCodeId()) || adModel.getRatio() > 0) {
            slotConfig.loadType = 2;
        }
        AppContextHolder.getCoreComponents().loadAd(adModel, slotConfig, isRewardVideo() ? 7 : 8, new ValidityChecker.Callback() {
            // Errors fill and send the task directly, without the reward-type, device and code-id
            // extra that reportFailure adds.
            @Override
            public void onError(int code, String tag, ReportTask reportTask) {
                reportTask.setCode(code);
                reportTask.setTag(tag);
                ReportTask.reportEvent(reportTask);
            }

            @Override
            public void onSuccess(CachedAd cachedAd, ReportTask reportTask) {
                if (cachedAd.getAds() == null || cachedAd.getAds().isEmpty()) {
                    reportFailure(adModel.getCodeId(), -3, ErrorMessages.getMessage(-3), reportTask);
                    return;
                }

                AdInfo2 ad = cachedAd.getAds().get(0);
                if (reuseCachedAd(adModel.getCodeId(), ad)) {
                    return;
                }
                if (!ad.isPreloadable() || hasValidCache(cachedAd, adModel)) {
                    reportFailure(adModel.getCodeId(), -4, ErrorMessages.getMessage(-4), reportTask);
                    return;
                }

                cacheRemainingAds(cachedAd);
                // 回调预加载成功
                if (AdLoadHandler.this.listener != null) {
                    AdLoadHandler.this.listener.getCallback().onPreloaded(adModel, ad);
                }
                JSONObject extra = new JSONObject();
                try {
                    extra.put(StringDecoder.decode(new byte[]{}, 207), RewardTypeHelper.getType(isRewardVideo()));
                    extra.put(TextDecoder.decode(new byte[]{}, 30), ad.getRequestId());
                    extra.put(StringDecoder.decode(new byte[]{}, 211), ad.getSessionTag());
                } catch (Exception ignore) {
                }
                AdEventReporter.reportJsonValue(ad, StringDecoder.decode(new byte[]{}, 62), extra);
            }
        });
    }

    /**
     * 检查同一代码位的缓存广告；返回 true 时不再继续处理本次结果
     */
    private boolean reuseCachedAd(String codeId, AdInfo2 ad) {
        // When the code id is not allowed, or the new ad is null, this returns false, so the
        // caller keeps processing the new ad.
        if (!AppContextHolder.getInstance().isAdAllowed(codeId)) {
            return false;
        }

        if (ad == null) {
            return false;
        }

        boolean rewardVerify = isRewardVideo();

        int adType = rewardVerify ? 7 : 8;
        // With no valid cached ad for this code id, the new ad is processed normally.
        AdInfo2 cachedAd = RewardCacheManager.getInstance().getValidAd(isRewardVideo(), codeId);
        if (cachedAd == null) {
            return false;
        }
        long duration = cachedAd.getDuration();
        long createTime = cachedAd.getCreateTime();

        // 过期时间
        long expire = createTime + duration;
        // The expiry is creation time plus duration: created at 1000 with duration 500 expires at
        // 1500, so at 1600 the cache entry is removed and true stops the caller.
        if (expire < System.currentTimeMillis()) {
            // 过期删除
            AdCache.forType(adType).remove(codeId);
            return true;
        }

        String groupId = ad.getGroupId();
        String cachedAdGroupId = cachedAd.getGroupId();
        // Two null group ids count as equal. When the groups differ, the caller stops unless the
        // request status for the new ad is 200; in that case execution falls through to the merge.
        if (!TextUtils.equals(cachedAdGroupId, groupId)) {
            if (AdInfoParser.requestStatus(ad, !isRewardVideo() ? 8 : 7) != 200) {
                return true;
            }
        }

        // 将新广告的 extra 合并到缓存广告上
        String extraJson = String.valueOf(ad.getExtraJson());
        try {
            JSONObject extraObj = new JSONObject(extraJson);
            Iterator<String> keys = extraObj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extraObj.get(key);
                // Keys from the new ad overwrite the same keys on the cached ad's extra.
                cachedAd.getExtraJson().put(key, extraObj.get(key));
            }
            cachedAd.setExtraJson(cachedAd.getExtraJson());
        } catch (Exception e) {
            LogUtils.print(e);
        }
        // After merging, false lets the caller continue with the new ad as well.
        return false;
    }
}
