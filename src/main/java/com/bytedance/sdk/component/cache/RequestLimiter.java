/*
 * Watches the outcome of each network request for one group id, decides when to ask for a fresh
 * settings fetch, and rewrites URL hosts using a host map from the loaded settings. Responses and
 * failures feed two sets of counters, each a count plus the distinct paths and IPs seen. When all
 * three thresholds of a set are reached, a message is posted to a main-thread handler, which calls
 * requestRefresh; that method throttles calls and then asks the scheduler from ConfigManager to
 * send a request. A version and timestamp pair read from a response header is stored in
 * SharedPreferences named by getSessionKey, and init loads it back. Per-host failure counts stop
 * resolveUrl from rewriting to a replacement host that keeps failing. getConfig returns null until
 * init creates the settings loader, and most paths then return early.
 */
package com.bytedance.sdk.component.cache;

import ad.text.format.codec.strings.StringDecoder;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.http.core.Request;
import com.bytedance.sdk.component.http.core.Response;
import com.bytedance.sdk.component.network.util.NetworkLogger;
import com.bytedance.sdk.component.network.util.NetworkUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginFileLocator;
import com.text.codec.shared.TextDecoder;

import java.net.InetAddress;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class RequestLimiter {
    /**
     * Set in init from ConfigManager's scheduler for this group; it is only handed out by
     * getEngine, because requestRefresh fetches the scheduler again itself.
     */
    private ReportScheduler engine;
    private SettingsLoader configProvider;
    // Runs scheduled refresh requests on the main thread
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // 10000 is the only message code that scheduleReset posts; arg1 carries its force flag
            // as 1 or 0.
            if (msg.what == 10000) {
                boolean fromDirect = msg.arg1 != 0;
                refreshFromHandler(RequestLimiter.this, fromDirect);
            }
        }
    };
    private boolean enabled;
    private ConfigListener listener;
    private int groupId;
    /**
     * elapsedRealtime of the last refresh that passed the throttle; 0 until the first one.
     */
    private long lastRequestTime = 0;
    private boolean initialized = false;
    private int configVersion = 0;
    /**
     * Default both here and when nothing is stored; a header timestamp must be strictly greater
     * than this value to be applied.
     */
    private long configTimestamp = 19700101000L;
    private Context context;
    private int failCount = 0;
    /**
     * These four maps are used as sets: every value is 0, and only the key count is read, as the
     * number of distinct paths or IPs in the current window.
     */
    private HashMap<String, Integer> failedPaths = new HashMap<>();
    private HashMap<String, Integer> failedIps = new HashMap<>();
    private int blockCount = 0;
    private HashMap<String, Integer> blockedPaths = new HashMap<>();
    private HashMap<String, Integer> blockedIps = new HashMap<>();
    /**
     * Copied from init's flag; when false, onResponse, onRequestFailed and applyServerTimeConfig
     * return at once. The separate enabled field is only read through isEnabled.
     */
    private boolean active = true;
    /**
     * Keyed by replacement host, that is, a value of the host policy map, and holding that host's
     * count of non-success outcomes.
     */
    private Map<String, Integer> hostFailures = new HashMap<>();

    private RequestLimiter() {
    }

    /**
     * Starts a new window for both the failure and the block counters; it is called after a
     * success that follows any recorded problem, and right after a threshold triggers a refresh.
     */
    private void resetCounters() {
        NetworkLogger.log(StringDecoder.decode(new byte[]{}, 112), TextDecoder.decode(new byte[]{}, 17));
        failCount = 0;
        failedPaths.clear();
        failedIps.clear();
        blockCount = 0;
        blockedPaths.clear();
        blockedIps.clear();
    }

    /**
     * Runs only when init is enabled; if nothing is stored, the version falls back to 0 and the
     * timestamp to the field's default.
     */
    private void loadConfigState() {
        SharedPreferences prefs = PluginFileLocator.getPreferences(
                context, getSessionKey(), 0);

        configVersion = prefs.getInt(StringDecoder.decode(new byte[]{}, 232), 0);
        configTimestamp = prefs.getLong(StringDecoder.decode(new byte[]{}, 216), 19700101000L);
    }

    /**
     * Static entry point that lets the anonymous handler reach the private requestRefresh.
     */
    public static void refreshFromHandler(RequestLimiter limiter, boolean isForceUpdate) {
        limiter.requestRefresh(isForceUpdate);
    }

    public void clearHostFailures() {
        hostFailures.clear();
    }

    public SettingsLoader getConfigProvider() {
        return configProvider;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ConfigListener getListener() {
        return listener;
    }

    public ReportScheduler getEngine() {
        return engine;
    }


    /**
     * Maps an original host to its replacement host; returns null when no settings are loaded.
     */
    public Map<String, String> getHostPolicies() {
        SettingsConfig config = getConfig();
        if (config != null) {
            return config.labelMap;
        }

        return null;
    }

    public SettingsConfig getConfig() {
        return configProvider != null ? configProvider.getConfig() : null;
    }

    /**
     * Only resets hosts that already have an entry, so it never adds keys. It is called with the
     * request's own host, so a success on a replacement host clears that host's count.
     */
    private void resetHostFailure(String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }
        if (!hostFailures.containsKey(host)) {
            return;
        }

        hostFailures.put(host, 0);
    }

    /**
     * Looks up the host's replacement and checks that replacement's count. For example, with the
     * map {a -> b} and hostFailures {b: 3}, a is reported as blocked and resolveUrl leaves URLs
     * for a unchanged.
     */
    private boolean isHostBlocked(String host) {
        Map<String, String> policies = getHostPolicies();

        if (policies == null) {
            return false;
        }

        String mon = policies.get(host);

        if (!TextUtils.isEmpty(mon)
                && hostFailures.get(mon) != null
                && hostFailures.get(mon) >= 3) {
            NetworkLogger.log(StringDecoder.decode(new byte[]{}, 247),
                    StringDecoder.decode(new byte[]{}, 27) + host);
            return true;
        }

        return false;
    }

    /**
     * Counts only hosts that appear as values in the policy map, that is, replacement hosts;
     * failures on any other host are not tracked. The first failure stores 1.
     */
    private void recordHostFailure(String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }

        Map<String, String> policies = getHostPolicies();

        if (policies != null && policies.containsValue(host)) {
            if (hostFailures.get(host) == null) {
                hostFailures.put(host, 1);
                return;
            }

            int count = hostFailures.get(host);

            hostFailures.put(host, count + 1);
        }
    }

    /**
     * Appends groupId to a fixed prefix, so each group reads and writes its own preferences.
     */
    public String getSessionKey() {
        return new StringBuilder(TextDecoder.decode(new byte[]{}, 24)).append(groupId).toString();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setListener(ConfigListener listener) {
        this.listener = listener;
    }


    /**
     * Synchronized and guarded by initialized, so only the first call takes effect; later calls
     * with another context or flag are ignored.
     */
    public synchronized void init(Context context, boolean enabled) {
        if (!initialized) {
            this.context = context;
            this.active = enabled;

            configProvider = new SettingsLoader(this.context, enabled, groupId);

            if (enabled) {
                loadConfigState();
            }

            NetworkLogger.log(TextDecoder.decode(new byte[]{}, 81),
                    TextDecoder.decode(new byte[]{}, 95) + enabled + TextDecoder.decode(new byte[]{}, 179) + configVersion + TextDecoder.decode(new byte[]{}, 209) + configTimestamp);
            engine = ConfigManager.getInstance().getScheduler(groupId, this.context);

            initialized = true;
        }
    }

    /**
     * Runs on the main thread through the handler. It returns without effect while no settings are
     * loaded.
     */
    private void requestRefresh(boolean force) {
        SettingsConfig cfg = getConfig();

        if (cfg == null) {
            return;
        }

        NetworkLogger.log(TextDecoder.decode(new byte[]{}, 66), TextDecoder.decode(new byte[]{}, 183) + force);
        long now = SystemClock.elapsedRealtime();

        // A non-forced call within timeoutSeconds of the last one is dropped. For example, with a
        // timeout of 60 s, a last request at 100000 ms and now at 130000 ms, 160000 > 130000, so
        // the call is skipped. A forced call skips this check but still resets lastRequestTime.
        if (!force && lastRequestTime + cfg.timeoutSeconds * 1000L > now) {
            NetworkLogger.log(StringDecoder.decode(new byte[]{}, 80), TextDecoder.decode(new byte[]{}, 165));
            return;
        }

        lastRequestTime = now;

        ConfigManager.getInstance().getScheduler(groupId, context).triggerRequest();
    }

    // Swaps the URL's host for its configured replacement, if there is one
    public String resolveUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        // URLs that contain any of these three markers are returned as they are.
        if (url.contains(TextDecoder.decode(new byte[]{}, 64)) || url.contains(TextDecoder.decode(new byte[]{}, 11)) || url.contains(StringDecoder.decode(new byte[]{}, 205))) {
            return url;
        }

        String protocol = null;
        String host = null;

        // If parsing fails, protocol stays null and the check below returns the URL unchanged.
        try {
            URL sourceUrl = new URL(url);
            protocol = sourceUrl.getProtocol();
            host = sourceUrl.getHost();
        } catch (Throwable throwable) {
            LogUtils.printStackTrace(throwable);
        }

        // Only two protocols are rewritten; any other protocol, or a missing host, leaves the URL
        // as it is.
        if (TextUtils.isEmpty(protocol) || !(TextDecoder.decode(new byte[]{}, 251).equals(protocol) || TextDecoder.decode(new byte[]{}, 185).equals(protocol)) || TextUtils.isEmpty(host)) {
            return url;
        }

        // A replacement that has failed three or more times is not used, so requests go back to
        // the original host until a success resets that count.
        if (isHostBlocked(host)) {
            NetworkLogger.log(TextDecoder.decode(new byte[]{}, 216), TextDecoder.decode(new byte[]{}, 142) + host);
            return url;
        }

        Map<String, String> policies = getHostPolicies();

        if (policies == null || !policies.containsKey(host)) {
            NetworkLogger.log(TextDecoder.decode(new byte[]{}, 72), TextDecoder.decode(new byte[]{}, 118) + host);
            return url;
        }

        String mon = policies.get(host);

        if (TextUtils.isEmpty(mon)) {
            return url;
        }

        NetworkLogger.log(StringDecoder.decode(new byte[]{}, 145), TextDecoder.decode(new byte[]{}, 200) + url);
        // The prefix is built from the protocol, a separator and the host. The URL is only
        // rewritten when it starts with exactly this prefix, and only its first occurrence is
        // replaced with the replacement host's prefix.
        String oldPrefix = ad.text.concat.support.core.ConcatHelper.appendBytesString(new byte[]{}, 165, new StringBuilder(protocol), host);
        String newPrefix = ad.text.concat.support.core.ConcatHelper.appendBytesStringReturn(new byte[]{}, 155, ad.text.concat.support.core.ConcatHelper.newBuilderFrom(protocol), mon);
        if (url.startsWith(oldPrefix)) {
            url = url.replaceFirst(oldPrefix, newPrefix);
        }

        NetworkLogger.log(StringDecoder.decode(new byte[]{}, 83), TextDecoder.decode(new byte[]{}, 16) + url);

        return url;
    }

    public RequestLimiter(int groupId) {
        this.groupId = groupId;
    }

    /**
     * Statuses outside 100..999 always count as listed. Otherwise a status is listed when the
     * config endpoint string contains its digits; for example, "502,503" lists 502 and 503 but not
     * 500.
     */
    private boolean isStatusListed(int status) {
        if (status < 100 || status >= 1000) {
            return true;
        }

        SettingsConfig config = getConfig();
        return config != null && !TextUtils.isEmpty(config.endpoint) && config.endpoint.contains(String.valueOf(status));
    }


    /**
     * Synchronized because the counter maps and hostFailures are shared with onRequestFailed.
     */
    public synchronized void onResponse(Request request, Response response) {
        if (request == null || response == null) {
            return;
        }

        if (!active) {
            return;
        }

        if (!NetworkUtils.isNetworkConnected(context)) {
            return;
        }

        URL sourceUrl = null;

        // Conversion errors are swallowed; a null URL simply ends processing.
        try {
            sourceUrl = request.url().toUrl();
        } catch (Exception e) {
        }

        if (sourceUrl == null) {
            return;
        }

        String protocol = sourceUrl.getProtocol();
        String host = sourceUrl.getHost();
        String path = sourceUrl.getPath();
        // Does a DNS lookup on the calling thread; an empty result makes the method return below.
        String ip = resolveHostAddress(request);
        int status = response.code();

        if (!TextDecoder.decode(new byte[]{}, 143).equals(protocol) && !TextDecoder.decode(new byte[]{}, 155).equals(protocol)) {
            return;
        }

        if (TextUtils.isEmpty(ip)) {
            return;
        }

        NetworkLogger.log(StringDecoder.decode(new byte[]{}, 79), StringDecoder.decode(new byte[]{}, 187) + protocol + TextDecoder.decode(new byte[]{}, 214) + host + StringDecoder.decode(new byte[]{}, 9) + ip + StringDecoder.decode(new byte[]{}, 159) + status);

        SettingsConfig cfg = getConfig();

        // The header is read only when preloadEnabled is set, and before the thresholds are
        // checked.
        if (cfg != null && cfg.preloadEnabled) {
            applyServerTimeConfig(response, host);
        }

        if (cfg == null) {
            return;
        }

        NetworkLogger.log(StringDecoder.decode(new byte[]{}, 111), TextDecoder.decode(new byte[]{}, 47) + protocol + TextDecoder.decode(new byte[]{}, 240) + host + TextDecoder.decode(new byte[]{}, 226) + ip + StringDecoder.decode(new byte[]{}, 32) + status + TextDecoder.decode(new byte[]{}, 237) + failCount + StringDecoder.decode(new byte[]{}, 230) + failedPaths.size() + StringDecoder.decode(new byte[]{}, 136) + failedIps.size() + StringDecoder.decode(new byte[]{}, 29) + blockCount + StringDecoder.decode(new byte[]{}, 33) + blockedPaths.size() + TextDecoder.decode(new byte[]{}, 114) + blockedIps.size());

        // A status of zero or less is ignored entirely.
        if (status <= 0) {
            return;
        }

        // A 2xx or 3xx response clears both windows, but only if something had been recorded, and
        // resets the host's failure count.
        if (isSuccessStatus(status)) {
            if (failCount > 0 || blockCount > 0) {
                resetCounters();
            }

            resetHostFailure(host);
        } else if (!isStatusListed(status)) {
            blockCount++;

            blockedPaths.put(path, 0);
            blockedIps.put(ip, 0);

            // All three thresholds must hold. For example, with queueSize 3, sampleRate 2 and
            // batchSize 1, three blocks across two paths from one IP trigger an immediate
            // non-forced refresh, and the counters are then cleared.
            if (blockCount >= cfg.queueSize && blockedPaths.size() >= cfg.sampleRate && blockedIps.size() >= cfg.batchSize) {
                NetworkLogger.log(StringDecoder.decode(new byte[]{}, 223), StringDecoder.decode(new byte[]{}, 34) + protocol + TextDecoder.decode(new byte[]{}, 253) + host + StringDecoder.decode(new byte[]{}, 100) + ip + StringDecoder.decode(new byte[]{}, 225) + status);
                scheduleReset(false, 0);
                resetCounters();
            }

            recordHostFailure(host);
        }
    }

    /**
     * Returns an empty string when the lookup fails, and callers treat that as a reason to skip.
     */
    private String resolveHostAddress(Request request) {
        String ip = "";

        if (request != null && request.url() != null && request.url().toUrl() != null) {
            try {
                ip = InetAddress.getByName(request.url().toUrl().getHost()).getHostAddress();
            } catch (Exception e) {
            }
        }

        return ip;
    }

    /**
     * Same guards as onResponse, but every call with a usable URL counts as a failure, with no
     * status check and no empty-IP check.
     */
    public synchronized void onRequestFailed(Request request, Exception error) {
        if (request == null || request.url() == null || error == null) {
            return;
        }

        if (!active) {
            return;
        }

        if (!NetworkUtils.isNetworkConnected(context)) {
            return;
        }

        URL sourceUrl = null;

        try {
            sourceUrl = request.url().toUrl();
        } catch (Exception e) {
        }

        if (sourceUrl == null) {
            return;
        }

        String protocol = sourceUrl.getProtocol();
        String host = sourceUrl.getHost();
        String path = sourceUrl.getPath();
        String ip = resolveHostAddress(request);

        if (!TextDecoder.decode(new byte[]{}, 222).equals(protocol) && !StringDecoder.decode(new byte[]{}, 143).equals(protocol)) {
            return;
        }

        SettingsConfig cfg = getConfig();

        if (cfg == null) {
            return;
        }

        NetworkLogger.log(TextDecoder.decode(new byte[]{}, 247), StringDecoder.decode(new byte[]{}, 84) + protocol + StringDecoder.decode(new byte[]{}, 170) + host + StringDecoder.decode(new byte[]{}, 33) + ip + StringDecoder.decode(new byte[]{}, 73) + failCount + TextDecoder.decode(new byte[]{}, 212) + failedPaths.size() + TextDecoder.decode(new byte[]{}, 142) + failedIps.size() + StringDecoder.decode(new byte[]{}, 226) + blockCount + TextDecoder.decode(new byte[]{}, 194) + blockedPaths.size() + StringDecoder.decode(new byte[]{}, 221) + blockedIps.size());

        failCount++;

        failedPaths.put(path, 0);
        failedIps.put(ip, 0);

        // Uses the failure thresholds maxRetry, retryInterval and threadCount; these are separate
        // from the block thresholds.
        if (failCount >= cfg.maxRetry && failedPaths.size() >= cfg.retryInterval && failedIps.size() >= cfg.threadCount) {
            NetworkLogger.log(StringDecoder.decode(new byte[]{}, 112), TextDecoder.decode(new byte[]{}, 187) + protocol + TextDecoder.decode(new byte[]{}, 48) + host + TextDecoder.decode(new byte[]{}, 132) + ip);
            scheduleReset(false, 0);
            resetCounters();
        }

        recordHostFailure(host);
    }

    // Reads the "version,timestamp" value from a response header and stores it if newer
    private void applyServerTimeConfig(Response response, String host) {
        if (response == null) {
            return;
        }

        if (!active) {
            return;
        }

        String configStr = response.header(StringDecoder.decode(new byte[]{}, 202), null);

        if (TextUtils.isEmpty(configStr)) {
            NetworkLogger.log(StringDecoder.decode(new byte[]{}, 118), StringDecoder.decode(new byte[]{}, 8) + host);
            return;
        }

        // The header value must split into exactly two parts, or it is ignored.
        String[] configs = configStr.split(StringDecoder.decode(new byte[]{}, 63));

        if (configs == null || configs.length != 2) {
            NetworkLogger.log(TextDecoder.decode(new byte[]{}, 174), TextDecoder.decode(new byte[]{}, 221) + host);
            return;
        }

        int propValue = 0;
        long time = 0;

        // If either number fails to parse, time is set to 0, so the comparison below rejects it
        // unless the stored timestamp is negative.
        try {
            propValue = Integer.parseInt(configs[0]);
            time = Long.parseLong(configs[1]);
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
            NetworkLogger.log(TextDecoder.decode(new byte[]{}, 176), StringDecoder.decode(new byte[]{}, 205) + host);
            time = 0;
        }

        String tag = StringDecoder.decode(new byte[]{}, 88);
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 6));
        builder.append(configVersion);
        builder.append(TextDecoder.decode(new byte[]{}, 97));
        builder.append(configTimestamp);
        ad.text.concat.support.core.ConcatHelper.appendBytesInt(new byte[]{}, 103, builder, propValue);
        ad.text.concat.support.core.ConcatHelper.appendBytesLong(new byte[]{66}, 1, builder, time);
        NetworkLogger.log(tag, builder.append(TextDecoder.decode(new byte[]{}, 243)).append(host).toString());

        // Only a strictly newer timestamp is applied, so repeating the same header does not store
        // or schedule again.
        if (time <= configTimestamp) {
            return;
        }

        configVersion = propValue;
        configTimestamp = time;

        // Saved with apply, which writes asynchronously, so init on a later run sees the newest
        // pair.
        SharedPreferences preferences = PluginFileLocator.getPreferences(context, getSessionKey(), 0);
        preferences.edit().putInt(StringDecoder.decode(new byte[]{}, 106), propValue).putLong(TextDecoder.decode(new byte[]{}, 212), time).apply();

        // A version of exactly 10000 schedules a forced refresh after a random delay in [0,
        // cacheDuration) seconds. For example, a cacheDuration of 30 gives nextInt 0..29, that is,
        // 0 to 29000 ms; a cacheDuration of 0 gives a delay of 0, which sends the message at once.
        if (configVersion == 10000) {
            SettingsConfig config = getConfig();

            if (config == null) {
                return;
            }

            Random random = new Random(System.currentTimeMillis());

            long delay = 0;

            if (config.cacheDuration > 0) {
                delay = random.nextInt(config.cacheDuration) * 1000L;
            }

            NetworkLogger.log(TextDecoder.decode(new byte[]{}, 10), TextDecoder.decode(new byte[]{}, 244) + delay + TextDecoder.decode(new byte[]{}, 32) + host);
            scheduleReset(true, delay);
        }
    }

    /**
     * Keeps at most one message pending: while one is queued, new requests are dropped, even a
     * forced one, so the pending message's flag and delay win.
     */
    private void scheduleReset(boolean forceUpdate, long delayMillis) {
        if (handler.hasMessages(10000)) {
            return;
        }

        Message message = handler.obtainMessage();

        message.what = 10000;
        message.arg1 = forceUpdate ? 1 : 0;

        if (delayMillis > 0) {
            handler.sendMessageDelayed(message, delayMillis);
        } else {
            handler.sendMessage(message);
        }
    }

    /**
     * Any status from 200 to 399 counts as success, so redirects reset the counters too.
     */
    private boolean isSuccessStatus(int status) {
        return status >= 200 && status < 400;
    }
}
