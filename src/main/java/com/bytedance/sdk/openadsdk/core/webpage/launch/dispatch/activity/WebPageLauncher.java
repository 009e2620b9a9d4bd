/*
 * Picks the landing-page activity to open when an ad is clicked, then starts it. launch() first
 * calls resolveActivityClass(), which chooses by view type, video info, a one-shot skip flag and
 * the native-template check. For video ads, selectVideoPage() compares playback progress with the
 * ad's minimum play percent and may pick the scrolling video page. launchPage() then reports an
 * event and returns early for deep-link ads or when VideoSkipChecker handles the click. Otherwise
 * it starts an intent built from the shared extras map. That map is filled by
 * fetchPlaybackState(), selectVideoPage() and fillAdExtras().
 */
package com.bytedance.sdk.openadsdk.core.webpage.launch.dispatch.activity;

import stringguard.runtime.codec.table.table.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.ActivityLauncher;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.openadsdk.core.activity.base.TTNativePageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoScrollWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTWebPageActivity;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.multipro.state.ProcessState;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressAdView;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.logupload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoHelper;
import com.bytedance.sdk.openadsdk.core.webpage.launch.dispatch.ClickHandler;
import com.bytedance.sdk.openadsdk.feedad.model.view.FeedAdMarker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebPageLauncher implements ClickHandler {
    private AdInfo2 adModel;
    private Context context;

    private String source;
    private Object adView;
    /**
     * One-shot flag: resolveActivityClass() reads it and clears it before any return, so it
     * affects only the next resolution.
     */
    private boolean skipNextCheck = false;
    /**
     * Gates fillAdExtras(); while false, extras holds only entries added elsewhere.
     */
    private boolean reportEnabled = false;
    /**
     * Each entry with a non-null value is copied into the launch intent as its toString() form. It
     * may stay null until launchPage() creates it.
     */
    private Map<String, Object> extras;
    /**
     * Lets selectVideoPage() evaluate the scrolling page even when no playback state is found.
     */
    private boolean preferVideoPage;
    private com.bytedance.sdk.openadsdk.core.video.player.VideoController videoController;
    private String pageTitle;
    private int slotType;

    public void setReportEnabled(boolean enabled) {
        this.reportEnabled = enabled;
    }

    public WebPageLauncher(AdInfo2 adModel, Context context, String source, int slotType) {
        this.adModel = adModel;
        this.context = context;
        this.source = source;
        this.slotType = slotType;
    }

    public void setPreferVideoPage(boolean preferVideoPage) {
        this.preferVideoPage = preferVideoPage;
    }

    public void setVideoController(com.bytedance.sdk.openadsdk.core.video.player.VideoController videoController) {
        this.videoController = videoController;
    }

    private ProcessState fetchPlaybackState() {
        // Only ads with video info carry playback state, so other ads add nothing to extras.
        if (!(adModel.getVideoInfo() != null)) {
            return null;
        }
        Object targetView = adView;
        if (targetView == null) {
            return null;
        }
        ProcessState state = null;
        if (targetView instanceof ProcessState.StateProvider) {
            state = ((ProcessState.StateProvider) targetView).getStateInfo();
        }
        if (state != null) {
            extras.put(StringDecoder.decode(new byte[] {}, 2), state.toJson().toString());
        }
        // For an ExpressAdView, its own playback state replaces any provider state, even when it
        // is null.
        if (targetView instanceof ExpressAdView) {
            ProcessState relatedState = ((ExpressAdView) targetView).getPlaybackState();
            if (relatedState != null) {
                extras.put(com.textguard.runtime.decode.TextDecoder.decodeText(new byte[] {}, 47), relatedState.toJson().toString());
            }
            state = relatedState;
        }
        return state;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public void setSkipNextCheck(boolean skip) {
        this.skipNextCheck = skip;
    }


    private boolean openDeepLink(String link) {
        // Invalid links return false before any intent is built.
        if (!ContextUtils.isValidUrl(link)) {
            return false;
        }
        Intent intent = new Intent(StringDecoder.decode(new byte[] {}, 61));
        try {
            intent.setData(Uri.parse(link));
        } catch (Exception e) {
            return false;
        }
        // FLAG_ACTIVITY_NEW_TASK when not started from an Activity
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        ActivityLauncher.startActivity(context, intent, null);
        return true;
    }

    public Class<?> resolveActivityClass() {
        // Copied before clearing so that this call still honours the flag.
        boolean extraSkip = skipNextCheck;
        skipNextCheck = false;
        // Feed views skip the video checks entirely and get only the native or plain web page.
        if (adView instanceof FeedAdMarker) {
            if (UgenoHelper.isNativeTemplate(adModel)) {
                return TTNativePageActivity.class;
            }
            return TTWebPageActivity.class;
        }
        // A video page is only considered when the ad has video, the skip flag was not set, the
        // view's provider does not report isActive(), and the ad is a playable type.
        boolean playable = (adModel.getVideoInfo() != null) && !extraSkip && !isPlaybackFinished(adView) && AdSdkUtils.isPlayableType(adModel);
        if (playable) {
            if (UgenoHelper.isNativeTemplate(adModel)) {
                return TTNativePageActivity.class;
            }

            AdInfo2 c = adModel;
            if (c != null && c.isWebView()) {
                return TTWebPageActivity.class;
            }

            // May still fall back to TTVideoWebPageActivity when the progress rules in
            // selectVideoPage() do not pass.
            return selectVideoPage(TTVideoWebPageActivity.class);
        }
        if (UgenoHelper.isNativeTemplate(adModel)) {
            return TTNativePageActivity.class;
        }
        return TTWebPageActivity.class;
    }

    private void fillAdExtras() {
        if (!reportEnabled) {
            return;
        }
        if (adModel == null) {
            return;
        }
        if (extras == null) {
            extras = new HashMap<>();
        }
        // An explicit title from setPageTitle() wins; otherwise the ad's title is used and kept
        // for later calls.
        if (TextUtils.isEmpty(pageTitle)) {
            pageTitle = adModel.getTitle();
        }
        extras.put(com.textguard.runtime.decode.TextDecoder.decodeText(new byte[] {}, 58), pageTitle);
        extras.put(com.textguard.runtime.decode.TextDecoder.decodeText(new byte[] {}, 222), adModel.getLogId());
        extras.put(StringDecoder.decode(new byte[] {}, 51), adModel.getCreativeId());
        extras.put(com.textguard.runtime.decode.TextDecoder.decodeText(new byte[] {}, 143), SdkConstants.sdkName);
        extras.put(com.textguard.runtime.decode.TextDecoder.decodeText(new byte[] {}, 226), adModel.getAppId());
        extras.put(com.textguard.runtime.decode.TextDecoder.decodeText(new byte[] {}, 98), adModel.getCodeId());
        // Guards a missing ad material so the package entry is simply null, which launchPage()
        // then skips.
        String pkg = adModel.getAdMaterial() == null ? null : adModel.getAdMaterial().getPackageName();
        extras.put(StringDecoder.decode(new byte[] {}, 151), pkg);
        extras.put(com.textguard.runtime.decode.TextDecoder.decodeText(new byte[] {}, 170), source);
        extras.put(com.textguard.runtime.decode.TextDecoder.decodeText(new byte[] {}, 223), slotType);
        extras.put(StringDecoder.decode(new byte[] {}, 218), Boolean.TRUE);
        AdSdkUtils.putAdExtraToMap(extras, adModel);
    }

    /**
     * Returns the provider's isActive() result. A null view, a view that is not a StateProvider,
     * or any throwable from the call all give false.
     */
    private static boolean isPlaybackFinished(Object marker) {
        if (marker == null) {
            return false;
        }
        if (!(marker instanceof ProcessState.StateProvider)) {
            return false;
        }
        try {
            return ((ProcessState.StateProvider) marker).isActive();
        } catch (Throwable ignore) {
            return false;
        }
    }

    public boolean launchPage(Class<?> pageClass) {
        JSONObject jsonData = new JSONObject();
        try {
            // putOpt skips null values, so absent ad fields are left out of the event payload
            // rather than failing.
            jsonData.putOpt(StringDecoder.decode(new byte[] {}, 168), adModel.getCodeId());
            jsonData.putOpt(com.textguard.runtime.decode.TextDecoder.decodeText(new byte[] {}, 106), adModel.getLandingUrl());
            jsonData.putOpt(StringDecoder.decode(new byte[] {}, 82), adModel.getTemplateId());
            jsonData.putOpt(StringDecoder.decode(new byte[] {}, 27), true);
            jsonData.putOpt(com.textguard.runtime.decode.TextDecoder.decodeText(new byte[] {}, 64), true);
            jsonData.putOpt(com.textguard.runtime.decode.TextDecoder.decodeText(new byte[] {}, 208), adModel.getType());
        } catch (JSONException ignore) {
        }
        AdEventReporter.getInstance().reportEvent(
                com.textguard.runtime.decode.TextDecoder.decodeText(new byte[] {}, 189),
                StringDecoder.decode(new byte[] {}, 79),
                0, jsonData);
        // Type 2 ads open the link held in the title via a VIEW-style intent and never reach the
        // activity path below.
        if (adModel.getType() == 2) {
            return openDeepLink(adModel.getTitle());
        }
        // When the checker accepts the click, no page is started and the call still counts as
        // handled.
        if (videoController != null && new VideoSkipChecker(videoController).check(new HashMap<>())) {
            return true;
        }
        Intent intent = new Intent(context, pageClass);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context needs the same new-task flag as in
            // openDeepLink().
            intent.addFlags(268435456);
        }
        intent.putExtra(StringDecoder.decode(new byte[] {}, 11), true);
        intent.putExtra(com.textguard.runtime.decode.TextDecoder.decodeText(new byte[] {}, 20), adModel.getAdId());
        // Runs only after the early returns above, so the deep-link and skip paths never fill the
        // extras.
        fillAdExtras();
        if (extras == null) {
            extras = new HashMap<>();
        }
        Iterator<Map.Entry<String, Object>> iterator = extras.entrySet().iterator();
        Object value;
        while (iterator.hasNext()) {
            Map.Entry<String, Object> pair = iterator.next();
            value = pair.getValue();
            // Null values are dropped. Others become strings: slotType 3 becomes "3" and
            // Boolean.TRUE becomes "true".
            if (value != null) {
                intent.putExtra(pair.getKey(), value.toString());
            }
        }
        // The callback ignores the outcome, so true is returned once the start has been requested.
        ActivityLauncher.startActivity(context, intent, new ActivityLauncher.LaunchCallback() {
            @Override
            public void onSuccess() {}
            @Override
            public void onFailure(Throwable failure) {}
        });
        return true;
    }

    private Class<?> selectVideoPage(Class<?> pageClass) {
        // Also writes playback state into extras as a side effect, even when the page class is not
        // changed.
        ProcessState state = fetchPlaybackState();
        if (state != null) {
            extras.put(com.textguard.runtime.decode.TextDecoder.decodeText(new byte[] {}, 36), state.playing);
        }
        if (!TTVideoWebPageActivity.class.equals(pageClass)) {
            return pageClass;
        }
        // With no state and no preference, the plain video page is kept without running the
        // progress checks.
        if (state == null && !preferVideoPage) {
            return pageClass;
        }
        try {
            // playback progress in percent
            int progress;
            if (state != null) {
                // Example: timestamp 3000 and duration 10000 give 3000/10000*100 = 30. Float math
                // keeps the fraction before the int cast.
                progress = (int) ((float) state.timestamp / state.duration * 100.0F);
            } else {
                // With no real state, playback counts as complete at 100 percent. The synthetic
                // state is also stored in extras for the page.
                state = new ProcessState();
                state.timestamp = 100L;
                state.cached = true;
                progress = 100;
                state.playing = AdSdkUtils.needsPermission(adModel);
                extras.put(com.textguard.runtime.decode.TextDecoder.decodeText(new byte[] {}, 246), state.toJson().toString());
            }
            // A minimum of zero always selects the scrolling page, whatever the progress.
            if (adModel.getMinPlayPercent() == 0) {
                return TTVideoScrollWebPageActivity.class;
            } else if (adModel.getMinPlayPercent() > 0
                    && progress > adModel.getMinPlayPercent()
                    && AdSdkUtils.needsPermission(adModel)) {
                return TTVideoScrollWebPageActivity.class;
            }
        } catch (Throwable ignore) {
        }
        return pageClass;
    }

    public void setPageTitle(String title) {
        this.pageTitle = title;
    }

    @Override
    public boolean launch(Map<String, Object> params) {
        // Without an ad model nothing can be resolved, so the click is reported as not handled.
        if (adModel == null) {
            return false;
        }
        Class<?> target = resolveActivityClass();
        return launchPage(target);
    }

}
