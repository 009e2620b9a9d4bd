/*
 * Reports a video ad event through AdEventReporter once per instance. execute returns early when
 * skipReport is set or the video controller's play state is 1. Otherwise it adjusts pendingState
 * for three play modes and builds AdSettings from clickInfo, screen metrics and its own flags if
 * none was supplied. It can merge an elapsed time read from the key-value cache and collects extra
 * params from the incoming map and the ad model. It then sets skipReport and reports. markStarted,
 * markReplay and setPageId only affect the settings if they run before that first build, because
 * the result is kept in reportInfo.
 */
package com.bytedance.sdk.openadsdk.core.condition.report;

import static cipher.text.runtime.support.bytes.ByteStringDecoder.decode;

import android.content.Context;
import android.view.View;

import com.cipher.text.runtime.StringDecoder;
import com.bytedance.sdk.component.cache.store.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.CacheHolder;
import com.bytedance.sdk.openadsdk.core.condition.ActionHolder;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.frequency.AdFrequency;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdClickInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings;
import com.bytedance.sdk.openadsdk.core.settings.AdValidator;
import com.bytedance.sdk.openadsdk.core.video.controller.VideoController;

import java.util.HashMap;
import java.util.Map;

/**
 * 该条件类用于处理视频广告事件的上报逻辑
 */
public class VideoReportCondition extends AbstractReportAction {
  /**
   * Allocated by the two-argument constructor; with the no-argument constructor it stays null
   * until mergeExtraParams supplies a map.
   */
  public Map<String, Object> extraParams;

  /**
   * 是否已上报，为 true 时跳过上报
   */
  private boolean skipReport;

  /**
   * 视频控制器
   */
  private VideoController videoState;

  /**
   * 默认不是回放状态
   */
  private int replayFlag = -1;

  /**
   * 自动播放标志
   */
  public boolean autoPlay;

  /**
   * 广告设置信息
   */
  public AdSettings reportInfo;

  /**
   * 广告播放模式
   */
  public String playMode;

  /**
   * 播放状态标记
   */
  private int pendingState = -1;

  /**
   * 页面ID
   */
  private String pageId;
  public VideoReportCondition() {
    super();
  }

  private void reportElapsedTime() {
    // 读取缓存中记录的开始时间并计算耗时
    KeyValueStore store = CacheHolder.getCache();
    String key = decode(new byte[]{}, 230);
    // A stored start time of 0 means none was recorded, and the elapsed-time key is then removed
    // instead of added.
    long startTime = store.getLong(key, 0L);
    if (startTime == 0L) {
      // Guards the removal because extraParams may still be null.
      if (this.extraParams != null) {
        this.extraParams.remove(StringDecoder.decode(new byte[]{}, 28));
      }
    } else {
      // Elapsed time is the current System.currentTimeMillis minus the cached start: a start of
      // 1000 read at 4500 gives 3500.
      long duration = System.currentTimeMillis() - startTime;
      HashMap<String, Object> params = new HashMap<>();
      params.put(StringDecoder.decode(new byte[]{}, 114), Long.valueOf(duration));
      mergeExtraParams(params);
      key = decode(new byte[]{}, 78);
      store.getLong(key, 0L);
    }
  }
  public Map<String, Object> getExtraParams() {
    return this.extraParams;
  }
  public String getPageId() {
    return this.pageId;
  }
  public AdSettings buildReportInfo() {
    //重置状态值
    int state = -1;
    // pendingState is consumed: it is used once as the repeat count and reset to -1, so a later
    // build gets -1 unless markStarted runs again.
    if (this.pendingState != -1) {
      state = this.pendingState;
      this.pendingState = -1;
    }
    // 获取屏幕密度等信息
    float density = ScreenUtils2.getDensity(this.context);
    int scaledDensity = ScreenUtils2.getDensityDpi(this.context);
    float rotation = ScreenUtils2.getScaledDensity(this.context);
    View firstView = this.clickInfo.getFirstView();

    View secondView = this.clickInfo.getSecondView();


    // Combines clickInfo counters, the visible location and size of the first and second views,
    // and 1 or 2 for whether the SDK manager is enabled. It also carries the page id, the screen
    // density values, the consumed pending state and the replay flag.
    return new AdSettings.Builder()
            .setRepeatCount(this.clickInfo.getRepeatCount())
            .setFrames(this.clickInfo.getFrameCount())
            .setDuration(this.clickInfo.getDurationValue())
            .setCount(this.clickInfo.getCount())

            .setIndex(this.clickInfo.getIndexValue())
            .setEnabled(this.clickInfo.isEnabledValue())
            .setFrameList(ScreenUtils2.getVisibleViewLocation(firstView))
            .setRangeList(ScreenUtils2.getVisibleViewLocation(secondView))
            .setSizeRange(ScreenUtils2.getViewSize(firstView))
            .setPointList(ScreenUtils2.getViewSize(secondView))
            .setCount(this.clickInfo.getCountValue())
            .setDuration(this.clickInfo.getDurationMs())
            .setFrames(this.clickInfo.getFrameValue())
            .setEnabled(this.clickInfo.isEnabledFlag())

            .setIndex(AdSdkManager.getInstance().isEnabled() ? 1 : 2)
            .setUrlValue(this.pageId)
            .setScaleValue(density)
            .setSizeValue(scaledDensity)
            .setRotation(rotation)
            .setRepeatCount(state)

            .setOrder(this.replayFlag)
            .setClickAction(this.clickInfo.getClickAction())
            .setFrames(this.clickInfo.getFrameTotal())
            .setEnabled(this.clickInfo.isEnabledFinal())
            .build();
  }

  public void setAutoPlay(boolean play) {
    this.autoPlay = play;
  }

  public void setSkipReport(boolean skip) {
    this.skipReport = skip;
  }

  /**
   * Replay flag 1 reaches the built settings through setOrder; otherwise the default -1 is sent.
   */
  public void markReplay() {
    this.replayFlag = 1;
  }
  public void setPlayMode(String mode) {
    this.playMode = mode;
  }

  public void setPageId(String id) {
    this.pageId = id;
  }

  /**
   * State 1 survives the play-mode adjustment in execute and is then used once by buildReportInfo.
   */
  public void markStarted() {
    this.pendingState = 1;
  }

  /**
   * A settings object supplied here makes execute skip buildReportInfo.
   */
  public void setReportInfo(AdSettings settings) {
    this.reportInfo = settings;
  }

  public VideoReportCondition(AdInfo2 model, Context context) {
    this.adModel = model;
    this.context = context;
    this.extraParams = new HashMap<>();

  }

  @Override
  public int execute(Map<String, Object> params, ActionHolder holder) {
    // 已上报过则跳过
    if (this.skipReport) {
      // Set at the end of each report, so an instance reports at most once unless
      // setSkipReport(false) is called.
      return 0;
    }
    // 视频状态为 1 时也跳过
    if (this.videoState != null && this.videoState.getPlayState() == 1) {
      // A controller with play state 1 suppresses the report without marking it as done, so a
      // later execute can still report.
      return 0;

    }

    if (this.clickInfo == null) {
      // An empty AdClickInfo keeps the later getter calls and buildReportInfo working when none
      // was provided.
      this.clickInfo = new AdClickInfo();

    }

    // 根据不同的广告播放模式更新挂起状态

    if (StringDecoder.decode(new byte[]{}, 72).equals(this.playMode) || decode(new byte[]{}, 104).equals(this.playMode) || decode(new byte[]{}, 186).equals(this.playMode)) {

      // For these three modes, -1 or 0 becomes 0 while 1 stays 1. This reaches the settings only
      // if reportInfo has not yet been built.
      this.pendingState = (this.pendingState == 1) ? 1 : 0;

    }
    Object replayObject = params.get(decode(new byte[]{}, 240));
    // A missing or non-Boolean value counts as not a replay.
    boolean isReplay = (replayObject instanceof Boolean) ? ((Boolean) replayObject).booleanValue() : false;


    if (this.reportInfo == null) {
      this.reportInfo = buildReportInfo();
    }

    Object elapsedObject = params.get(StringDecoder.decode(new byte[]{}, 192));
    // The elapsed time is merged only when the map holds Boolean true under this key.
    boolean shouldReportElapsed = (elapsedObject instanceof Boolean) ? ((Boolean) elapsedObject).booleanValue() : false;

    if (shouldReportElapsed) {
      reportElapsedTime();
    }

    // The key's presence alone adds the marker pair, even if its value is null.
    if (params.containsKey(decode(new byte[]{}, 201))) {
      this.extraParams.put(StringDecoder.decode(new byte[]{}, 27), StringDecoder.decode(new byte[]{}, 118));
    }
    // The ad's extra value is added only with a valid status, an unreached frequency limit for the
    // ad's extra int, and non-null extra info.
    if (AdValidator.hasValidStatus(this.adModel)) {
      if (!AdFrequency.isLimitReached(String.valueOf(AdSdkUtils.getExtraInt(this.adModel))) &&
              this.adModel.getAdExtraInfo() != null) {
        this.extraParams.put(StringDecoder.decode(new byte[]{}, 234), this.adModel.getAdExtraInfo().getValue());
      }
    }

    Object countObject = params.get(StringDecoder.decode(new byte[]{}, 201));
    // Only Integer values are copied; instanceof already rejects null.
    if (countObject != null && countObject instanceof Integer) {
      this.extraParams.put(StringDecoder.decode(new byte[]{}, 143), countObject);
    }
    Object repeatCountObject = params.get(StringDecoder.decode(new byte[]{}, 26));
    if (repeatCountObject != null && repeatCountObject instanceof Integer) {
      this.extraParams.put(decode(new byte[]{}, 181), repeatCountObject);
    }

    // Marked before the reporter call, so the instance counts as reported even if that call fails.
    setSkipReport(true);
    // Tracking enabled maps to 1, disabled to 2.
    int replay_event_marker = this.clickInfo.isTrackingEnabled() ? 1 : 2;

    AdEventReporter.reportSettingsEvent(decode(new byte[]{}, 199), this.adModel, this.reportInfo, this.playMode, isReplay, this.extraParams, replay_event_marker, this.autoPlay);


    return 0;
  }

  public void mergeExtraParams(Map<String, Object> params) {
    if (this.extraParams != null) {
      this.extraParams.putAll(params);
    } else {
      // Adopts the caller's map itself, so later puts in execute go into it.
      this.extraParams = params;
    }
  }
  public void setVideoState(VideoController state) {
    this.videoState = state;
  }

}
