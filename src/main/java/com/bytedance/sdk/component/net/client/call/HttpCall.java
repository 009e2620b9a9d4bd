/*
 * Runs one HTTP request over HttpURLConnection, either on the caller's thread through execute or
 * on the dispatcher's pool through enqueue and the inner AsyncCall. Both paths set the executed
 * flag under the call's lock, so a call runs at most once, and both register with Dispatcher2 and
 * report back through finishSync or finishAsync. getResponse passes the request through the
 * client's interceptors, which end in one that calls executeRequest. executeRequest writes the
 * headers, timeouts and body, connects, and wraps the connection in an HttpResponse. A cancel flag
 * is checked before sending and again after the status arrives, and RequestMetrics collects timing
 * marks along the way.
 */
package com.bytedance.sdk.component.net.client.call;

import ad.text.format.TextHelper;
import strings.codec.decode.core.impl.Decoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.net.http.Call;
import com.bytedance.sdk.component.net.http.Callback;
import com.bytedance.sdk.component.net.http.Interceptor;
import com.bytedance.sdk.component.net.http.Request;
import com.bytedance.sdk.component.net.http.RequestBody;
import com.bytedance.sdk.component.net.http.Response;
import com.bytedance.sdk.component.net.http.internal.NamedRunnable;
import com.bytedance.sdk.component.net.http.internal.TextDigest;
import com.bytedance.sdk.component.network.core.RequestMetrics;
import com.bytedance.sdk.component.utils.LogUtils;
import com.text.codec.strings.StringDecoder;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public class HttpCall implements Call {
    /**
     * A digest of a random UUID. setupConnection puts it in a request property and
     * writeMultipartBody writes it into the body, so each call carries its own value.
     */
    public final String requestId;
    public Request originalRequest;
    public Dispatcher2 dispatcher;
    public RequestMetrics metrics;
    // 是否被执行
    private volatile boolean executed;
    private AtomicBoolean canceled = new AtomicBoolean(false);


    public HttpCall(Request request, Dispatcher2 dispatcher) {
        this.requestId = TextDigest.of(UUID.randomUUID().toString()).value();
        this.originalRequest = request;
        this.dispatcher = dispatcher;
        metrics = new RequestMetrics();
    }

    /**
     * 判断  HTTPURLConnection 是否能够支持 request body
     */
    private boolean isStringBody(RequestBody body) {
        // True only when the original request's method matches the decoded constant (ignoring
        // case), the body type is STRING, and the content is not empty.
        if (body == null) {
            return false;
        }

        if (originalRequest == null) {
            return false;
        }

        if (!Decoder.decode(new byte[]{}, 70).equalsIgnoreCase(originalRequest.method())) {
            return false;
        }
        if (body.type != RequestBody.Type.STRING) {
            return false;
        }

        return !TextUtils.isEmpty(body.content);
    }

    private boolean isBytesBody(RequestBody body) {
        if (body == null) {
            return false;
        }

        if (originalRequest == null) {
            return false;
        }

        if (!StringDecoder.decode(new byte[]{},143).equalsIgnoreCase(originalRequest.method())) {
            return false;
        }
        if (body.type != RequestBody.Type.BYTES) {
            return false;
        }

        // An empty byte array counts as no body, just like null.
        return body.bytes != null && body.bytes.length > 0;
    }

    private boolean isFileBody(RequestBody body) {
        if (body == null) {
            return false;
        }

        if (originalRequest == null) {
            return false;
        }

        if (!StringDecoder.decode(new byte[]{},116).equalsIgnoreCase(originalRequest.method())) {
            return false;
        }
        if (body.type != RequestBody.Type.FILE) {
            return false;
        }


        // A FILE body is judged by its loaded bytes, not by a path, so the file content must
        // already sit in body.bytes.
        return body.bytes != null && body.bytes.length > 0;
    }


    private boolean hasExtraHeader() {
        if (originalRequest.headers() == null) {
            return false;
        }

        // When the request carries the header named by this constant, executeRequest does not add
        // the body's content type.
        return originalRequest.headers().containsKey(Decoder.decode(new byte[]{}, 54));
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Returns a new, unexecuted call that shares the request and dispatcher but has its own
        // id, metrics and cancel flag.
        return copy();
    }

    public Call copy() {
        return new HttpCall(originalRequest, dispatcher);
    }

    @Override
    public boolean isCanceled() {
        return this.canceled.get();
    }

    @Override
    public void cancel() {
        // Only sets the flag; a connection already under way is not interrupted. The flag is read
        // before sending and after the response code arrives.
        this.canceled.set(true);
    }

    /**
     * 同步的Call方法
     * <p>
     * 执行过程中加锁，防止该Call同时执行
     * <p>
     * 然后判断应用层是否添加了拦截器，如果有直接执行，没有执行下一步
     */
    @Override
    public Response execute() throws IOException {
        // Checking and setting the flag under the lock means that, of two concurrent execute or
        // enqueue attempts, only one proceeds; the other gets IllegalStateException.
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{},50));
            }
            executed = true;
        }

        try {
            dispatcher.executed(this);

            // getResponse catches every failure and returns null, so network errors and
            // cancellation reach the caller as a null result, not as an exception.
            Response result = getResponse();

            return result;
        } finally {
            // The finally block removes the sync call from the dispatcher even when getResponse
            // throws.
            dispatcher.finishSync(this);
        }
    }

    /**
     * 异步的Call方法
     */
    @Override
    public void enqueue(Callback responseCallback) {
        try {
            synchronized (this) {
                if (executed) {
                    throw new IllegalStateException(StringDecoder.decode(new byte[]{},141));
                }
                executed = true;
            }

            // 把call加入dispatch，同时保持一份引用
            dispatcher.enqueue(new AsyncCall(responseCallback, this));
        } catch (Throwable throwable) {
            // Every failure here, including the IllegalStateException from a second enqueue, goes
            // to the callback as an IOException with the same message instead of being thrown.
            if (responseCallback != null) {
                responseCallback.onFailure(this, new IOException(throwable.getMessage()));
            }
        }
    }

    public Response getResponse() {
        // A call cancelled before it starts returns null without opening a connection.
        if (canceled.get()) {
            return null;
        }

        try {
            if (originalRequest.client != null && originalRequest.client.interceptors != null && originalRequest.client.interceptors.size() > 0) {
                // The list is copied, so adding the final interceptor leaves the client's own list
                // unchanged.
                List<Interceptor>
                        interceptors = new ArrayList<>(originalRequest.client.interceptors);

                // This interceptor is added last, so the chain ends by sending whatever request
                // the earlier interceptors passed on, which may differ from originalRequest.
                interceptors.add(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        return executeRequest(chain.request());
                    }
                });

                RealInterceptorChain chain = new RealInterceptorChain(interceptors, originalRequest);

                // Only the first interceptor is called directly; it receives the chain built over
                // the full list.
                return interceptors.get(0).intercept(chain);
            } else {
                return executeRequest(originalRequest);
            }
        } catch (Throwable ignored) {

        }

        // Null means cancelled or failed; AsyncCall turns it into onFailure.
        return null;
    }

    public Response executeRequest(Request request) throws IOException {
        try {
            if (metrics != null) {
                metrics.markRequestStart();
            }
            // Opening the connection only creates the object; the server is contacted at
            // getOutputStream or connect.
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url().toUrl().toString()).openConnection();

            if (request.headers() != null && request.headers().size() > 0) {
                // Each value of a multi-valued header is added on its own, so the values are sent
                // as repeated headers rather than joined.
                for (Map.Entry<String, List<String>> entry : request.headers().entrySet()) {
                    List<String> values = entry.getValue();
                    for (String value : values) {
                        connection.addRequestProperty(entry.getKey(), value);
                    }
                }
            }

            if ( request.client != null) {
                if (request.client.connectTimeUnit != null) {
                    // The timeout is converted to milliseconds and cast to int, for example 30
                    // SECONDS gives 30000. It is set only when its unit is non-null.
                    connection.setConnectTimeout((int) request.client.connectTimeUnit.toMillis(request.client.connectTimeout));
                }
                if (request.client.readTimeUnit != null) {
                    connection.setReadTimeout((int) request.client.readTimeUnit.toMillis(request.client.readTimeout));
                }
            }

            if (request.body() == null) {
                // Without a body, the method is fixed to this constant and request.method() is
                // ignored.
                connection.setRequestMethod(StringDecoder.decode(new byte[]{},129));
            } else {
                if (!hasExtraHeader()) {
                    if (request.body().contentType != null) {
                        connection.addRequestProperty(Decoder.decode(new byte[]{}, 120), request.body().contentType.toString());
                    }
                }
                connection.setRequestMethod(request.method());

                // Output must be enabled and request properties set before getOutputStream is
                // called below, because HttpURLConnection rejects such changes once it is
                // connected.
                if (isFileBody(request.body())) {
                    setupConnection(connection);
                }
                // The body is written only when the method matches this constant; otherwise the
                // body only sets the content type and the method.
                if (StringDecoder.decode(new byte[]{},55).equalsIgnoreCase(request.method())) {

                    OutputStream requestBodyStream = connection.getOutputStream();

                    // The branches are tried in order string, file, then bytes; a body that
                    // matches none still opens and closes an empty output stream.
                    if (isStringBody(request.body())) {
                        requestBodyStream.write(request.body().content.getBytes());
                    } else if (isFileBody(request.body())) {
                        writeMultipartBody(request.body().bytes, requestBodyStream, request.body().mime(), request.body().fileName());
                    } else if (isBytesBody(request.body())) {
                        requestBodyStream.write(request.body().bytes);
                    }

                    requestBodyStream.flush();
                    requestBodyStream.close();
                }
            }

            // If getOutputStream already connected, this call has no further effect.
            connection.connect();
            long sentAtMillis = System.currentTimeMillis();

            if (metrics != null) {
                metrics.markConnected();
                metrics.setSendTime(sentAtMillis);
            }

            // Reading the status waits for the response; the value is discarded here and read
            // again later by HttpResponse.code().
            connection.getResponseCode();

            long receivedResponseAtMillis = System.currentTimeMillis();

            // Cancellation during the round trip is seen only at this point; the connection is
            // dropped and null is returned.
            if (canceled.get()) {
                connection.disconnect();
                return null;
            }

            HttpResponse httpResponse = new HttpResponse(connection, request);
            httpResponse.sentAtMillis = sentAtMillis;
            httpResponse.receivedAtMillis = receivedResponseAtMillis;
            if (metrics != null) {
                metrics.setReceiveTime(receivedResponseAtMillis);
            }
            httpResponse.metrics = metrics;

            return httpResponse;
        } catch (Exception e) {
            // Every failure is wrapped in an IOException whose cause is the original exception.
            throw new IOException(e);
        }

    }

    /**
     * Enables input and output and sets a request property made of a decoded prefix and requestId,
     * so the header matches the body that writeMultipartBody writes.
     */
    private void setupConnection(HttpURLConnection conn) {
        if (conn == null) {
            return;
        }

        conn.setDoOutput(true);
        conn.setDoInput(true);
        conn.setRequestProperty(Decoder.decode(new byte[]{}, 55),
                new StringBuilder(StringDecoder.decode(new byte[]{},5)).append(requestId).toString());
    }

    /**
     * Writes text built from decoded constants, requestId, the mime type, the file name and the
     * byte count, writes the raw bytes, then writes closing text that includes requestId. Null
     * bytes or a null stream write nothing.
     */
    private void writeMultipartBody(byte[] bytes, OutputStream outputStream, String mime, String fileName) throws IOException {
        if (bytes == null) {
            return;
        }

        if (outputStream == null) {
            return;
        }

        // The writer wraps the same stream that the raw bytes go to, using a decoded charset name.
        PrintWriter writer = new PrintWriter(new OutputStreamWriter(outputStream, StringDecoder.decode(new byte[]{},41)), true);
        writer.append(new StringBuilder(Decoder.decode(new byte[]{}, 133)).append(requestId).toString()).append(Decoder.decode(new byte[]{}, 152));
        StringBuilder format = new StringBuilder(StringDecoder.decode(new byte[]{},128));
        format.append(mime);
        TextHelper.appendBytesString(new byte[]{}, 241, format, fileName);
        writer.append(format.append(Decoder.decode(new byte[]{}, 72)).toString()).append(Decoder.decode(new byte[]{}, 103));
        writer.append(StringDecoder.decode(new byte[]{},34)).append(StringDecoder.decode(new byte[]{},139));
        writer.append(new StringBuilder(StringDecoder.decode(new byte[]{},30)).append(bytes.length).toString()).append(Decoder.decode(new byte[]{}, 73));
        writer.append(StringDecoder.decode(new byte[]{},12));
        // The flush must happen before the raw write, so that the buffered text reaches the stream
        // ahead of the bytes.
        writer.flush();

        outputStream.write(bytes);

        writer.append(Decoder.decode(new byte[]{}, 104));
        writer.append(new StringBuilder(Decoder.decode(new byte[]{}, 65)).append(requestId).append(StringDecoder.decode(new byte[]{},208)).toString()).append(Decoder.decode(new byte[]{}, 231));

        writer.flush();

        // Closing the writer also closes the request stream, which executeRequest then flushes and
        // closes again.
        writer.close();

    }

    /**
     * Runnable that Dispatcher2 submits to its pool. It runs the outer call's getResponse and
     * turns the outcome into one of the callback methods. When created by enqueue, its call field
     * and HttpCall.this are the same object.
     */
    public final class AsyncCall extends NamedRunnable {
        private final Callback responseCallback;
        private final HttpCall call;

        public AsyncCall(Callback responseCallback, HttpCall statHttpCall) {
            super(Decoder.decode(new byte[]{}, 237));
            this.responseCallback = responseCallback;
            this.call = statHttpCall;
        }

        /**
         * Called by Dispatcher2 under its lock when the call enters the running deque, before it
         * is submitted.
         */
        public void reportStart() {
            if (call != null) {
                if (call.metrics != null) {
                    call.metrics.markDispatched();
                }
            }
        }

        @Override
        public void execute() {
            try {
                try {
                    if (call != null) {
                        if (call.metrics != null) {
                            call.metrics.markExecuteStart();
                        }
                    }

                    // A null result, from cancellation or a caught failure, becomes onFailure with
                    // a decoded message.
                    Response response = getResponse();

                    if (response == null) {
                        responseCallback.onFailure(HttpCall.this, new IOException(Decoder.decode(new byte[]{}, 79)));
                    } else {
                        responseCallback.onResponse(HttpCall.this, response);
                    }
                } catch (Throwable e) {
                    // This catch also covers exceptions thrown by onResponse itself, so the
                    // callback can then also get onFailure.
                    if (e instanceof IOException) {
                        responseCallback.onFailure(HttpCall.this, (IOException) e);
                    } else {
                        responseCallback.onFailure(HttpCall.this, new IOException(e));
                    }
                }
            } finally {

                try {
                    // This runs in every case so that the dispatcher frees the slot and promotes
                    // waiting calls; any error from it is only logged.
                    call.dispatcher.finishAsync(this);
                } catch (Throwable e) {
                    LogUtils.logException(e);
                }

            }
        }
    }

}
