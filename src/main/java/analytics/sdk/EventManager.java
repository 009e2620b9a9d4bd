/*
 * Gives the app one registry-held manager that fans Activity lifecycle signals out to its
 * AsyncLoader handlers. It also passes events, initialization and listener registration straight
 * to SdkBootstrap. dispatchPause, dispatchForeground and dispatchBackground call the matching
 * method on every handler. dispatchActivityReady does the same only for the Activity that
 * SplashConfig names. Event callbacks are kept in an integer-keyed map in which each key holds one
 * callback.
 */
package analytics.sdk;

import ad.text.codec.BytesDecoder;
import ad.util.log.AppLog;
import ad.util.log.PrefsStore;

import android.app.Activity;
import android.text.TextUtils;

import app.analytics.tracker.KeyValueCallback;
import app.analytics.tracker.SuccessCallback;
import app.base.SingletonRegistry;
import app.link.xmlconfig.SplashConfig;

import com.core.strings.codec.StringDecoder;

import java.util.HashMap;
import java.util.Map;
import sdk.bootstrap.SdkBootstrap;

public class EventManager extends SingletonRegistry {
    public static final int STATE_ACTIVE = 2;
    public static final int STATE_IDLE = 0;
    public static final int STATE_INVALID = -1;
    public static final int STATE_STARTED = 1;
    /**
     * The lifecycle dispatch methods iterate over the values of this map, so handler order follows
     * HashMap iteration and is not insertion order.
     */
    private final HashMap<Integer, AsyncLoader> activityHandlers = new HashMap<>();
    /**
     * HashMap.put replaces any callback already held under the same key.
     */
    private HashMap<Integer, EventCallback> eventCallbacks = new HashMap<>();
    /**
     * Public, so it can be assigned directly as well as through setReadyCallback.
     */
    public ReadyCallback readyCallback;

    public interface EventCallback {
        void onEvent(String str, Map<String, String> map);
    }

    public interface ReadyCallback {
        void onReady();
    }

    public EventManager() {
        new HashMap<>();
    }

    /**
     * Looks the instance up in SingletonRegistry by class and casts it, so the registry must hold
     * an EventManager for this class.
     */
    public static EventManager getInstance2() {
        return (EventManager) SingletonRegistry.getInstance(EventManager.class);
    }

    public void dispatchBackground() {
        // An empty map calls nothing; the size check only skips building the iterator.
        if (this.activityHandlers.size() > 0) {
            for (AsyncLoader onBackground : this.activityHandlers.values()) {
                onBackground.onBackground();
            }
        }
    }

    public void event(String str, HashMap<String, String> hashMap) {
        SdkBootstrap.getInstance().broadcastEvent(str, hashMap);
    }

    public void init() {
        SdkBootstrap.getInstance().safeInitialize();
    }

    public void dispatchForeground() {
        if (this.activityHandlers.size() > 0) {
            for (AsyncLoader onForeground : this.activityHandlers.values()) {
                onForeground.onForeground();
            }
        }
    }

    /**
     * Each call overwrites the single value stored under one fixed PrefsStore key.
     */
    public void setLevel(int i) {
        PrefsStore.putInt2(StringDecoder.decode(new byte[]{}, 113), i);
    }

    public void dispatchPause() {
        if (this.activityHandlers.size() > 0) {
            for (AsyncLoader onPause : this.activityHandlers.values()) {
                onPause.onPause();
            }
        }
    }

    public void registerListener(SuccessCallback successCallback) {
        SdkBootstrap.getInstance().addListener(successCallback);
    }

    /**
     * Always uses key 0, so a second addListener call replaces the first callback instead of
     * adding another.
     */
    public void addListener(EventCallback eventCallback) {
        putListener(0, eventCallback);
    }

    public void setReadyCallback(ReadyCallback readyCallback2) {
        this.readyCallback = readyCallback2;
    }

    public void putListener(int i, EventCallback eventCallback) {
        this.eventCallbacks.put(i, eventCallback);
    }

    public void registerCallback(String str, KeyValueCallback keyValueCallback) {
        SdkBootstrap.getInstance().registerListener(str, keyValueCallback);
    }

    /**
     * A null activity is ignored.
     */
    public void dispatchActivityReady(Activity activity) {
        if (activity != null) {
            // getLocalClassName gives the class name without the package prefix, and
            // TextUtils.equals treats two nulls as equal. If no handlers are registered, nothing
            // is logged or called.
            if (TextUtils.equals(activity.getLocalClassName(), SplashConfig.getInstance().getActivityClassName()) && this.activityHandlers.size() > 0) {
                AppLog.debug(BytesDecoder.decode(new byte[]{}, 96), StringDecoder.decode(new byte[]{}, 194));
                for (AsyncLoader onActivityReady : this.activityHandlers.values()) {
                    onActivityReady.onActivityReady();
                }
            }
        }
    }
}
