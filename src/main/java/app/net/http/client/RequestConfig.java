/*
 * Holds the connect, write and read timeouts and the header map for an HTTP request. The timeout
 * setters return this so calls can be chained, while headers are added one at a time with
 * addHeader or replaced whole with setHeaders.
 */
package app.net.http.client;

import com.util.text.codec.StringDecoder;

import ad.text.codec.TextDecoder;
import ad.text.format.TextHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestConfig {
    public int connectTimeout;
    public int writeTimeout;
    public int readTimeout;
    public Map<String, String> headers;

    public void addHeader(String key, String value) {
        this.headers.put(key, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        // A null argument is ignored, so headers is never null after construction; a non-null map
        // is kept by reference, not copied.
        if (headers != null) {
            this.headers = headers;
        }
    }

    public RequestConfig() {
        // LinkedHashMap keeps headers in insertion order; adding an existing key again replaces
        // its value but keeps its first position.
        this.headers = new LinkedHashMap();
        // All three timeouts start at 60; no unit is fixed here.
        this.readTimeout = 60;
        this.writeTimeout = 60;
        this.connectTimeout = 60;
    }

    public RequestConfig connectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public String getHeader(String key) {
        return this.headers.get(key);
    }

    public RequestConfig readTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public RequestConfig writeTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
        return this;
    }

    @Override
    public String toString() {
        // Builds the text from decoded literal pieces interleaved with connectTimeout, headers and
        // readTimeout, then hands the builder, writeTimeout and a closing brace to TextHelper to
        // finish.
        return TextHelper.appendIntChar(new StringBuilder()
                .append(TextDecoder.decode(new byte[]{}, 144)).append(this.connectTimeout)
                .append(TextDecoder.decode(new byte[]{}, 51)).append(this.headers)
                .append(TextDecoder.decode(new byte[]{}, 199)).append(this.readTimeout)
                .append(StringDecoder.decode(new byte[]{}, 177)),
                this.writeTimeout, '}');
    }
}
