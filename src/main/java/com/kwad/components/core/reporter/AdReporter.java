/*
 * Turns SDK ad and UI occurrences into ReportEvent2 objects and submits them through
 * ReportManager. Each report method picks a numeric event code and builds the event. It uses
 * newEvent, or newTemplateEvent or newTemplateEventWithTag when an AdTemplate must travel with it.
 * It then fills the fields that event needs and calls ReportManager.report. getInstance returns
 * one shared instance held by InstanceHolder, while the event factories themselves are static.
 * reportPosEvent and reportTraceEvent send nothing unless AppConfigManager has tracing enabled.
 * reportDeviceId is guarded by a static flag and does its work on a background task.
 */
package com.kwad.components.core.reporter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.guard.strings.runtime.StringDecoder;
import com.kwad.components.core.proxy.info.TouchInfo;
import com.kwad.sdk.collector.DeviceInfoCollector;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.components.SdkInfoComponent;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.report.ReportManager;
import com.kwad.sdk.core.report.ReportEvent2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ClickTimeUtils;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.cipher.core.StringCipher;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdReporter {
  /**
   * Set by the first reportDeviceId call and never cleared, so calls after it return without
   * reporting.
   */
  private static boolean reported;

  /**
   * Factory for events with no ad attached. The parameter named timeStamp receives the numeric
   * code each report method picks, for example 10101 from reportHomeShow, and is passed straight
   * to the ReportEvent2 constructor.
   */
  public static ReportEvent2 newEvent(long timeStamp) {
    return new ReportEvent2(timeStamp);
  }

  private static ReportEvent2 newTemplateEvent(long timeStamp, AdTemplate adTemplate) {
    return new ReportEvent2(timeStamp, adTemplate);
  }

  /**
   * Used only by reportEventCode, whose int code is widened to long and passed together with the
   * error tag.
   */
  private static ReportEvent2 newTemplateEventWithTag(long timeStamp, AdTemplate adTemplate, String errorTag) {
    return new ReportEvent2(timeStamp, adTemplate, errorTag);
  }

  /**
   * Returns the same instance on every call; it is created when InstanceHolder is first
   * initialized.
   */
  public static AdReporter getInstance() {
    return InstanceHolder.get();
  }

  /**
   * Builds the event but does not send it; reportCustomEvent sends it, and callers may fill
   * further fields before sending it themselves.
   */
  public final ReportEvent2 buildCustomEvent(String dataKey, String dataValue) {
    ReportEvent2 newEvent = newEvent(12200L);
    newEvent.dataKey = dataKey;
    newEvent.dataValue = dataValue;
    return newEvent;
  }

  /**
   * immediately is forwarded to ReportManager; every other method here uses the report overload
   * without that flag.
   */
  public final void reportCustomEvent(String dataKey, String dataValue, boolean immediately) {
    ReportManager.report(buildCustomEvent(dataKey, dataValue), immediately);
  }

  public final void reportEventCode(int eventCode, @NonNull AdTemplate adTemplate, String errorTag) {
    ReportManager.report(newTemplateEventWithTag(eventCode, adTemplate, errorTag));
  }

  public final void reportAdImpression(@NonNull AdTemplate adTemplate) {
    ReportManager.report(newTemplateEvent(10007L, adTemplate));
  }

  public final void reportCardShow(@NonNull AdTemplate adTemplate) {
    ReportManager.report(newTemplateEvent(10208L, adTemplate));
  }

  public final void reportCardClick(@NonNull AdTemplate adTemplate) {
    ReportManager.report(newTemplateEvent(10209L, adTemplate));
  }

  public final void reportPageType(int pageType) {
    ReportEvent2 newEvent = newEvent(10104L);
    newEvent.pageType = pageType;
    ReportManager.report(newEvent);
  }

  public final void reportAdGroup(@NonNull AdTemplate adTemplate, int count, int sdkStyle) {
    ReportEvent2 newTemplateEvent = newTemplateEvent(12006L, adTemplate);
    newTemplateEvent.adCount = count;
    newTemplateEvent.sdkStyle = sdkStyle;
    ReportManager.report(newTemplateEvent);
  }

  /**
   * The flag is set before the task is scheduled, so a second call returns even if the first task
   * has not yet run. Reading the device id and reporting happen on the TaskExecutor thread, not on
   * the caller's thread.
   */
  public final void reportDeviceId() {
    if (reported) {
      return;
    }
    reported = true;
    TaskExecutor.execute(new BackgroundTask() {
      @Override
      public final void doTask() {
        ReportEvent2 newEvent = AdReporter.newEvent(8L);
        String deviceId = DeviceInfoCollector.getDeviceId();
        newEvent.deviceId = deviceId;
        ReportManager.report(newEvent);
      }
    });
  }

  public final void reportErrorCode(@NonNull AdTemplate adTemplate, int errorCode, String errorMsg) {
    ReportEvent2 newTemplateEvent = newTemplateEvent(107L, adTemplate);
    newTemplateEvent.errorCode = errorCode;
    newTemplateEvent.errorMsg = errorMsg;
    ReportManager.report(newTemplateEvent);
  }

  /**
   * Adds the id to the caller's own JSONObject under a fixed key, then attaches that same object
   * to the event, so the caller sees the added entry.
   */
  public final void reportExtraInfo(@NonNull JSONObject extraInfo, int id) {
    ReportEvent2 newEvent = newEvent(10201L);
    JsonUtils.putValue(extraInfo, StringDecoder.decode(new byte[]{}, 197), id);
    newEvent.extraInfo = extraInfo;
    ReportManager.report(newEvent);
  }

  public final void reportHomeHide() {
    ReportManager.report(newEvent(10106L));
  }

  public final void reportHomeShow() {
    ReportManager.report(newEvent(10101L));
  }

  public final void reportAdError(@NonNull AdTemplate adTemplate, String errorUrl, String errorMsg) {
    ReportEvent2 newTemplateEvent = newTemplateEvent(10005L, adTemplate);
    if (AdTemplateHelper.isImageAd(adTemplate)) {
      newTemplateEvent.errorUrl = AdInfoHelper.getMaterialUrl(AdTemplateHelper.getAdInfo(adTemplate));
    } else {
      newTemplateEvent.errorUrl = AdTemplateHelper.getVideoUrl(adTemplate);
    }
    newTemplateEvent.errorUrl = errorUrl;
    newTemplateEvent.errorMsg = errorMsg;
    ReportManager.report(newTemplateEvent);
  }

  /**
   * errorUrl comes from the ad itself: the material URL for an image ad, otherwise the video URL.
   * tubeId and templateId are packed into a small JSON object whose string form becomes errorMsg.
   * If a put throws, the exception is only logged and the event is still sent without that JSON
   * message.
   */
  public final void reportLoadError(@NonNull AdTemplate adTemplate, int tubeId, int templateId) {
    ReportEvent2 newTemplateEvent = newTemplateEvent(10002L, adTemplate);
    newTemplateEvent.initLoadInfo();
    if (AdTemplateHelper.isImageAd(adTemplate)) {
      newTemplateEvent.errorUrl = AdInfoHelper.getMaterialUrl(AdTemplateHelper.getAdInfo(adTemplate));
    } else {
      newTemplateEvent.errorUrl = AdTemplateHelper.getVideoUrl(adTemplate);
    }
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put(StringCipher.decrypt(new byte[]{}, 27), tubeId);
      jsonObject.put(StringDecoder.decode(new byte[]{}, 157), templateId);
      newTemplateEvent.errorMsg = jsonObject.toString();
    } catch (JSONException e) {
      Logger2.printStackTraceOnly(e);
    }
    ReportManager.report(newTemplateEvent);
  }

  /**
   * Sends nothing while trace reporting is off. The event shares code 20000 with reportTraceEvent
   * but takes posId directly and carries no trace; index goes into traceType. The timestamp is the
   * wall clock at call time, and versionCode is a fixed constant.
   */
  public final void reportPosEvent(long posId, int index) {
    if (!AppConfigManager.isTraceReportEnabled()) {
      return;
    }
    ReportEvent2 newEvent = newEvent(20000L);
    newEvent.timestamp = System.currentTimeMillis();
    newEvent.traceType = index;
    newEvent.posId = posId;
    newEvent.versionCode = 3037605;
    ReportManager.report(newEvent);
  }

  public final void reportAdSceneType(AdTemplate adTemplate, int adSceneType) {
    ReportEvent2 newTemplateEvent = newTemplateEvent(10108L, adTemplate);
    newTemplateEvent.renderType = adSceneType;
    ReportManager.report(newTemplateEvent);
  }

  /**
   * The argument named clickDownX is stored as blockCount.
   */
  public final void reportBlockEvent(@NonNull AdTemplate adTemplate, long costTime, long duration, int clickDownX) {
    ReportEvent2 newTemplateEvent = newTemplateEvent(10203L, adTemplate);
    newTemplateEvent.costTime = costTime;
    newTemplateEvent.blockDuration = duration;
    newTemplateEvent.blockCount = clickDownX;
    ReportManager.report(newTemplateEvent);
  }

  public final void reportCardError(AdTemplate adTemplate, int adSceneType, String errorMsg) {
    ReportEvent2 newTemplateEvent = newTemplateEvent(10109L, adTemplate);
    newTemplateEvent.renderType = 1;
    newTemplateEvent.failReason = errorMsg;
    ReportManager.report(newTemplateEvent);
  }

  /**
   * clickTime is looked up for this template through ClickTimeUtils rather than passed in, while
   * touchTime and clickDownX come from the caller.
   */
  public final void reportClickEvent(@NonNull AdTemplate adTemplate, long touchTime, int clickDownX) {
    ReportEvent2 newTemplateEvent = newTemplateEvent(104L, adTemplate);
    newTemplateEvent.clickTime = ClickTimeUtils.getClickTime(adTemplate);
    newTemplateEvent.touchTime = touchTime;
    newTemplateEvent.clickDownX = clickDownX;
    ReportManager.report(newTemplateEvent);
  }

  /**
   * An empty list leaves idArray unset instead of sending an empty array. A null list throws at
   * size(). The event is sent either way for a non-null list.
   */
  public final void reportIdList(boolean isFeed, List<Integer> ideas) {
    ReportEvent2 newEvent = newEvent(10204L);
    newEvent.success = isFeed;
    if (ideas.size() > 0) {
      JSONArray jsonArray = new JSONArray();
      for (Integer idea : ideas) {
        jsonArray.put(idea);
      }
      newEvent.idArray = jsonArray;
    }
    ReportManager.report(newEvent);
  }

  public final void reportPlayProgress(@NonNull AdTemplate adTemplate, long playedCountMs) {
    ReportEvent2 newTemplateEvent = newTemplateEvent(10202L, adTemplate);
    newTemplateEvent.playDuration = playedCountMs;
    ReportManager.report(newTemplateEvent);
  }

  public final void reportRenderError(@NonNull AdTemplate adTemplate, String errorUrl, String errorMsg) {
    ReportEvent2 newTemplateEvent = newTemplateEvent(10003L, adTemplate);
    newTemplateEvent.errorUrl = errorUrl;
    newTemplateEvent.errorMsg = errorMsg;
    ReportManager.report(newTemplateEvent);
  }

  public final void reportRenderType(int renderType) {
    ReportEvent2 newEvent = newEvent(10107L);
    newEvent.renderType = renderType;
    ReportManager.report(newEvent);
  }

  public final void reportSceneEvent(SceneImpl sceneImpl, boolean isReady, String errorMsg) {
    ReportEvent2 newEvent = newEvent(10216L);
    newEvent.success = isReady;
    newEvent.reason = errorMsg;
    newEvent.adScene = sceneImpl;
    ReportManager.report(newEvent);
  }
  public final void reportAdInfoList(@NonNull JSONArray jsonArray) {
    ReportEvent2 newEvent = newEvent(10200L);
    newEvent.adInfoArray = jsonArray;
    ReportManager.report(newEvent);
  }

  /**
   * Nothing is sent when no SdkInfoComponent is registered. Otherwise the first array from
   * collectSdkInfo becomes sdkInfos and the second becomes sdkExtraInfos, so the returned array
   * must hold at least two elements.
   */
  public final void reportSdkInfo(Context context) {
    ReportEvent2 newEvent = newEvent(11L);
    SdkInfoComponent sdkInfoComponent = ComponentsManager.get(SdkInfoComponent.class);
    if (sdkInfoComponent != null) {
      JSONArray[] infoArrays = sdkInfoComponent.collectSdkInfo(context, AppConfigManager.getSdkInfoConfig());
      newEvent.sdkInfos = infoArrays[0];
      newEvent.sdkExtraInfos = infoArrays[1];
      ReportManager.report(newEvent);
    }
  }

  public final void reportSplashTime(AdTemplate adTemplate, long splashTime) {
    ReportEvent2 newTemplateEvent = newTemplateEvent(10206L, adTemplate);
    newTemplateEvent.splashTime = splashTime;
    ReportManager.report(newTemplateEvent);
  }

  public final void reportStageDuration(AdTemplate adTemplate, long duration) {
    ReportEvent2 newTemplateEvent = newTemplateEvent(10207L, adTemplate);
    newTemplateEvent.stageDuration = duration;
    ReportManager.report(newTemplateEvent);
  }

  /**
   * Copies the four touch fields one by one; touchInfo must not be null.
   */
  public final void reportTouchInfo(TouchInfo touchInfo) {
    ReportEvent2 newEvent = newEvent(10215L);
    newEvent.touchType = touchInfo.touchType;
    newEvent.touchStartTime = touchInfo.touchStartTime;
    newEvent.touchEndTime = touchInfo.touchEndTime;
    newEvent.touchDuration = touchInfo.touchDuration;
    ReportManager.report(newEvent);
  }

  /**
   * Uses the same gate and event code 20000 as reportPosEvent, but takes trace and posId from the
   * template. The AdInfo from getAdInfo is dereferenced for its trace, so it must not be null.
   */
  public final void reportTraceEvent(@NonNull AdTemplate adTemplate, int traceEventType) {
    if (!AppConfigManager.isTraceReportEnabled()) {
      return;
    }
    AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
    ReportEvent2 newEvent = newEvent(20000L);
    newEvent.timestamp = System.currentTimeMillis();
    newEvent.traceType = traceEventType;
    newEvent.trace = adInfo.trace;
    newEvent.versionCode = 3037605;
    newEvent.posId = AdTemplateHelper.getPosId(adTemplate);
    ReportManager.report(newEvent);
  }

  /**
   * Holder idiom: INSTANCE is created when this class is initialized on the first get call, and
   * the JVM runs that class initialization only once.
   */
  public static final class InstanceHolder {
    private static final AdReporter INSTANCE = new AdReporter();

    public static AdReporter get() {
      return INSTANCE;
    }
  }
}
