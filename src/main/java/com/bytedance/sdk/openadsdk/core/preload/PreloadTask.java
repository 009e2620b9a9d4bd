/*
 * Decides from an ad's preload config whether to skip, fail at once, or ask the network whether a
 * cached ad exists, then reports the outcome through a listener and a stats event. start stores
 * the ad and listener and calls dispatch. dispatch picks a numeric status and either finishes
 * directly or calls requestAdWithTimeout with request type 1, 2 or 3. requestAdWithTimeout posts
 * timeoutTask on the main handler and sends a signed request whose callback runs onCacheResponse.
 * The timedOut and responded flags let whichever of the timeout and the response arrives first
 * decide the result. Each finish method writes status and result code onto the ad, notifies and
 * then clears the listener, reports stats and removes the pending timeout.
 */
package com.bytedance.sdk.openadsdk.core.preload;

import ad.text.codec.common.util.Decoder;

import ad.text.format.TextHelper;

import android.text.TextUtils;

import com.strings.runtime.codec.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ThreadPool;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreloadTask {

    private AdInfo2 ad;

    private PreloadListener listener;

    private String cacheKey;

    /**
     * Stays -1 until dispatch picks a branch; the no-config branch also sets -1 explicitly.
     */
    private int status = -1;

    private int sourceType;

    /**
     * Holds -1 until a finish method that takes a code sets it; finish() leaves it unchanged.
     */
    private long resultCode = -1;

    /**
     * The three timestamps default to -1, and reportStats turns any negative difference built from
     * them into -1.
     */
    private long startTime = -1;

    private long responseTime = -1;

    private long callbackTime = -1;

    private final AtomicBoolean timedOut = new AtomicBoolean(false);

    private final AtomicBoolean responded = new AtomicBoolean(false);

    // Runs when no response has arrived within the configured timeout.
    private Runnable timeoutTask = new Runnable() {
        // If a response has already been handled, the timeout does nothing. Otherwise it sets
        // timedOut so that a later response is ignored by onCacheResponse, and it fails the task
        // with 100003.
        @Override
        public void run() {
            if (responded.get()) {
                return;
            }
            timedOut.set(true);
            finishWithCode(100003L);
        }
    };

    public PreloadTask(int sourceType) {
        this.sourceType = sourceType;
    }

    private void setStatus(int status) {
        this.status = status;
    }

    public void setResponseTime(long time) {
        this.responseTime = time;
    }

    private void setCallbackTime(long time) {
        this.callbackTime = time;
    }

    public void setStartTime(long time) {
        this.startTime = time;
    }

    private void applyStatus() {
        if (ad == null) {
            return;
        }
        ad.setPreloadStatus((long) status);
        ad.setPreloadResultCode(resultCode);
    }

    /**
     * The return value is the status dispatch set synchronously. On the network paths, that status
     * is fixed before the asynchronous result arrives.
     */
    public long start(AdInfo2 ad, PreloadListener listener) {
        this.listener = listener;
        this.ad = ad;
        dispatch(ad, listener);
        return status;
    }

    private void dispatch(AdInfo2 ad, PreloadListener listener) {

        JSONObject preloadConfig = ad.getPreloadConfig();

        if (preloadConfig == null) {
            setStatus(-1);
            finish();
            return;
        }

        // Any non-zero value enables preloading, but grabOnFail counts only when it is exactly 1.
        // For example, a grabOnFail of 2 takes the same branch as 0.
        int enablePreload = preloadConfig.optInt(StringDecoder.decode(new byte[]{}, 247), 0);
        int preloaded = preloadConfig.optInt(Decoder.decode(new byte[]{}, 185), 0);
        int grabOnFail = preloadConfig.optInt(StringDecoder.decode(new byte[]{}, 248), 0);

        boolean enablePreloadValid = enablePreload != 0;

        boolean preloadValid = preloaded != 0;

        boolean grabOnFailValid = grabOnFail == 1;

        if (!enablePreloadValid) {
            setStatus(0);
            finish();
            return;
        }

        // If the ad has sub-ad JSON, the task is skipped with status 1 before the preloaded flag
        // is checked.
        if (!TextUtils.isEmpty(ad.getSubAdsJson())) {
            setStatus(1);
            finish();
            return;
        }

        // When the ad is not marked as preloaded, status 3 requests directly and status 2 fails
        // with 100002.
        if (!preloadValid) {
            if (grabOnFailValid) {
                setStatus(3);
                requestDirect(ad, listener);
            } else {
                setStatus(2);
                finishWithCode(100002L);
            }
            return;
        }

        // A maxTime of 0 or below, or a missing value, leaves withinMaxTime false, so the task
        // goes to the status 5 or 7 branch.
        long maxTime = preloadConfig.optLong(StringDecoder.decode(new byte[]{}, 166), 0);

        boolean hasMaxTime = maxTime > 0;

        boolean withinMaxTime = false;

        if (hasMaxTime) {
            double extraPrice = AdSdkUtils.getExtraPrice(ad);

            long now = System.currentTimeMillis() / 1000L;

            // The current time in seconds is compared with the value from getExtraPrice. For
            // example, with now 1000, a value of 800 and maxTime 300, the gap of 200 is within the
            // limit, so the task takes status 6 or 4.
            if (Math.abs(now - extraPrice) <= maxTime) {
                withinMaxTime = true;
            }
        }

        if (withinMaxTime) {
            if (grabOnFailValid) {
                setStatus(6);
                requestDirect(ad, listener);
            } else {
                setStatus(4);
                finishWithCode(100002L);
            }
        } else {
            if (grabOnFailValid) {
                setStatus(7);
                requestWithCacheFallback(ad, listener);
            } else {
                setStatus(5);
                requestWithPreload(ad, listener);
            }
        }
    }

    private void requestDirect(AdInfo2 ad, PreloadListener listener) {
        requestAdWithTimeout(1, ad, listener);
    }

    private void requestWithPreload(AdInfo2 ad, PreloadListener listener) {
        requestAdWithTimeout(2, ad, listener);
    }

    private void requestWithCacheFallback(AdInfo2 ad, PreloadListener listener) {
        requestAdWithTimeout(3, ad, listener);
    }

    private void requestAdWithTimeout(
            int requestType, AdInfo2 adModel, PreloadListener preloadListener) {
        JSONObject preloadConfig = adModel.getPreloadConfig();

        // When the timeout is missing or not positive, no timer is posted, so only the network
        // callback can finish the task.
        long timeout = preloadConfig == null ? 0 : preloadConfig.optLong(StringDecoder.decode(new byte[]{}, 90), 0L);
        boolean timeoutValid = timeout > 0;

        if (timeoutValid) {
            ThreadPool.getMainHandler().postDelayed(timeoutTask, timeout);
        }

        JSONObject params = buildRequest(requestType, adModel);

        AppContextHolder.getNetApi().requestPreloadCheck(
                params, new ResponseCallback<CacheConfig>() {
                    @Override
                    public void onResponse(CacheConfig result, long resultCode, long requestCostTime) {
                        // Exceptions thrown while handling the response, including JSONException
                        // from parsing the ad config, are logged here and do not reach the network
                        // layer.
                        try {
                            onCacheResponse(requestType, adModel, result, resultCode);
                        } catch (Exception e) {
                            LogUtils.logException(e);
                            e.getMessage();
                        }
                    }
                });
    }

    /**
     * Wraps a single parameter object in an array next to the request type. If a JSONException
     * occurs, the object is returned with whatever fields were already added.
     */
    private JSONObject buildRequest(int requestType, AdInfo2 ad) {
        JSONObject jsonObject = new JSONObject();
        JSONArray requests = new JSONArray();
        try {
            JSONObject params = buildParams(ad, requestType);
            requests.put(params);
            jsonObject.put(Decoder.decode(new byte[]{}, 105), requests);
            jsonObject.put(Decoder.decode(new byte[]{}, 227), requestType);
        } catch (JSONException e) {
            e.getMessage();
        }
        return jsonObject;
    }

    /**
     * Also drops the listener, so any finish that runs later still reports stats but notifies no
     * one.
     */
    public void cancelTimeout() {
        listener = null;
        ThreadPool.getMainHandler().removeCallbacks(timeoutTask);
    }

    private void onCacheResponse(int requestType, AdInfo2 ad, CacheConfig config, long resultCode) throws JSONException {
        // A response that arrives after the timeout fired is ignored entirely.
        if (timedOut.get()) return;
        responded.set(true);
        if (config == null || config.isValid()) {
            finishWithResult(false, resultCode);
            return;
        }
        // Any result code other than 20000 fails the task with 100001.
        if (resultCode != 20000L) {
            finishWithCode(100001L);
            return;
        }
        // The lookup passes slot id and template id in the same order that CacheConfig.fromJson
        // passes each entry's two fields.
        String key = CacheConfig.buildKey(
                ad.getSlotId(), ad.getTemplateId());
        JSONObject resultObject = TextUtils.isEmpty(key) ? null : config.entries.get(key);
        if (resultObject == null) {
            finishWithCode(100004L);
            return;
        }
        // The entry must contain this field, otherwise the task fails with 100005, even though
        // optBoolean below would default to false.
        if (!resultObject.has(Decoder.decode(new byte[]{}, 119))) {
            finishWithCode(100005L);
            return;
        }

        boolean hasCache = resultObject.optBoolean(
                StringDecoder.decode(new byte[]{}, 244));

        if (hasCache) {
            // Only request types 2 and 3 copy the package name and ad config onto the ad; type 1
            // reports success without touching the ad. Both strings must be non-empty, otherwise
            // the task fails with 100006.
            if (requestType == 2 || requestType == 3) {
                String packageName = resultObject.optString(Decoder.decode(new byte[]{}, 136));
                String adConfig = resultObject.optString(Decoder.decode(new byte[]{}, 130));
                if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(adConfig)) {
                    finishWithCode(100006L);
                    return;
                }

                ad.setPackageName(packageName);

                JSONObject adObject = new JSONObject(adConfig);
                Map<String, Object> oxMap = ad.getExtraParams();
                // The parsed config is merged into the ad's existing extra params, and its values
                // overwrite keys already present.
                Map<String, Object> adMap = mergeJsonInto(adObject, oxMap);

                ad.setExtraParams(adMap);
            }

            finishWithResult(true, 100000L);
        } else {
            // With no cache, the returned key is kept so that reportStats can include it, and the
            // result is false with code 100007.
            cacheKey = resultObject.optString(StringDecoder.decode(new byte[]{}, 61));
            finishWithResult(false, 100007L);
        }
    }

    private void finishWithCode(long code) {
        resultCode = code;
        applyStatus();
        // The ad reference is read before the listener runs and is what reportStats receives.
        AdInfo2 adCopy = ad;
        if (listener != null) {
            listener.onFailed();
        }
        reportStats(adCopy);
        cancelTimeout();
    }

    /**
     * Used for the skip branches; it reports through onSkipped and keeps the current resultCode,
     * which is -1 unless set earlier.
     */
    private void finish() {
        applyStatus();
        AdInfo2 adCopy = ad;
        if (listener != null) {
            listener.onSkipped();
        }
        reportStats(adCopy);
        cancelTimeout();
    }

    private void finishWithResult(boolean success, long code) {
        resultCode = code;
        applyStatus();
        AdInfo2 adCopy = ad;
        if (listener != null) {
            listener.onResult(success, code);
        }
        reportStats(adCopy);
        cancelTimeout();
    }

    private void reportStats(AdInfo2 ad) {
        // The callback time is recorded even when reporting is skipped for status 0.
        setCallbackTime(System.currentTimeMillis());
        if (status == 0) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            String adTypeName = AdSdkUtils.getNameFromType(sourceType);

            // Each duration becomes -1 when negative. For example, if responseTime was never set
            // (-1) and startTime is 1000, the difference is -1001, so -1 is sent.
            long calleeTime = responseTime - startTime;
            boolean calleeTimeValid = calleeTime < 0;
            calleeTime = calleeTimeValid ? -1L : calleeTime;
            jsonObject.put(
                    StringDecoder.decode(new byte[]{}, 74), calleeTime);

            long responseTime = callbackTime - this.responseTime;
            boolean responseTimeValid = responseTime < 0;
            long mResponseTime = responseTimeValid ? -1L : responseTime;
            jsonObject.put(
                    StringDecoder.decode(new byte[]{}, 253), mResponseTime);

            long callbackTime = this.callbackTime - startTime;
            boolean callbackTimeValid = callbackTime < 0;
            long mCallbackTime = callbackTimeValid ? -1L : callbackTime;

            jsonObject.put(
                    StringDecoder.decode(new byte[]{}, 239), mCallbackTime);

            jsonObject.put(
                    Decoder.decode(new byte[]{}, 15),
                    status);

            jsonObject.put(
                    StringDecoder.decode(new byte[]{}, 23), resultCode);

            jsonObject.put(StringDecoder.decode(new byte[]{}, 232), cacheKey);

            if (ad != null) {

                JSONObject preloadConfig = ad.getPreloadConfig();
                // This value is -1 when the ad has no preload config and 0 when the config lacks
                // the field.
                jsonObject.put(
                        Decoder.decode(
                                new byte[]{}, 208),
                        preloadConfig == null ? -1L : preloadConfig.optLong(StringDecoder.decode(new byte[]{}, 206), 0L));
            }

            // Any failure while building or sending the report is swallowed.
            AdEventReporter.reportJsonPayload(ad, adTypeName, jsonObject);
        } catch (Exception e) {
        }
    }

    private JSONObject buildParams(AdInfo2 ad, int requestType) {
        JSONObject obj = new JSONObject();
        try {
            String slotId = ad.getSlotId();
            String slotToken = ad.getSlotToken();
            String extraInfo = "";
            Map<String, Object> extraMap = ad.getExtraParams();

            // A null or empty extra-params map leaves extraInfo as the empty string; otherwise the
            // entries are serialized as one JSON object string.
            if (extraMap != null) {
                JSONObject extraJson = new JSONObject();
                Set<Map.Entry<String, Object>> entrySet = extraMap.entrySet();
                boolean notEmpty = !entrySet.isEmpty();
                if (notEmpty) {
                    for (Map.Entry<String, Object> entry : entrySet) {
                        extraJson.put(entry.getKey(), entry.getValue());
                    }
                }
                if (extraJson.length() > 0) {
                    extraInfo = extraJson.toString();
                }
            }

            // If anything throws, the returned object may be partly filled or empty.
            addSignedFields(slotId, slotToken, extraInfo, ad.getTemplateId(), requestType, obj);
        } catch (Exception e) {
        }
        return obj;
    }

    // Adds the request fields together with a signature computed over them.
    private void addSignedFields(
            String slotId,
            String slotToken,
            String extraInfo,
            String templateId,
            int requestType,
            JSONObject obj) throws JSONException {
        // The signature hashes slot id, whole-second timestamp, slot token, extra info and
        // template id, joined with the decoded separators, and upper-cases the digest. The same
        // values are then written into obj, so the signed and sent values match.
        int timestamp = (int) (System.currentTimeMillis() / 1000L);
        StringBuilder builder = new StringBuilder();
        TextHelper.appendBytesString(new byte[]{}, 197, builder, slotId);
        TextHelper.appendBytesIntValue(new byte[]{}, 210, builder, timestamp);
        TextHelper.appendBytesStringAlt(new byte[]{}, 110,
                builder, slotToken);
        TextHelper.appendBytesStringAlt(new byte[]{}, 236, builder, extraInfo);
        String signKey = com.bytedance.sdk.component.utils.DigestUtils.digest(builder.append(StringDecoder.decode(new byte[]{}, 13)).append(templateId).toString()).toUpperCase();
        obj.put(StringDecoder.decode(new byte[]{}, 89), slotId);

        String timestampKey = Decoder.decode(new byte[]{}, 23);
        obj.put(timestampKey, timestamp);

        String requestTypeKey = Decoder.decode(new byte[]{}, 36);
        obj.put(requestTypeKey, slotToken);

        String timeKeyKey = StringDecoder.decode(new byte[]{}, 115);
        obj.put(timeKeyKey, extraInfo);

        String templateIdKey = StringDecoder.decode(new byte[]{}, 39);
        obj.put(templateIdKey, templateId);

        String signKeyKey = Decoder.decode(new byte[]{}, 75);
        obj.put(signKeyKey, signKey);
    }

    /**
     * When existing is non-null it is mutated and returned rather than copied. A null adObject
     * returns existing unchanged, even if that is null. Empty keys are skipped and later values
     * overwrite, so existing {a:1} with {a:2,b:3} becomes {a:2,b:3}.
     */
    public static Map<String, Object> mergeJsonInto(
            JSONObject adObject,
            Map<String, Object> existing) {
        if (adObject == null) {
            return existing;
        }
        Map<String, Object> result = existing;
        if (result == null) {
            result = new HashMap<>();
        }
        Iterator<String> keys = adObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (TextUtils.isEmpty(key)) continue;
            Object value = adObject.opt(key);
            result.put(key, value);
        }
        return result;
    }
}
