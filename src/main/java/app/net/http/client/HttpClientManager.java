/*
 * Wraps one shared OkHttp client behind a lazily created singleton and offers blocking and
 * asynchronous GET and POST helpers that report their outcome in a RequestData. GET helpers first
 * pass their parameters through buildUrl. POST helpers wrap a string, byte array or form map in a
 * RequestBody and hand it to postStringBody, postBinary, postBodyWithHeaders or postAsyncWithTag.
 * When a response arrives, its status code goes into setTimeout, its status message into setUrl,
 * and its body into setData as bytes or setHost as text. Asynchronous requests carry a caller tag
 * so cancelByTag can stop them while they are running or queued.
 */
package app.net.http.client;

import ad.util.log.AppLog;
import app.util.format.builder.StringAppender;
import app.util.text.codec.strings.TextDecoder;

import android.text.TextUtils;

import com.common.text.codec.StringDecoder;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpClientManager {
    /**
     * Used as the log tag for every log call in this class, and returned by getTag.
     */
    private static String logTag = "HttpClientManager";
    private static HttpClientManager instance = null;
    /**
     * Guards the first creation of the singleton in getInstance.
     */
    private static ReentrantLock instanceLock = new ReentrantLock();

    /**
     * Asynchronous failure handlers store this value through setTimeout in place of an HTTP status
     * code, so callbacks can tell a transport failure from a real response.
     */
    public static int errorCode = -1;

    /**
     * The only client, shared by every request, so all calls use the same dispatcher, which is
     * also the one cancelByTag scans.
     */
    private OkHttpClient client;
    private RequestConfig config;

    /* --- Singleton --- */
    private HttpClientManager() {
        try {
            config = new RequestConfig();

            // Timeouts come from RequestConfig and are read as seconds. Proxy.NO_PROXY makes every
            // connection go direct, ignoring any system proxy setting.
            client = new OkHttpClient.Builder()
                    .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(config.readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
                    .proxy(java.net.Proxy.NO_PROXY)
                    .build();
        } catch (Exception e) {
        }
    }

    public static HttpClientManager getInstance() {
        // The unlocked check skips the lock once the instance exists. The second check inside the
        // lock stops a thread that waited on the lock from building a second instance.
        if (instance == null) {
            instanceLock.lock();
            if (instance == null) {
                instance = new HttpClientManager();
            }
            instanceLock.unlock();
        }
        return instance;
    }

    // Appends each parameter's key and value to the URL
    private String buildUrl(String url, Map<String, String> params) {
        // A null map returns the URL unchanged. An empty map returns an equal copy, because the
        // loop body never runs.
        if (params == null) {
            return url;
        }
        StringBuilder urlBuilder = new StringBuilder(url);
        boolean isParam = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // isParam is true only for the first entry. That entry gets the first separator pair
            // only when the URL lacks the marker string. Every later entry, and every entry when
            // the marker is already present, gets the second pair. Entries follow the map's own
            // iteration order.
            if (isParam && !url.contains(TextDecoder.decode(new byte[]{}, 222))) {
                isParam = false;
                urlBuilder.append(TextDecoder.decode(new byte[]{}, 78)).append(entry.getKey()).append(TextDecoder.decode(new byte[]{}, 228)).append(entry.getValue());
                continue;
            }
            urlBuilder.append(TextDecoder.decode(new byte[]{}, 137)).append(entry.getKey()).append(TextDecoder.decode(new byte[]{}, 27)).append(entry.getValue());
        }
        return urlBuilder.toString();
    }

    public static String getTag() {
        return logTag;
    }

    /* --- Methods --- */
    public RequestData getBytes(String url) {
        // Passes a null map, so buildUrl returns the URL untouched.
        return getBytesWithParams(url, null);
    }

    public RequestData getString(String url) {
        return getStringWithParams(url, null);
    }

    public RequestData postBytesWithHeaders(String url, byte[] data, Map<String, String> headers) {
        // Binary body with the media type built from the decoded string. Headers and sending are
        // left to postBodyWithHeaders.
        RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 167)), data);
        return postBodyWithHeaders(url, body, headers);
    }

    public RequestData getBytesWithParams(String url, Map<String, String> params) {
        String qualifiedUrl = buildUrl(url, params);
        Request request = new Request.Builder().url(qualifiedUrl).get().build();
        RequestData response = new RequestData();
        try {
            // execute blocks the calling thread until the response headers arrive or a timeout
            // fires. Any exception leaves the returned RequestData with only the fields set before
            // the failure.
            okhttp3.Response responseOkHttp = client.newCall(request).execute();
            response.setTimeout(responseOkHttp.code());
            response.setUrl(responseOkHttp.message());
            // bytes() reads the whole body into memory, so large responses cost their full size in
            // heap.
            response.setData(responseOkHttp.body().bytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    public void postAsync(String url, String data, final HttpRequester.ResponseCallback callback, String tag) {
        RequestBody body = RequestBody.create(MediaType.parse(TextDecoder.decode(new byte[]{}, 210)), data);
        // Shares postAsyncWithTag with postAsyncText; the two differ only in the media type given
        // to the body.
        postAsyncWithTag(url, body, callback, tag);
    }

    public RequestData postBodyWithHeaders(String url, RequestBody data, Map<String, String> headers) {
        StringBuilder logBuilder = new StringBuilder();
        StringAppender.appendPrefixed(new byte[]{}, 161, logBuilder, url);
        // The log shows the URL and the RequestBody object's toString, not the bytes it will send.
        AppLog.debug(logTag, logBuilder.append(StringDecoder.decode(new byte[]{}, 101)).append(data.toString()).toString());
        Request.Builder builder = new Request.Builder().url(url).post(data);
        // addHeader keeps earlier values, so a name already present on the builder is sent more
        // than once rather than replaced.
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        Request request = builder.build();
        RequestData response = new RequestData();

        try {
            okhttp3.Response responseOkHttp = client.newCall(request).execute();
            response.setTimeout(responseOkHttp.code());
            response.setUrl(responseOkHttp.message());
            // Only this method checks for a missing body before reading it; with no body, setData
            // is not called.
            if (responseOkHttp.body() != null) {
                response.setData(responseOkHttp.body().bytes());
            }
        } catch (Exception e) {
            AppLog.debugTraced(logTag, TextDecoder.decode(new byte[]{}, 16) + e.getMessage());
        }
        return response;
    }

    private void postAsyncWithTag(String url, RequestBody body, final HttpRequester.ResponseCallback callback, String tag) {
        StringBuilder logBuilder = new StringBuilder();
        StringAppender.appendPrefixed(new byte[]{}, 239, logBuilder, url);
        AppLog.debug(logTag, logBuilder.append(TextDecoder.decode(new byte[]{}, 125)).append(body.toString()).toString());
        try {
            // The tag is stored on the request so cancelByTag can match this call later by
            // equality.
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .tag(tag)
                    .build();
            // One RequestData per call; the anonymous callback fills it on whichever branch OkHttp
            // invokes.
            final RequestData result = new RequestData();
            // enqueue returns at once. OkHttp runs onFailure or onResponse on its own worker
            // thread, so the ResponseCallback is never called on the caller's thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    AppLog.debug(logTag, TextDecoder.decode(new byte[]{}, 174) + e.toString());
                    if (callback != null) {
                        // Failure path: status becomes errorCode and the exception message goes
                        // through setUrl. A null callback means the failure is only logged.
                        result.setTimeout(errorCode);
                        result.setUrl(e.getMessage());
                        callback.onResponse(result);
                    }
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, 93) + response.toString());
                    if (callback != null) {
                        result.setTimeout(response.code());
                        result.setUrl(response.message());
                        // The response body is read fully as text and stored through setHost.
                        result.setHost(response.body().string());
                        callback.onResponse(result);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    public RequestData getStringWithParams(String url, Map<String, String> params) {
        String qualifiedUrl = buildUrl(url, params);
        Request request = new Request.Builder().url(qualifiedUrl).get().build();
        RequestData response = new RequestData();
        try {
            // Same flow as getBytesWithParams, except the body is decoded to a String and stored
            // through setHost instead of setData.
            okhttp3.Response responseOkHttp = client.newCall(request).execute();
            response.setTimeout(responseOkHttp.code());
            response.setUrl(responseOkHttp.message());
            response.setHost(responseOkHttp.body().string());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    public RequestData postBytes(String url, byte[] data) {
        // Delegates to postBinary, so the response comes back as raw bytes in setData.
        RequestBody body = RequestBody.create(MediaType.parse(TextDecoder.decode(new byte[]{}, 173)), data);
        return postBinary(url, body);
    }

    public void getAsyncWithHeaders(String url, Map<String, String> params, Map<String, String> headers, final HttpRequester.ResponseCallback callback, String tag) {
        try {
            String qualifiedUrl = buildUrl(url, params);
            Request.Builder builder = new Request.Builder().url(qualifiedUrl).tag(tag).get();
            // header() replaces any value already set for the same name, unlike addHeader in
            // postBodyWithHeaders.
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    // Each header value is URL-encoded with the charset name from the decoded
                    // string. If encoding throws, the outer catch runs before enqueue, and the
                    // callback is never called.
                    builder.header(header.getKey(), URLEncoder.encode(header.getValue(), StringDecoder.decode(new byte[]{}, 7)));
                }
            }
            Request request = builder.build();
            final RequestData result = new RequestData();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    AppLog.debug(logTag, TextDecoder.decode(new byte[]{}, 52) + e.toString());
                    if (callback != null) {
                        result.setTimeout(errorCode);
                        result.setUrl(e.getMessage());
                        callback.onResponse(result);
                    }
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, 96) + response.toString());
                    if (callback != null) {
                        result.setTimeout(response.code());
                        result.setUrl(response.message());
                        result.setHost(response.body().string());
                        callback.onResponse(result);
                    }
                }
            });
        } catch (Exception e) {
            // Catches only failures while building or enqueueing the request; network errors
            // arrive later through onFailure.
            e.printStackTrace();
        }
    }

    public RequestData postStringBody(String url, RequestBody requestBody) {
        StringBuilder logBuilder = new StringBuilder();
        StringAppender.appendLabeled(new byte[]{}, 92, logBuilder, url);
        AppLog.debug(logTag, logBuilder.append(StringDecoder.decode(new byte[]{}, 128)).append(requestBody.toString()).toString());
        Request request = new Request.Builder().url(url).post(requestBody).build();
        RequestData response = new RequestData();
        try {
            okhttp3.Response responseOkHttp = client.newCall(request).execute();
            response.setTimeout(responseOkHttp.code());
            response.setUrl(responseOkHttp.message());
            response.setHost(responseOkHttp.body().string());
        } catch (Exception e) {
            AppLog.debugTraced(logTag, e.getMessage());
        }
        return response;
    }

    public RequestData postForm(String url, Map<String, String> param) {
        Map<String, String> mapParam = param;
        // A null map is treated as empty, giving a form body with no fields.
        if (mapParam == null) {
            mapParam = new HashMap<String, String>();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : mapParam.entrySet()) {
            final String key = entry.getKey();
            final String value = entry.getValue();
            // TextUtils.isEmpty treats null and "" alike, so such entries are dropped. For
            // example, {"a":"1","b":""} sends only a=1.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                builder.add(key, value);
            }
        }
        // Form posts reuse postStringBody, so the reply is returned as text through setHost.
        return postStringBody(url, builder.build());
    }

    public RequestData postString(String url, String data) {
        RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 48)), data);
        // postString, postRawBytes and postText all funnel into postStringBody; they differ only
        // in body content and media type.
        return postStringBody(url, body);
    }

    public RequestData postRawBytes(String url, byte[] data) {
        // Although the body is bytes, postStringBody returns the reply as text, unlike postBytes,
        // which uses postBinary.
        RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 210)), data);
        return postStringBody(url, body);
    }

    public RequestData postText(String url, String data) {
        RequestBody body = RequestBody.create(MediaType.parse(TextDecoder.decode(new byte[]{}, 34)), data);
        return postStringBody(url, body);
    }

    public void postAsyncText(String url, String data, final HttpRequester.ResponseCallback callback, String tag) {
        RequestBody body = RequestBody.create(MediaType.parse(TextDecoder.decode(new byte[]{}, 113)), data);
        postAsyncWithTag(url, body, callback, tag);
    }

    public void getAsync(final String url, final Map<String, String> params, final HttpRequester.ResponseCallback callback, String tag) {
        try {
            String qualifiedUrl = buildUrl(url, params);
            // Identical in flow to getAsyncTagged, except onResponse stores the body as bytes
            // through setData.
            Request request = new Request.Builder().url(qualifiedUrl).tag(tag).get().build();
            final RequestData result = new RequestData();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, 46) + e.toString());
                    if (callback != null) {
                        result.setTimeout(errorCode);
                        result.setUrl(e.getMessage());
                        callback.onResponse(result);
                    }
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {
                    AppLog.debug(logTag, TextDecoder.decode(new byte[]{}, 17) + response.toString());
                    if (callback != null) {
                        result.setTimeout(response.code());
                        result.setUrl(response.message());
                        // bytes() buffers the whole body on OkHttp's worker thread before the
                        // callback runs.
                        result.setData(response.body().bytes());
                        callback.onResponse(result);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RequestData postBinary(String url, RequestBody requestBody) {
        StringBuilder logBuilder = new StringBuilder();
        StringAppender.appendLabeled(new byte[]{}, 84, logBuilder, url);
        AppLog.debug(logTag, logBuilder.append(TextDecoder.decode(new byte[]{}, 223)).append(requestBody.toString()).toString());
        Request request = new Request.Builder().url(url).post(requestBody).build();
        RequestData response = new RequestData();
        try {
            okhttp3.Response responseOkHttp = client.newCall(request).execute();
            response.setTimeout(responseOkHttp.code());
            response.setUrl(responseOkHttp.message());
            response.setData(responseOkHttp.body().bytes());
        } catch (Exception e) {
            AppLog.debugTraced(logTag, e.getMessage());
        }
        return response;
    }

    /**
     * Cancels running and queued calls whose request tag equals the given tag
     */
    public void cancelByTag(String tag) {
        // A null or empty tag cancels nothing.
        if (!TextUtils.isEmpty(tag)) {
            // Running calls are cancelled first, then queued ones, both from the shared client's
            // dispatcher. Asynchronous calls cancelled here report an IOException through
            // onFailure, so their callbacks receive errorCode.
            for (Call call : client.dispatcher().runningCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                    AppLog.debug(logTag, TextDecoder.decode(new byte[]{}, 125) + tag);
                }
            }
            for (Call call : client.dispatcher().queuedCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, 182) + tag);
                }
            }
        }
    }

    public void getAsyncTagged(String url, Map<String, String> params, final HttpRequester.ResponseCallback callback, String tag) {
        try {
            String qualifiedUrl = buildUrl(url, params);
            // Same as getAsync, but the reply body is read as text and stored through setHost.
            Request request = new Request.Builder().url(qualifiedUrl).tag(tag).get().build();
            final RequestData result = new RequestData();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, 93) + e.toString());
                    if (callback != null) {
                        result.setTimeout(errorCode);
                        result.setUrl(e.getMessage());
                        callback.onResponse(result);
                    }
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {
                    AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, 41) + response.toString());
                    if (callback != null) {
                        result.setTimeout(response.code());
                        result.setUrl(response.message());
                        result.setHost(response.body().string());
                        callback.onResponse(result);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
