/*
 * Fetches a remote JSON configuration for one config slot and passes its nested data to that
 * slot's config handler. Requests enter through scheduleRefresh or startIfEnabled. When the flag
 * captured at construction is set, scheduleIfDue checks elapsed-time thresholds and calls
 * triggerRequest; otherwise refreshConfig runs on the shared executor. triggerRequest's pool task
 * claims the running flag so only one fetch cycle is in flight. fetchUrlAt then walks the
 * provider's url list, moving to the next index whenever a response fails or is unusable. The
 * result returns to handleMsg as message 101 or 102, which clears paused and running; lastRunTime
 * is seeded once from shared preferences by restoreLastTime.
 */
package com.bytedance.sdk.component.cache;

import ad.text.format.TextHelper;
import strings.runtime.decoder.impl.core.Decoder;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.cipher.text.codec.StringDecoder;
import com.bytedance.sdk.component.client.ComponentClient;
import com.bytedance.sdk.component.client.HttpResponse;
import com.bytedance.sdk.component.net.callback.ResponseCallback;
import com.bytedance.sdk.component.fetch.BaseLoader;
import com.bytedance.sdk.component.fetch.UrlRequest;
import com.bytedance.sdk.component.net.util.NetLog;
import com.bytedance.sdk.component.net.util.NetworkChecker;
import com.bytedance.sdk.component.thread.NamedThreadFactory;
import com.bytedance.sdk.component.looper.LooperPool;
import com.bytedance.sdk.component.pool.fallback.FallbackExecutor;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.MessageHandler;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginFileLocator;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class ReportScheduler implements MessageHandler.ThreadCallback {

    /**
     * Process-wide switch that only startIfEnabled reads.
     */
    private static boolean enabled = false;
    private final Context context;
    /**
     * Captured once at construction; chooses between the timed fetch path and the plain
     * refreshConfig path in scheduleRefresh and runIfBackground.
     */
    private final boolean online;
    /**
     * Shared by every instance; created lazily by getExecutor or replaced through setExecutor.
     */
    private static ThreadPoolExecutor executor;
    /**
     * Delivers messages 101 and 102 from the fetch chain to handleMsg on the looper obtained from
     * LooperPool.
     */
    public final MessageHandler handler;
    /**
     * Index given to ConfigManager.getConfig to pick this scheduler's request provider and config
     * handler.
     */
    private int slot;
    private ComponentClient httpClient;
    /**
     * When true, fillRequestParams adds one extra fixed parameter to each request.
     */
    private volatile boolean useFallback = false;
    /**
     * Cleared by the first scheduleIfDue call, which also zeroes both timestamps so that first
     * check passes every time test; while still set, handleMsg calls refresh again.
     */
    private boolean firstRun = true;
    /**
     * Set by runRequest at the start of a cycle and cleared by handleMsg; while set, scheduleIfDue
     * returns without doing anything.
     */
    private boolean paused = false;
    private long lastRunTime = 0L;
    /**
     * Stamped by the pool task just before it tries to claim running, so even a rejected duplicate
     * counts toward the 120-second gap.
     */
    private long lastAttemptTime = 0L;
    /**
     * Held true for the length of one fetch cycle; claimed with compareAndSet in triggerRequest's
     * task and released by handleMsg or by an exception in runRequest.
     */
    private AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Lets restoreLastTime run its body only once per instance; until then scheduleIfDue ignores
     * the 120-second gap.
     */
    private volatile boolean initialized = false;

    public ReportScheduler(Context context, int i) {
        // The handler is obtained with this as its callback, so handleMsg may run on the looper
        // thread once messages are posted.
        this.handler = LooperPool.getInstance().obtainLooper(this, Decoder.decode(new byte[]{}, 44));
        this.context = context;
        this.online = NetworkUtils.isOnline(context);
        this.slot = i;
    }

    /**
     * Starts the url chain at index 0 only when at least one url is configured; the returned value
     * is always false.
     */
    private boolean requestFirstUrl() {
        String[] urls = getUrls();
        if (urls != null && urls.length != 0) {
            fetchUrlAt(0);
        }
        return false;
    }

    private void scheduleIfDue(boolean z) {
        if (this.paused) {
            return;
        }
        if (this.firstRun) {
            this.firstRun = false;
            this.lastRunTime = 0L;
            this.lastAttemptTime = 0L;
        }
        // Threshold is 360,000 ms (6 minutes) when z is true and 43,200,000 ms (12 hours)
        // otherwise. Example with z true and lastRunTime 1,000,000: a call at 1,300,000 is skipped
        // because 300,000 is below 360,000; a call at 1,400,000 fires if lastAttemptTime is over
        // 120,000 ms old or restoreLastTime has not run yet.
        long j = z ? 360000L : 43200000L;
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - this.lastRunTime > j && (currentTimeMillis - this.lastAttemptTime > 120000 || !this.initialized)) {
            triggerRequest();
        }
    }

    /**
     * Builds one pool of two threads with an unbounded queue under the class lock; because core
     * threads may time out after 20 idle seconds, the pool can shrink to no threads between
     * cycles.
     */
    public static ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            synchronized (ReportScheduler.class) {
                if (executor == null) {
                    executor = new FallbackExecutor(2, 2, 20L, java.util.concurrent.TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory(StringDecoder.decode(new byte[]{}, 203)));
                    executor.allowCoreThreadTimeOut(true);
                }
            }
        }
        return executor;
    }

    private ComponentClient getHttpClient() {
        // Built on first use with 10-second connect, read and write timeouts, then reused for
        // every url in later cycles.
        if (this.httpClient == null) {
            httpClient = new ComponentClient.Builder().setConnectTimeout(10L, java.util.concurrent.TimeUnit.SECONDS).setReadTimeout(10L, java.util.concurrent.TimeUnit.SECONDS).setWriteTimeout(10L, java.util.concurrent.TimeUnit.SECONDS).build();
        }
        return httpClient;
    }

    public void runIfBackground() {
        // Returns at once on the main looper, so the preference read and the handler's load or
        // refresh run only on other threads; any throwable is dropped.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return;
        }
        try {
            if (this.online) {
                restoreLastTime();
            } else {
                refreshConfig();
            }
        } catch (Throwable th) {
        }
    }

    public Context getContext() {
        return this.context;
    }

    public boolean triggerRequest() {
        NetLog.debug(Decoder.decode(new byte[]{}, 221), new StringBuilder(StringDecoder.decode(new byte[]{}, 150)).append(this.running.get()).toString());
        // The caller always gets true once the task is queued; whether a fetch happens is decided
        // later on the pool thread.
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                boolean isNetworkConnected = NetworkChecker.isConnected(getOwnerContext(ReportScheduler.this));
                // With no network the task ends without touching lastAttemptTime or running.
                if (isNetworkConnected) {
                    setLastAttemptTime(ReportScheduler.this, System.currentTimeMillis());
                    if (!getRunning(ReportScheduler.this).compareAndSet(false, true)) {
                        NetLog.debug(Decoder.decode(new byte[]{}, 122), Decoder.decode(new byte[]{}, 248));
                    } else {
                        ReportScheduler.this.runRequest(isNetworkConnected);
                    }
                }
            }
        });
        return true;
    }

    public String[] getUrls() {
        String[] strArr;
        if (ConfigManager.getInstance().getConfig(this.slot).getRequestProvider() != null) {
            strArr = ConfigManager.getInstance().getConfig(this.slot).getRequestProvider().getUrls();
        } else {
            strArr = null;
        }
        // Never returns null: a missing provider or a null or empty array gives an empty array.
        return strArr == null || strArr.length <= 0 ? new String[0] : strArr;
    }

    public void runRequest(boolean z) {
        NetLog.debug(StringDecoder.decode(new byte[]{}, 246), Decoder.decode(new byte[]{}, 117));
        // Loading saved state first means lastRunTime reflects stored time before the cycle, and
        // paused then blocks scheduleIfDue until handleMsg runs.
        restoreLastTime();
        this.paused = true;
        if (!z) {
            // Without a connection the cycle ends through message 102, which unpauses and releases
            // running.
            this.handler.sendEmptyMessage(102);
            return;
        }
        try {
            requestFirstUrl();
        } catch (Exception e) {
            this.running.set(false);
        }
    }

    public synchronized void refreshConfig() {
        // Runs at most once per 3,600,000 ms (one hour) measured from lastRunTime; the stamp is
        // written before the handler call, so a throwing handler does not cause an immediate
        // retry.
        if (System.currentTimeMillis() - this.lastRunTime > 3600000) {
            this.lastRunTime = System.currentTimeMillis();
            try {
                if (ConfigManager.getInstance().getConfig(this.slot).getConfigHandler() != null) {
                    ConfigManager.getInstance().getConfig(this.slot).getConfigHandler().refresh();
                }
            } catch (Exception e) {
            }
        }
    }

    public void refresh() {
        scheduleRefresh(false);
    }

    /**
     * Synchronized with refreshConfig and restoreLastTime so the lastRunTime check and updates do
     * not interleave.
     */
    public synchronized void scheduleRefresh(boolean z) {
        if (this.online) {
            scheduleIfDue(z);
        } else if (this.lastRunTime <= 0) {
            try {
                getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        ReportScheduler.this.refreshConfig();
                    }
                });
            } catch (Throwable th) {
            }
        }
    }

    public synchronized void restoreLastTime() {
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        long j = PluginFileLocator.getSharedPreferences(this.context, StringDecoder.decode(new byte[]{}, 229), 0).getLong(StringDecoder.decode(new byte[]{}, 100), 0L);
        long currentTimeMillis = System.currentTimeMillis();
        // A stored time later than the clock is clamped to now. Example: stored 5,000 with now
        // 3,000 gives lastRunTime 3,000, so the next due time is not pushed past the real clock.
        this.lastRunTime = j > currentTimeMillis ? currentTimeMillis : j;
        try {
            if (ConfigManager.getInstance().getConfig(this.slot).getConfigHandler() != null) {
                ConfigManager.getInstance().getConfig(this.slot).getConfigHandler().load();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Accepts a non-empty String whose field under a fixed key equals a fixed value, or a
     * JSONObject taken as already checked; any other type returns false. A missing key makes the
     * org.json getters throw, and the exception reaches the caller.
     */
    private boolean parseResponse(Object obj) throws Exception {
        JSONObject jSONObject;
        JSONObject jSONObject2;
        if (obj instanceof String) {
            String str = (String) obj;
            if (TextUtils.isEmpty(str)) {
                return false;
            }
            jSONObject2 = new JSONObject(str);
            if (!StringDecoder.decode(new byte[]{}, 65).equals(jSONObject2.getString(StringDecoder.decode(new byte[]{}, 166)))) {
                return false;
            }
        } else if (obj instanceof JSONObject) {
            jSONObject2 = (JSONObject) obj;
        } else {
            jSONObject2 = null;
        }
        if (jSONObject2 == null || (jSONObject = jSONObject2.getJSONObject(Decoder.decode(new byte[]{}, 7))) == null) {
            return false;
        }
        synchronized (this) {
            // The preference write happens under the instance lock and before the handler update,
            // so the time is saved even if update throws.
            SharedPreferences.Editor edit = PluginFileLocator.getSharedPreferences(this.context, Decoder.decode(new byte[]{}, 241), 0).edit();
            long currentTimeMillis = System.currentTimeMillis();
            edit.putLong(Decoder.decode(new byte[]{}, 147), currentTimeMillis);
            edit.apply();
        }
        if (ConfigManager.getInstance().getConfig(this.slot).getConfigHandler() != null) {
            ConfigManager.getInstance().getConfig(this.slot).getConfigHandler().update(jSONObject);
        }
        return true;
    }

    /**
     * Null check on the handler before sending.
     */
    private void postEmptyMessage(int i) {
        MessageHandler messageHandler = this.handler;
        if (messageHandler != null) {
            messageHandler.sendEmptyMessage(i);
        }
    }

    // Tries the configured urls in order; falls through to the next one on any failure.
    private void fetchUrlAt(final int i) {
        // getUrls is read again at each step, so the chain ends with 102 once i passes the current
        // list length. Example: with three urls that all fail, indices 0, 1 and 2 each call
        // requestUrlAt(i + 1), and fetchUrlAt(3) posts 102.
        final String[] urls = getUrls();
        if (urls == null || urls.length <= i) {
            postEmptyMessage(102);
            return;
        }
        final String str = urls[i];
        // An empty entry ends the whole chain with 102 instead of skipping to the next index.
        if (TextUtils.isEmpty(str)) {
            postEmptyMessage(102);
        } else {
            try {
                String buildUrl = buildUrl(str);
                if (TextUtils.isEmpty(buildUrl)) {
                    postEmptyMessage(102);
                    return;
                }
                UrlRequest createMonitor = getHttpClient().createMonitor();
                createMonitor.setUrl(buildUrl);
                fillRequestParams(createMonitor);
                createMonitor.enqueue(new ResponseCallback() {
                    @Override
                    public void onResponse(BaseLoader baseLoader, HttpResponse httpResponse) {
                        // A url counts as successful only if its body parses as JSON, its status
                        // field equals a fixed value and handleResponseData returns true; that
                        // path posts 101.
                        if (httpResponse != null && httpResponse.isSuccessful()) {
                            String str = null;
                            JSONObject jSONObject = null;
                            try {
                                jSONObject = new JSONObject(httpResponse.getBody());
                            } catch (Exception e) {
                            }
                            if (jSONObject == null) {
                                ReportScheduler.requestUrlAt(ReportScheduler.this, i + 1);
                                return;
                            }
                            try {
                                str = jSONObject.getString(StringDecoder.decode(new byte[]{}, 229));
                            } catch (Exception e2) {
                            }
                            if (!Decoder.decode(new byte[]{}, 201).equals(str)) {
                                ReportScheduler.requestUrlAt(ReportScheduler.this, i + 1);
                                return;
                            }
                            try {
                                boolean handleResponseData = ReportScheduler.handleResponseData(ReportScheduler.this, jSONObject);
                                if (handleResponseData) {
                                    ReportScheduler.postMessage(ReportScheduler.this, 101);
                                    return;
                                }
                                ReportScheduler.requestUrlAt(ReportScheduler.this, i + 1);
                            } catch (Exception e3) {
                            }
                            return;
                        }
                        ReportScheduler.requestUrlAt(ReportScheduler.this, i + 1);
                    }

                    @Override
                    public void onFailure(BaseLoader baseLoader, IOException iOException) {
                        ReportScheduler.requestUrlAt(ReportScheduler.this, i + 1);
                    }
                });
            } catch (Throwable th) {
                // A throwable while building or queueing the request is logged here.
                NetLog.debug(Decoder.decode(new byte[]{}, 245), Decoder.decode(new byte[]{}, 174).concat(String.valueOf(th)));
            }
        }
    }

    private String buildUrl(String str) {
        // Null from here makes fetchUrlAt end the chain with 102, the same as an empty entry.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        TextHelper.appendBytesString(new byte[]{}, 254, sb, str);
        return TextHelper.appendBytesOnly(new byte[]{}, 179, sb);
    }

    private void fillRequestParams(UrlRequest urlRequest) {
        if (urlRequest == null) {
            return;
        }
        Address address = ConfigManager.getInstance().getConfig(this.slot).getRequestProvider() != null ? ConfigManager.getInstance().getConfig(this.slot).getRequestProvider().getLocation(this.context) : null;
        // Location parameters are added only when both latitude and longitude are present; the
        // numbers are sent as text and the locality is URI-encoded.
        if (address != null && address.hasLatitude() && address.hasLongitude()) {
            urlRequest.setParam(Decoder.decode(new byte[]{}, 223), "" + address.getLatitude());
            urlRequest.setParam(StringDecoder.decode(new byte[]{}, 30), "" + address.getLongitude());
            String locality = address.getLocality();
            if (!TextUtils.isEmpty(locality)) {
                urlRequest.setParam(StringDecoder.decode(new byte[]{}, 139), Uri.encode(locality));
            }
        }
        if (this.useFallback) {
            urlRequest.setParam(Decoder.decode(new byte[]{}, 83), Decoder.decode(new byte[]{}, 169));
        }
        try {
            // Sends the first ABI in Build.SUPPORTED_ABIS; a failure is logged and the remaining
            // parameters are still set.
            String str = Build.SUPPORTED_ABIS[0];
            urlRequest.setParam(Decoder.decode(new byte[]{}, 97), str);
        } catch (Throwable th) {
            LogUtils.logError(th);
        }
        // Sends the provider's app id, channel, device id, version code and platform, with the
        // numeric values turned into text by concatenation.
        if (ConfigManager.getInstance().getConfig(this.slot).getRequestProvider() != null) {
            urlRequest.setParam(Decoder.decode(new byte[]{}, 72), "" + ConfigManager.getInstance().getConfig(this.slot).getRequestProvider().getAppId());
            urlRequest.setParam(Decoder.decode(new byte[]{}, 194), ConfigManager.getInstance().getConfig(this.slot).getRequestProvider().getChannel());
            urlRequest.setParam(Decoder.decode(new byte[]{}, 147), ConfigManager.getInstance().getConfig(this.slot).getRequestProvider().getDeviceId());
            urlRequest.setParam(Decoder.decode(new byte[]{}, 68), "" + ConfigManager.getInstance().getConfig(this.slot).getRequestProvider().getVersionCode());
            urlRequest.setParam(StringDecoder.decode(new byte[]{}, 233), ConfigManager.getInstance().getConfig(this.slot).getRequestProvider().getPlatform());
        }
    }

    // 101: a url answered with usable data; 102: no url succeeded.
    @Override
    public void handleMsg(Message message) {
        // Only 101 stamps lastRunTime; 101 and 102 both clear paused and running, and any other
        // code is ignored.
        int i = message.what;
        if (i != 101) {
            if (i == 102) {
                this.paused = false;
                if (this.firstRun) {
                    refresh();
                }
                NetLog.debug(StringDecoder.decode(new byte[]{}, 150), StringDecoder.decode(new byte[]{}, 180));
                this.running.set(false);
                return;
            }
            return;
        }
        this.paused = false;
        this.lastRunTime = System.currentTimeMillis();
        NetLog.debug(StringDecoder.decode(new byte[]{}, 111), StringDecoder.decode(new byte[]{}, 232));
        if (this.firstRun) {
            refresh();
        }
        this.running.set(false);
    }

    /**
     * This accessor and the other static helpers below let the anonymous Runnable and
     * ResponseCallback reach private members.
     */
    public static void postMessage(ReportScheduler reportScheduler, int i) {
        reportScheduler.postEmptyMessage(i);
    }

    public static void requestUrlAt(ReportScheduler reportScheduler, int i) {
        reportScheduler.fetchUrlAt(i);
    }

    public static void setEnabled(boolean z) {
        enabled = z;
    }

    public static void startIfEnabled(Context context, int i) {
        if (!enabled) {
            return;
        }
        // Online, scheduleRefresh(true) applies the 6-minute threshold; otherwise refresh goes
        // through the offline branch of scheduleRefresh.
        ReportScheduler scheduler = ConfigManager.getInstance().getScheduler(i, context);
        if (scheduler != null) {
            if (NetworkUtils.isOnline(context)) {
                scheduler.scheduleRefresh(true);
            } else {
                scheduler.refresh();
            }
        }
    }

    public static boolean handleResponseData(ReportScheduler reportScheduler, Object obj) throws Exception {
        return reportScheduler.parseResponse(obj);
    }

    public static void setExecutor(ThreadPoolExecutor threadPoolExecutor) {
        // Replaces the pool for every instance; tasks already queued on the old pool remain there.
        executor = threadPoolExecutor;
    }

    public static long setLastAttemptTime(ReportScheduler reportScheduler, long j) {
        reportScheduler.lastAttemptTime = j;
        return j;
    }

    public static AtomicBoolean getRunning(ReportScheduler reportScheduler) {
        return reportScheduler.running;
    }

    public static Context getOwnerContext(ReportScheduler reportScheduler) {
        return reportScheduler.context;
    }
}
