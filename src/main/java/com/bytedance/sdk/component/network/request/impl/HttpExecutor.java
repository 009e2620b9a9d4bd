/*
 * Adapts the SDK's generic NetRequest into the HTTP core library's request builder and wraps the
 * resulting call in HttpNetCall. The constructor builds one HttpClient from the given builder and
 * shares it between newCall and the ClientRequestHandler returned by getRequestHandler. newCall
 * copies the URL and tag, picks at most one body form, applies the cache override, then copies
 * every header value before creating the call.
 */
package com.bytedance.sdk.component.network.request.impl;

import textcrypt.runtime.support.codec.decoder.Decoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.http.core.MultipartBody;
import com.bytedance.sdk.component.http.core.MediaType;
import com.bytedance.sdk.component.http.core.HttpRequest;
import com.bytedance.sdk.component.http.core.HttpRequestBody;
import com.bytedance.sdk.component.http.core.HttpClient;
import com.bytedance.sdk.component.network.request.NetRequestBody;
import com.bytedance.sdk.component.network.request.NetRequest;
import com.bytedance.sdk.component.network.request.NetClient;
import com.bytedance.sdk.component.network.request.NetCall;
import com.bytedance.sdk.component.network.request.RequestHandler;

import java.util.List;
import java.util.Map;

public class HttpExecutor extends NetClient {
    public RequestHandler handler;

    public HttpClient client;

    public HttpExecutor(HttpClient.Builder builder) {
        super(builder);
        this.client = builder.build();
        this.handler = new ClientRequestHandler(client);
    }

    /**
     * True only for a STRING body with non-empty content, so an empty string leaves the builder
     * with no method or body set.
     */
    private boolean hasStringBody(NetRequestBody body) {
        if (body == null) {
            return false;
        }

        if (body.type != NetRequestBody.BodyType.STRING) {
            return false;
        }

        return !TextUtils.isEmpty(body.content);
    }

    /**
     * True only for a BYTES body whose array is non-null and has at least one byte.
     */
    private boolean hasBinaryBody(NetRequestBody body) {
        if (body == null) {
            return false;
        }

        if (body.type != NetRequestBody.BodyType.BYTES) {
            return false;
        }

        return body.bytes != null && body.bytes.length > 0;
    }

    /**
     * Multipart detection reads the same bytes field as the binary case; only the type tag tells
     * the two apart.
     */
    private boolean hasStreamBody(NetRequestBody body) {
        if (body == null) {
            return false;
        }

        if (body.type != NetRequestBody.BodyType.MULTIPART) {
            return false;
        }

        return body.bytes != null && body.bytes.length > 0;
    }

    @Override
    public RequestHandler getRequestHandler() {
        return handler;
    }

    @Override
    public NetCall newCall(NetRequest request) {
        // A null request yields a null call rather than an exception, so callers must check the
        // result.
        if (request == null) {
            return null;
        }

        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url(request.url());
        if (request.tag() != null) {
            builder.tag(request.tag().value());
        }

        if (request.body() != null) {

            // The checks run string, then multipart, then raw bytes; since each requires a
            // different type tag, at most one matches, and a body matching none, such as BYTES
            // with an empty array, leaves the request without a body.
            if (hasStringBody(request.body())) {
                HttpRequestBody body = HttpRequestBody.fromString(MediaType.parse(request.body().contentType.toString()),
                        request.body().content);
                builder.method(request.method(), body);
            } else if (hasStreamBody(request.body())) {
                // The bytes get a fixed media type instead of the request's contentType and become
                // one form-data part named by partName and fileName.
                HttpRequestBody body = HttpRequestBody.fromBytes(MediaType.parse(Decoder.decode(new byte[]{}, 199)), request.body().bytes);
                MultipartBody multipartBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart(request.body().partName(), request.body().fileName(), body)
                        .build();
                builder.method(request.method(), multipartBody);
            } else if (hasBinaryBody(request.body())) {
                HttpRequestBody body = HttpRequestBody.fromBytes(MediaType.parse(request.body().contentType.toString()),
                        request.body().bytes);

                builder.method(request.method(), body);
            }
        }

        if (request.cacheConfig() != null) {
            // Only disableCache set to true adds a no-cache directive; otherwise the client's
            // normal cache rules apply.
            if (request.cacheConfig().disableCache) {
                builder.cacheControl(new com.bytedance.sdk.component.http.core.CacheControl.Builder().noCache().build());
            }
        }

        if (request.headers() != null && request.headers().size() > 0) {
            // Headers are added, not replaced, so a key mapped to two values, for example two
            // Accept strings, produces two header lines in list order.
            for (Map.Entry<String, List<String>> entry:request.headers().entrySet()) {
                for (String value:entry.getValue()) {
                    builder.addHeader(entry.getKey(), value);
                }
            }
        }

        return new HttpNetCall(
                client.newCall(builder.build())
        );
    }
}
