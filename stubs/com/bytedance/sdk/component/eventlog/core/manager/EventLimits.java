// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.eventlog.core.manager.EventLimits: how many stored
// events one upload reads, the session's count limit (its callers keep it between 1 and 100).
package com.bytedance.sdk.component.eventlog.core.manager;

import android.content.Context;

import com.bytedance.sdk.component.manager.CacheSupport;
import com.bytedance.sdk.component.eventlog.api.RequestContext;

public class EventLimits {
    public static long getUploadLimit(int network, Context context, RequestContext conf) {
        return CacheSupport.countRecords(network, context, conf);
    }
}
