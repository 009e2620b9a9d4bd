package app.ads.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import app.analytics.tracker.KeyValueCallback;
import app.link.xmlconfig.ConfigSnapshot;
import app.link.xmlconfig.SplashConfig;
import app.link.xmlconfig.XmlValueReader;
import app.remote.config.RemoteConfig;

import app.crypto.aes.AppContextHolder;

/**
 * The app's hold on its application and its top activity, with the ad settings that the screens read.
 * init(Application) starts the activity tracking; before it, the application comes from AppContextHolder.
 */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private Application application;
    private WeakReference<Activity> topActivity = new WeakReference<>(null);
    private boolean logEnabled;
    private boolean ready;
    private String userId = "";
    private String channel = "";
    private String campaign = "";
    private final List<KeyValueCallback> valueCallbacks = new CopyOnWriteArrayList<>();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public static AdManager getInstance18() {
        return getInstance();
    }

    public static AdManager getInstance4() {
        return INSTANCE;
    }

    public void init(Application app) {
        application = app;
        ready = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { topActivity = new WeakReference<>(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { topActivity = new WeakReference<>(activity); }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) {
                if (topActivity.get() == activity) topActivity = new WeakReference<>(null);
            }
        });
    }

    public Application getApplication() {
        return application != null ? application : AppContextHolder.INSTANCE.getApplication();
    }

    public Context getContext() {
        return getApplication();
    }

    public Activity getTopActivity() {
        return topActivity.get();
    }

    public Activity getActivity() {
        return topActivity.get();
    }

    public boolean isReady() {
        return ready;
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void updateUserId(String id) {
        userId = id == null ? "" : id;
    }

    /** Records the channel that an attribution or a load named, with its campaign. */
    public void reportLoad(String channelName, String slot, int count) {
        channel = channelName == null ? "" : channelName;
        campaign = slot == null ? "" : slot;
        for (KeyValueCallback callback : valueCallbacks) {
            callback.onEntry(channel, campaign);
        }
    }

    /** Told of each channel and campaign that reportLoad records. */
    public void registerValueCallback(KeyValueCallback callback) {
        valueCallbacks.add(callback);
    }

    public boolean isSpecialChannel() {
        return !channel.isEmpty();
    }

    /** The app's XML settings once SplashConfig has read them; null before, which sends ProcessUtils to the settings file. */
    public XmlValueReader getCurrentSlot() {
        Map<String, String> values = SplashConfig.getInstance().getConfigMap();
        return values == null || values.isEmpty() ? null : new XmlValueReader(values);
    }

    /** The app's settings as the server last sent them. */
    public ConfigSnapshot getAppConfig() {
        return new ConfigSnapshot(new JSONObject(RemoteConfig.getInstance().getParams()).toString());
    }
}
