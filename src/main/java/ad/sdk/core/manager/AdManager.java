/*
 * Routes ad loading, showing and event callbacks between app code, NativeBridge and the AdManager2
 * and AdManager4 instances. Load requests resolve a key to an ad name, ask AdManager4 to load,
 * turn negative result codes into BridgeMessage errors, and on success keep the AdLoadCallback
 * under the resolved name. openAd registers an AdInstanceListener under the slot id, fills in the
 * slot's app id and key, and passes it to AdManager2 to show. The dispatch methods are called
 * later with a slot and look up the matching listener or callback in three maps, preferring the id
 * registration over the name one.
 */
package ad.sdk.core.manager;

import android.text.TextUtils;

import ad.text.format.TextHelper;
import ad.common.text.codec.impl.TextDecoder;
import ad.manager.AdManager2;
import ad.manager.AdManager4;
import ad.manager.AdSlot2;
import ad.manager.BridgeHost;
import ad.manager.BridgeMessage;
import ad.util.log.AppLog;
import app.base.SingletonRegistry;
import com.util.text.codec.StringDecoder;
import com.bridge.jni.NativeBridge;
import com.app.feed.base.AdConstants;

import java.util.HashMap;

public class AdManager extends SingletonRegistry {
    /**
     * Fetches the instance that SingletonRegistry holds for this class and casts it, so every
     * caller shares the same three registration maps.
     */
    public static AdManager getManager() {
        return (AdManager) getInstance(AdManager.class);
    }

    /**
     * Load-stage callbacks; one is kept per resolved ad name only after a load request succeeds or
     * through registerLoader.
     */
    public interface AdLoadCallback {
        void onLoadShow(AdSlot2 adSlot);

        void onLoadReady();

        void onLoadError(BridgeMessage message);

        void onLoadFailed(AdSlot2 adSlot, BridgeMessage message);

        void onLoadComplete();

        void onLoadStart();
    }

    /**
     * Per-ad event listener, found either by slot id or by ad name.
     */
    public interface AdInstanceListener {
        void onAdLoadError(BridgeMessage message);

        void onAdShow(AdSlot2 adSlot);

        void onAdFailed(AdSlot2 adSlot, BridgeMessage message);

        void onAdClick(AdSlot2 adSlot);

        void onAdClose(AdSlot2 adSlot);

        void onAdReward(AdSlot2 adSlot);
    }

    /**
     * Keyed by the name returned from NativeBridge.resolveAdName, not the raw key, and read back
     * through AdSlot2.getAdName in findLoader; a later put for the same name replaces the earlier
     * callback.
     */
    private final HashMap<String, AdLoadCallback> loaders = new HashMap<>();
    /**
     * Filled by registerListener under the resolved name; entries are never removed here.
     */
    private final HashMap<String, AdInstanceListener> listenersByName = new HashMap<>();
    /**
     * Filled by openAd and putListenerById; removeAd drops an entry once its show event has been
     * delivered.
     */
    private final HashMap<Integer, AdInstanceListener> listenersById = new HashMap<>();

    private void removeById(AdSlot2 ad) {
        if (ad != null) {
            // The size check only skips the remove when the map is empty; removing a missing id
            // would have no effect anyway.
            if (listenersById.size() > 0) {
                listenersById.remove(ad.getId());
            }
        }
    }

    private AdInstanceListener findListener(AdSlot2 ad) {
        AdInstanceListener listener = null;
        if (ad == null) {
            return listener;
        }

        // An id registration wins over a name one: with listener A under id 7 and listener B under
        // name "x", a slot with id 7 and name "x" gets A, while id 8 with name "x" gets B. If an
        // id maps to a null listener, containsKey is still true, so the result is null with no
        // fallback to the name.
        if (listenersById.size() > 0 && listenersById.containsKey(ad.getId())) {
            listener = listenersById.get(ad.getId());
        } else if (listenersByName.size() > 0 && !TextUtils.isEmpty(ad.getAdName())) {
            listener = listenersByName.get(ad.getAdName());
        }
        return listener;
    }

    private AdLoadCallback findLoader(AdSlot2 ad) {
        AdLoadCallback loader = null;
        // A null slot or empty name gives null, so the dispatchLoader methods do nothing in that
        // case.
        if (ad != null && !TextUtils.isEmpty(ad.getAdName())) {
            loader = loaders.get(ad.getAdName());
        }
        return loader;
    }

    /**
     * 响应广告show事件
     */
    public void dispatchShow(AdSlot2 ad) {
        AdInstanceListener listener = findListener(ad);
        if (listener != null) {
            listener.onAdReward(ad);
        }
    }

    /**
     * 获得广告信息
     *
     * @param param 广告参数
     * @return 广告数据对象
     */
    public AdConstants getAdData(AdSlot2 param) {
        // Delegates unchanged to AdManager2.
        return AdManager2.getInstance().getAdData(param);
    }

    public void dispatchLoaderEvent(String key) {
        // Looks up the key as given, without resolving it through NativeBridge, so it only matches
        // when the key already equals the stored resolved name.
        AdLoadCallback callback = loaders.get(key);
        if (callback != null) {
            callback.onLoadComplete();
        }
    }

    /**
     * 获得广告加载的参数对象
     *
     * @param key 广告名称或者广告的全景id
     * @return 已准备好的广告配置参数对象
     */
    public AdSlot2 getReadyParam(String key) {
        // Both this and isADReady pass the raw key to AdManager4, which accepts a name or an id.
        return AdManager4.getInstance().getReadyParam(key);
    }

    /**
     * 判断广告是否已准备好，可以展示了
     *
     * @param key 广告名称或者是广告的全景id
     * @return 广告是否已准备好
     */
    public boolean isADReady(String key) {
        return AdManager4.getInstance().isADReady(key);
    }

    /**
     * 响应广告展示事件，并移除按ID注册的监听器
     */
    public void removeAd(AdSlot2 ad) {
        String sizeMessage = StringDecoder.decode(new byte[]{}, 16) + listenersByName.size();
        AppLog.debug(TextDecoder.decode(new byte[]{}, 17), sizeMessage);
        // After onAdShow the id entry is removed, so later events for the same slot fall back to
        // any listener registered under its name.
        AdInstanceListener listener = findListener(ad);
        if (listener != null) {
            AppLog.debug(TextDecoder.decode(new byte[]{}, 209), StringDecoder.decode(new byte[]{}, 184));
            listener.onAdShow(ad);
            removeById(ad);
        }
    }

    /**
     * 注册广告状态监听器（按名称注册）
     */
    public void registerListener(String key, AdInstanceListener listener) {
        // An unresolvable key is ignored without any error; a repeat registration for the same
        // name replaces the previous listener.
        String adName = NativeBridge.resolveAdName(key);
        if (!TextUtils.isEmpty(adName)) {
            listenersByName.put(adName, listener);
        }
    }

    /**
     * 预加载广告
     *
     * @param key 广告名称或者广告的全景id
     */
    public void loadAd(String key, AdLoadCallback callback) {
        // The name is resolved first only to validate the key and to key the callback map;
        // AdManager4 still receives the original key.
        String adName = NativeBridge.resolveAdName(key);
        String nameMessage = TextHelper.joinDecoded(new byte[]{}, 6, new StringBuilder(), adName);
        AppLog.debug(TextDecoder.decode(new byte[]{}, 57), nameMessage);
        // An empty name reports an error and then completion; the callback is not stored, so later
        // loader dispatches cannot reach it.
        if (TextUtils.isEmpty(adName)) {
            if (callback != null) {
                BridgeMessage msg = new BridgeMessage(TextDecoder.decode(new byte[]{}, 229), StringDecoder.decode(new byte[]{}, 41), "", "");
                callback.onLoadError(msg);
                callback.onLoadComplete();
            }
        } else {
            // A negative result is an error code, zero or above counts as success.
            int err = AdManager4.getInstance().loadAD(key);
            String resultMessage = TextHelper.joinDecodedNumber(new byte[]{}, 45, new StringBuilder(), err);
            AppLog.debug(TextDecoder.decode(new byte[]{}, 185), resultMessage);
            if (err < 0) {
                BridgeMessage msg;
                // Codes -1 through -5 each get their own fixed code and message pair.
                if (err == -1) {
                    msg = new BridgeMessage(TextDecoder.decode(new byte[]{}, 122), StringDecoder.decode(new byte[]{}, 126), "", "");
                } else if (err == -2) {
                    msg = new BridgeMessage(StringDecoder.decode(new byte[]{}, 99), TextDecoder.decode(new byte[]{}, 203), "", "");
                } else if (err == -3) {
                    msg = new BridgeMessage(TextDecoder.decode(new byte[]{}, 233), StringDecoder.decode(new byte[]{}, 42), "", "");
                } else if (err == -4) {
                    msg = new BridgeMessage(TextDecoder.decode(new byte[]{}, 13), TextDecoder.decode(new byte[]{}, 181), "", "");
                } else if (err == -5) {
                    msg = new BridgeMessage(TextDecoder.decode(new byte[]{}, 242), StringDecoder.decode(new byte[]{}, 189), "", "");
                } else {
                    // Any other negative code uses its own number as the code text, e.g. -7
                    // produces a message whose first field is the text of -7 and whose other
                    // fields are empty.
                    msg = new BridgeMessage(TextHelper.numberToText(err, ""), "", "", "");
                }
                AppLog.debug(StringDecoder.decode(new byte[]{}, 230), TextDecoder.decode(new byte[]{}, 149) + msg.toJson());
                // Failure always signals onLoadError and then onLoadComplete, in that order.
                if (callback != null) {
                    callback.onLoadError(msg);
                    callback.onLoadComplete();
                }
            } else {
                // With a null callback, as preloadAd passes, the load still runs but nothing is
                // stored or notified.
                if (callback != null) {
                    loaders.put(adName, callback);
                    callback.onLoadReady();
                }
            }
        }
    }

    /**
     * 获得广告配置信息
     *
     * @param adName 广告名称
     * @return 广告详细信息
     */
    public AdConstants getAdDetail(String adName) {
        return AdManager2.getInstance().getAdDetail(adName);
    }

    /**
     * 预加载广告
     *
     * @param key 广告名称或者广告的全景id
     * @param with 广告宽度
     * @param height 广告高度
     */
    public void loadAdWithParams(String key, AdLoadCallback callback, int with, int height) {
        // Same flow as loadAd, but the width and height are forwarded to AdManager4 with the key.
        String adName = NativeBridge.resolveAdName(key);
        String nameMessage = TextHelper.concatDecoded(new byte[]{}, 186, new StringBuilder(), adName);
        AppLog.debug(StringDecoder.decode(new byte[]{}, 83), nameMessage);
        if (TextUtils.isEmpty(adName)) {
            if (callback != null) {
                BridgeMessage msg = new BridgeMessage(TextDecoder.decode(new byte[]{}, 113), StringDecoder.decode(new byte[]{}, 184), "", "");
                callback.onLoadError(msg);
                callback.onLoadComplete();
            }
        } else {
            // Result codes are handled the same way as in loadAd.
            int err = AdManager4.getInstance().loadAD(key, with, height);
            String resultMessage = TextHelper.concatDecodedNumber(new byte[]{}, 196, new StringBuilder(), err);
            AppLog.debug(TextDecoder.decode(new byte[]{}, 195), resultMessage);
            if (err < 0) {
                BridgeMessage msg;
                if (err == -1) {
                    msg = new BridgeMessage(StringDecoder.decode(new byte[]{}, 170), TextDecoder.decode(new byte[]{}, 136), "", "");
                } else if (err == -2) {
                    msg = new BridgeMessage(TextDecoder.decode(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 107), "", "");
                } else if (err == -3) {
                    msg = new BridgeMessage(TextDecoder.decode(new byte[]{}, 155), TextDecoder.decode(new byte[]{}, 118), "", "");
                } else if (err == -4) {
                    msg = new BridgeMessage(TextDecoder.decode(new byte[]{}, 99), TextDecoder.decode(new byte[]{}, 127), "", "");
                } else if (err == -5) {
                    msg = new BridgeMessage(StringDecoder.decode(new byte[]{}, 243), StringDecoder.decode(new byte[]{}, 78), "", "");
                } else {
                    msg = new BridgeMessage(TextHelper.numberToText(err, ""), "", "", "");
                }
                AppLog.debug(StringDecoder.decode(new byte[]{}, 89), TextDecoder.decode(new byte[]{}, 43) + msg.toJson());
                if (callback != null) {
                    callback.onLoadError(msg);
                    callback.onLoadComplete();
                }
            } else {
                // The stored callback later receives onLoadShow, onLoadFailed or onLoadComplete
                // from the dispatch methods.
                if (callback != null) {
                    loaders.put(adName, callback);
                    callback.onLoadReady();
                }
            }
        }
    }

    /**
     * Dispatch ad click event.
     */
    public void dispatchClick(AdSlot2 ad) {
        AdInstanceListener listener = findListener(ad);
        if (listener != null) {
            listener.onAdClick(ad);
        }
    }


    /**
     * 分发广告失败事件
     */
    public void dispatchFailure(AdSlot2 ad, BridgeMessage error){
        AdInstanceListener listener = findListener(ad);
        if (listener != null) {
            listener.onAdFailed(ad,error);
        }
    }

    /**
     * 组件就绪时转发调试消息
     */
    public void logDebug(String msg) {
        // Messages are dropped unless the ads manager from getInstance4 reports it is ready.
        if (app.ads.manager.AdManager.getInstance4().isReady()) {
            NativeBridge.sendDebug(msg);
        }
    }

    public void registerLoader(String key, AdLoadCallback callback) {
        // Registers without loading; an empty resolved name is ignored.
        String adName = NativeBridge.resolveAdName(key);
        if (!TextUtils.isEmpty(adName)) {
            loaders.put(adName, callback);
        }
    }

    /**
     * 按广告ID注册广告状态监听器
     */
    public void putListenerById(AdSlot2 ad, AdInstanceListener listener) {
        // Unlike openAd, a null listener is stored here too, which hides any name registration for
        // that id in findListener.
        if (ad != null) {
            listenersById.put(ad.getId(), listener);
        }
    }

    /**
     * 展示广告，并指定一个广告状态监听器
     *
     * @param key 广告名称或者广告的全景id
     * @param host       展示广告所需的宿主
     * @param listener   广告状态监听器
     */
    public void openAd(String key, AdSlot2 ad, BridgeHost host, AdInstanceListener listener) {
        String adName = NativeBridge.resolveAdName(key);
        String nameMessage = TextHelper.concatDecoded(new byte[]{}, 249, new StringBuilder(), adName);
        AppLog.debug(StringDecoder.decode(new byte[]{}, 100), nameMessage);
        // The listener itself is logged through string concatenation, so a null listener appears
        // as null.
        AppLog.debug(TextDecoder.decode(new byte[]{}, 163), StringDecoder.decode(new byte[]{}, 172) + listener);
        if (TextUtils.isEmpty(adName)) {
            // A key that does not resolve reports a load error and never reaches AdManager2.
            if (listener != null) {
                listener.onAdLoadError(new BridgeMessage(StringDecoder.decode(new byte[]{}, 160), StringDecoder.decode(new byte[]{}, 167), "", ""));
            }
        } else {
            if (ad != null) {
                if (listener != null) {
                    // Registering by id before showing means show, click, close and failure events
                    // for this slot reach this listener ahead of any name registration.
                    listenersById.put(ad.getId(), listener);
                }

                // 取分隔符之前的部分作为应用ID
                String appId = adName.substring(0, adName.indexOf(TextDecoder.decode(new byte[]{}, 231)));
                String appIdMessage = TextHelper.concatDecoded(new byte[]{}, 112, new StringBuilder(), appId);
                AppLog.debug(TextDecoder.decode(new byte[]{}, 27), appIdMessage);
                // A slot already known to AdManager2 under the same id supplies the app id and one
                // extra value, overriding whatever the passed slot carried.
                AdSlot2 tmp = AdManager2.getInstance().findSlot(ad.getId());
                if (tmp != null && !tmp.getAppId().isEmpty()) {
                    ad.setAppId(tmp.getAppId());
                    String url = tmp.getExtra(TextDecoder.decode(new byte[]{}, 159));
                    ad.putExtra(StringDecoder.decode(new byte[]{}, 244), url);
                }

                // The name prefix is used only when neither the passed slot nor the known slot
                // provided a non-empty app id.
                if (ad.getAppId().isEmpty()) {
                    ad.setAppId(appId);
                    ad.putExtra(TextDecoder.decode(new byte[]{}, 154), appId);
                }

                // Stores the caller's original key, not the resolved name.
                ad.setAdKey(key);

                AdManager2.getInstance().showAd(ad, host);
            } else if (listener != null) {
                listener.onAdLoadError(new BridgeMessage(StringDecoder.decode(new byte[]{}, 140), StringDecoder.decode(new byte[]{}, 102), "", ""));
            }
        }
    }

    /**
     * Dispatch ad close event.
     */
    public void dispatchClose(AdSlot2 ad) {
        AdInstanceListener listener = findListener(ad);
        // The first log call runs even when no listener is found.
        AppLog.debug(TextDecoder.decode(new byte[]{}, 219), StringDecoder.decode(new byte[]{}, 253));
        if (listener != null) {
            AppLog.debug(StringDecoder.decode(new byte[]{}, 200), StringDecoder.decode(new byte[]{}, 226));
            listener.onAdClose(ad);
        }
    }

    /**
     * 获取广告名称
     *
     * @param key 广告名称或者广告的全景id
     * @return 广告名称
     */
    public String transformName(String key) {
        // Unlike the load methods, this uses NativeBridge.transformName rather than resolveAdName.
        return NativeBridge.transformName(key);
    }

    /**
     * 预加载缓存广告
     *
     * @param key 广告名称或者广告的全景id
     */
    public void preloadAd(String key) {
        // Goes through the same validation and error mapping as loadAd, with no callback to
        // notify.
        loadAd(key, null);
    }

    /**
     * Check whether the ad of {@code key} is ready.
     */
    public boolean checkAdReady(String key) {
        // Returns false without asking NativeBridge while the ads manager is not ready.
        if (app.ads.manager.AdManager.getInstance4().isReady()) {
            return NativeBridge.isAdReady(key);
        }
        return false;
    }

    /**
     * Dispatch loader show event.
     */
    public void dispatchLoaderShow(AdSlot2 ad) {
        // Loader lookup goes only by the slot's ad name, never by id.
        AdLoadCallback loader = findLoader(ad);
        if (loader != null) {
            loader.onLoadShow(ad);
        }
    }

    /**
     * Release ad resources.
     */
    public void destroyAd(AdSlot2 ad) {
        // A null slot is ignored; otherwise release is handed to AdManager2, and no listener
        // entries are removed here.
        if (ad != null) {
            AdManager2.getInstance().destroyAd(ad);
        }
    }

    /**
     * Dispatch loader error event.
     */
    public void dispatchLoaderError(AdSlot2 ad, BridgeMessage error) {
        // Reaches only callbacks stored by a successful load or registerLoader under the slot's
        // name.
        AdLoadCallback callback = findLoader(ad);
        if (callback != null) {
            callback.onLoadFailed(ad, error);
        }
    }
}
