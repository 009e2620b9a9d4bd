/*
 * Supplies the policy that the event-log session (built in AdEventReporter2.initEventSdk) calls
 * for switches, device id, uploader, HTTP client, executors, looper, string encoding, event
 * construction and parameter merging. Most answers are read live from AppContextHolder settings or
 * other singletons on each call, so changes to settings take effect without rebuilding the policy.
 * createEvent stamps AdEventReporter2.sessionId into each event, which ties events back to the
 * reporter's per-process id.
 */
package com.bytedance.sdk.openadsdk.core.logupload;

import strings.protect.runtime.codec.primary.StringDecoder;

import android.content.Context;
import android.os.Looper;

import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.config.CachePolicy;
import com.bytedance.sdk.component.eventlog.config.EventUploader;
import com.bytedance.sdk.component.eventlog.config.net.HttpSession;
import com.bytedance.sdk.component.ei.session.UriResolver;
import com.bytedance.sdk.component.model.CacheItem;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.looper.LooperPool;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.EncodeUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.network.AdManager;
import com.bytedance.sdk.openadsdk.core.settings2.AdSwitchChecker;
import com.bytedance.sdk.openadsdk.core.tt.report.ReportData;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public class AdNetworkConfig implements CachePolicy {

    @Override
    public boolean isLogSwitchEnabled() {
        return AdSwitchChecker.isEnabled();
    }

    @Override
    public String getDeviceId() {
        return com.bytedance.sdk.openadsdk.core.appinfo.AppInfo.getDeviceId();
    }

    @Override
    public EventUploader getUploader() {
        return AdRequestBuilder.INSTANCE;
    }

    @Override
    public boolean isMainProcessOnly() {
        return false;
    }

    @Override
    public HttpSession createHttpSession() {
        // Builds a new SdkEventAdapter on each call, wrapping the client currently held by the
        // network manager.
        return new SdkEventAdapter(AdManager.getInstance().getNetworkManager().getClient());
    }

    /**
     * getUploadExecutor returns this same executor service, so uploads run on the MonitoredThread
     * pool.
     */
    public ExecutorService getExecutor() {
        return MonitoredThread.getExecutorService();
    }

    @Override
    public String getLogType() {
        return StringDecoder.decode(new byte[]{}, 22);
    }

    @Override
    public boolean isStatsEnabled() {
        return AppContextHolder.getSettings().isStatsEnabled();
    }

    @Override
    public Looper getLooper() {
        return LooperPool.getInstance().getSecondaryHandler().getLooper();
    }

    @Override
    public UriResolver getUriResolver() {
        // Returns null, so the session gets no URI resolver from this policy.
        return null;
    }

    @Override
    public String encode(String input) {
        return EncodeUtils.encode(input);
    }

    @Override
    public String decode(String input) {
        return EncodeUtils.decode(input);
    }

    @Override
    public CacheEvent createEvent(JSONObject json) {
        try {
            // Mutates the caller's JSON object in place. A JSONException is only logged, and the
            // item is still built from whatever fields were added.
            json.put(StringDecoder.decode(new byte[]{}, 209), true);
            json.put(com.strings.codec.secondary.StringDecoder.decode(new byte[]{}, 57), AdEventReporter2.sessionId);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }

        // The whole JSON is serialized into the report's source name, and each item gets a fresh
        // random UUID as its key.
        ReportData reportData = ReportData.create()
                .setType(com.strings.codec.secondary.StringDecoder.decode(new byte[]{}, 168))
                .setSourceName(json.toString());

        CacheItem item = new CacheItem(
                UUID.randomUUID().toString(),
                reportData.toJson()
        );
        item.setPriority((byte) 0);
        item.setSource((byte) 2);
        // State 1 here differs from the state 0 that sendAdEvent sets on the items it queues.
        item.setState((byte) 1);
        return item;
    }

    @Override
    public boolean isNetworkAvailable(Context context) {
        return ContextUtils.isNetworkAvailable(context);
    }

    @Override
    public void mergeParams(JSONObject dest, JSONObject source) {
        boolean skipFlagged = AppContextHolder.getSettings().isFlaggedMergeDisabled();
        // A null source counts as unflagged, so mergeJsonFields is then called with a null source.
        boolean isFlagged = source != null
                && source.optInt(com.strings.codec.secondary.StringDecoder.decode(new byte[]{}, 11)) == 1;

        // Flagged sources are left unmerged only when the setting asks for it
        if (!isFlagged || !skipFlagged) {
            AdEventReporter.mergeJsonFields(dest, source);
        }
    }

    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public Executor getWorkExecutor() {
        return MonitoredThread.getExecutor();
    }

    @Override
    public Executor getUploadExecutor() {
        return getExecutor();
    }

    @Override
    public boolean isExtraInfoEnabled() {
        return AppContextHolder.getSettings().isExtraInfoEnabled();
    }

    @Override
    public int getRetryCount() {
        // Reports 0 as the retry count while isRetryEnabled below returns true.
        return 0;
    }

    @Override
    public boolean isRetryEnabled() {
        return true;
    }
}
