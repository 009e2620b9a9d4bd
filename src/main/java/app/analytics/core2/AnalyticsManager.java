/*
 * Collects app analytics events and routes them to ad handling, local stores and reporting, while
 * tracking how long IBase activities stay paused. A single shared instance is set up by init,
 * which starts the timer, config, time sync, databases, device info, reporter and scheduler in
 * order. trackEvent first lets dispatchEvent drop the event or divert it to ad handling, then adds
 * common fields through fillCommonParams. Before init succeeds, events are buffered in
 * ConfigStore; after it, they go to EventReporter and then to the ad or secondary store, with a
 * flush once 30 are counted. The activity callbacks share the paused timestamp and the static
 * isResumed flag, which both the resume logic and trackEvent's flush test read.
 */
package app.analytics.core2;

import ad.util.log.AppLog;
import ad.util.log.PrefsStore;
import ad.util.log.TimeSync;
import app.sdk.plugin.core.InitCallback;
import app.report.store.EventStore;
import app.net.task.ConfigStore;
import app.sdk.analytics.core.DeviceInfo;
import sdk.text.decode.codec.impl.TextDecoder;
import ad.text.format.TextHelper;
import com.protect.strings.codec.StringDecoder;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.welvoro.device.DeviceUtils;
import com.qq.e.base.IBase;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * One shared instance holds the init state, the context and the pause timing used by the lifecycle
 * callbacks.
 */
public class AnalyticsManager {

    /**
     * Called only at the end of an init run in which no step threw, so it must be set before init
     * or it never fires.
     */
    private InitCallback initListener;
    /**
     * Stays false until every init step has completed; until then trackEvent buffers events in
     * ConfigStore instead of reporting them.
     */
    private boolean initialized = false;
    /**
     * True after an IBase activity resumes and false after one pauses or starts; trackEvent and
     * onActivityResumed both read it to decide whether to flush.
     */
    public static boolean isResumed = false;

    private static AnalyticsManager instance = null;
    public Context context;
    /**
     * Set in onActivityStarted for every activity, not only IBase ones.
     */
    public long resumeTime = 0;

    private AnalyticsManager() {

    }

    /**
     * null safe
     */
    private String trimString(String v) {
        // Null or empty input comes back unchanged, so callers still get null for a null name; " a
        // " becomes "a".
        try {
            if (!TextUtils.isEmpty(v)) {
                return v.trim();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return v;
    }

    public static AnalyticsManager getInstance() {
        // The first call creates the instance and later calls return that same object.
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    public void setUserId(String userId) {
        // Stores the id in PrefsStore under a decoded key; dispatchEvent later compares a stored
        // preference string with a fixed value to decide whether to drop events.
        PrefsStore.putString2(StringDecoder.decode(new byte[]{}, 185), userId);
    }

    public void trackEventWithCode(int eventCode, String eventName, String message) {
        // EventReporter builds the params from the code, name and message, and they are sent under
        // one fixed event name, so they pass through the same filtering as any other event.
        HashMap<String, Object> params = EventReporter.getInstance().buildParams(eventCode, eventName, message);
        trackEvent(StringDecoder.decode(new byte[]{}, 65), params);
    }

    public void trackKeyValue(String key, String value) {
        HashMap<String, Object> params = new HashMap<>();
        // The value goes under one fixed key, and the key argument becomes the event name.
        params.put(TextDecoder.decode(new byte[]{}, 111), value);
        trackEvent(key, params);

    }

    public void onActivityPaused(Activity activity) {
        AppLog.debug(StringDecoder.decode(new byte[]{}, 37), TextDecoder.decode(new byte[]{}, 157) + activity.getLocalClassName());
        // Only IBase activities affect timing; paused is set only when it is 0, so the earliest
        // timestamp is kept until onActivityResumed uses it.
        if (activity instanceof IBase) {
            if (paused == 0) {
                paused = TimeSync.getInstance().getCurrentDate().getTime();
            }
            PausableTimer.getInstance().resume();
            isResumed = false;
        }
    }

    public void startSession() {
        ConfigStore.getInstance().recordStartTime();
    }

    private boolean handleAdEvent(String v, Map<String, Object> m) {
        // When RemoteConfig classes the name as an ad event, the record goes to reportRecord, and
        // the true result makes trackEvent skip the secondary insert.
        boolean isAd = RemoteConfig.getInstance().isAdEvent(v);
        if (isAd) {
            EventStore.getInstance().reportRecord(v, m);
        }
        return isAd;
    }

    public void init(Context context0) {
        // Once an init run succeeds, later calls do nothing; a run that threw leaves the flag
        // false, so the next call repeats every step.
        if (initialized) {
            return;
        }
        AppLog.debug(TextDecoder.decode(new byte[]{}, 13), StringDecoder.decode(new byte[]{}, 11));
        // The context is stored before the try, so it stays set even if a later step throws.
        context = context0;
        try {

            // Any throw in this sequence skips every later step, including the listener call and
            // setting initialized.
            startSession();
            PausableTimer.getInstance().start();
            ConfigStore.getInstance().putIntValue(TextDecoder.decode(new byte[]{}, 49), 0);
            RemoteConfig.getInstance().initAds();
            TimeSync.getInstance().syncTime();
            EventStore.getInstance().initDatabases(context0);
            DeviceInfo.getInstance().loadDeviceInfo();
            EventReporter.getInstance().loadState();
            ReportScheduler.getInstance().start();

            ConfigStore.getInstance().loadSessionValues();
            ConfigStore.getInstance().loadConfigMap();

            EventStore.getInstance().flushSecondary();

            // The listener runs while initialized is still false, so any event it tracks goes to
            // the ConfigStore buffer.
            if (initListener != null) {
                initListener.onSuccess();
            }

            initialized = true;

        } catch (Throwable e) {
            // Failures are only logged; the caller gets no exception and the listener is not
            // called.
            e.printStackTrace();
            AppLog.debug(StringDecoder.decode(new byte[]{}, 64), StringDecoder.decode(new byte[]{}, 27) + e);
        }
    }

    /**
     * Synchronized on the instance, the same monitor as the block in onActivityResumed.
     */
    public synchronized void trackEvent(String v, Map<String, Object> m) {
        try {

            // A true result means the event was dropped or handed to ad dispatch, so no common
            // fields are added and nothing is stored.
            if (dispatchEvent(v, m)) {
                return;
            }

            String trimmedEventName = trimString(v);
            // A null map is replaced by an empty one; a caller's map is changed in place by
            // fillCommonParams.
            Map<String, Object> params = (m == null) ? new HashMap<String, Object>() : m;

            try {

                // The empty check guards only the first startsWith/endsWith pair, so a null name
                // throws in the later tests; the inner catch logs that and processing goes on.
                if ((!TextUtils.isEmpty(trimmedEventName) && trimmedEventName.startsWith(StringDecoder.decode(new byte[]{}, 179))
                        && trimmedEventName.endsWith(StringDecoder.decode(new byte[]{}, 165)))
                        || trimmedEventName.endsWith(TextDecoder.decode(new byte[]{}, 225))
                        || trimmedEventName.endsWith(TextDecoder.decode(new byte[]{}, 73))
                        || trimmedEventName.contains(TextDecoder.decode(new byte[]{}, 4))) {
                    // A missing value becomes an empty string; this block only writes a log line.
                    String scene = params.get(TextDecoder.decode(new byte[]{}, 178)) != null ? params.get(StringDecoder.decode(new byte[]{}, 90)).toString() : "";
                    String sceneId = params.get(StringDecoder.decode(new byte[]{}, 200)) != null ? params.get(StringDecoder.decode(new byte[]{}, 241)).toString() : "";
                    String subSceneId = params.get(TextDecoder.decode(new byte[]{}, 108)) != null ? params.get(StringDecoder.decode(new byte[]{}, 12)).toString() : "";
                    AppLog.info(StringDecoder.decode(new byte[]{}, 118), StringDecoder.decode(new byte[]{}, 89) + trimmedEventName + TextDecoder.decode(new byte[]{}, 26) + subSceneId + StringDecoder.decode(new byte[]{}, 206) + scene + TextDecoder.decode(new byte[]{}, 171) + sceneId);
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }

            // Common fields are added before the initialized check, so buffered events carry them
            // too.
            fillCommonParams(trimmedEventName, params);

            if (!initialized) {
                // Before init, events go only to ConfigStore.appendEvent and skip reporting and
                // storage.
                ConfigStore.getInstance().appendEvent(trimmedEventName, params);
                return;
            }

            // After init, every event reaches EventReporter, whether or not it is an ad event.
            EventReporter.getInstance().onEvent(trimmedEventName, params);

            if (!handleAdEvent(trimmedEventName, params)) {
                // Non-ad events are stored as the JSON text of the full params map.
                EventStore.getInstance().insertSecondaryRecord(trimmedEventName, new JSONObject(params).toString());
            }


            // flush once enough events are queued
            if (EventStore.getInstance().countEvents() >= 30) {

                // The network type is read only once at least 30 events are counted.
                String network = DeviceUtils.getNetworkType();

                AppLog.debug(TextDecoder.decode(new byte[]{}, 99), StringDecoder.decode(new byte[]{}, 143) + network + StringDecoder.decode(new byte[]{}, 196) + isResumed);
                // && binds tighter than ||, so the flush happens when the network is non-empty and
                // lacks the decoded substring, or whenever isResumed is true; an empty network
                // with isResumed false gives no flush.
                if (!TextUtils.isEmpty(network) && !network.contains(TextDecoder.decode(new byte[]{}, 244)) || isResumed) {
                    EventStore.getInstance().flushEvents();
                }
            }


        } catch (Throwable e) {
            // Exceptions never reach the caller.
            e.printStackTrace();
            AppLog.error(TextDecoder.decode(new byte[]{}, 91), StringDecoder.decode(new byte[]{}, 188) + e);
        }

    }

    /**
     * Returns true when trackEvent must stop, after checking three conditions in order.
     */
    public boolean dispatchEvent(String eventName, Map<String, Object> map) {


        // While this ConfigStore value is 0, every event is swallowed.
        if (ConfigStore.getInstance().getInt2Value() == 0) {
            AppLog.debug(StringDecoder.decode(new byte[]{}, 23), TextDecoder.decode(new byte[]{}, 35));
            return true;
        }


        // Defaults to "" when nothing is stored.
        String userId = PrefsStore.getString2(StringDecoder.decode(new byte[]{}, 109), "");
        // A match with the fixed value drops the event after logging, unless RemoteConfig marks
        // the event as skipped.
        if (StringDecoder.decode(new byte[]{}, 101).equals(userId) && !RemoteConfig.getInstance().isSkippedEvent(eventName)) {

            String tag = StringDecoder.decode(new byte[]{}, 82);
            StringBuilder builder = TextHelper.builderOf(eventName);
            TextHelper.appendWith(new byte[]{}, 183, builder, userId);
            AppLog.debug(tag, builder.append(StringDecoder.decode(new byte[]{}, 47)).toString());
            return true;
        }
        // -1 means no ad match; any other index passes the raw map to dispatchAd before any common
        // fields are added.
        int i = RemoteConfig.getInstance().findAdIndex(eventName);
        if (i != -1) {
            String tag = TextDecoder.decode(new byte[]{}, 161);
            StringBuilder builder = new StringBuilder();
            TextHelper.appendTo(new byte[]{}, 97, builder, eventName);
            AppLog.debug(tag, builder.append(StringDecoder.decode(new byte[]{}, 235)).append(map).toString());

            RemoteConfig.getInstance().dispatchAd(i, eventName, map);
            return true;
        }

        return false;
    }

    /**
     * Goes straight to reportRecord, with no filtering and no common fields.
     */
    public void recordEvent(String eventName, HashMap<String, Object> value) {
        EventStore.getInstance().reportRecord(eventName, value);
    }

    /**
     * Changes the map in place; config entries are merged last with putAll, so they replace any
     * common field with the same key.
     */
    public void fillCommonParams(String eventName, Map<String, Object> map) {


        map.put(StringDecoder.decode(new byte[]{}, 104), eventName);
        map.put(StringDecoder.decode(new byte[]{}, 170), TimeSync.getInstance().getCurrentDate().getTime());
        map.put(TextDecoder.decode(new byte[]{}, 191), UUID.randomUUID().toString());
        // Each tracked event, buffered or not, advances both counters by 1, and the map keeps
        // whatever incrementCounter returns.
        map.put(StringDecoder.decode(new byte[]{}, 18), ConfigStore.getInstance().incrementCounter(StringDecoder.decode(new byte[]{}, 89), 1));
        map.put(TextDecoder.decode(new byte[]{}, 207), ConfigStore.getInstance().incrementCounter(StringDecoder.decode(new byte[]{}, 113), 1));
        // 1 when TimeSync reports synced, otherwise 0.
        map.put(StringDecoder.decode(new byte[]{}, 105), TimeSync.getInstance().synced ? 1 : 0);
        map.put(TextDecoder.decode(new byte[]{}, 220), PrefsStore.getString2(StringDecoder.decode(new byte[]{}, 187), ""));
        map.put(StringDecoder.decode(new byte[]{}, 108), TimeSync.getInstance().getElapsedRealtime());
        map.put(StringDecoder.decode(new byte[]{}, 104), DeviceUtils.getNetworkOperator2());
        map.put(TextDecoder.decode(new byte[]{}, 82), DeviceUtils.getMacAddress());
        map.put(StringDecoder.decode(new byte[]{}, 133), DeviceUtils.getAppVersionName());
        map.put(TextDecoder.decode(new byte[]{}, 73), DeviceUtils.getNetworkType());
        map.put(TextDecoder.decode(new byte[]{}, 87), DeviceUtils.getCustomOrDefaultId());

        HashMap<String, Object> configParams = ConfigStore.getInstance().configMap;

        // A null or empty config map adds nothing.
        if (configParams != null && configParams.size() > 0) {
            AppLog.debug(TextDecoder.decode(new byte[]{}, 90), StringDecoder.decode(new byte[]{}, 156) + configParams);
            map.putAll(configParams);
        }

    }

    /**
     * Passed straight to ConfigStore, with no filtering and no common fields.
     */
    public void recordStringEvent(String key, HashMap<String, String> value) {
        ConfigStore.getInstance().reportEvent(key, value);
    }

    public void flushCache() {
        // Only stops ReportScheduler.
        ReportScheduler.getInstance().stop();
    }


    public void recordInstallTime() {

        // 0 means not yet recorded; the first call stores the current synced time, and later calls
        // keep it.
        long installTime = PrefsStore.getLong2(TextDecoder.decode(new byte[]{}, 61), 0l);

        if (installTime == 0) {

            PrefsStore.putLong2(StringDecoder.decode(new byte[]{}, 44), TimeSync.getInstance().getCurrentDate().getTime());

        }
    }

    public String getDayStatus() {
        long installTime = PrefsStore.getLong2(TextDecoder.decode(new byte[]{}, 178), 0l);
        long nowTime = TimeSync.getInstance().getCurrentDate().getTime();
        // 24*60*60*1000 is 86,400,000 ms, one day; an installTime of 0 makes the difference huge,
        // so the first branch is taken.
        if (nowTime - installTime >= 24 * 60 * 60 * 1000) {
            return TextDecoder.decode(new byte[]{}, 247);
        } else {
            return StringDecoder.decode(new byte[]{}, 118);
        }
    }

    /**
     * Time in ms from the first pause or start of an IBase activity, or 0 when none is pending; it
     * is cleared on resume.
     */
    private long paused = 0;

    public void onActivityResumed(Activity activity) {
        AppLog.debug(TextDecoder.decode(new byte[]{}, 148), TextDecoder.decode(new byte[]{}, 67) + activity.getLocalClassName());

        if (activity instanceof IBase) {
            AppLog.debug(TextDecoder.decode(new byte[]{}, 141), StringDecoder.decode(new byte[]{}, 197) + paused);

            // Uses the same lock as trackEvent, so this timing update does not interleave with an
            // event.
            synchronized (this) {
                isResumed = true;
                if (paused > 0) {
                    // The elapsed ms is cast to int; with paused at 1,000 and now at 4,500, 3,500
                    // is reported, and a result of 0 or less is not reported but still resets
                    // paused.
                    int value = (int) (TimeSync.getInstance().getCurrentDate().getTime() - paused);
                    paused = 0;
                    if (value > 0) {
                        EventReporter.getInstance().report(value);
                    }
                }
            }

            PausableTimer.getInstance().pause();

            String networkType = DeviceUtils.getNetworkType();
            String tag = StringDecoder.decode(new byte[]{}, 206);
            StringBuilder builder = new StringBuilder();
            TextHelper.appendTo(new byte[]{}, 82, builder, networkType);
            AppLog.debug(tag, builder.append(StringDecoder.decode(new byte[]{}, 245)).append(isResumed).toString());
            // With an empty network or one containing the decoded substring, the flush happens
            // only if isResumed is false; any other network flushes right away.
            if (TextUtils.isEmpty(networkType) || networkType.contains(TextDecoder.decode(new byte[]{}, 238))) {
                if (isResumed) {

                } else {
                    EventStore.getInstance().flushEvents();
                }

            } else {
                EventStore.getInstance().flushEvents();
            }


        }
    }

    public void onActivityStarted(Activity activity) {
        // Recorded for every activity before the IBase check.
        resumeTime = TimeSync.getInstance().getCurrentDate().getTime();
        if (activity instanceof IBase) {
            // Same keep-the-earliest rule as in onActivityPaused.
            if (paused == 0) {
                paused = TimeSync.getInstance().getCurrentDate().getTime();
            }
            isResumed = false;
        }
    }

    public void sendEvent(String eventName, HashMap<String, Object> value) {

        // Inserts into the main events table and then flushes the secondary store, with no
        // filtering or common fields.
        EventStore.getInstance().insertEvents(eventName, new JSONObject(value).toString());
        EventStore.getInstance().flushSecondary();
    }

    public void setGlobalParams(Map<String, Object> map) {
        // Replaces the map that fillCommonParams merges into every later event.
        ConfigStore.getInstance().replaceConfigMap(map);
    }

    public void setInitListener(InitCallback initListener0) {
        initListener = initListener0;
    }

    public void initWithApplication(Application application) {
        // Does not set context or initialized, so init is still needed.
        RemoteConfig.getInstance().setupAds();
        ConfigStore.getInstance().loadEventLog();
    }

    public void setDeviceId(String deviceId) {
        ConfigStore.getInstance().importCacheValues(deviceId);
    }

}
