// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.stats.api.http.EventUploader: the client that
// uploads an event-log session's events (com.bytedance.sdk.component.signing.SignedRequestClient implements it; the
// session manager also names it event.api.client.RequestClient). The dispatcher calls its members as sendEvents and
// sendBody: those are request and send.
package com.bytedance.sdk.component.stats.api.http;

import com.bytedance.sdk.component.dispatch.handler.ResponseInfo;

import java.util.List;

import org.json.JSONObject;

public interface EventUploader<T> {
    ResponseInfo request(List<T> events);
    ResponseInfo send(JSONObject body);

    default ResponseInfo sendEvents(List<T> events) { return request(events); }
    default ResponseInfo sendBody(JSONObject body) { return send(body); }
}
