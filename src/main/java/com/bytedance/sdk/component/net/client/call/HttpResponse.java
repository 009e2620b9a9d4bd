/*
 * Presents an HttpURLConnection whose status has already been read as a Response. Accessors read
 * the connection each time rather than caching values. body() opens a new HttpResponseBody on the
 * connection's input stream on every call, so a caller should keep the body it gets.
 * HttpCall.executeRequest sets the timing fields and metrics after construction.
 */
package com.bytedance.sdk.component.net.client.call;

import strings.codec.decode.core.impl.Decoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.net.http.Headers;
import com.bytedance.sdk.component.net.http.Protocol;
import com.bytedance.sdk.component.net.http.Request;
import com.bytedance.sdk.component.net.http.Response;
import com.bytedance.sdk.component.net.http.ResponseBody;
import com.bytedance.sdk.component.net.http.ResponseStats;
import com.bytedance.sdk.component.network.core.RequestMetrics;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HttpResponse extends Response {

    public HttpURLConnection connection;
    public Request request;
    public long sentAtMillis;
    public long receivedAtMillis;

    public RequestMetrics metrics = null;

    public HttpResponse(HttpURLConnection connection, Request request) {
        this.connection = connection;
        this.request = request;
    }

    @Override
    public Headers headers() {
        List<String> headers = new ArrayList<>();
        Map<String, List<String>> entrySet = connection.getHeaderFields();
        for (Map.Entry<String, List<String>> entry : entrySet.entrySet()) {
            List<String> values = entry.getValue();
            for (String value : values) {
                // The header with this decoded name is dropped only when the status is 206; every
                // other value is kept.
                if (Decoder.decode(new byte[]{}, 3).equalsIgnoreCase(entry.getKey()) && code() == 206) {
                    continue;
                }
                // Names and values are stored as flat alternating pairs for the Headers
                // constructor, one pair per value, so a header with two values yields four
                // entries.
                headers.add(entry.getKey());
                headers.add(value);
            }
        }
        Headers result = new Headers(headers.toArray(new String[headers.size()]));
        return result;
    }

    @Override
    public int code() {
        try {
            // Returns -1 when the code cannot be read, which makes isSuccessful false.
            return connection.getResponseCode();
        } catch (Exception e) {

        }
        return -1;
    }

    @Override
    public String message() throws IOException {
        return connection.getResponseMessage();
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public String header(String name) {
        return connection.getHeaderField(name);
    }

    @Override
    public String headerOrDefault(String name, String defaultValue) {
        // An empty value counts as missing, so defaultValue is returned.
        if (!TextUtils.isEmpty(header(name))) {
            return header(name);
        }
        return defaultValue;
    }

    @Override
    public ResponseBody body() {
        try {
            // HttpURLConnection's getInputStream throws for error statuses such as 404, so body()
            // returns null for them.
            return new HttpResponseBody(connection);
        } catch (Exception e) {

        }
        return null;
    }

    @Override
    public boolean isSuccessful() {
        // Only 2xx statuses count; for example, 204 passes and 304 does not.
        return code() >= 200 && code() < 300;
    }

    @Override
    public long sentRequestAtMillis() {
        return sentAtMillis;
    }

    @Override
    public long receivedResponseAtMillis() {
        return receivedAtMillis;
    }

    @Override
    public ResponseStats stats() {
        return new ResponseStats(metrics);
    }

    @Override
    public Protocol protocol() {
        // Always reports HTTP/1.1, whatever the connection actually used.
        return Protocol.HTTP_1_1;
    }

    @Override
    public void close() {
        try {
            // This builds a new body only to close its stream and disconnect; if body() returns
            // null, the resulting exception is swallowed.
            body().close();
        } catch (Exception e) {

        }
    }
}
