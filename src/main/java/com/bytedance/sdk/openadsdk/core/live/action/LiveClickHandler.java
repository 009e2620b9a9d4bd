/*
 * Base behaviour for live-stream click handling: checking a live id and link type, deciding
 * whether a live link may be opened, pulling an id out of a deep link, and merging per-ad extra
 * JSON into a payload. canOpen relies on isValidCode. getAdId falls back to parseDeepLink when the
 * model carries no live id. Most listener callbacks are empty, so subclasses supply the real
 * behaviour. The abstract shouldInterceptJump answer travels with every video state report. The
 * callback and url fields are volatile so a value written on one thread is visible to others.
 */
package com.bytedance.sdk.openadsdk.core.live.action;

import obfuscation.runtime.strings.decode.primary.StringDecoder;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.device.UrlParamUtils;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.live.check.LiveLinkChecker;
import com.bytedance.sdk.openadsdk.core.settings.AdItem;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.ItemConfigMap;
import com.bytedance.sdk.openadsdk.core.stats.LiveEventReporter;
import com.bytedance.sdk.openadsdk.core.logupload.AdEventReporter;
import com.obfuscation.strings.decode.TextDecoder;

import java.util.Iterator;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONObject;

public abstract class LiveClickHandler implements LiveActionListener {
    public JSONObject json;
    /**
     * Only setCallback writes this, and it ignores null, so once a callback is set it cannot be
     * cleared that way.
     */
    public volatile Function<SparseArray<Object>, Object> callback = null;
    public volatile String url;

    public abstract boolean shouldInterceptJump();

    /**
     * Accepts only an id that parses as a positive long together with a link type from 2 to 8
     * inclusive. For example, "123" with type 5 passes and "0" fails the sign check. "12a" throws
     * NumberFormatException, which the catch turns into false.
     */
    @Override
    public boolean isValidCode(String liveId, int linkType) {
        if (TextUtils.isEmpty(liveId)) {
            return false;
        }
        try {
            long parseLong = Long.parseLong(liveId);
            if (parseLong <= 0) {
                return false;
            }
            switch (linkType) {
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    break;
                default:
                    return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void reset() {
        // do nothing
    }

    /**
     * True for link type 7 whatever the panel, or for panel 103 whatever the link type.
     */
    public boolean isDirectOpen(AdInfo2 model, int panel) {
        return model.getLinkType() == 7
                || panel == 103;
    }

    public boolean canOpen(AdInfo2 model) {
        if (model == null) {
            return false;
        }
        return isValidCode(model.getLiveId(), model.getLinkType());
    }

    // 0 when the link may be opened, 2 when live is switched off,
    // 3 when the ad is not supported, 4 when no app handles the link
    public int checkOpenStatus(AdInfo2 model) {
        // The checks run in a fixed order and the first failure decides the code, so a disabled
        // switch yields 2 even for an unsupported ad.
        if (1 != LiveManager.getInstance().getLiveSwitch()) {
            return 2;
        }
        if (!LiveLinkChecker.isLiveTarget(model)) {
            return 3;
        }
        // The launch probe is skipped and 0 is returned when the storage permission is missing,
        // the model is null, or the item has no URL. So 4 only comes from a URL that is present
        // but that no app accepts.
        if (model != null && AdSdkUtils.checkStoragePermission(AppContextHolder.getContext())) {
            AdItem item = model.getAdItem();
            if (item != null) {
                String link = item.getUrl();
                if (!TextUtils.isEmpty(link)) {
                    Uri uri = Uri.parse(link);
                    Intent intent = new Intent(TextDecoder.decode(new byte[]{}, 76));
                    intent.setData(uri);
                    // Probes whether any app takes the intent built from the item URL; success
                    // maps to 0 and failure to 4.
                    if (AdSdkUtils.launchIntentWithCache(AppContextHolder.getContext(), intent, true)) {
                        return 0;
                    }
                    return 4;
                }
            }
        }
        return 0;
    }

    public String parseDeepLink(AdItem currentItem) {
        String url = currentItem != null ? currentItem.getUrl() : null;
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // Only URLs starting with one of two fixed prefixes are parsed; anything else returns
        // null.
        if (!url.startsWith(TextDecoder.decode(new byte[]{}, 148))
                && !url.startsWith(TextDecoder.decode(new byte[]{}, 208))) {
            return null;
        }

        // Returns the value of a single query parameter, or null when the map lacks that key or
        // parsing yields no map.
        Map<String, String> mutableMapOf = UrlParamUtils.parseParams(url);
        if (mutableMapOf != null) {
            return mutableMapOf.get(StringDecoder.decode(new byte[]{}, 63));
        }

        return null;
    }

    @Override
    public long getTimeout() {
        return -1;
    }

    @Override
    public void onClick(AdInfo2 result) {
        // do nothing
    }

    @Override
    public void onProgress(String url, AdInfo2 el, long progress) {
        // do nothing
    }

    /**
     * Passes the timing values through unchanged and adds the subclass's current
     * shouldInterceptJump answer.
     */
    public void reportEvent(
            AdInfo2 model,
            String tag,
            int interval,
            int dur,
            int playAt
    ) {
        LiveEventReporter.reportVideoState(
                model,
                tag,
                interval,
                dur,
                playAt,
                shouldInterceptJump()
        );
    }

    public void onUrlChanged(String url) {
        // do nothing
    }

    @Override
    public void setCallback(Function<SparseArray<Object>, Object> callback) {
        if (callback == null) {
            return;
        }
        this.callback = callback;
    }

    /**
     * Uses the model's live id, or the id pulled from its deep link when that id is empty. A null
     * model, a null id or text that is not a long gives 0. For example, "987" gives 987 and
     * "live_1" gives 0.
     */
    public long getAdId(AdInfo2 el) {
        if (el == null) {
            return 0;
        }

        String liveId = el.getLiveId();
        if (TextUtils.isEmpty(liveId)) {
            liveId = parseDeepLink(el.getAdItem());
        }

        try {
            return Long.parseLong(liveId);
        } catch (Exception ignored) {
        }

        return 0;
    }

    /**
     * Copies each top-level key of the ad's extra JSON onto the given JSON, replacing keys that
     * already exist. For example, {"a":1,"b":2} merged with {"b":3,"c":4} gives
     * {"a":1,"b":3,"c":4}. The input comes back unchanged when params is null, the id parameter is
     * empty, no extra is stored, or any step throws.
     */
    public String mergeJson(AdInfo2 el, String json, Map params) {
        if (params == null) {
            return json;
        }

        try {
            String adId = (String) params.get(TextDecoder.decode(new byte[]{}, 245));
            if (TextUtils.isEmpty(adId)) {
                return json;
            }

            String adJson = ItemConfigMap.getExtra(el, adId);
            if (TextUtils.isEmpty(adJson)) {
                return json;
            }

            JSONObject adJsonObj = new JSONObject(json);
            JSONObject adExtras = new JSONObject(adJson);
            Iterator<String> keys = adExtras.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                adJsonObj.putOpt(key, adExtras.opt(key));
            }

            return adJsonObj.toString();
        } catch (Exception e) {
            // Bad JSON or a non-string id parameter ends up here. The error is logged and
            // reported, and the caller still gets the original json.
            LogUtils.logError(TextDecoder.decode(new byte[]{}, 143), e);
            AdEventReporter.getInstance().reportError(TextDecoder.decode(new byte[]{}, 34), e);
        }

        return json;
    }
}
