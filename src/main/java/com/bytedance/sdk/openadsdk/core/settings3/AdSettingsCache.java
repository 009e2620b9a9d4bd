/*
 * Caches ad settings in a lazily created singleton and reads each one on first use from either a
 * content-provider-backed store or a local SharedPreferences file, chosen by the remote flag. Each
 * numeric field starts at Integer.MAX_VALUE as a not-yet-loaded marker, and a getter replaces that
 * marker with the stored value or a default, then serves it from memory. A getter does not reread
 * a loaded value; only parseConfig, which takes fresh values from a JSON response and persists
 * them, or clear changes it afterwards. checkRemote or setRemote should therefore run before the
 * first getter. scheduleRefresh runs the startup tasks on a monitored thread, guarded by the
 * started flag.
 */
package com.bytedance.sdk.openadsdk.core.settings3;

import protect.text.runtime.codec.StringDecoder;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.apm.common.utility.Logger;
import com.bytedance.sdk.component.client.HttpResponse;
import com.bytedance.sdk.component.net.callback.ResponseCallback;
import com.bytedance.sdk.component.fetch.BaseLoader;
import com.bytedance.sdk.component.fetch.UrlRequest;
import com.bytedance.sdk.component.storage.ContentProviderPrefs;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.openadsdk.api.plugin.PluginFileLocator;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.AppInfoProvider;
import com.bytedance.sdk.openadsdk.core.component.splash.preload.SplashPreloader;
import com.bytedance.sdk.openadsdk.core.device.BooleanCache;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfo2;
import com.bytedance.sdk.openadsdk.core.flags.SdkFlags;
import com.bytedance.sdk.openadsdk.core.network.AdManager;
import com.bytedance.sdk.openadsdk.core.permission.RequestContext;
import com.protect.text.codec.AuxStringDecoder;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class AdSettingsCache {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile AdSettingsCache instance;
    /**
     * Set once checkRemote has read the remote choice from the store, so later calls only return
     * the in-memory flag.
     */
    private volatile boolean inited;
    /**
     * When true, every read and write goes to ContentProviderPrefs; when false, to the local prefs
     * file.
     */
    private AtomicBoolean remote = new AtomicBoolean(false);
    /**
     * Set by the scheduled task before it runs runStartupTasks, so a later scheduled task returns
     * early.
     */
    private AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Integer.MAX_VALUE here and in the other counters means the value has not been loaded yet,
     * and the matching getter reads the store.
     */
    private AtomicInteger splashEnabled = new AtomicInteger(Integer.MAX_VALUE);
    private AtomicInteger frequency = new AtomicInteger(Integer.MAX_VALUE);
    /**
     * Null or empty means not yet loaded, so getCachedId retries the store on each call until a
     * non-empty value is cached.
     */
    private volatile String cachedId = null;
    private AtomicInteger interval = new AtomicInteger(Integer.MAX_VALUE);
    private AtomicInteger count = new AtomicInteger(Integer.MAX_VALUE);
    private AtomicInteger loadFlag = new AtomicInteger(Integer.MAX_VALUE);
    private AtomicInteger mode = new AtomicInteger(Integer.MAX_VALUE);
    /**
     * Opened lazily by the first local read or write and reused afterwards.
     */
    private SharedPreferences prefs;

    private AdSettingsCache() {
    }

    /**
     * Runs the AppInfoProvider steps in a fixed order, all sharing one RequestContext that is
     * created fresh on each call.
     */
    private void initSdkModules() {
        RequestContext requestContext = new RequestContext();
        AppInfoProvider.init(requestContext);
        AppInfoProvider.prepare();
        AppInfoProvider.register(requestContext);
        AppInfoProvider.configure(requestContext);
        AppInfoProvider.attach(requestContext);
        AppInfoProvider.bind(requestContext);
        AppInfoProvider.finishInit();
    }

    private SharedPreferences getPrefs() {
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to the app.
        return PluginFileLocator.getSharedPreferences(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, 3), 0);
    }

    private void runStartupTasks() {
        // The splash flag is read once, so the work before and after the request is either all
        // done or all skipped.
        boolean splashEnabledNow = isSplashEnabled();
        if (splashEnabledNow) {
            SplashPreloader.clearFrequencyControl();
            SdkSettings.getInstance();
            AdDataCache.getInstance();
        }
        // Failures while building or sending the request are swallowed, so the device-info work
        // below still runs.
        try {
            if (!SdkFlags.shouldSkipRequest()) {
                String url = formatUrl(StringDecoder.decode(new byte[]{}, 74));
                // formatUrl returns null when no id is available, and this check then skips the
                // request entirely.
                if (!TextUtils.isEmpty(url)) {
                    UrlRequest request = AdManager.getInstance().getClient().newRequest();
                    request.setUrl(url);
                    // Both callbacks are empty, so the response and any IO failure are ignored and
                    // only sending the request matters.
                    request.enqueue(new ResponseCallback() {
                        @Override
                        public void onResponse(BaseLoader loader, HttpResponse response) {
                        }

                        @Override
                        public void onFailure(BaseLoader loader, IOException exception) {
                        }
                    });
                }
            }
        } catch (Throwable e) {
        }
        if (splashEnabledNow) {
            DeviceInfo.buildDeviceInfoJson(3);
            DeviceInfoCollector.getDeviceInfo(AppContextHolder.getContext(), 3);
            DeviceInfo2.getSecurityState();
            initSdkModules();
            BooleanCache.getEntries(259200000L);
        }
    }

    /**
     * Static accessors that the anonymous task in scheduleRefresh uses to reach this instance's
     * private state.
     */
    public static void runStartupTasksOf(AdSettingsCache adSettingsCache) {
          adSettingsCache.runStartupTasks();
      }

    public static AtomicBoolean getStartedFlag(AdSettingsCache adSettingsCache) {
          return adSettingsCache.started;
      }

    /**
     * Wipes both stores, then sets splashEnabled to 0 so isSplashEnabled returns false, and count
     * to 0 so shouldShow returns false for any input until parseConfig loads new values. Fields
     * not reset here keep their current in-memory values.
     */
    public void clear() {
        try {
            ContentProviderPrefs.clear(AuxStringDecoder.decode(new byte[]{}, 42));
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.clear();
            editor.apply();
            splashEnabled.set(0);
            frequency.set(7);
            count.set(0);
        } catch (Throwable e){}
    }

    /**
     * Falls back to 7 both when the key is missing and when reading throws.
     */
    public int getFrequency() {
        try {
            if (frequency.get() == Integer.MAX_VALUE) {
                if (remote.get()) {
                    frequency.set(ContentProviderPrefs.getInt(StringDecoder.decode(new byte[]{}, 114), StringDecoder.decode(new byte[]{}, 150), 7));
                } else {
                    if (prefs == null) {
                        prefs = getPrefs();
                    }
                    frequency.set(prefs.getInt(StringDecoder.decode(new byte[]{}, 96), 7));
                }
            }
            return frequency.get();
        } catch (Throwable e ) {}
        return 7;
    }

    /**
     * Only a stored value of exactly 1 counts as enabled. A missing key defaults to 1 (enabled),
     * while an exception while reading yields false.
     */
    public boolean isSplashEnabled() {
        try {
            if (splashEnabled.get() == Integer.MAX_VALUE) {
                if (remote.get()) {
                    splashEnabled.set(ContentProviderPrefs.getInt(StringDecoder.decode(new byte[]{}, 222), StringDecoder.decode(new byte[]{}, 255), 1));
                } else {
                    if (prefs == null) {
                        prefs = getPrefs();
                    }
                    splashEnabled.set(prefs.getInt(StringDecoder.decode(new byte[]{}, 102), 1));
                }
            }
            if (splashEnabled.get() == 1) {
                return true;
            }
        } catch (Throwable e){}
        return false;
    }

    /**
     * Defaults to 0, so the flag is off unless a stored value of 1 is found.
     */
    public boolean isLoadFlagSet() {
        try {
            if (loadFlag.get() == Integer.MAX_VALUE) {
                if (remote.get()) {
                    loadFlag.set(ContentProviderPrefs.getInt(AuxStringDecoder.decode(new byte[]{}, 132), StringDecoder.decode(new byte[]{}, 42), 0));
                } else {
                    if (prefs == null) {
                        prefs = getPrefs();
                    }
                    loadFlag.set(prefs.getInt(StringDecoder.decode(new byte[]{}, 16), 0));
                }
            }
            if (loadFlag.get() == 1) {
                return true;
            }
        } catch (Throwable e){}

        return false;
    }

    /**
     * When the stored value is empty the lookup repeats on every call, and the decoded fallback
     * below is returned each time without marking the id as loaded.
     */
    public String getCachedId() {
        try {
            if (TextUtils.isEmpty(cachedId)) {
                if (remote.get()) {
                    cachedId = ContentProviderPrefs.getString(AuxStringDecoder.decode(new byte[]{}, 199), StringDecoder.decode(new byte[]{}, 3), AuxStringDecoder.decode(new byte[]{}, 243));
                } else {
                    if (prefs == null) {
                        prefs = getPrefs();
                    }
                    cachedId = prefs.getString(StringDecoder.decode(new byte[]{}, 64), AuxStringDecoder.decode(new byte[]{}, 85));
                }
            }
        } catch (Throwable e ) {}
        cachedId = TextUtils.isEmpty(cachedId) ? AuxStringDecoder.decode(new byte[]{}, 76) : cachedId;
        return cachedId;
    }

    /**
     * The started flag is checked and then set inside the task rather than when scheduling, so
     * calling this repeatedly schedules extra tasks that return early once the first has set the
     * flag.
     */
    public void scheduleRefresh() {
        MonitoredThread.schedule(new NamedTask(AuxStringDecoder.decode(new byte[]{}, 235)) {
            @Override
            public void run() {
                try {
                    if (getStartedFlag(AdSettingsCache.this).get()) {
                        return;
                    }
                    getStartedFlag(AdSettingsCache.this).set(true);
                    runStartupTasksOf(AdSettingsCache.this);
                } catch (Throwable e){}
            }
        }, 10);
    }

    /**
     * Defaults to 1 when the key is missing and when reading throws.
     */
    public int getInterval() {
        try {
            if (interval.get() == Integer.MAX_VALUE) {
                if (remote.get()) {
                    interval.set(ContentProviderPrefs.getInt(StringDecoder.decode(new byte[]{}, 171), StringDecoder.decode(new byte[]{}, 115), 1));
                } else {
                    if (prefs == null) {
                        prefs = getPrefs();
                    }
                    interval.set(prefs.getInt(StringDecoder.decode(new byte[]{}, 198), 1));
                }
            }
            return interval.get();
        } catch (Throwable e){}

        return 1;
    }

    /**
     * Defaults to 1 when the key is missing, which makes shouldShow return true for every positive
     * input.
     */
    public int getCount() {
        try {
            if (count.get() == Integer.MAX_VALUE) {
                if (remote.get()) {
                    count.set(ContentProviderPrefs.getInt(AuxStringDecoder.decode(new byte[]{}, 71), AuxStringDecoder.decode(new byte[]{}, 47), 1));
                } else {
                    if (prefs == null) {
                        prefs = getPrefs();
                    }
                    count.set(prefs.getInt(StringDecoder.decode(new byte[]{}, 200), 1));
                }
            }
            return count.get();
        } catch ( Exception e){}

        return 0;
    }

    /**
     * Logs the loaded value only on the load that replaces the sentinel, not on later cached
     * calls.
     */
    public boolean isModeEnabled() {
        try {
            if (mode.get() == Integer.MAX_VALUE) {
                if (remote.get()) {
                    mode.set(ContentProviderPrefs.getInt(AuxStringDecoder.decode(new byte[]{}, 96), AuxStringDecoder.decode(new byte[]{}, 225), 0));
                } else {
                    if (prefs == null) {
                        prefs = getPrefs();
                    }
                    mode.set(prefs.getInt(AuxStringDecoder.decode(new byte[]{}, 17), 0));
                }
                Logger.i(StringDecoder.decode(new byte[]{}, 229), AuxStringDecoder.decode(new byte[]{}, 98) + mode.get());
            }
            if (mode.get() == 1) {
                return true;
            }
        } catch (Throwable e ){}
        return false;
    }

    /**
     * Double-checked locking: the unsynchronized check avoids taking the lock once the instance
     * exists, and the second check stops two threads that both saw null from creating two
     * instances.
     */
    public static AdSettingsCache getInstance() {
        if (instance == null) {
            synchronized (AdSettingsCache.class) {
                if (instance == null) {
                    instance = new AdSettingsCache();
                }
            }
        }

        return instance;
    }

    /**
     * Reads the remote choice from ContentProviderPrefs only on the first call. A stored 1 selects
     * remote; the default 2 and any other value select local.
     */
    public boolean checkRemote() {
        if (!inited) {
            int value = ContentProviderPrefs.getInt(StringDecoder.decode(new byte[]{}, 217), AuxStringDecoder.decode(new byte[]{}, 133), 2);
            remote.set(value == 1);
            inited = true;
        }
        return remote.get();
    }

    /**
     * The flag is set before putInt, so putInt writes through ContentProviderPrefs. Passing false
     * only changes the in-memory flag and persists nothing.
     */
    public void setRemote(boolean z10) {
        remote.set(z10);
        if (z10) {
            putInt(StringDecoder.decode(new byte[]{}, 155), 1);
        }
    }

    /**
     * Writes to whichever store the current remote flag selects. apply() saves locally in the
     * background, and any error is swallowed.
     */
    private void putInt(String str, int i10) {
        try {
            if (remote.get()) {
                ContentProviderPrefs.putInteger(AuxStringDecoder.decode(new byte[]{}, 46), str, Integer.valueOf(i10));
                return;
            }
            if (prefs == null) {
                prefs = getPrefs();
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(str, i10);
            editor.apply();
        } catch (Throwable e) {}

    }

    /**
     * Same routing as putInt, but for string values.
     */
    private void putString(String key, String value) {
        try {
            if (remote.get()) {
                ContentProviderPrefs.putString(AuxStringDecoder.decode(new byte[]{}, 246), key, value);
                return;
            }
            if (prefs == null) {
                prefs = getPrefs();
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Throwable e){}

    }

    /**
     * Fills the decoded format string with the cached id first and the given string second. It
     * returns null only when getCachedId returns empty.
     */
    public static String formatUrl(String str) {
        String urlId = getInstance().getCachedId();
        if (TextUtils.isEmpty(urlId)) {
            return null;
        }
        return String.format(StringDecoder.decode(new byte[]{}, 42), urlId, str);
    }

    /**
     * Non-positive inputs are rejected before the count setting is consulted.
     */
    public boolean shouldShow(int i10) {
        if (i10 <= 0) {
            return false;
        }
        return checkMode(i10, getCount());
    }

    /**
     * The decision depends on the count. 0 gives false, and 1 gives true. 3 gives true unless i10
     * is 5, so (2, 3) gives true and (5, 3) gives false. Any other count, such as 2, gives false.
     */
    private boolean checkMode(int i10, int i11) {
        if (i11 == 0) {
            return false;
        }
        if (i11 == 1) {
            return true;
        }

        return i11 == 3 && i10 != 5;
    }

    /**
     * Updates the in-memory fields before the skip-save check, so new values are served even when
     * they are not persisted.
     */
    public void parseConfig(JSONObject json) {
        try {
            String id = json.optString(StringDecoder.decode(new byte[]{}, 65), StringDecoder.decode(new byte[]{}, 155));
            cachedId = id;
            JSONObject config = json.optJSONObject(StringDecoder.decode(new byte[]{}, 13));
            // Without a config object only the id is kept, and putString persists it to the store
            // the remote flag selects.
            if (config == null) {
                if (SdkFlags.shouldSkipSave()) {
                    return;
                }
                putString(StringDecoder.decode(new byte[]{}, 96), id);
                return;
            }
            int intervalVal = config.optInt(StringDecoder.decode(new byte[]{}, 168), 1);
            int splashValue = config.optInt(StringDecoder.decode(new byte[]{}, 197), 1);
            splashEnabled.set(splashValue);
            int freq = config.optInt(StringDecoder.decode(new byte[]{}, 177), 7);
            frequency.set(freq);
            int cnt = config.optInt(AuxStringDecoder.decode(new byte[]{}, 203), 0);
            count.set(cnt);
            // The boolean is stored as 1 or 0 so it shares the integer storage used by the other
            // settings. This method does not update the loadFlag field itself.
            int load = config.optBoolean(AuxStringDecoder.decode(new byte[]{}, 129), false) ? 1 : 0;
            int modeVal = config.optInt(AuxStringDecoder.decode(new byte[]{}, 248), 0);
            mode.set(modeVal);
            if (SdkFlags.shouldSkipSave()) {
                return;
            }

            // The remote store takes one call per value, so each is written independently rather
            // than as a single batch.
            if (remote.get()) {
                ContentProviderPrefs.putInteger(AuxStringDecoder.decode(new byte[]{}, 167), StringDecoder.decode(new byte[]{}, 148), Integer.valueOf(intervalVal));
                ContentProviderPrefs.putInteger(AuxStringDecoder.decode(new byte[]{}, 144), StringDecoder.decode(new byte[]{}, 143), Integer.valueOf(splashValue));
                ContentProviderPrefs.putInteger(AuxStringDecoder.decode(new byte[]{}, 207), StringDecoder.decode(new byte[]{}, 216), Integer.valueOf(freq));
                ContentProviderPrefs.putInteger(AuxStringDecoder.decode(new byte[]{}, 150), AuxStringDecoder.decode(new byte[]{}, 176), Integer.valueOf(cnt));
                ContentProviderPrefs.putInteger(AuxStringDecoder.decode(new byte[]{}, 119), AuxStringDecoder.decode(new byte[]{}, 29), Integer.valueOf(load));
                ContentProviderPrefs.putString(AuxStringDecoder.decode(new byte[]{}, 0), AuxStringDecoder.decode(new byte[]{}, 249), id);
                ContentProviderPrefs.putInteger(StringDecoder.decode(new byte[]{}, 92), AuxStringDecoder.decode(new byte[]{}, 65), Integer.valueOf(modeVal));
                return;
            }

            if (prefs == null) {
                prefs = getPrefs();
            }
            // All local values go into one editor, so they are saved together.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(StringDecoder.decode(new byte[]{}, 117), intervalVal);
            editor.putInt(StringDecoder.decode(new byte[]{}, 69), splashValue);
            editor.putInt(AuxStringDecoder.decode(new byte[]{}, 88), freq);
            editor.putInt(StringDecoder.decode(new byte[]{}, 216), cnt);
            editor.putInt(AuxStringDecoder.decode(new byte[]{}, 138), load);
            editor.putString(AuxStringDecoder.decode(new byte[]{}, 67), id);
            editor.putInt(StringDecoder.decode(new byte[]{}, 73), modeVal);
            // commit() writes synchronously on the calling thread, unlike the apply() used by
            // putInt and putString, and its result is not checked.
            editor.commit();
        } catch (Throwable e ) {}

    }

}
