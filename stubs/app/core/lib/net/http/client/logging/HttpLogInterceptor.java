// Stand-in for the HTTP logging library that app.net.client.HttpClients names (served under no such name):
// an OkHttp interceptor that adds the given headers to each request and, when enabled, logs the request
// and the response (headers, and bodies at BODY) under their tags.
package app.core.lib.net.http.client.logging;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public final class HttpLogInterceptor implements Interceptor {
    private final Builder config;

    private HttpLogInterceptor(Builder config) {
        this.config = config;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : config.headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        Request request = builder.build();
        if (!config.enabled) {
            return chain.proceed(request);
        }
        StringBuilder sent = new StringBuilder().append(request.method()).append(' ').append(request.url())
                .append('\n').append(request.headers());
        if (config.level == LogLevel.BODY && request.body() != null) {
            Buffer body = new Buffer();
            request.body().writeTo(body);
            sent.append(body.readUtf8());
        }
        config.logger.log(config.priority, config.requestTag, sent.toString());
        Response response = chain.proceed(request);
        StringBuilder received = new StringBuilder().append(response.code()).append(' ').append(response.request().url())
                .append('\n').append(response.headers());
        if (config.level == LogLevel.BODY) {
            received.append(response.peekBody(Long.MAX_VALUE).string());
        }
        config.logger.log(config.priority, config.responseTag, received.toString());
        return response;
    }

    public static final class Builder {
        private boolean enabled;
        private LogLevel level;
        private int priority;
        private HttpLogger logger = new HttpLogger();
        private String requestTag;
        private String responseTag;
        private final Map<String, String> headers = new LinkedHashMap<>();

        public Builder enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder level(LogLevel level) {
            this.level = level;
            return this;
        }

        public Builder logPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder logger(HttpLogger logger) {
            this.logger = logger;
            return this;
        }

        public Builder requestTag(String tag) {
            requestTag = tag;
            return this;
        }

        public Builder responseTag(String tag) {
            responseTag = tag;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public HttpLogInterceptor build() {
            return new HttpLogInterceptor(this);
        }
    }
}
