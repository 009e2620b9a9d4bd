// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.eventlog.config.EventLogOptions: its builder of an
// event-log session (RequestContext). Only the members its callers use.
package com.bytedance.sdk.component.eventlog.config;

import android.content.Context;

import com.bytedance.sdk.component.cache.api.CacheRecord;
import com.bytedance.sdk.component.config.CacheLimit;
import com.bytedance.sdk.component.eventlog.api.RequestContext;

public class EventLogOptions {
    public static class RequestBuilder {
        private String tag;
        private Context context;
        private CachePolicy policy;
        private CacheRecord record;
        private CacheLimit sizeLimit;
        private CacheLimit countLimit;
        private CacheLimit timeLimit;
        private boolean multiProcess;
        private boolean async;

        public RequestBuilder setSizeLimit(CacheLimit limit) { sizeLimit = limit; return this; }
        public RequestBuilder setCountLimit(CacheLimit limit) { countLimit = limit; return this; }
        public RequestBuilder setTimeLimit(CacheLimit limit) { timeLimit = limit; return this; }
        public RequestBuilder setEnabled(boolean multiProcess) { this.multiProcess = multiProcess; return this; }
        public RequestBuilder setTag(String tag) { this.tag = tag; return this; }
        public RequestBuilder setContext(Context context) { this.context = context; return this; }
        public RequestBuilder setConfig(CachePolicy policy) { this.policy = policy; return this; }
        public RequestBuilder setDatabase(CacheRecord record) { this.record = record; return this; }
        public RequestBuilder setAsync(boolean async) { this.async = async; return this; }

        public RequestContext build() {
            return new RequestContext(tag, context, policy, record, sizeLimit, countLimit, timeLimit, multiProcess, async);
        }
    }
}
