/*
 * Builds the reward-ad object and its load callback for an ad response, and decides whether a
 * cached ad may still be served. createRewardCallback reads a flag and a start time from the
 * request bundle, then configures the RewardAd: verify flag, request type 101 or 102, expiry and
 * cache use. The returned callback's onComplete notifies the holder's callback and the caller's
 * listener, reports a JSON event and then calls handleLoaded. onCancel reports and marks the ad
 * with status 1, and onReady picks reward or plain readiness by the same flag.
 */
package com.bytedance.sdk.openadsdk.core.ad.load;

import stringguard.runtime.text.codec.options.OpenOptions;

import android.os.Bundle;
import android.text.TextUtils;

import com.textguard.runtime.decoder.StringDecoder;
import com.bytedance.sdk.openadsdk.bridge.model.slot.AdModel;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.ad.callback.LoadCallbackHolder;
import com.bytedance.sdk.openadsdk.core.ad.callback.RewardLoadCallback;
import com.bytedance.sdk.openadsdk.core.ad.callback.LoadCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.RewardAd;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardTypeHelper;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.device.AdFormatChecker;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdControlConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdValidator;
import com.bytedance.sdk.openadsdk.core.settings.CachedAd;
import com.bytedance.sdk.openadsdk.core.stats.StatsReporter;
import com.bytedance.sdk.openadsdk.core.video.live.LiveMetricsHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardAdLoader extends AdLoadHandler {

  public RewardAdLoader(LoadCallbackHolder listener) {
    super(listener);
  }

  @Override
  public RewardLoadCallback createRewardCallback(AdInfo2 adInfo, AdModel model, LoadCallback listener, Bundle singleIds) {
    final RewardAd rewardObj = new RewardAd(AppContextHolder.getContext(), adInfo, model);
    // The flag defaults to false when the bundle lacks it, which selects request type 102 and
    // turns off cache use below.
    final boolean isRewardVideo = singleIds.getBoolean(StringDecoder.decode(new byte[]{}, 38), false);
    // getLong yields 0 when the key is absent, so the elapsed time reported in onComplete is then
    // the whole current epoch in milliseconds.
    final long reqStart = singleIds.getLong(StringDecoder.decode(new byte[]{}, 55));
    rewardObj.setRewardVerify(isRewardVideo);
    rewardObj.setRequestType(isRewardVideo ? 101 : 102);
    // A non-positive expiry falls back to now plus 10,500,000 ms (175 minutes). Otherwise the
    // expiry is read as seconds and multiplied by 1000, e.g. 1,700,000,000 becomes
    // 1,700,000,000,000 ms.
    if (adInfo.getExpireTime() <= 0L) {
      rewardObj.setTimeout(System.currentTimeMillis() + 10500000);
    } else {
      rewardObj.setTimeout(adInfo.getExpireTime() * 1000);
    }
    // Cache is enabled only for reward-verified ads that have no interaction config and fail both
    // the live-metrics and the special-format checks.
    if (!LiveMetricsHelper.shouldReport(adInfo) && !AdFormatChecker.isSpecialFormat(adInfo)) {
      if (adInfo.getInteractionConfig() == null &&
          isRewardVideo) {
        rewardObj.setUseCache();
      }
    }
    return new RewardLoadCallback() {
      @Override
      public void onComplete() {
        // The holder-level callback is told before the caller's own listener, and both come before
        // the event report and handleLoaded.
        if (RewardAdLoader.this.listener != null) {
          RewardAdLoader.this.listener.getCallback().onComplete(model, adInfo, rewardObj, isRewardVideo);
        }
        if (listener != null) {
          listener.onComplete(rewardObj);
        }
        JSONObject jsonObject = new JSONObject();
        // A JSONException from put is swallowed, so the event is still reported with whatever
        // fields were added before the failure.
        try {
          jsonObject.put(OpenOptions.decode(new byte[]{}, 212), isRewardVideo);
          jsonObject.put(StringDecoder.decode(new byte[]{}, 215), !TextUtils.isEmpty(model.getMarkup()));
          jsonObject.put(OpenOptions.decode(new byte[]{}, 1), RewardTypeHelper.getType(isRewardVideo()));
          jsonObject.put(OpenOptions.decode(new byte[]{}, 245), adInfo.getReportExtra());
          jsonObject.put(StringDecoder.decode(new byte[]{}, 139), adInfo.getReportTag());
          jsonObject.put(OpenOptions.decode(new byte[]{}, 64),  System.currentTimeMillis() - reqStart);
        } catch (JSONException e) {
        }
        AdEventReporter.reportJsonValue(adInfo, StringDecoder.decode(new byte[]{}, 79), jsonObject);
        handleLoaded(this, adInfo, model);
      }

      @Override
      public void onCancel() {
          StatsReporter.reportPlayTypeEvent(adInfo, AdSdkUtils.getTypeFromName(model.getSlotId()), reqStart);
        // Status 1 is set after the stats report and before the listener receives the cancelled
        // ad.
        rewardObj.setStatus(1);
        if (listener != null) {
          listener.onCancel(rewardObj);
        }
      }

      @Override
      public void onReady() {
        // The bundle flag that chose the request type also routes readiness to onRewardReady or
        // onReady; nothing is sent when the holder is null.
        if(isRewardVideo){
          if(RewardAdLoader.this.listener != null){
            RewardAdLoader.this.listener.getCallback().onRewardReady(model, adInfo);
          }
        } else {
          if(RewardAdLoader.this.listener != null){
            RewardAdLoader.this.listener.getCallback().onReady(model, adInfo);
          }
        }
      }
    };
  }

  @Override
  public boolean isRewardVideo() {
    return false;
  }

  @Override
  public boolean hasValidCache(CachedAd ad,
                               AdModel requestModel) {
    // Returns false for a null cache or a null ad list. Only the first cached ad is examined: one
    // with a valid status is usable unless its play mode is 1, and otherwise it needs both an
    // allowed control config and a non-zero source id.
    if (ad != null) {
      List<AdInfo2> ads = ad.getAds();
      if (ads != null) {
        AdInfo2 cacheAd = ads.get(0);
        if (AdValidator.hasValidStatus(cacheAd)) {
          return cacheAd.getPlayMode() != 1;
        } else {
          boolean isAllowed = AdControlConfig.isAnyAllowed(isRewardVideo(),
              cacheAd, false);
          if (isAllowed && AdControlConfig.getSourceId(cacheAd) != 0) {
            return true;
          }
        }
      }
    }
    return false;
  }
}
