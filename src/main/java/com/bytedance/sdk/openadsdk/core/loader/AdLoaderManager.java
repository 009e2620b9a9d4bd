/*
 * Keeps one download handler per ad item type for a single base ad model and reports each
 * handler's download events through an EventDispatcher. Each JSON entry point first turns its
 * payload into an AdInfo2 with parseAdModel, measured against the base model given to create, then
 * finds or creates the handler in a map keyed by the item info's type. load creates and caches
 * handlers, loadAd binds a cached handler and records its progress, removeAd cancels and reports
 * one, and release cancels all of them. ProgressStats is static state shared by every instance,
 * holding the latest status code and percentage per download key.
 */
package com.bytedance.sdk.openadsdk.core.loader;

import cipher.strings.runtime.decode.OpenOptions;

import android.content.Context;
import android.text.TextUtils;

import com.cipher.text.decode.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdInfoParser;
import com.bytedance.sdk.openadsdk.core.appinfo.AppInfoListener;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.download.DownloadFactory;
import com.bytedance.sdk.openadsdk.core.download.click.ActionClickHandler;
import com.bytedance.sdk.openadsdk.core.fc.click.AdUtils;
import com.bytedance.sdk.openadsdk.core.fc.click.BaseAdClickHandler;
import com.bytedance.sdk.openadsdk.core.fc.click.BaseClickHandler;
import com.bytedance.sdk.openadsdk.core.download.handler.DownloadHandler;
import com.bytedance.sdk.openadsdk.core.download.handler.DownloadProgressListener;
import com.bytedance.sdk.openadsdk.core.download.handler.FallbackListener;
import com.bytedance.sdk.openadsdk.core.settings.AdExtraInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdItem;
import com.bytedance.sdk.openadsdk.core.settings.AdMaterial;
import com.bytedance.sdk.openadsdk.core.settings.AdParam;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings2;
import com.bytedance.sdk.openadsdk.core.settings.ItemInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances come only from create, because the constructor is private; the eventDispatcher and
 * model given there stay fixed for the instance's lifetime.
 */
public class AdLoaderManager implements AdLoader {

    /**
     * Receives every event this class sends; handleEvent, dispatchLoad and sendRemoveEvent all
     * return early when it is null.
     */
    private final EventDispatcher eventDispatcher;
    /**
     * Keyed by the item info type of a parsed model; at most one handler per type, since
     * dispatchLoad reuses an existing entry instead of creating a second one.
     */
    private final Map<String, DownloadHandler> loaders = new HashMap<>();
    private DownloadProgressListener listener;
    private final AdInfo2 model;
    /**
     * Defaults to true and is copied onto a cached handler's click item each time startDownload
     * binds it.
     */
    private boolean audioEnabled = true;

    /**
     * Calls flush first, then cancels every non-null handler and empties the map, so later lookups
     * by type find nothing until load runs again.
     */
    @Override
    public void release() {
        flush();
        for (FallbackListener handler : loaders.values()) {
            if (handler != null) {
                handler.cancel();
            }
        }
        loaders.clear();
    }

    public static AdLoaderManager create(EventDispatcher eventDispatcher, AdInfo2 model, boolean autoDownload) {
        return new AdLoaderManager(eventDispatcher, model, autoDownload);
    }

    /**
     * Static, so progress recorded by any manager instance can be read back by any other through
     * getStats, given the same download key.
     */
    public static class ProgressStats {
        private static ConcurrentHashMap<String, JSONObject> statsMap = new ConcurrentHashMap<>();

        /**
         * Stores the latest status code and percentage for a tag, overwriting the earlier values
         * in the same JSONObject instead of keeping a history; startDownload uses codes 1 start, 2
         * pause, 3 finish, 4 progress, 5 installed and 6 failed.
         */
        public static synchronized void recordProgress(String tag, int type, int progress) {
            // An empty or null tag records nothing.
            if (TextUtils.isEmpty(tag)) {
                return;
            }
            if (statsMap == null) {
                statsMap = new ConcurrentHashMap<>();
            }
            // The first call for a tag creates its JSONObject and stores it in the map; later
            // calls update that same object in place.
            JSONObject object = statsMap.get(tag);
            if (object == null) {
                object = new JSONObject();
                statsMap.put(tag, object);
            }
            // Each call also writes two further decoded keys with fixed values alongside the type
            // and progress; a JSON failure is only logged.
            try {
                object.put(OpenOptions.decode(new byte[]{}, 82), type);
                object.put(OpenOptions.decode(new byte[]{}, 101), progress);
                object.put(StringDecoder.decode(new byte[]{}, 212), 0);
                object.put(OpenOptions.decode(new byte[]{}, 235), StringDecoder.decode(new byte[]{}, 207));
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }

        /**
         * Returns the stored object itself, so a caller that changes it changes the shared entry;
         * an unknown tag gets a fresh empty object that is not stored.
         */
        public static synchronized JSONObject getStats(String tag) {
            if (TextUtils.isEmpty(tag)) {
                return new JSONObject();
            }
            if (statsMap == null) {
                return new JSONObject();
            }
            JSONObject object = statsMap.get(tag);
            if (object == null) {
                object = new JSONObject();
            }
            return object;
        }
    }

    private AdLoaderManager(EventDispatcher eventDispatcher, AdInfo2 model, boolean autoDownload) {
        this.eventDispatcher = eventDispatcher;
        this.model = model;
        // Stored for createLoader and startDownload, which pass it to setLegacyMode on handlers of
        // type BaseAdClickHandler.
        this.autoDownload = autoDownload;
    }

    @Override
    public void flush() {
        for (Object handler : loaders.values()) {
        }
    }

    @Override
    public void handleEvent(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        if (eventDispatcher == null) {
            return;
        }
        JSONObject obj = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 7));
        if (obj != null) {
            AdInfo2 info = AdLoaderManager.parseAdModel(model, obj, null);
            DownloadHandler handler = this.loaders.get(info.getItemInfo().getType());
            if (handler != null) {
                handler.handle();
            }
        }
    }

    /**
     * Static accessors that the anonymous listeners in createLoader use to reach this instance's
     * dispatcher and listener.
     */
    public static EventDispatcher getCallback(AdLoaderManager adLoaderManager) {
        return adLoaderManager.eventDispatcher;
    }

    public static DownloadProgressListener getListener(AdLoaderManager adLoaderManager) {
        return adLoaderManager.listener;
    }

    @Override
    public void startLoaders() {
        for (FallbackListener handler : loaders.values()) {
            if (handler != null) {
                handler.start();
            }
        }
    }

    /**
     * Returns either a fresh AdInfo2 built from obj or a re-parse of adInfo2's own JSON, then
     * applies the extra tag and any extension item to whichever was chosen. Example: base type "a"
     * and obj type "b" builds a new model; obj type "a" re-parses the base unless the flags object
     * holds false for its decoded key.
     */
    public static AdInfo2 parseAdModel(AdInfo2 adInfo2, JSONObject obj, String extra) {
        AdInfo2 info = null;
        final String jsonValue = obj != null ? obj.optString(StringDecoder.decode(new byte[]{}, 99)) : "";
        // A rebuild starts as wanted only when obj has a non-empty type string.
        boolean reset = obj != null && !TextUtils.isEmpty(jsonValue);
        // The same type as the base model's item cancels the rebuild, so the base model's data is
        // reused.
        if (adInfo2.getItemInfo() != null && adInfo2.getItemInfo().getType() != null && adInfo2.getItemInfo().getType().equals(jsonValue)) {
            reset = false;
        }
        if (obj != null) {
            JSONObject flagsObj = obj.optJSONObject(StringDecoder.decode(new byte[]{}, 32));
            // A false flag forces a rebuild even when the types match or the type string is empty;
            // the flag defaults to true when the key is missing.
            if (flagsObj != null && !flagsObj.optBoolean(StringDecoder.decode(new byte[]{}, 132), true)) {
                reset = true;
            }
        }
        if (reset) {
            // The new model copies id, position and slot type from the base; position is then
            // overwritten from obj, and slot type may be overwritten later from the slot object.
            info = new AdInfo2();
            info.setAdId(adInfo2.getAdId());
            info.setPosition(adInfo2.getPosition());
            info.setSlotType(adInfo2.getSlotType());
            info.setPosition(obj.optInt(StringDecoder.decode(new byte[]{}, 181)));
            // Every rebuilt model gets status 4; a re-parsed model keeps whatever AdInfoParser
            // produces.
            info.setStatus(4);
            info.setTargetUrl(obj.optString(StringDecoder.decode(new byte[]{}, 70)));
            info.setImageUrl(obj.optString(StringDecoder.decode(new byte[]{}, 10)));
            ItemInfo itemInfo = new ItemInfo();
            itemInfo.setUrl(obj.optString(OpenOptions.decode(new byte[]{}, 32)));
            itemInfo.setTitle(obj.optString(StringDecoder.decode(new byte[]{}, 140)));
            // The item type is jsonValue, which is what later map lookups use; on a flag-forced
            // rebuild it can be the empty string.
            itemInfo.setType(jsonValue);
            info.setItemInfo(itemInfo);
            JSONObject settingsObj = obj.optJSONObject(OpenOptions.decode(new byte[]{}, 62));
            if (settingsObj != null) {
                AdSettings2 settings2 = new AdSettings2(settingsObj);
                info.setSettings(settings2);
                // A false value for this setting marks the model as cache-disabled; a missing key
                // leaves caching as it is.
                if (!settingsObj.optBoolean(StringDecoder.decode(new byte[]{}, 8), true)) {
                    info.setCacheDisabled(true);
                }
            }
            JSONObject materialObj = obj.optJSONObject(OpenOptions.decode(new byte[]{}, 203));
            if (materialObj != null) {
                AdMaterial material = info.getAdMaterial();
                if (material == null) {
                    material = new AdMaterial();
                }
                material.setType(materialObj.optInt(OpenOptions.decode(new byte[]{}, 168)));
                material.setDataList(materialObj.optJSONArray(OpenOptions.decode(new byte[]{}, 117)));
                info.setAdMaterial(material);
                // The material object's full JSON text is kept as the model's raw JSON.
                info.setRawJson(materialObj.toString());
                AdParam param = info.getMainParam();
                if (param == null) {
                    param = new AdParam();
                }
                param.setValue(materialObj.optString(StringDecoder.decode(new byte[]{}, 191)));
                info.setMainParam(param);
                info.setSplashUrl(materialObj.optString(OpenOptions.decode(new byte[]{}, 248)));
            }
            JSONObject slotObj = obj.optJSONObject(StringDecoder.decode(new byte[]{}, 144));
            if (slotObj != null) {
                info.setSlotType(slotObj.optInt(OpenOptions.decode(new byte[]{}, 164)));
            }
            int duration = obj.optInt(OpenOptions.decode(new byte[]{}, 43));
            String trackUrl = obj.optString(StringDecoder.decode(new byte[]{}, 203));
            // Tracking data is applied only when both parts are usable; a zero or negative
            // duration, or an empty URL, leaves both unset.
            if (duration > 0 && !TextUtils.isEmpty(trackUrl)) {
                info.setTrackDuration(duration);
                info.setTrackUrl(trackUrl);
            }
            info.setLevel(obj.optInt(StringDecoder.decode(new byte[]{}, 116)));
            AdExtraInfo extraInfo = AdExtraInfo.parse(obj.optJSONObject(StringDecoder.decode(new byte[]{}, 30)));
            if (extraInfo != null) {
                info.setAdExtraInfo(extraInfo);
            }
            String source = obj.optString(OpenOptions.decode(new byte[]{}, 201));
            // The source string is written into the existing item info, or into a new one when the
            // model has none.
            if (!TextUtils.isEmpty(source)) {
                ItemInfo itemInfo2 = info.getItemInfo() != null ? info.getItemInfo() : new ItemInfo();
                itemInfo2.setSource(source);
                info.setItemInfo(itemInfo2);
            }
        } else {
            // With no rebuild the base model is serialized and parsed again, which gives the
            // caller a separate AdInfo2 instead of the base object.
            info = AdInfoParser.parse(adInfo2.toJson());
        }
        // The extra string becomes the inner tag only when it is non-empty; load passes its type
        // argument here, loadAd its second string.
        if (!TextUtils.isEmpty(extra)) {
            info.setInnerTag(extra);
        }
        if (obj != null) {
            JSONObject extObj = obj.optJSONObject(StringDecoder.decode(new byte[]{}, 179));
            // The new AdItem merges the base model's item first and the extension object second,
            // so values from obj are merged last.
            if (extObj != null) {
                AdItem item = new AdItem();
                if (adInfo2.getAdItem() != null) {
                    item.merge(adInfo2.getAdItem());
                }
                item.merge(new AdItem(extObj));
                info.setAdItem(item);
            }
        }
        return info;
    }

    private boolean autoDownload;
    /**
     * Set through setPendingLoad and applied to a cached handler only when startDownload binds it.
     */
    private boolean pendingLoad = false;
    /**
     * Builds a handler through DownloadFactory and gives it a progress listener that first sends
     * each event through the dispatcher with obj attached, then forwards it to the listener field
     * when that field is non-null.
     */
    private DownloadHandler createLoader(Context context, AdInfo2 model, JSONObject obj, String type) {
        DownloadHandler downloadHandler = DownloadFactory.createHandler(context, model, type, false);
        if (downloadHandler instanceof BaseAdClickHandler) {
            ((BaseAdClickHandler) downloadHandler).setLegacyMode(autoDownload);
        }
        downloadHandler.setProgressListener(new DownloadProgressListener() {
            @Override
            public void onProgress(long totalLength, long currentLength, String appName, String url) {
                // The extras are key/value pairs: a state entry plus total and current lengths as
                // strings.
                sendEvent(StringDecoder.decode(new byte[]{}, 235), OpenOptions.decode(new byte[]{}, 164), StringDecoder.decode(new byte[]{}, 202), String.valueOf(totalLength), OpenOptions.decode(new byte[]{}, 41), String.valueOf(currentLength));
                if (getListener(AdLoaderManager.this) == null) {
                    return;
                }
                getListener(AdLoaderManager.this).onProgress(totalLength, currentLength, appName, url);
            }

            @Override
            public void onPause(long totalLength, long currentLength, String appName, String url) {
                sendEvent(OpenOptions.decode(new byte[]{}, 151), OpenOptions.decode(new byte[]{}, 7), OpenOptions.decode(new byte[]{}, 199), String.valueOf(totalLength), StringDecoder.decode(new byte[]{}, 249), String.valueOf(currentLength));
                if (getListener(AdLoaderManager.this) == null) {
                    return;
                }
                getListener(AdLoaderManager.this).onPause(totalLength, currentLength, appName, url);
            }

            @Override
            public void onStart() {
                // Called with no extras, so the start event carries only the base fields and obj.
                sendEvent();
                if (getListener(AdLoaderManager.this) == null) {
                    return;
                }
                getListener(AdLoaderManager.this).onStart();
            }

            @Override
            public void onFinish(long totalLength, long currentLength, String appName, String url) {
                sendEvent(StringDecoder.decode(new byte[]{}, 80), StringDecoder.decode(new byte[]{}, 94), OpenOptions.decode(new byte[]{}, 31), String.valueOf(totalLength), OpenOptions.decode(new byte[]{}, 119), String.valueOf(currentLength));
                if (getListener(AdLoaderManager.this) == null) {
                    return;
                }
                getListener(AdLoaderManager.this).onFinish(totalLength, currentLength, appName, url);
            }

            @Override
            public void onInstalled(long totalLength, String appName, String url) {
                // Total length is sent under both length keys, because an install event has no
                // separate current length.
                sendEvent(StringDecoder.decode(new byte[]{}, 1), OpenOptions.decode(new byte[]{}, 136), StringDecoder.decode(new byte[]{}, 96), String.valueOf(totalLength), StringDecoder.decode(new byte[]{}, 40), String.valueOf(totalLength));
                if (getListener(AdLoaderManager.this) == null) {
                    return;
                }
                getListener(AdLoaderManager.this).onInstalled(totalLength, appName, url);
            }

            @Override
            public void onFailed(String appName, String url) {
                sendEvent();
                if (getListener(AdLoaderManager.this) == null) {
                    return;
                }
                getListener(AdLoaderManager.this).onFailed(appName, url);
            }

            // Extras are key/value pairs added to the event message
            private void sendEvent(String... extras) {
                // An odd number of extras would leave a key without a value, so such an event is
                // dropped without being sent.
                if (extras == null || extras.length % 2 != 0) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject();
                    object.put(StringDecoder.decode(new byte[]{}, 214), StringDecoder.decode(new byte[]{}, 43));
                    object.put(OpenOptions.decode(new byte[]{}, 17), obj);
                    for (int i = 0; i < extras.length; i += 2) {
                        object.put(extras[i], extras[i + 1]);
                    }
                    // A JSON failure while building the message is ignored, so no event is sent.
                    getCallback(AdLoaderManager.this).dispatch(OpenOptions.decode(new byte[]{}, 116), object);
                } catch (JSONException e) {

                }
            }
        });
        downloadHandler.setCallback(new DownloadHandler.Callback() {

        });
        return downloadHandler;
    }

    @Override
    public void setPendingLoad(boolean pending){
        this.pendingLoad = pending;
    }

    @Override
    public void load(Context context, JSONObject obj, String type, int i2, boolean shouldPriority, boolean mAutoDownload) {
        if (context == null) {
            return;
        }
        if (obj == null) {
            return;
        }
        JSONObject jsonObject = obj.optJSONObject(StringDecoder.decode(new byte[]{}, 89));
        if (jsonObject != null) {
            AdInfo2 model = this.model;
            AdInfo2 info = parseAdModel(model, jsonObject, type);
            int priority = shouldPriority ? AdUtils.getAdType(info) : 0;
            dispatchLoad(context, info, jsonObject, i2, priority, mAutoDownload);
        }
    }

    /**
     * The clickType parameter receives the priority computed in load.
     */
    private void dispatchLoad(Context context, AdInfo2 model, JSONObject obj, int i2, int clickType, boolean mAutoDownload) {
        if (context == null) {
            return;
        }
        if (model == null) {
            return;
        }
        if (model.getItemInfo() == null) {
            return;
        }
        if (obj == null) {
            return;
        }
        if (eventDispatcher == null) {
            return;
        }
        // A handler already cached for this item type only gets its priority updated;
        // mAutoDownload is not applied to it again.
        DownloadHandler handler = this.loaders.get(model.getItemInfo().getType());
        if (handler != null) {
            handler.setPriority(clickType);
            return;
        }
        // i2 picks the factory type name; when AdSdkUtils returns an empty name no handler is
        // created or cached.
        final String typeName = AdSdkUtils.getNameFromType(i2);
        if (TextUtils.isEmpty(typeName)) {
            return;
        }
        handler = createLoader(context, model, obj, typeName);
        handler.setPriority(clickType);
        if (handler instanceof ActionClickHandler) {
            ActionClickHandler clickHandler = (ActionClickHandler) handler;
            clickHandler.setAutoDownload(mAutoDownload);
        }
        // Cached under the item type, the same key that handleEvent, startDownload,
        // sendRemoveEvent and setFlag look up.
        this.loaders.put(model.getItemInfo().getType(), handler);
    }

    @Override
    public void loadAd(Context context, JSONObject obj, String s, String s2) {
        if (context == null) {
            return;
        }
        if (obj == null) {
            return;
        }
        JSONObject jsonObject = obj.optJSONObject(OpenOptions.decode(new byte[]{}, 211));
        if (jsonObject != null) {
            String type = s;
            String extra = s2;
            AdInfo2 model = this.model;
            AdInfo2 info = parseAdModel(model, jsonObject, extra);
            startDownload(context, info, type);
        }
    }

    private void startDownload(Context context, AdInfo2 model, String type) {
        if (context == null) return;
        if (model == null) return;
        // A model without item info has no key for the map, so a one-off handler is created, bound
        // and left uncached.
        if (model.getItemInfo() == null) {
            DownloadHandler handler = DownloadFactory.createHandler(context, model, type, false);
            if (handler instanceof BaseAdClickHandler) {
                BaseAdClickHandler sub = (BaseAdClickHandler) handler;
                sub.setLegacyMode(autoDownload);
            }
            handler.bind(model, false);
        } else {
            final String downloadKey = model.getDownloadKey();
            final String key = model.getItemInfo().getType();
            // When no handler is cached for this type, nothing is bound; load must have run for
            // the type first.
            DownloadHandler handler = this.loaders.get(key);
            if (handler != null) {
                // Pending state and audio setting are pushed onto the handler before bind, so bind
                // sees the current values.
                handler.setPending(pendingLoad);
                if (handler instanceof BaseAdClickHandler) {
                    BaseAdClickHandler sub = (BaseAdClickHandler) handler;
                    sub.getClickItem().setAudioEnabled(this.audioEnabled);
                } else if (handler instanceof BaseClickHandler) {
                    BaseClickHandler sub = (BaseClickHandler) handler;
                    sub.getClickItem().setAudioEnabled(this.audioEnabled);
                }
                handler.bind(model, false);
                // After bind, the handler is given another progress listener that writes into
                // ProgressStats under the model's download key.
                handler.setProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long totalLength, long currentLength, String appName, String url) {
                        if (totalLength > 0) {
                            // The multiplication is done in long so large byte counts do not
                            // overflow before division; for example 250 of 1000 bytes gives 25.
                            // The totalLength check avoids dividing by zero.
                            int progress = (int) (currentLength * 100L / totalLength);
                            ProgressStats.recordProgress(downloadKey, 4, progress);
                        }
                    }

                    @Override
                    public void onPause(long totalLength, long currentLength, String appName, String url) {
                        if (totalLength > 0) {
                            int progress = (int) (currentLength * 100L / totalLength);
                            ProgressStats.recordProgress(downloadKey, 2, progress);
                        }
                    }

                    @Override
                    public void onStart() {
                        ProgressStats.recordProgress(downloadKey, 1, 0);
                    }

                    @Override
                    public void onFinish(long totalLength, long currentLength, String appName, String url) {
                        if (totalLength > 0) {
                            int progress = (int) (currentLength * 100L / totalLength);
                            ProgressStats.recordProgress(downloadKey, 3, progress);
                        }
                    }

                    @Override
                    public void onInstalled(long totalLength, String appName, String url) {
                        // Installed and failed are both recorded with progress 100; only the
                        // status code tells them apart.
                        ProgressStats.recordProgress(downloadKey, 5, 100);
                    }

                    @Override
                    public void onFailed(String appName, String url) {
                        ProgressStats.recordProgress(downloadKey, 6, 100);
                    }
                });
            }
        }
        // This runs for both branches once context and model are non-null, setting status 1 on a
        // context that implements AppInfoListener.
        if (context instanceof AppInfoListener) {
            AppInfoListener sub = (AppInfoListener) context;
            sub.setStatus(1);
        }
    }

    @Override
    public void removeAd(JSONObject object) {
        if (object == null) {
            return;
        }
        JSONObject victim = object.optJSONObject(StringDecoder.decode(new byte[]{}, 182));
        if (victim != null) {
            AdInfo2 model = this.model;
            AdInfo2 info = parseAdModel(model, victim, null);
            sendRemoveEvent(info, victim);
        }
    }

    /**
     * Only a type that is still cached is removed; the handler is cancelled and a message that
     * embeds the original JSON object is dispatched. An unknown type sends nothing.
     */
    private void sendRemoveEvent(AdInfo2 model, JSONObject object) {
        if (this.eventDispatcher == null) {
            return;
        }
        if (model == null) return;
        if (model.getItemInfo() == null) return;

        String key = model.getItemInfo().getType();
        if (loaders.containsKey(key)) {
            DownloadHandler handler = this.loaders.remove(key);
            try {
                if (handler != null) {
                    handler.cancel();
                }
                JSONObject msg = new JSONObject();
                msg.put(OpenOptions.decode(new byte[]{}, 89), OpenOptions.decode(new byte[]{}, 43));
                msg.put(StringDecoder.decode(new byte[]{}, 19), OpenOptions.decode(new byte[]{}, 97));
                msg.put(StringDecoder.decode(new byte[]{}, 166), object);
                this.eventDispatcher.dispatch(StringDecoder.decode(new byte[]{}, 221), msg);
            } catch (JSONException e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    @Override
    public void setAudioEnabled(boolean enabled) {
        this.audioEnabled = enabled;
    }

    @Override
    public void setFlag(String key, boolean enable) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        DownloadHandler handler = this.loaders.get(key);
        if (handler != null) {
            handler.applyFlag(enable);
        }
    }
}
