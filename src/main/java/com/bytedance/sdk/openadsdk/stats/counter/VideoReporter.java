/*
 * Tracks video playback sessions keyed by RenderState and turns playback milestones into analytics
 * events. startVideoSession creates a PlayStats record (random session id, elapsedRealtime start,
 * playability status) in a weak, synchronized map. The later report methods look that record up,
 * build shared player JSON with buildPlayerJson, merge extra fields, wrap a typed payload in
 * ReportEvent and send it through sendEventInternal. Most report methods queue their work on
 * TaskExecutor, so a report whose task runs before the session is stored finds nothing and returns
 * silently. sendEventInternal counts each event with EventCounter and passes it to
 * AdEventReporter, whose callback serializes the payload only when invoked.
 */
package com.bytedance.sdk.openadsdk.stats.counter;

import strings.codec.runtime.decode.StringDecoder;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.cache.CacheStrategy;
import com.bykv.vk.openvk.component.video.api.media.MediaConfig;
import com.bykv.vk.openvk.component.video.api.media.MediaController;
import com.bykv.vk.openvk.component.video.api.state.RenderState;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.DynamicConfig;
import com.bytedance.sdk.openadsdk.core.pitaya.AdInfoCache;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.request.RequestQueue;
import com.bytedance.sdk.openadsdk.core.tt.report.ReportData;
import com.bytedance.sdk.openadsdk.core.tt.report.TaskResult;
import com.bytedance.sdk.openadsdk.media.AdTypeChecker;
import com.bytedance.sdk.openadsdk.media.MediaCache;
import com.bytedance.sdk.openadsdk.net.task.RequestTask;
import com.bytedance.sdk.openadsdk.stats.callback.ReportCallback;
import com.bytedance.sdk.openadsdk.stats.report.DetailedStatsEvent;
import com.bytedance.sdk.openadsdk.stats.report.ErrorDetailReport;
import com.bytedance.sdk.openadsdk.stats.report.ExtraDataEvent;
import com.bytedance.sdk.openadsdk.stats.report.FinishReport;
import com.bytedance.sdk.openadsdk.stats.report.NetworkEvent;
import com.bytedance.sdk.openadsdk.stats.report.PageEvent;
import com.bytedance.sdk.openadsdk.stats.report.PlayStartReport;
import com.bytedance.sdk.openadsdk.stats.report.PlaybackProgressReport;
import com.bytedance.sdk.openadsdk.stats.report.PlayStats;
import com.bytedance.sdk.openadsdk.stats.report.ReportEvent;
import com.bytedance.sdk.openadsdk.stats.report.StartReport;
import com.bytedance.sdk.openadsdk.stats.report.StatsEvent;
import com.bytedance.sdk.openadsdk.stats.report.TimedCountReport;
import com.bytedance.sdk.openadsdk.stats.report.TimeRangeReport;
import com.bytedance.sdk.openadsdk.stats.report.TimingEvent;
import com.text.codec.runtime.TextDecoder;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoReporter {

    /**
     * Shared session table for all static methods. Weak keys let an entry disappear once its
     * RenderState is no longer reachable, and lookups use RenderState equality. The synchronized
     * wrapper makes each single get, put or remove atomic, but a get followed by use of the result
     * is not one atomic step.
     */
    private static final Map<RenderState, PlayStats> sessions = Collections.synchronizedMap(new WeakHashMap<>());


    // 启动一个播放会话
    public static void startVideoSession(final AdInfo2 adInfo, final RenderState state, final MediaController mc, final boolean isRewardCached) {
        // The caller returns at once and all work, including the null checks, happens later on the
        // executor thread.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // With any argument null no session is stored, so every later report for this
                // state returns early until a session is started.
                if(adInfo == null || state == null || mc == null) return;
                // Each call makes a new id; calling again for the same state replaces the earlier
                // session and its start time.
                String session = UUID.randomUUID().toString();
                CacheStrategy cache = MediaCache.getCache(adInfo.getPlayType());
                // Status 1 means the media counts as playable under isPlayable's cache rules, and
                // 2 means it does not; the value is stored in PlayStats and sent in the player
                // JSON.
                boolean playable = isPlayable(adInfo, state, mc);
                int status = playable ? 1 : 2;

                PlayStats playStats = new PlayStats(SystemClock.elapsedRealtime(), session, status, mc, adInfo);
                // Stored before anything is reported, so other queued reports that run after this
                // point can find the session.
                getSessions().put(state, playStats);

                long cacheSize = cache.getCachedSize(mc);
                StartReport eventStart = new StartReport();
                // A zero or negative cached size is not set, so StartReport keeps its own default
                // for that field.
                if(cacheSize > 0) {
                    eventStart.setCacheSize(cacheSize);
                }
                eventStart.setRewardCached(isRewardCached);

                AdInfoCache.recordStatus(status, cacheSize, adInfo, mc);
                // The duration argument is 0 because the session has only just begun; later
                // reports pass the milliseconds elapsed since this start.
                JSONObject json = buildPlayerJson(mc, session, status, mc.getPlayMode(), adInfo, 0);

                // Controller extras stored under a per-event key are merged over the player JSON,
                // so a matching key replaces the value buildPlayerJson wrote.
                mergeMapIntoJson(json, mc.getExtra(TextDecoder.decode(new byte[]{}, 222)));
                String event = AdSdkUtils.getTypeName(adInfo);
                ReportEvent<StartReport> reportEvent = new ReportEvent<>(adInfo, event, json, eventStart);
                // A play mode of -1 marks this start event as pending.
                reportEvent.setPending(mc.getPlayMode() == -1);
                reportEvent(reportEvent, TextDecoder.decode(new byte[]{}, 131));
            }
        });
    }

    public static void reportPlayStart(RenderState state, PlayStats.Builder builder) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if(state == null || builder == null) return;
                // A non-positive count is only logged and produces no event, e.g. a builder with
                // count 0 sends nothing.
                if(builder.getCount() <= 0) {
                    LogUtils.log(StringDecoder.decode(new byte[]{}, 253), TextDecoder.decode(new byte[]{}, 27));
                    return;
                }
                PlayStats playStats = (PlayStats) getSessions().get(state);
                if (playStats == null) return;
                MediaController mc = playStats.getPlayer();
                AdInfo2 adInfo = playStats.getAdInfo();
                if(mc == null || adInfo == null) return;

                // The builder's duration is used as the event's end time, and a value of 0 or
                // below drops the report.
                long startPlay = builder.getDuration();
                if(startPlay <= 0) return;
                TimingEvent eventPlayStart = new TimingEvent();
                eventPlayStart.setStartTime(builder.getStartTime());
                eventPlayStart.setEndTime(startPlay);
                eventPlayStart.setCount(builder.getCount());

                int playStatus = playStats.getCount();
                // Milliseconds since the session began, e.g. a session started at elapsedRealtime
                // 10000 and read at 12500 gives 2500; this becomes the duration argument of
                // buildPlayerJson.
                long startTime = SystemClock.elapsedRealtime() - playStats.getStartTime();
                JSONObject json = buildPlayerJson(mc, playStats.getSessionId(), playStatus, mc.getPlayMode(), adInfo, startTime);
                mergeMapIntoJson(json, mc.getExtra(TextDecoder.decode(new byte[]{}, 87)));
                String event = AdSdkUtils.getTypeName(adInfo);
                ReportEvent<TimingEvent> reportEvent = new ReportEvent<>(adInfo, event, json, eventPlayStart);
                reportEvent.setPending(builder.isPending());
                reportEvent(reportEvent, StringDecoder.decode(new byte[]{}, 28));
            }
        });
    }

    public static void reportAdShow(ReportEvent<PageEvent> event) {
        // Sends at once on the calling thread, with no session lookup.
        sendEvent(event, StringDecoder.decode(new byte[]{}, 16));
    }

    public static void reportPlayCount(RenderState state, PlayStats.Builder builder, final int playStatus) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if(state == null || builder == null) return;
                PlayStats playStats = (PlayStats) getSessions().get(state);
                if (playStats == null) return;
                MediaController mc = playStats.getPlayer();
                AdInfo2 adInfo = playStats.getAdInfo();
                if(mc == null || adInfo == null) return;

                long timestamp = builder.getTimestamp();
                long duration = builder.getDuration();
                // Both values must be positive; the builder's start time becomes the event
                // timestamp, while the builder's timestamp goes only into the extra data below.
                if(duration <= 0 || timestamp <= 0) return;
                ExtraDataEvent eventPlay = new ExtraDataEvent();
                eventPlay.setTimestamp(builder.getStartTime());
                eventPlay.setDuration(duration);
                eventPlay.setCode(builder.getCode());

                long startTime = SystemClock.elapsedRealtime() - playStats.getStartTime();
                int status = playStats.getCount();
                JSONObject json = buildPlayerJson(mc, playStats.getSessionId(), status, mc.getPlayMode(), adInfo, startTime);
                mergeMapIntoJson(json, mc.getExtra(TextDecoder.decode(new byte[]{}, 189)));
                String event = AdSdkUtils.getTypeName(adInfo);
                ReportEvent<ExtraDataEvent> reportEvent = new ReportEvent<>(adInfo, event, json, eventPlay);
                reportEvent.setPending(builder.isPending());

                // The extra object carries the builder timestamp and retry count; if building it
                // throws, the error is logged and no event is sent.
                try {
                    JSONObject extra = new JSONObject();
                    extra.put(StringDecoder.decode(new byte[]{}, 62), timestamp);
                    extra.put(TextDecoder.decode(new byte[]{}, 9), builder.getRetryCount());
                    reportEventWithData(reportEvent, TextDecoder.decode(new byte[]{}, 244), extra);
                } catch (JSONException e) {
                    LogUtils.logError(e);
                }
            }
        });
    }

    public static void reportPlayDetail(RenderState state, PlayStats.Builder builder, final String eventName, final int duration, boolean Tobe) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if(state == null || builder == null) return;
                PlayStats playStats = (PlayStats) getSessions().get(state);
                if (playStats == null) return;
                MediaController mc = playStats.getPlayer();

                AdInfo2 adInfo = playStats.getAdInfo();
                if(mc == null || adInfo == null) return;

                long timestamp = builder.getTimestamp();
                long videoDuration = builder.getDuration();
                // Unlike most other reports, a duration of exactly 0 is still reported; only
                // negative values return early.
                if(videoDuration < 0) return;
                DetailedStatsEvent eventPlayDetail = new DetailedStatsEvent();
                eventPlayDetail.setStartTime(builder.getStartTime());
                eventPlayDetail.setTimeoutMs(videoDuration);
                eventPlayDetail.setErrorCode(builder.getErrorCode());
                eventPlayDetail.setType(builder.getOffset());
                eventPlayDetail.setPriority(duration);
                // This field is filled with the cached byte count from the cache strategy for the
                // ad's play type, not with the session id string.
                eventPlayDetail.setSessionId(MediaCache.getCache(adInfo.getPlayType()).getCachedSize(mc));
                eventPlayDetail.setName(eventName);
                JSONArray array = builder.getItems();
                // The builder's item array is copied only when present, so a null array leaves the
                // event's default.
                if (array != null) {
                    eventPlayDetail.setItems(array);
                }
                eventPlayDetail.setTimestamp(timestamp);
                eventPlayDetail.setItemCount(builder.getRetryCount());
                // The caller's boolean flag is stored on the payload as its loaded state.
                eventPlayDetail.setLoaded(Tobe);

                long startTime = SystemClock.elapsedRealtime() - playStats.getStartTime();
                int status = playStats.getCount();
                JSONObject json = buildPlayerJson(mc, playStats.getSessionId(), status, mc.getPlayMode(), adInfo, startTime);
                mergeMapIntoJson(json, mc.getExtra(StringDecoder.decode(new byte[]{}, 64)));
                String event = AdSdkUtils.getTypeName(adInfo);
                ReportEvent<DetailedStatsEvent> reportEvent = new ReportEvent<>(adInfo, event, json, eventPlayDetail);
                reportEvent.setPending(builder.isPending());

                try {
                    JSONObject extra = new JSONObject();
                    extra.put(TextDecoder.decode(new byte[]{}, 231), timestamp);
                    extra.put(TextDecoder.decode(new byte[]{}, 122), builder.getRetryCount());
                    reportEventWithData(reportEvent, TextDecoder.decode(new byte[]{}, 153), extra);
                } catch (JSONException e) {
                    LogUtils.logError(e);
                }

                // 延迟移除会话
                TaskExecutor.getInstance().executeDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Removal waits 1000 ms instead of happening at once, so reports queued
                        // shortly after this one can still find the session. A new session started
                        // for the same state inside that window is removed as well, because
                        // removal is by key.
                        getSessions().remove(state);
                    }
                }, 1000L);
            }
        });
    }

    public static void reportPlayExtra(RenderState state, PlayStats.Builder builder, final Map<String, Object> extra, final int duration) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if(state == null || builder == null) return;
                PlayStats playStats = (PlayStats) getSessions().get(state);
                if (playStats == null) return;
                MediaController mc = playStats.getPlayer();
                AdInfo2 adInfo = playStats.getAdInfo();
                if(mc == null || adInfo == null) return;

                long timestamp = builder.getTimestamp();
                long startPlay = builder.getDuration();
                // Zero or negative durations return before anything is sent, and the session is
                // then not removed.
                if(startPlay <= 0) return;
                StatsEvent eventDuration = new StatsEvent();
                eventDuration.setStartTime(builder.getStartTime());
                eventDuration.setEndTime(startPlay);
                eventDuration.setRetryCount(builder.getItemCount());
                eventDuration.setStatus(builder.getStatusCode());
                eventDuration.setDuration(duration);

                int playStatus = playStats.getCount();
                long startTime = SystemClock.elapsedRealtime() - playStats.getStartTime();
                JSONObject json = buildPlayerJson(mc, playStats.getSessionId(), playStatus, mc.getPlayMode(), adInfo, startTime);
                // Uses the caller-supplied map instead of controller extras; a null or non-Map
                // value merges nothing.
                mergeMapIntoJson(json, extra);
                String event = AdSdkUtils.getTypeName(adInfo);
                ReportEvent<StatsEvent> reportEvent = new ReportEvent<>(adInfo, event, json, eventDuration);
                reportEvent.setPending(builder.isPending());

                try {
                    JSONObject reportExtra = new JSONObject();
                    reportExtra.put(TextDecoder.decode(new byte[]{}, 65), timestamp);
                    int retryCount = builder.getRetryCount();
                    reportExtra.put(StringDecoder.decode(new byte[]{}, 156), retryCount);
                    // Play time is recorded in AdInfoCache before sending, inside the try, so a
                    // JSONException from the puts above skips both.
                    AdInfoCache.recordPlayTime(timestamp, adInfo, mc);
                    // The event name passes through getEventName, which can rename it for
                    // landing-page ads.
                    reportEventWithData(reportEvent, getEventName(adInfo, StringDecoder.decode(new byte[]{}, 6)), reportExtra);
                } catch (JSONException e) {
                    LogUtils.logError(e);
                }

                // The session is removed immediately, even when sending failed, so every later
                // report for this state returns early.
                getSessions().remove(state);
            }
        });
    }

    public static void reportVideoStop(RenderState state, PlayStats.Builder builder) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if(state == null || builder == null) return;
                PlayStats playStats = (PlayStats) getSessions().get(state);
                if (playStats == null) return;
                MediaController mc = playStats.getPlayer();
                AdInfo2 adInfo = playStats.getAdInfo();
                if(mc == null || adInfo == null) return;
                // Ads of the target type are skipped entirely unless their dynamic config is
                // enabled and valid.
                if(AdTypeChecker.isTargetType(adInfo) && !DynamicConfig.isEnabledAndValid(adInfo)) return;
                // The summary upload is queued only for reports that are not pending; the stop
                // event itself is sent either way.
                if(!builder.isPending()) {
                    reportVideoSummary(adInfo, mc, builder);
                }
                ErrorDetailReport eventStop = new ErrorDetailReport();
                // Booleans are encoded as 1 or 0 in these payload fields.
                eventStop.setRetryCount(builder.isSuccess() ? 1 : 0);
                eventStop.setErrorCode(builder.isCached() ? 1 : 0);
                eventStop.setBeginTime(MediaCache.getCache(adInfo.getPlayType()).getCachedSize(mc));
                long startTime = SystemClock.elapsedRealtime() - playStats.getStartTime();
                // The same elapsed-since-start value is used as the end time and as the JSON
                // duration.
                eventStop.setEndTime(startTime);

                int playStatus = playStats.getCount();
                JSONObject json = buildPlayerJson(mc, playStats.getSessionId(), playStatus, mc.getPlayMode(), adInfo, startTime);
                mergeMapIntoJson(json, mc.getExtra(TextDecoder.decode(new byte[]{}, 248)));
                String event = AdSdkUtils.getTypeName(adInfo);
                ReportEvent<ErrorDetailReport> reportEvent = new ReportEvent<>(adInfo, event, json, eventStop);
                reportEvent.setPending(builder.isPending());
                // This report leaves the session in place, so later reports for the same state
                // still work.
                reportEvent(reportEvent, getEventName(adInfo, TextDecoder.decode(new byte[]{}, 107)));
            }
        });
    }

    public static void reportPlayPause(RenderState state, PlayStats.Builder builder) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if(state == null || builder == null) return;
                // reportPlayStart queues its own task instead of running inline, so its session
                // lookup happens independently of this one. Whether it still finds the session
                // depends on when it runs compared with the removal at the end of this task.
                reportPlayStart(state, builder);
                PlayStats playStats = (PlayStats) getSessions().get(state);
                if (playStats == null) return;
                MediaController mc = playStats.getPlayer();
                AdInfo2 adInfo = playStats.getAdInfo();
                if(mc == null || adInfo == null) return;

                long timestamp = builder.getTimestamp();
                long watchDuration = builder.getDuration();
                // Zero or negative watch duration returns before the session is removed.
                if(watchDuration <= 0) return;
                TimedCountReport eventPause = new TimedCountReport();
                eventPause.setBeginTime(builder.getStartTime());
                eventPause.setEndTime(watchDuration);
                eventPause.setCount(builder.getStatusCode());
                int playStatus = playStats.getCount();
                long startTime = SystemClock.elapsedRealtime() - playStats.getStartTime();
                JSONObject json = buildPlayerJson(mc, playStats.getSessionId(), playStatus, mc.getPlayMode(), adInfo, startTime);
                mergeMapIntoJson(json, mc.getExtra(TextDecoder.decode(new byte[]{}, 16)));
                String event = AdSdkUtils.getTypeName(adInfo);
                ReportEvent<TimedCountReport> reportEvent = new ReportEvent<>(adInfo, event, json, eventPause);
                reportEvent.setPending(builder.isPending());

                try {
                    JSONObject extra = new JSONObject();
                    extra.put(StringDecoder.decode(new byte[]{}, 220), timestamp);
                    int code = builder.getRetryCount();
                    extra.put(TextDecoder.decode(new byte[]{}, 116), code);
                    // Same recording step as in reportPlayExtra; both it and the send are skipped
                    // when a put throws.
                    AdInfoCache.recordPlayTime(timestamp, adInfo, mc);
                    reportEventWithData(reportEvent, getEventName(adInfo, TextDecoder.decode(new byte[]{}, 147)), extra);
                } catch (JSONException e) {
                    LogUtils.logError(e);
                }

                // Immediate removal, as in reportPlayExtra.
                getSessions().remove(state);
            }
        });
    }

    public static void reportPlayInterval(RenderState state, PlayStats.Builder builder) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if(state == null || builder == null) return;
                PlayStats playStats = (PlayStats) getSessions().get(state);
                if (playStats == null) return;
                MediaController mc = playStats.getPlayer();
                AdInfo2 adInfo = playStats.getAdInfo();
                if(mc == null || adInfo == null) return;

                long timestamp = builder.getTimestamp();
                long duration = builder.getDuration();
                // Both values must be positive; this report never removes the session.
                if(duration <= 0 || timestamp <= 0) return;
                TimeRangeReport eventInterval = new TimeRangeReport();
                eventInterval.setStartTime(builder.getStartTime());
                eventInterval.setEndTime(duration);
                int playStatus = playStats.getCount();
                long startTime = SystemClock.elapsedRealtime() - playStats.getStartTime();
                JSONObject json = buildPlayerJson(mc, playStats.getSessionId(), playStatus, mc.getPlayMode(), adInfo, startTime);
                mergeMapIntoJson(json, mc.getExtra(StringDecoder.decode(new byte[]{}, 20)));
                String event = AdSdkUtils.getTypeName(adInfo);
                ReportEvent<TimeRangeReport> reportEvent = new ReportEvent<>(adInfo, event, json, eventInterval);
                reportEvent.setPending(builder.isPending());

                try {
                    JSONObject extra = new JSONObject();
                    extra.put(StringDecoder.decode(new byte[]{}, 94), timestamp);
                    extra.put(TextDecoder.decode(new byte[]{}, 63), builder.getRetryCount());
                    reportEventWithData(reportEvent, TextDecoder.decode(new byte[]{}, 247), extra);
                } catch (JSONException e) {
                    LogUtils.logError(e);
                }
            }
        });
    }


    // 上报视频事件
    public static void reportVideoStart(ReportEvent<PlayStartReport> event) {
        // This and the next two methods send a ready-made event synchronously, with no session
        // lookup.
        sendEvent(event, StringDecoder.decode(new byte[]{}, 247));
    }

    public static void reportVideoBuffer(ReportEvent<FinishReport> event) {
        sendEvent(event, StringDecoder.decode(new byte[]{}, 199));
    }

    public static void reportPlayProgress(ReportEvent<PlaybackProgressReport> event) {
        sendEvent(event, StringDecoder.decode(new byte[]{}, 13));
    }

    public static void reportPlayEnd(RenderState state, PlayStats.Builder builder) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if(state == null || builder == null) return;
                PlayStats playStats = (PlayStats) getSessions().get(state);
                if (playStats == null) return;
                MediaController mc = playStats.getPlayer();
                AdInfo2 adInfo = playStats.getAdInfo();
                if(mc == null || adInfo == null) return;

                // There is no duration or timestamp guard here, so any existing session produces
                // an end event even for zero or negative values.
                long timestamp = builder.getTimestamp();
                long duration = builder.getDuration();
                NetworkEvent networkEvent = new NetworkEvent();
                networkEvent.setResponseTime(builder.getStartTime());
                networkEvent.setRequestTime(duration);
                networkEvent.setCode(builder.getProgress());
                networkEvent.setType(builder.getType());
                networkEvent.setSentBytes(MediaCache.getCache(adInfo.getPlayType()).getCachedSize(mc));
                // The builder timestamp is written both as the payload size and into the extra
                // data below.
                networkEvent.setSize(timestamp);
                networkEvent.setPriority(builder.getRetryCount());

                int playStatus = playStats.getCount();
                long startTime = SystemClock.elapsedRealtime() - playStats.getStartTime();
                JSONObject json = buildPlayerJson(mc, playStats.getSessionId(), playStatus, mc.getPlayMode(), adInfo, startTime);
                mergeMapIntoJson(json, mc.getExtra(StringDecoder.decode(new byte[]{}, 6)));

                String event = AdSdkUtils.getTypeName(adInfo);
                ReportEvent<NetworkEvent> reportEvent = new ReportEvent<>(adInfo, event, json, networkEvent);
                reportEvent.setPending(builder.isPending());
                try {
                    JSONObject data = new JSONObject();
                    data.put(StringDecoder.decode(new byte[]{}, 39), timestamp);
                    data.put(TextDecoder.decode(new byte[]{}, 4), builder.getRetryCount());
                    reportEventWithData(reportEvent, StringDecoder.decode(new byte[]{}, 248), data);
                } catch (JSONException e) {
                    LogUtils.logError(e);
                }

                // 延迟移除会话
                TaskExecutor.getInstance().executeDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Delayed removal with the same 1000 ms window and side effect as in
                        // reportPlayDetail.
                        getSessions().remove(state);
                    }
                }, 1000L);
            }
        });
    }

    /**
     * This method and the two below are public pass-throughs to the private helpers.
     */
    public static long getVideoDuration(final MediaController mc) {
        return extractDuration(mc);
    }

    public static String getCachePath(final MediaController mc) {
        return buildCachePath(mc);
    }

    public static String getEventName(final AdInfo2 adInfo, final String event) {
        return mapEventName(adInfo, event);
    }

    /**
     * A null controller yields 0.
     */
    private static long extractDuration(final MediaController mc) {
        if(mc == null) return 0;
        MediaConfig config;
        // The secondary config wins when present; the same rule selects the config in
        // buildPlayerJson.
        if(mc.hasSecondaryConfig()) {
            config = mc.getSecondaryConfig();
        } else {
            config = mc.getPrimaryConfig();
        }
        // Multiplies by 1000 and truncates toward zero, e.g. a duration of 12.5 becomes 12500; a
        // missing config yields 0.
        return config != null ? Double.valueOf(1000 * config.getDuration()).longValue() : 0;
    }

    private static String buildCachePath(final MediaController mc) {
       // Expects a non-null controller, since both the cache directory and file name are read from
       // it; the joined path is returned as absolute.
       return new File(mc.getCacheDir(), mc.getFileName()).getAbsolutePath();
    }

    /**
     * 根据AdInfo区分视频事件名称
     * @param adInfo AdInfo
     * @param event 原事件名称
     * @return 新事件名称
     */
    private static String mapEventName(AdInfo2 adInfo, String event) {
        // A null ad or an ad that is not a web-page type returns the name unchanged.
        if (null == adInfo) {
            return event;
        }
        if (!AdSdkUtils.isWebPageType(adInfo)) {
            return event;
        }
        // Only landing-page ads are renamed, and only for three specific names; any other name
        // falls through unchanged.
        if(AdSdkUtils.isLandingPageType(adInfo)) {
            if (event.equals(TextDecoder.decode(new byte[]{}, 142))) {
                return TextDecoder.decode(new byte[]{}, 217);
            } else if (event.equals(StringDecoder.decode(new byte[]{}, 39))) {
                return TextDecoder.decode(new byte[]{}, 244);
            } else if (event.equals(TextDecoder.decode(new byte[]{}, 98))) {
                return TextDecoder.decode(new byte[]{}, 190);
            }
        }

        return event;
    }

    /**
     * Returned as a raw Map, which is why callers cast the values to PlayStats.
     */
    public static Map getSessions() {
        return sessions;
    }

    /**
     * Queues the summary upload on RequestQueue; nothing is sent on the calling thread.
     */
    public static void reportVideoSummary(final AdInfo2 adInfo, final MediaController mc, final PlayStats.Builder builder) {
        uploadVideoState(adInfo, mc, builder);
    }

    public static void reportEvent(final ReportEvent reportEvent, String event) {
        sendEvent(reportEvent, event);
    }

    public static void reportEventWithData(final ReportEvent reportEvent, final String event, final JSONObject data) {
        sendEventInternal(reportEvent, event, data);
    }

    public static JSONObject buildPlayerJson(final MediaController mc, final String session, final int playStatus, final int playType, final AdInfo2 adInfo, final long duration) {
        JSONObject json = new JSONObject();
        try {
            // Every field is optional: an empty session id is omitted, and status is written as a
            // string only when positive.
            if (!TextUtils.isEmpty(session)) {
                json.put(TextDecoder.decode(new byte[]{}, 205), session);
            }
            if(playStatus > 0) {
                json.put(StringDecoder.decode(new byte[]{}, 180), String.valueOf(playStatus));
            }

            // The target-type flag is written only when set, never as 0.
            if(AdTypeChecker.isTargetType(adInfo)) {
                json.put(TextDecoder.decode(new byte[]{}, 72), 1);
            }

            if (mc != null) {
                MediaConfig config;
                if (mc.hasSecondaryConfig()) {
                    config = mc.getSecondaryConfig();
                    // A marker entry records that the secondary config was used.
                    json.put(TextDecoder.decode(new byte[]{}, 164), StringDecoder.decode(new byte[]{}, 45));
                } else {
                    config = mc.getPrimaryConfig();
                }
                if (config != null) {
                    json.put(StringDecoder.decode(new byte[]{}, 115), config.getResolution());
                    json.put(StringDecoder.decode(new byte[]{}, 132), config.getSize());
                    String url = config.getUrl();
                    json.put(StringDecoder.decode(new byte[]{}, 73), url);
                    // The URL check from AdSdkUtils.isExpired is stored as a boolean field.
                    boolean isVideoCache = AdSdkUtils.isExpired(url);
                    json.put(TextDecoder.decode(new byte[]{}, 136), isVideoCache);
                    double dPrice = AdSdkUtils.getExtraPrice(adInfo);
                    // Current wall-clock milliseconds minus the ad's extra value scaled by 1000,
                    // floored, e.g. now 50000 and a value of 2.5 gives 47500.0.
                    double dVideoEndTime = System.currentTimeMillis() - dPrice * 1000;
                    json.put(TextDecoder.decode(new byte[]{}, 157), Math.floor(dVideoEndTime));

                    // The duration and play type are written only when a config exists, so with no
                    // controller or no config they are absent.
                    json.put(TextDecoder.decode(new byte[]{}, 251), duration);
                    json.put(StringDecoder.decode(new byte[]{}, 92), playType);
                    json.put(TextDecoder.decode(new byte[]{}, 248), config.getCodec());
                    if(config.getBitrate() > 0) {
                        json.put(TextDecoder.decode(new byte[]{}, 196), config.getBitrate());
                    }
                }
            }
            // The request id is added even when there is no controller.
            if(adInfo != null) {
                json.put(StringDecoder.decode(new byte[]{}, 201), adInfo.getRequestId());
            }
        } catch (JSONException e) {
            // ignore
        }

        return json;
    }

    public static void mergeMapIntoJson(final JSONObject json, final Object map) {
        if(json == null) return;
        Map params = null;
        try {
            // Anything that is not a Map, including null, is ignored without error.
            if (map instanceof Map) {
                params = (Map) map;
            }
        } catch (Exception e) {
        }
        if (params != null) {
            try {
                // Keys are cast to String and put over existing entries, so merged values override
                // fields from buildPlayerJson. A JSONException ends the loop early, leaving
                // earlier keys in place.
                for (Object key : params.keySet()) {
                    json.put(((String) key), params.get(key));
                }
            } catch (JSONException e) {
                LogUtils.logError(e);
            }
        }
    }

    private static void sendEvent(ReportEvent event, String eventName) {
        sendEventInternal(event, eventName, null);
    }

    private static void sendEventInternal(ReportEvent event, String eventName, JSONObject data) {
        // A null event sends nothing and is not counted.
        if (event == null) return;
        if (data == null) {
            data = new JSONObject();
        }
        // The check reads the ReportEvent's own type name, not the eventName parameter, and
        // applies only to valid events with a non-empty type name.
        if(event.isValid() && !TextUtils.isEmpty(event.getEventName())) {
            // 未包含全部所需类型时，为这三类事件名加前缀
            if(!hasAllRequiredEvents(event)) {
                String eventType = event.getEventName();
                if (eventType.equals(StringDecoder.decode(new byte[]{}, 193))
                        || eventType.equals(StringDecoder.decode(new byte[]{}, 119))
                        || eventType.equals(StringDecoder.decode(new byte[]{}, 39))) {
                    eventName = TextDecoder.decode(new byte[]{}, 153) + eventName;
                }
            }
        }
        // Counted under the final name, after any prefix was added.
        EventCounter.recordEvent(eventName, event.getAdModel());
        // The outer data object is passed as the extra argument, and the typed payload is written
        // only when the reporter invokes the callback.
        AdEventReporter.reportJsonCallback(event.getAdModel(), event.getEventName(), eventName, data, new ReportCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                // This local shadows the outer data. It is the ReportEvent's own JSON, into which
                // the payload writes its fields before the whole object is stored as a string.
                JSONObject data = event.getData();
                if (null != event.getEvent()) {
                    event.getEvent().toJson(data);
                }
                json.put(StringDecoder.decode(new byte[]{}, 201), data.toString());
            }
        });
    }

    private static boolean hasAllRequiredEvents(ReportEvent reportEvent) {
        // An invalid event, or any missing link from ad to material model to payload, counts as
        // not having all required entries.
        if (reportEvent == null || !reportEvent.isValid()) {
            return false;
        }
        AdInfo2 adInfo = reportEvent.getAdModel();
        if (adInfo == null) {
            return false;
        }
        AdModel adModel = adInfo.getMaterialModel();
        if (adModel == null) {
            return false;
        }
        String eventList = adModel.getPayload();
        if (TextUtils.isEmpty(eventList)) {
            return false;
        }
        boolean hasVideoStart = false;
        boolean hasVideoBuffer = false;
        boolean hasVideoProceed = false;
        JSONArray eventArray;
        try {
            // The payload must be a JSON array of objects; a parse failure or a non-object element
            // is caught and returns false.
            eventArray = new JSONArray(eventList);
            int size = eventArray.length();
            for (int index = 0; index < size; index++) {
                JSONObject eventObj = eventArray.getJSONObject(index);
                String event = eventObj.optString(TextDecoder.decode(new byte[]{}, 198));
                // Names match case-insensitively; repeats of a name change nothing, and an element
                // that matches none of the three names is skipped.
                if (TextDecoder.decode(new byte[]{}, 254).equalsIgnoreCase(event)) {
                    hasVideoStart = true;
                } else if (StringDecoder.decode(new byte[]{}, 125).equalsIgnoreCase(event)) {
                    hasVideoBuffer = true;
                } else if (StringDecoder.decode(new byte[]{}, 199).equalsIgnoreCase(event)) {
                    hasVideoProceed = true;
                }
            }
        } catch (JSONException e) {
            e.getMessage();
            return false;
        }

        // All three must be seen; for example, two matches and one absent gives false.
        return hasVideoStart && hasVideoBuffer && hasVideoProceed;
    }

    private static void uploadVideoState(final AdInfo2 adInfo, final MediaController mc, final PlayStats.Builder stats) {
        // The task runs later on RequestQueue, and the JSON is built inside execute, so values are
        // read at upload time rather than at the call.
        RequestQueue.getInstance().submit(new RequestTask() {
            @Override
            public TaskResult execute() throws Exception {
                JSONObject videoData = new JSONObject();
                // Duration comes from the selected media config in milliseconds; the builder's own
                // duration goes under the next key.
                videoData.put(StringDecoder.decode(new byte[]{}, 204), getVideoDuration(mc));
                videoData.put(TextDecoder.decode(new byte[]{}, 226), stats.getDuration());
                videoData.put(StringDecoder.decode(new byte[]{}, 87), MediaCache.getCacheType());
                videoData.put(StringDecoder.decode(new byte[]{}, 52), mc.getSourceUrl());
                videoData.put(StringDecoder.decode(new byte[]{}, 242), getCachePath(mc));
                videoData.put(TextDecoder.decode(new byte[]{}, 219), mc.getPlayMode());
                // The collected JSON is sent as a string in the source-name field, with the event
                // type and the ad type as a string.
                return ReportData.create()
                        .setEventType(TextDecoder.decode(new byte[]{}, 249))
                        .setType(String.valueOf(AdSdkUtils.getAdType(adInfo)))
                        .setSourceName(videoData.toString());
            }
        }, TextDecoder.decode(new byte[]{}, 183));
    }

    /**
     * Returns null when the state is null or has no session; the class-level lock is separate from
     * the map's own lock.
     */
    public static synchronized MediaController getPlayer(RenderState state) {
        if (state == null) {
            return null;
        }
        PlayStats playStats = sessions.get(state);
        if (null == playStats) {
            return null;
        }
        return playStats.getPlayer();
    }

    public static String getSessionId(RenderState state) {
        // The same fallback id is returned for a null state, a missing session or an empty stored
        // id.
        String defaultId = TextDecoder.decode(new byte[]{}, 37);
        if (state == null) {
            return defaultId;
        }
        PlayStats playStats = sessions.get(state);
        if (null == playStats) {
            return defaultId;
        }
        String sessionId = playStats.getSessionId();
        if (TextUtils.isEmpty(sessionId)) {
            return defaultId;
        }
        return sessionId;
    }

    public static boolean isPlayable(final AdInfo2 adInfo, final RenderState state, MediaController mc) {
        // adInfo must be non-null here; startVideoSession checks it before calling.
        int playType = adInfo.getPlayType();
        CacheStrategy cache = MediaCache.getCache(playType);
        boolean playable = false;
        // For play type 0 the decision uses cached bytes against a threshold. Any play type other
        // than 0 or 1 is never playable.
        if (playType == 0) {
            long cacheSize = cache.getCachedSize(mc);
            boolean isProgressive = mc.isProgressive();
            int videoSize = mc.getVideoSize();
            // For progressive media the progressive size replaces the video size, truncated to
            // int.
            if(isProgressive) videoSize = (int)mc.getProgressiveSize();
            int cacheMinThreshold = mc.getMinCacheSize();
            // A threshold of 0 or below falls back to the full size, e.g. 300000 cached bytes,
            // threshold 0 and video size 500000 gives not playable.
            if(cacheMinThreshold <= 0) cacheMinThreshold = videoSize;
            playable = cacheSize >= cacheMinThreshold;
        } else if(playType == 1) {
            // For play type 1 the cache strategy alone decides whether the media is cached.
            playable = cache.isCached(mc);
        }
        return playable;
    }
}
