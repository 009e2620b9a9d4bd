/*
 * Builds a POST request from the body set here and the url, headers, tag and returnStringBody flag
 * of BaseLoader, then sends it through UrlRequest either asynchronously (enqueue) or blocking
 * (execute). Both paths copy the response headers into a map and pick how to read the body: raw
 * bytes only when HeaderChecker finds its marker, bytes plus a charset-decoded string when
 * returnStringBody is set, otherwise just the body string. The resulting HttpResponse then gets
 * the response source attached. One of the setBody methods must run before sending, or the request
 * fails without touching the network.
 */
package com.bytedance.sdk.component.fetch;

import guard.text.runtime.codec.impl.OpenOptions;

import android.text.TextUtils;

import com.bytedance.sdk.component.net.http.Call;
import com.bytedance.sdk.component.net.http.Callback;
import com.bytedance.sdk.component.net.http.FormBody;
import com.bytedance.sdk.component.net.http.Headers;
import com.bytedance.sdk.component.net.http.HttpClient;
import com.bytedance.sdk.component.net.http.MediaType;
import com.bytedance.sdk.component.net.http.Request;
import com.bytedance.sdk.component.net.http.RequestBody;
import com.bytedance.sdk.component.net.http.Response;
import com.bytedance.sdk.component.net.http.ResponseBody;
import com.bytedance.sdk.component.net.http.internal.Util;
import com.bytedance.sdk.component.client.HttpResponse;
import com.bytedance.sdk.component.network.callback.ResponseCallback;
import com.bytedance.sdk.component.network.util.HeaderChecker;
import com.bytedance.sdk.component.network.util.NetworkLog;
import com.bytedance.sdk.component.utils.LogUtils;
import com.protect.strings.decoder.StringDecoder;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * HTTP request whose request body is set by this class.
 * HTTP 请求，请求体通过本类设置。
 */
public class HttpRequest extends BaseLoader {

    /**
     * Payload posted by enqueue and execute; null until a setBody method runs, and each setter
     * replaces whatever body was set before.
     */
    public RequestBody body = null;


    public HttpRequest(HttpClient okClient) {
        super(okClient);
    }

    /**
     * Static bridge to the private resolveBody so the anonymous callback in enqueue can reach it;
     * yields null when the content type cannot be read.
     */
    public static MediaType resolveBodyFor(HttpRequest loader, ResponseBody responseBody) {
        return loader.resolveBody(responseBody);
    }

    /**
     * Null or empty text is swapped for a fixed default before wrapping, so this setter always
     * leaves a non-null body.
     */
    public void setBodyText(String bodyContent) {
        if (TextUtils.isEmpty(bodyContent)){
            bodyContent= OpenOptions.decode(new byte[]{}, 225);
        }
        body = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 130)), bodyContent);
    }

    /**
     * Static bridge to the private resolveCharset for the enqueue callback.
     */
    public static Charset resolveCharsetFor(HttpRequest loader, MediaType mediaType) {
        return loader.resolveCharset(mediaType);
    }

    /**
     * Static bridge to the private deliverResponse for the enqueue callback.
     */
    public static void deliverResponseFor(HttpRequest loader, HttpResponse result, Response response) {
        loader.deliverResponse(result, response);
    }

    /**
     * A null JSON object falls back to a fixed default string; otherwise the object's toString
     * output is sent.
     */
    public void setBodyJson(JSONObject bodyJson) {
        String jsonBody = OpenOptions.decode(new byte[]{}, 112);
        if (bodyJson != null) {
            jsonBody = bodyJson.toString();
        }
        body = RequestBody.create(MediaType.parse(OpenOptions.decode(new byte[]{}, 176)), jsonBody);
    }


    /**
     * A null or empty map still produces an empty form body, so body becomes non-null and the
     * request can be sent; each entry becomes one field in key-set iteration order.
     */
    public void setBodyForm(Map<String, String> bodyMap) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (bodyMap != null && !bodyMap.isEmpty()) {
            for (String key : bodyMap.keySet()) {
                String value = bodyMap.get(key);
                formBuilder.add(key, value);
            }
        }
        body = formBuilder.build();
    }


    /**
     * @param mediaType 例如 "application/octet-stream"
     */
    public void setBodyBytes(String mediaType, byte[] data) {
        body = RequestBody.create(MediaType.parse(mediaType), data);
    }



    /**
     * Asynchronous send: every outcome, including setup failures, reaches the caller through the
     * callback rather than a return value or thrown exception.
     */
    public void enqueue(final ResponseCallback callback) {

        try {
            Request.Builder builder = new Request.Builder();
            // The url is checked before the body, so with neither set the url failure is the one
            // reported.
            if (TextUtils.isEmpty(url)) {
                callback.onFailure(this, new IOException(StringDecoder.decode(new byte[]{}, 193)));
                return;
            }
            builder.url(url);

            // Without a body no request is built and the failure is reported straight away.
            if (body == null) {
                if (callback != null)
                    callback.onFailure(this, new IOException(StringDecoder.decode(new byte[]{}, 62)));
                return;
            }
            // Headers and tag go onto the builder before post(body).build(), since build freezes
            // the request.
            applyHeaders(builder);

            builder.tag(getTag());
            Request request = builder.post(body).build();
            UrlRequest client = UrlRequest.create(request);
            client.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Transport failures are passed to the caller with the original exception.
                    if (callback != null) {
                        callback.onFailure(HttpRequest.this, e);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (callback != null) {
                        if (response == null) {
                            callback.onFailure(HttpRequest.this, new IOException(StringDecoder.decode(new byte[]{}, 253)));
                            return;
                        }

                        // After the try, exactly one of onResponse or onFailure fires:
                        // httpResponse is non-null on success, otherwise exception holds the
                        // cause, if any.
                        HttpResponse httpResponse = null;
                        IOException exception = null;
                        try {
                            HashMap<String, String> responseHeaders = new HashMap<>();
                            Headers headers = response.headers();
                            if (headers != null) {
                                for (int i = 0; i < headers.size(); i++) {
                                    String key = headers.name(i);
                                    String value = headers.value(i);
                                    responseHeaders.put(key, value);
                                    // A header whose name matches a fixed name, ignoring case, is
                                    // also stored under a second fixed key with its value
                                    // lower-cased; a null value is stored as an empty string.
                                    if (key != null && key.equalsIgnoreCase(OpenOptions.decode(new byte[]{}, 246))) {
                                        responseHeaders.put(StringDecoder.decode(new byte[]{}, 32), value == null? "" : value.toLowerCase());
                                    }
                                }
                            }
                            // With the marker present the body is kept only as raw bytes and the
                            // string body is null.
                            if (HeaderChecker.headerContainsMarker(responseHeaders)) {
                                byte[] bodyBytes = response.body().bytes();
                                httpResponse = new HttpResponse(response.isSuccessful(), response.code(), response.message(), responseHeaders, null, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                                httpResponse.setBody(bodyBytes);
                            } else if (returnStringBody) {
                                byte[] bodyBytes = response.body().bytes();
                                String bodyString = new String(bodyBytes, resolveCharsetFor(HttpRequest.this, resolveBodyFor(HttpRequest.this, response.body())));
                                httpResponse = new HttpResponse(response.isSuccessful(), response.code(), response.message(), responseHeaders, bodyString, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                                httpResponse.setBody(bodyBytes);
                            } else {
                                httpResponse = new HttpResponse(response.isSuccessful(), response.code(), response.message(),
                                        responseHeaders, response.body().string(), response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                            }

                            // Attaches the response source to the result before the callback sees
                            // it.
                            deliverResponseFor(HttpRequest.this, httpResponse, response);

                        } catch (Throwable throwable) {
                            // Any throwable, including one raised while reading the body, is
                            // wrapped so it is reported as a failure.
                            exception = new IOException(throwable);
                        }

                        if (httpResponse != null) {
                            callback.onResponse(HttpRequest.this, httpResponse);
                        } else {
                            // A fixed message stands in when no exception was captured.
                            callback.onFailure(HttpRequest.this, exception == null ? new IOException(OpenOptions.decode(new byte[]{}, 189)) : exception);
                        }

                    }
                }
            });
        } catch (Throwable e) {
            // Exceptions thrown while building or enqueuing are logged, and only their message is
            // passed on.
            LogUtils.printStackTrace(e);
            callback.onFailure(this, new IOException(e.getMessage()));
        }
    }

    /**
     * Blocking counterpart of enqueue with the same body handling, but errors come back as an
     * HttpResponse: code 5000 for a missing url or body, 5001 for any throwable, both with
     * timestamps of 1L.
     */
    @Override
    public HttpResponse execute() {
        try {
            Request.Builder builder = new Request.Builder();
            if (TextUtils.isEmpty(url)) {
                NetworkLog.error(StringDecoder.decode(new byte[]{}, 178), StringDecoder.decode(new byte[]{}, 140));

                return new HttpResponse(false, 5000, StringDecoder.decode(new byte[]{}, 162), null, OpenOptions.decode(new byte[]{}, 212), 1L, 1L);
            }
            builder.url(url);

            if (body == null) {
                NetworkLog.error(OpenOptions.decode(new byte[]{}, 127), OpenOptions.decode(new byte[]{}, 236));
                return new HttpResponse(false, 5000, StringDecoder.decode(new byte[]{}, 92), null, StringDecoder.decode(new byte[]{}, 171), 1L, 1L);
            }
            applyHeaders(builder);

            builder.tag(getTag());

            Request request = builder.post(body).build();
            UrlRequest client = UrlRequest.create(request);
            Response response = client.execute();
            if (response != null) {

                HashMap<String, String> responseHeaders = new HashMap<>();
                Headers headers = response.headers();
                if (headers != null) {
                    for (int i = 0; i < headers.size(); i++) {
                        String key = headers.name(i);
                        String value = headers.value(i);
                        responseHeaders.put(key, value);
                        if (key != null && key.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 247))) {
                            responseHeaders.put(StringDecoder.decode(new byte[]{}, 245), value == null? "":value.toLowerCase());
                        }
                    }

                }

                HttpResponse httpResponse ;
                // Same three-way body choice as in enqueue: marker means bytes only,
                // returnStringBody means bytes plus decoded string, otherwise string only.
                if (HeaderChecker.headerContainsMarker(responseHeaders)) {
                    byte[] bodyBytes = response.body().bytes();
                    httpResponse = new HttpResponse(response.isSuccessful(), response.code(), response.message(), responseHeaders, null, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                    httpResponse.setBody(bodyBytes);
                } else if (returnStringBody) {
                    byte[] bodyBytes = response.body().bytes();
                    String bodyString = new String(bodyBytes, resolveCharset(resolveBody(response.body())));
                    httpResponse = new HttpResponse(response.isSuccessful(), response.code(), response.message(), responseHeaders, bodyString, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                    httpResponse.setBody(bodyBytes);
                } else {

                    httpResponse = new HttpResponse(response.isSuccessful(), response.code(), response.message(),
                            responseHeaders, response.body().string(), response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                }

                deliverResponse(httpResponse, response);
                return httpResponse;
            }
        } catch (Throwable t) {
            return new HttpResponse(false, 5001, t.getMessage(), null, OpenOptions.decode(new byte[]{}, 58), 1L, 1L);
        }
        // Reached only when the client returns no response, so the caller receives null.
        return null;
    }

    /**
     * Returns the declared charset, or the default when the media type is null, has no charset
     * parameter, or throws; for example "text/plain" without a charset gives Util.DEFAULT_CHARSET.
     */
    private Charset resolveCharset(MediaType mediaType) {
        try {
            if (mediaType != null) {
                return mediaType.charset(Util.DEFAULT_CHARSET);
            }
            return Util.DEFAULT_CHARSET;
        } catch (Exception e) {
            return Util.DEFAULT_CHARSET;
        }
    }

    /**
     * Any exception, including the NullPointerException from a null body, yields null, which
     * resolveCharset then turns into the default charset.
     */
    private MediaType resolveBody(ResponseBody responseBody) {
        try {
            return responseBody.contentType();
        } catch (Exception e) {
            //IGNORE
        }
        return null;
    }

    /**
     * The source is set only when both arguments are non-null; otherwise the call does nothing.
     */
    private void deliverResponse(HttpResponse result, Response response) {
        if (result != null && response != null) {
            result.setSource(response.source());
        }
    }

}
