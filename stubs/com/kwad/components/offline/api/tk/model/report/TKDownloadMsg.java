// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.offline.api.tk.model.report;

import org.json.JSONException;
import org.json.JSONObject;

/** The record of a TK library download or load, chained setters and its JSON form. */
public class TKDownloadMsg {
    private int downloadState;
    private int retryCount;
    private long downloadTime;
    private String errorReason;
    private long offlineLoadTime;
    private long soLoadTime;
    private long initSdkTimeConsuming;
    private int threadPoolCoreSize;
    private int offlineSource;
    private int soSource;

    public TKDownloadMsg setDownloadState(int state) { downloadState = state; return this; }
    public TKDownloadMsg setRetryCount(int count) { retryCount = count; return this; }
    public TKDownloadMsg setDownloadTime(long time) { downloadTime = time; return this; }
    public TKDownloadMsg setErrorReason(String reason) { errorReason = reason; return this; }
    public TKDownloadMsg setOfflineLoadTime(long time) { offlineLoadTime = time; return this; }
    public TKDownloadMsg setSoLoadTime(long time) { soLoadTime = time; return this; }
    public TKDownloadMsg setInitSdkTimeConsuming(long time) { initSdkTimeConsuming = time; return this; }
    public TKDownloadMsg setThreadPoolCoreSize(int size) { threadPoolCoreSize = size; return this; }
    public TKDownloadMsg setOfflineSource(int source) { offlineSource = source; return this; }
    public TKDownloadMsg setSoSource(int source) { soSource = source; return this; }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("download_state", downloadState).put("retry_count", retryCount).put("download_time", downloadTime)
                    .put("error_reason", errorReason).put("offline_load_time", offlineLoadTime).put("so_load_time", soLoadTime)
                    .put("init_sdk_time", initSdkTimeConsuming).put("thread_pool_core_size", threadPoolCoreSize)
                    .put("offline_source", offlineSource).put("so_source", soSource);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
