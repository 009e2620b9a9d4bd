// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.eventlog.config.CachePolicy: the configuration that
// the app hands to an event-log session (com.bytedance.sdk.openadsdk.core.logupload.AdNetworkConfig implements it). The
// first commit names it under seven packages and calls its members under other names; the defaults below map those
// names onto the members that the app implements.
package com.bytedance.sdk.component.eventlog.config;

import android.content.Context;
import android.os.Looper;

import com.bytedance.sdk.component.ei.session.UriResolver;
import com.bytedance.sdk.component.eventlog.api.AdRequestConfig;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.config.net.HttpSession;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public interface CachePolicy {
    boolean isLogSwitchEnabled();
    String getDeviceId();
    EventUploader getUploader();
    boolean isMainProcessOnly();
    HttpSession createHttpSession();
    String getLogType();
    boolean isStatsEnabled();
    Looper getLooper();
    UriResolver getUriResolver();
    String encode(String input);
    String decode(String input);
    CacheEvent createEvent(JSONObject json);
    boolean isNetworkAvailable(Context context);
    void mergeParams(JSONObject dest, JSONObject source);
    boolean isDebugEnabled();
    Executor getWorkExecutor();
    Executor getUploadExecutor();
    boolean isExtraInfoEnabled();
    int getRetryCount();
    boolean isRetryEnabled();

    default Executor getExecutor() { return getWorkExecutor(); }
    default Executor getFallbackExecutor() { return getWorkExecutor(); }
    default Executor getDefaultExecutor() { return getUploadExecutor(); }
    default Executor getPriorityExecutor() { return getUploadExecutor(); }
    default boolean isEnabled() { return isLogSwitchEnabled(); }
    default boolean isEnabled(Context context) { return isNetworkAvailable(context); }
    default boolean isAvailable(Context context) { return isNetworkAvailable(context); }
    default boolean isAvailable() { return isMainProcessOnly(); }
    default boolean isLogEnabled() { return isDebugEnabled(); }
    default String getLogTag() { return getLogType(); }
    default boolean isHistoryEnabled() { return isExtraInfoEnabled(); }
    default String getIdentifier() { return getDeviceId(); }
    default HttpSession getHttpSession() { return createHttpSession(); }
    default CacheEvent buildStatsEvent(JSONObject json) { return createEvent(json); }
    default void report(JSONObject dest, JSONObject source) { mergeParams(dest, source); }
    default String decrypt(String input) { return decode(input); }
    default String describe(Context context) { return String.valueOf(isNetworkAvailable(context)); }
    /** The app's configuration names no routing mode: 0, events go through the main-process route. */
    default int getMode() { return 0; }
    default int getCacheMode() { return getMode(); }
    /** The app's configuration names no batching: the dispatcher's own batch size and delay apply. */
    default BatchConfig getBatchConfig() { return null; }
    default String getUserAgent() { return null; }
    default void onRequestDone() { }
    default AdRequestConfig getConfig() {
        EventUploader uploader = getUploader();
        return uploader instanceof AdRequestConfig ? (AdRequestConfig) uploader : null;
    }
    default AdRequestConfig getRequestConfig() { return getConfig(); }

    interface BatchConfig {
        int getMaxBatchSize();
        long getFlushDelay();
    }
}
