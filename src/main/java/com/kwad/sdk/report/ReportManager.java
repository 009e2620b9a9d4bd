/*
 * Singleton that gates and routes report events. report() checks the input, drops events while
 * paused, queues them before init (unless init has failed) and sends them afterwards. init stores
 * the environment and callback, parses the config and then flushes the queue. sendEvent hands
 * matching to the single worker thread in ReportUtils. There the first rule whose device filter,
 * event matcher and sampling check all pass stamps its rate on the event, and ActionCache stores
 * it.
 */
package com.kwad.sdk.report;

import guard.text.decode.core.strings.StringDecoder;

import android.text.TextUtils;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class ReportManager {
    /**
     * This flag is static and is set only when init throws. Once set, report() neither sends nor
     * queues events while the manager is uninitialized.
     */
    private static final AtomicBoolean initFailed = new AtomicBoolean(false);
    // 随机值
    private static final float randomValue = new Random().nextFloat();
    /**
     * This is set only after env, callback and config are stored. init returns early once it is
     * true, so the first call's config is kept.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    private final AtomicBoolean paused = new AtomicBoolean(false);
    /**
     * The list is created lazily, only before init. flushPending sets it back to null.
     */
    private List<ReportEvent> pendingEvents;
    private SdkEnv env;
    private ReportCallback callback;
    /**
     * This is null when the config string was empty or failed to parse. sendEvent and tryFlush
     * then do nothing, and getIntervalTime cannot be called.
     */
    private ReportConfig config;

    private ReportManager() {
    }

    public static ReportManager getInstance() {
        return Holder.getInstance();
    }

    /**
     * Returns null for an empty string and for any Throwable raised while parsing, including
     * malformed JSON.
     */
    private static ReportConfig parseConfig(String config) {
        try {
            if (!TextUtils.isEmpty(config)) {
                final ReportConfig cfg = new ReportConfig();
                final JSONObject json = new JSONObject(config);
                cfg.parseJson(json);
                return cfg;
            }
        } catch (Throwable e) {
            ReportUtils.onError();
        }
        return null;
    }

    public final void tryFlush() {
        // An upload happens only after init has completed with a parsed config.
        if (initialized.get() && config != null) {
            ReportUtils.onDebug();
            ActionCache.tryUpload();
        }
    }

    public final synchronized void pause() {
        paused.set(true);
    }

    public final synchronized void resume() {
        paused.set(false);
    }

    /**
     * init calls this right after setting initialized. Each queued event then goes through
     * sendEvent's own checks, so queued events are dropped when the config or rules are missing.
     */
    private void flushPending() {
        final List<ReportEvent> events = pendingEvents;
        if (events == null) {
            return;
        }
        for (ReportEvent event : events) {
            sendEvent(event);
        }
        pendingEvents.clear();
        pendingEvents = null;
    }

    public final SdkEnv getEnv() {
        return env;
    }

    public final ReportCallback getCallback() {
        return callback;
    }

    public final long getIntervalTime() {
        return config.getIntervalTime();
    }

    private void addPending(ReportEvent event) {
        if (pendingEvents == null) {
            pendingEvents = new CopyOnWriteArrayList<>();
        }
        pendingEvents.add(event);
    }

    /**
     * When the config, its rules, env or callback is missing, the event is discarded, not kept.
     * Matching runs later on the worker thread, in submission order.
     */
    private void sendEvent(final ReportEvent event) {
        if (config == null
                || ReportUtils.isEmpty(config.rules)
                || env == null
                || callback == null) {
            return;
        }
        ReportUtils.execute(new ReportTask() {
            @Override
            public final void doTask() {
                final ReportRule rule = matchRule(config, event);
                if (rule == null) {
                    return;
                }
                // The matched rate is written onto the event so that its JSON carries both the
                // rate and its inverse.
                event.setValue(rule.rate);
                // Passes along whether the rule type equals 2. Other type values, including the
                // default of 1, pass false.
                ActionCache.addAction(event, rule.type == 2);
            }
        });
    }

    private ReportRule matchRule(ReportConfig config, ReportEvent event) {
        final List<ReportRule> rules = config.rules;
        if (ReportUtils.isEmpty(rules)) {
            return null;
        }
        // Rules are tried in list order and the first full match wins, so reordering the rules in
        // the config changes which rate is applied.
        for (ReportRule rule : rules) {
            // The device filter is checked first because its result is cached. The sampling check
            // comes last, and a rate that is not positive, including NaN from a missing key, never
            // matches.
            if (checkDeviceFilter(rule.deviceFilter)
                    && matchEvent(rule.eventMatcher, event)
                    && rule.rate > 0.0
                    && randomValue <= rule.rate) {
                return rule;
            }
        }
        return null;
    }

    /**
     * An empty or absent app-id list puts no restriction on the app. Otherwise the environment's
     * app id must equal one listed entry exactly.
     */
    private boolean checkAppId(ReportRule.DeviceFilter filter) {
        final List<String> appIds = filter.appIds;
        if (ReportUtils.isEmpty(appIds)) {
            return true;
        }
        for (String item : appIds) {
            if (TextUtils.equals(env.getAppId(), item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Works the same way as checkAppId, but against the environment's SDK version.
     */
    private boolean checkSdkVersion(ReportRule.DeviceFilter filter) {
        final List<String> sdkVersions = filter.sdkVersions;
        if (ReportUtils.isEmpty(sdkVersions)) {
            return true;
        }
        for (String item : sdkVersions) {
            if (TextUtils.equals(env.getSdkVersion(), item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty list allows every device. Otherwise the rule matches if any listed entry equals any
     * one of the four identifiers read from the environment.
     */
    private boolean checkDeviceIds(ReportRule.DeviceFilter filter) {
        final String aid = env.getAndroidId();
        final String did = env.getDeviceId();
        final String imei = env.getImei();
        final String oaid = env.getOaid();
        final List<String> deviceIds = filter.deviceIds;
        if (ReportUtils.isEmpty(deviceIds)) {
            return true;
        }
        for (String item : deviceIds) {
            if (TextUtils.equals(item, aid)) {
                return true;
            }
            if (TextUtils.equals(item, did)) {
                return true;
            }
            if (TextUtils.equals(item, imei)) {
                return true;
            }
            if (TextUtils.equals(item, oaid)) {
                return true;
            }
        }
        return false;
    }

    private boolean checkDeviceFilter(ReportRule.DeviceFilter filter) {
        // The decision is computed only while the state is undecided, then stored on the filter.
        // Later events reuse it, so the environment is read once per rule, and later changes to
        // the environment are not seen.
        if (filter.state == ReportRule.DeviceFilter.STATE_UNDECIDED) {
            filter.setAllowed(checkAppId(filter) && checkSdkVersion(filter) && checkDeviceIds(filter));
        }
        return filter.isAllowed();
    }

    /**
     * All three conditions must hold. Each one treats an empty or absent list as match-all.
     */
    private boolean matchEvent(ReportRule.EventMatcher matcher, ReportEvent event) {
        return matchEventType(matcher, event.eventType)
                && matchPageName(matcher, event.pageName)
                && matchKeyword(matcher, event.content);
    }

    private static boolean matchEventType(ReportRule.EventMatcher matcher, String eventType) {
        final List<String> types = matcher.eventTypes;
        if (ReportUtils.isEmpty(types)) {
            return true;
        }
        for (String type : types) {
            if (TextUtils.equals(eventType, type)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchPageName(ReportRule.EventMatcher matcher, String pageName) {
        final List<String> names = matcher.pageNames;
        if (ReportUtils.isEmpty(names)) {
            return true;
        }
        for (String name : names) {
            if (TextUtils.equals(pageName, name)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchKeyword(ReportRule.EventMatcher matcher, String content) {
        final List<String> keywords = matcher.keywords;
        if (ReportUtils.isEmpty(keywords)) {
            return true;
        }
        for (String keyword : keywords) {
            // Keywords match as substrings, unlike the exact matches used for type and page.
            // report() has already ensured the content is non-empty.
            if (content.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    public final void init(
            String config, SdkEnv env, ReportCallback callback) {
        // Repeated calls are ignored once a first init has succeeded.
        if (initialized.get()) {
            return;
        }
        try {
            java.lang.StringBuilder sb = new java.lang.StringBuilder(StringDecoder.decode(new byte[]{}, 127));
            sb.append(randomValue);
            ReportUtils.onDebug();
            this.env = env;
            this.callback = callback;
            // The order matters: config is set before initialized, and flushPending runs after it,
            // so queued events see the parsed config when they are sent.
            this.config = parseConfig(config);
            initialized.set(true);
            flushPending();
        } catch (Throwable e) {
            // A failed init leaves initialized false and sets initFailed, so later reports are
            // dropped instead of piling up in the queue.
            initFailed.set(true);
            ReportUtils.onError();
        }
    }

    public final void report(String eventType, String pageName, String content) {
        try {
            // All three strings must be non-empty. An event missing any of them is ignored.
            if (TextUtils.isEmpty(eventType) || TextUtils.isEmpty(pageName) || TextUtils.isEmpty(content)) {
                return;
            }
            // Events reported while paused are discarded, not queued for resume.
            if (paused.get()) {
                ReportUtils.onDebug();
                return;
            }
            final ReportEvent event =
                    ReportEvent.create().setEventType(eventType).setPageName(pageName).setContent(content);
            if (initialized.get()) {
                sendEvent(event);
            } else if (!initFailed.get()) {
                ReportUtils.onDebug();
                addPending(event);
            }
        } catch (Throwable e) {
            ReportUtils.onError();
        }
    }

    /**
     * The holder class is initialized on the first getInstance call, and the JVM's class
     * initialization makes that creation thread-safe without locking.
     */
    public static final class Holder {
        private static final ReportManager INSTANCE = new ReportManager();

        public static ReportManager getInstance() {
            return INSTANCE;
        }
    }
}
