// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.eventlog.api.AdRequestConfig: how an event-log
// session builds and encodes its upload requests (com.bytedance.sdk.openadsdk.core.logupload.AdRequestBuilder implements
// it). The first commit names it under three packages and calls its members under other names; the defaults map them.
package com.bytedance.sdk.component.eventlog.api;

import com.bytedance.sdk.component.eventlog.api.task.TaskFactory;
import com.bytedance.sdk.component.eventlog.config.EventUploader;

import java.util.List;

import org.json.JSONObject;

public interface AdRequestConfig extends EventUploader {
    int getNetworkLevel();
    TaskFactory createTaskFactory();
    boolean isAdEnabled();
    long getTimeout();
    int getMaxRetryCount();
    byte[] encodeBodyWithLevel(JSONObject body, int level);
    String getRequestHost();
    JSONObject getExtraInfo();
    String getBackupUrl();
    String getAppKey();
    JSONObject buildAdRequest(List<CacheEvent> events, boolean isUserPrivate);
    byte[] encodeBody(JSONObject body, int networkQuality);
    boolean isUploadEnabled();
    JSONObject encodeJson(JSONObject json);

    default TaskFactory newRequestBuilder() { return createTaskFactory(); }
    default int getEncryptionMode() { return getNetworkLevel(); }
    default JSONObject buildBundle(List<CacheEvent> events, boolean isUserPrivate) { return buildAdRequest(events, isUserPrivate); }
    default byte[] encryptBatch(JSONObject body, int level) { return encodeBody(body, level); }
    default byte[] encryptSingle(JSONObject body, int level) { return encodeBodyWithLevel(body, level); }
    default JSONObject buildPlainBody(JSONObject body) { return encodeJson(body); }
    default boolean isBackupEnabled() { return isUploadEnabled(); }
    default String getBatchUrl() { return getRequestHost(); }
    default String getSingleUrl() { return getRequestHost(); }
    default JSONObject getExtraConfig() { return getExtraInfo(); }
    default JSONObject getConfigInfo() { return getExtraInfo(); }
    default JSONObject getSummary() { return getExtraInfo(); }
}
