// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.event.api.ConfigHolder: one event-log session's
// manager as the registry hands it out (com.bytedance.sdk.component.ei.session.SessionManager implements it). Also named
// stats.api.ConfigHolder in the first commit; the defaults map the other names its callers use.
package com.bytedance.sdk.component.event.api;

import com.bytedance.sdk.component.cache.api.CacheRecord;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.Reporter;
import com.bytedance.sdk.component.eventlog.api.RequestContext;
import com.bytedance.sdk.component.eventlog.config.CachePolicy;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface ConfigHolder {
    CachePolicy getConfig();
    void sendEvent(String tag, List<String> logSet, boolean isReported, Map<String, String> extra, JSONObject json);
    void submit(CacheEvent event);
    void setCallback(CacheRecord callback);
    void setEnabled(boolean enabled);
    void start();
    void stop();
    RequestContext getSession();
    void report(String log);
    Reporter getDelegate();

    default CachePolicy getPolicy() { return getConfig(); }
    default RequestContext getRequestContext() { return getSession(); }
    default Reporter getReporter() { return getDelegate(); }
}
