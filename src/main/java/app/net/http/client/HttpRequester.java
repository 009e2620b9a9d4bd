/*
 * Wraps the shared HttpClientManager singleton in synchronous and asynchronous GET and POST
 * helpers. Synchronous posts build an OkHttp RequestBody (text, raw, bytes, JSON or form) and send
 * it through postStringBody, with every kind except forms logged first; GETs go through
 * getStringWithParams. The POST helpers named Async run the matching synchronous call on the
 * BackgroundExecutor pool and hand the result to MainThreadRunner for the callback. getAsync and
 * requestTextAsync use the manager's own async calls instead. A RequestConfig supplies the headers
 * that buildHeaders copies.
 */
package app.net.http.client;

import android.text.TextUtils;
import android.util.Log;
import net.jalvovia.client.request.BackgroundExecutor;
import ad.util.log.MainThreadRunner;
import ad.text.format.TextHelper;
import app.text.decode.bytes.util.ByteTextDecoder;
import com.support.text.decode.StringDecoder;
import java.util.HashMap;
import java.util.Map;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import org.json.JSONObject;

public class HttpRequester {
    /**
     * Read only by buildHeaders and getRegistry; the no-argument constructor creates a new one
     * instead of taking one in.
     */
    private RequestConfig registry;
    private OkHttpClient httpClient;

    public HttpRequester() {
        registry = new RequestConfig();
        // Only forces HttpClientManager's singleton to be created up front; every request fetches
        // it again through getInstance.
        initServices();
    }

    public HttpRequester(RequestConfig registryIn) {
        registry = registryIn;
        initServices();
    }

    /**
     * Logs the url and the body's toString under a fixed tag, then posts synchronously on the
     * calling thread. Shared by postText, postRaw and postBytes; postForm skips it, so form posts
     * are not logged.
     */
    private RequestData executeRequest(String url, RequestBody body) {
        StringBuilder builder = new StringBuilder();
        TextHelper.appendBytesString(new byte[]{}, 245, builder, url);
        String msg = builder.append(ByteTextDecoder.decodeBytes(new byte[]{}, 123))
                .append(body.toString())
                .toString();
        Log.i(StringDecoder.decode(new byte[]{}, 74), msg);
        return HttpClientManager.getInstance().postStringBody(url, body);
    }

    private void initServices() {
        HttpClientManager.getInstance();
    }

    /**
     * Returns url unchanged when params is null. The first entry uses one separator only if url
     * does not already contain it, and only that branch clears first. If url already contains that
     * separator, every entry takes the second separator and joiner. Entries follow the map's own
     * iteration order.
     */
    public static String appendQueryParams(String url, Map<String, String> params) {
        if (params == null) return url;
        StringBuilder sb = new StringBuilder(url);
        boolean first = true;
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (first && !url.contains(ByteTextDecoder.decodeBytes(new byte[]{}, 68))) {
                sb.append(ByteTextDecoder.decodeBytes(new byte[]{}, 68)).append(e.getKey()).append(StringDecoder.decode(new byte[]{}, 128)).append(e.getValue());
                first = false;
            } else {
                sb.append(StringDecoder.decode(new byte[]{}, 137)).append(e.getKey()).append(StringDecoder.decode(new byte[]{}, 53)).append(e.getValue());
            }
        }
        return sb.toString();
    }

    public void getAsync(final String url, final ResponseCallback callback) {
        // The wrapper only guards against a null callback; an empty string is passed as the
        // manager's last argument.
        HttpClientManager.getInstance().getAsyncTagged(url, null, new ResponseCallback() {
            @Override
            public void onResponse(RequestData RequestData) {
                if (callback != null) callback.onResponse(RequestData);
            }
        }, "");
    }

    public RequestData postText(String url, String text) {
        return executeRequest(url, RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 193)), text));
    }

    /**
     * Serializes the map into a JSON object string and reuses postRaw, so JSON and raw posts share
     * one media type.
     */
    public RequestData postJson(String url, Map<String, String> jsonMap) {
        return postRaw(url, new JSONObject(jsonMap).toString());
    }

    public void getWithParamsAsync(String url, Map<String, String> params, ResponseCallback callback) {
        getAsync(appendQueryParams(url, params), callback);
    }

    public void postFormAsync(final String url, final Map<String, String> params, final ResponseCallback callback) {
        // the provider reference is null at this point
        BackgroundExecutor.ExecutorHolder.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Runs on an executor thread. The result is then handed to MainThreadRunner, so
                // the callback is not invoked from the worker thread.
                final RequestData RequestData = postForm(url, params);
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) callback.onResponse(RequestData);
                    }
                });
            }
        });
    }

    public RequestData postRaw(String url, String json) {
        return executeRequest(url, RequestBody.create(MediaType.parse(ByteTextDecoder.decodeBytes(new byte[]{}, 110)), json));
    }

    public void postRawAsync(final String url, final String json, final ResponseCallback callback) {
        // the provider reference is null at this point
        BackgroundExecutor.ExecutorHolder.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final RequestData RequestData = postRaw(url, json);
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) callback.onResponse(RequestData);
                    }
                });
            }
        });
    }

    public void requestTextAsync(String url, String text, final ResponseCallback callback) {
        HttpClientManager.getInstance().postAsyncText(url, text, new ResponseCallback() {
            @Override
            public void onResponse(RequestData RequestData) {
                if (callback != null) callback.onResponse(RequestData);
            }
        }, "");
    }

    public RequestData getWithParams(String url, Map<String, String> params) {
        try {
            // Any exception thrown here is swallowed, and a freshly constructed RequestData is
            // returned in its place.
            return HttpClientManager.getInstance().getStringWithParams(url, params);
        } catch (Exception e) {
            return new RequestData();
        }
    }

    public RequestData postForm(String url, Map<String, String> params) {
        Map<String, String> paramMap = params;
        // A null map is treated as empty, which gives a form body with no fields.
        if (paramMap == null) paramMap = new HashMap<String, String>();
        FormBody.Builder formBuilder = new FormBody.Builder();
        for (Map.Entry<String, String> e : paramMap.entrySet()) {
            String key = e.getKey();
            String value = e.getValue();
            // Entries with a null or empty key or value are dropped silently. For example, {a=1,
            // b=""} sends only a=1.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                formBuilder.add(key, value);
            }
        }
        // Sent directly to the manager, bypassing executeRequest and its logging.
        return HttpClientManager.getInstance().postStringBody(url, formBuilder.build());
    }

    public RequestData postBytes(String url, String body) {
        // getBytes() encodes with the platform default charset.
        return executeRequest(url, RequestBody.create(MediaType.parse(ByteTextDecoder.decodeBytes(new byte[]{}, 111)), body.getBytes()));
    }

    public RequestData get(String url) {
        // A null params map means the url is requested as given.
        return getWithParams(url, null);
    }

    public RequestConfig getRegistry() {
        return registry;
    }

    public void postJsonAsync(final String url, final Map<String, String> jsonMap, final ResponseCallback callback) {
        // the provider reference is null at this point
        BackgroundExecutor.ExecutorHolder.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final RequestData RequestData = postJson(url, jsonMap);
                MainThreadRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) callback.onResponse(RequestData);
                    }
                });
            }
        });
    }

    public Headers buildHeaders() {
        Headers.Builder b = new Headers.Builder();
        for (String k : registry.getHeaders().keySet()) {
            // Each value is cast to String, so a non-String value throws ClassCastException. add
            // appends rather than replaces, so duplicate names are kept.
            b.add(k, (String) registry.getHeaders().get(k));
        }
        // One fixed header is appended after all configured ones.
        b.add(StringDecoder.decode(new byte[]{}, 5), StringDecoder.decode(new byte[]{}, 5));
        return b.build();
    }

    /**
     * Receives the RequestData of a finished request. Every caller in this class checks the
     * callback for null before invoking it.
     */
    public interface ResponseCallback {
        void onResponse(RequestData RequestData);
    }
}
