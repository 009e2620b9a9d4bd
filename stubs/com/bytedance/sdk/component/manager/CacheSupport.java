// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.manager.CacheSupport: which stores an event-log session
// runs (a store runs when the session names its limit) and how many rows one read takes. Only the members its callers use.
package com.bytedance.sdk.component.manager;

import android.content.Context;

import com.bytedance.sdk.component.config.CacheLimit;
import com.bytedance.sdk.component.eventlog.api.RequestContext;

public class CacheSupport {
    public static long countRecords(int reportCode, Context context, RequestContext conf) {
        CacheLimit limit = conf == null ? null : conf.getDefaultLimit();
        return limit == null ? CacheLimit.defaults().getMaxCount() : limit.getMaxCount();
    }

    public static boolean supportsPrimary(RequestContext conf) { return conf.getPrimaryLimit() != null; }
    public static boolean supportsMemory(RequestContext conf) { return conf.getMemoryLimit() != null || conf.getDefaultLimit() != null; }
    public static boolean supportsSession(RequestContext conf) { return conf.getDefaultLimit() != null; }
    public static boolean supportsUpload(RequestContext conf) { return conf.getDefaultLimit() != null; }
    public static boolean supportsQuery(RequestContext conf) { return conf.getQueryLimit() != null; }
    public static boolean supportsExtra(RequestContext conf) { return conf.getExtraLimit() != null; }
}
