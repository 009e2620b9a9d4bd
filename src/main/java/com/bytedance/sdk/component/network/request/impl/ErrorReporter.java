/*
 * Turns HTTP connection and call failures into monitoring reports. Each callback looks up the
 * MonitorService through AutoService, builds a JSON object holding the request URL, and reports it
 * with the exception under an event key specific to that callback. Exceptions thrown while
 * reporting, such as a missing service or a call without a request, are caught so they never reach
 * the network code that invoked the listener.
 */
package com.bytedance.sdk.component.network.request.impl;

import com.stringcrypt.runtime.codec.StringDecoder;
import com.bytedance.sdk.component.http.core.HttpCall;
import com.bytedance.sdk.component.http.core.HttpProtocol;
import com.bytedance.sdk.component.monitor.MonitorService;
import com.bytedance.sdk.openadsdk.ats.AutoService;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorReporter implements NetworkEventListener {

    /**
     * Walks from the call to its request and URL, so a null at any step throws
     * NullPointerException, which the callers' catch blocks absorb.
     */
    private String getRequestUrl(HttpCall call) throws NullPointerException {
        return call.request().url().toString();
    }

    @Override
    public void onConnectFailed(HttpCall call, InetSocketAddress address, Proxy proxy, HttpProtocol
            protocol, IOException exception) {
        try {
            MonitorService service = AutoService.getService(MonitorService.class);
            JSONObject object = buildErrorJson(call);
            service.report(StringDecoder.decode(new byte[]{}, 110), object, exception);
        } catch (Exception e) {
            // failures while reporting are ignored
        }
    }

    @Override
    public void onCallFailed(HttpCall call, IOException exception) {
        try {
            MonitorService service = AutoService.getService(MonitorService.class);
            JSONObject object = buildErrorJson(call);
            service.report(StringDecoder.decode(new byte[]{}, 47), object, exception);
        } catch (Exception e) {
            // failures while reporting are ignored
        }
    }

    /**
     * Holds a single entry, the URL text under a fixed key; if building it throws, nothing is
     * reported for that failure.
     */
    private JSONObject buildErrorJson(HttpCall call) throws JSONException {
        JSONObject object = new JSONObject();
        object.put(StringDecoder.decode(new byte[]{}, 189), getRequestUrl(call));
        return object;
    }
}
