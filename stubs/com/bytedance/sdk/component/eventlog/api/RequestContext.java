// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.eventlog.api.RequestContext: one event-log session as
// EventLogOptions.RequestBuilder builds it (tag, context, the app's CachePolicy, its database provider, the stores'
// limits). The first commit names it under seven packages (and as ReportConfig) and its members under several names;
// they are joined here. Only the members its callers use.
package com.bytedance.sdk.component.eventlog.api;

import android.content.Context;

import com.bytedance.sdk.component.cache.api.CacheRecord;
import com.bytedance.sdk.component.config.CacheLimit;
import com.bytedance.sdk.component.eventlog.config.CachePolicy;

public class RequestContext {
    private final String tag;
    private final Context context;
    private final CachePolicy policy;
    private CacheRecord record;
    private final CacheLimit sizeLimit;
    private final CacheLimit countLimit;
    private final CacheLimit timeLimit;
    private final boolean multiProcess;
    private final boolean async;
    private volatile boolean enabled = true;

    public RequestContext(String tag, Context context, CachePolicy policy, CacheRecord record, CacheLimit sizeLimit,
                          CacheLimit countLimit, CacheLimit timeLimit, boolean multiProcess, boolean async) {
        this.tag = tag;
        this.context = context;
        this.policy = policy;
        this.record = record;
        this.sizeLimit = sizeLimit;
        this.countLimit = countLimit;
        this.timeLimit = timeLimit;
        this.multiProcess = multiProcess;
        this.async = async;
    }

    public String getKey() { return tag; }
    public String getName() { return tag; }
    public Context getContext() { return context; }
    public CachePolicy getPolicy() { return policy; }
    public CachePolicy getCachePolicy() { return policy; }
    public RequestContext getConfig() { return this; }

    /** The database provider: its tables and database. */
    public CacheRecord getRecord() { return record; }
    public CacheRecord getDbProvider() { return record; }
    public CacheRecord getTableNames() { return record; }
    public void setCallback(CacheRecord record) { this.record = record; }

    /** The app's codec for stored event bodies. */
    public CachePolicy getCipher() { return policy; }
    public CachePolicy getDataCodec() { return policy; }

    /** Limits of the stores: the size limit serves the primary store, the count limit the others, the time limit queries. */
    public CacheLimit getPrimaryLimit() { return sizeLimit; }
    public CacheLimit getDefaultLimit() { return countLimit; }
    public CacheLimit getMemoryLimit() { return null; }
    public CacheLimit getQueryLimit() { return timeLimit; }
    public CacheLimit getExtraLimit() { return null; }

    public boolean isMultiProcess() { return multiProcess; }
    public boolean isAsync() { return async; }
    public Object getBatchHandler() { return null; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public boolean getRequestStatus() { return enabled; }
    /** The routing mode of the app's configuration, as text (the content provider's path names it). */
    public String getMode() { return policy == null ? null : String.valueOf(policy.getMode()); }
    public com.bytedance.sdk.component.ei.session.UriResolver getUriResolver() { return policy == null ? null : policy.getUriResolver(); }
}
