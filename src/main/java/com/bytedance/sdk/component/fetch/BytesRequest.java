/*
 * Fetches a URL with a GET request and hands back the raw response body as a byte array, either
 * through a callback (enqueue) or as a return value (execute). Both paths set a fixed header, stop
 * on an empty url, and build the request with the loader's tag and headers. They then copy the
 * response headers into a map and read the body through readBody. A body that breaks the declared
 * content length turns the result into an unsuccessful HttpResponse that keeps the status code,
 * headers and timings. Only successful responses have their body read at all.
 */
package com.bytedance.sdk.component.fetch;

import shield.runtime.strings.codec.core.Decoder;

import android.text.TextUtils;

import com.protect.text.codec.StringDecoder;
import com.bytedance.sdk.component.client.HttpResponse;
import com.bytedance.sdk.component.client.callback.ResponseCallback;
import com.bytedance.sdk.component.http.core.Call;
import com.bytedance.sdk.component.http.core.Callback;
import com.bytedance.sdk.component.http.core.Headers;
import com.bytedance.sdk.component.http.core.HttpClient;
import com.bytedance.sdk.component.http.core.Request;
import com.bytedance.sdk.component.http.core.Response;
import com.bytedance.sdk.component.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class BytesRequest extends BaseLoader {

    public BytesRequest(HttpClient urlConfig) {
        super(urlConfig);
    }

    /**
     * Exceptions thrown while building or queuing the request are only logged. An empty url is
     * reported through onFailure right away, and nothing is sent.
     */
    public void enqueue(final ResponseCallback callback) {
        try {
            Request.Builder builder = new Request.Builder();
            builder.tag(getTag());
            // The fixed header is stored before the url check, so it is set even on a call that is
            // then rejected.
            setHeader(StringDecoder.decode(new byte[]{ }, 60), Decoder.decode(new byte[]{ }, 243));
            if (TextUtils.isEmpty(url)) {
                callback.onFailure(this, new IOException(Decoder.decode(new byte[]{ }, 182)));
                return;
            }

            builder.url(url);
            applyHeaders(builder);
            final Request request = builder.get().build();
            // Both callback methods do nothing when callback is null.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (callback != null) {
                        callback.onFailure(BytesRequest.this, e);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (callback != null) {
                        Map<String, String> header = new HashMap<>();
                        // A null response produces no callback at all.
                        if (response != null) {
                            // The response object is created before the body is read, so a
                            // non-successful status can be passed on directly with no bytes.
                            HttpResponse res = new HttpResponse(response.isSuccessful(), response.code(),
                                    response.message(), header, null, response.requestTime(), response.responseTime());
                            if (response.isSuccessful()) {
                                InputStream is = null;
                                try {
                                    Headers headers = response.headers();
                                    if (headers != null) {
                                        // Names go into a HashMap, so when a header name repeats,
                                        // only its last value is kept.
                                        for (int index = 0; index < headers.size(); index++) {
                                            header.put(headers.name(index), headers.value(index));
                                        }
                                    }
                                    // The body must match the declared content length, when one is declared
                                    long length = response.body().contentLength();
                                    is = response.body().byteStream();
                                    byte[] bytes = readBody(is, length);
                                    if (bytes != null) {
                                        res.setBytes(bytes);
                                    } else {
                                        // On a length mismatch the response is replaced by one
                                        // marked unsuccessful. It keeps the code, headers and
                                        // timings but has no body.
                                        res = new HttpResponse(false, response.code(), Decoder.decode(new byte[]{ }, 124),
                                                header, null, response.requestTime(),
                                                response.responseTime());
                                    }
                                    callback.onResponse(BytesRequest.this, res);
                                } catch (Throwable e) {
                                    LogUtils.printStack(e);
                                    callback.onFailure(BytesRequest.this, new IOException(e.getMessage()));
                                } finally {
                                    // The body stream is closed whether reading succeeded or
                                    // failed, and any error from closing is ignored.
                                    if (is != null) {
                                        try {
                                            is.close();
                                        } catch (Throwable e) {
                                        }
                                    }
                                }
                            } else {
                                // A non-successful status is delivered through onResponse with no
                                // bytes and with an empty header map, because the headers are only
                                // copied on success.
                                callback.onResponse(BytesRequest.this, res);
                            }
                        }
                    }
                }
            });
        } catch (Throwable throwable) {
            LogUtils.printStack(throwable);
        }
    }


    @Override
    public HttpResponse execute() {
        InputStream is = null;
        try {
            Request.Builder builder = new Request.Builder();
            builder.tag(getTag());
            setHeader(Decoder.decode(new byte[]{ }, 116), Decoder.decode(new byte[]{ }, 126));
            if (TextUtils.isEmpty(url)) {
                LogUtils.printLog(StringDecoder.decode(new byte[]{ }, 159), Decoder.decode(new byte[]{ }, 219));
                return null;
            }
            builder.url(url);
            applyHeaders(builder);
            Request request = builder.get().build();
            Response response = client.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                Map<String, String> header = new HashMap<>();
                Headers headers = response.headers();
                if (headers != null) {
                    for (int index = 0; index < headers.size(); index++) {
                        header.put(headers.name(index), headers.value(index));
                    }
                }
                // The body must match the declared content length, when one is declared
                long length = response.body().contentLength();
                is = response.body().byteStream();
                HttpResponse httpResponse;
                byte[] bytes = readBody(is, length);
                if (bytes != null) {
                    httpResponse = new HttpResponse(response.isSuccessful(), response.code(), response.message(), header, null,
                            response.requestTime(), response.responseTime());
                    httpResponse.setBytes(bytes);

                } else {
                    httpResponse = new HttpResponse(false, response.code(), StringDecoder.decode(new byte[]{ }, 238), header,
                            null, response.requestTime(), response.responseTime());
                }
                return httpResponse;
            }

        } catch (Throwable e) {
            LogUtils.printStack(e);
        } finally {
            // Closing happens on every exit path; a failure to close is ignored.
            if (is != null) {
                try {
                    is.close();
                } catch (Throwable e) {
                }
            }
        }
        return null;
    }

    /**
     * Reads the stream in 8192-byte chunks. A negative length means the length is unknown, and the
     * stream is read to its end. Otherwise reading stops at end of stream or once total passes
     * length. For example, with length 100, reads of 100 bytes and then end of stream return the
     * bytes; a single read of 150 bytes leaves total at 150, ends the loop and returns null; 60
     * bytes and then end of stream also return null.
     */
    private static byte[] readBody(InputStream is, long length) throws IOException {
        if (length > Integer.MAX_VALUE) {
            throw new IOException("content length " + length);
        }
        // The initial capacity is capped at 8192, so a large declared length does not allocate a
        // large buffer up front.
        ByteArrayOutputStream out = new ByteArrayOutputStream(length < 0 ? 8192 : (int) Math.min(length, 8192));
        byte[] buffer = new byte[8192];
        long total = 0;
        int n;
        while ((length < 0 || total <= length) && (n = is.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            total += n;
        }
        return length < 0 || total == length ? out.toByteArray() : null;
    }
}
