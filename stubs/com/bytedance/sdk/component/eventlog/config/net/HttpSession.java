// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.eventlog.config.net.HttpSession: one HTTP request that
// the app's configuration makes for the event log's URL sender (also named cache.api.net.HttpSession in the first
// commit). The app's adapter (SdkEventAdapter) is itself a stand-in: this base sends nothing and answers no result.
package com.bytedance.sdk.component.eventlog.config.net;

import com.bytedance.sdk.component.cache.api.net.NetworkResult;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpSession {
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected String body;

    public void setHeader(String name, String value) { headers.put(name, value); }
    public void setBody(String body) { this.body = body; }
    public NetworkResult execute() { return null; }
}
