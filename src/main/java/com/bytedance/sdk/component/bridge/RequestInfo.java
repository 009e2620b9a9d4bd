/*
 * Immutable description of one bridge request. Builder collects the fields in any order and
 * produces type 1 instances, while create makes a record holding only url and type. isInvalid
 * accepts only type 1 records with a non-empty tag and method, so a record from create always
 * counts as invalid whatever type it was given. toString joins tag, method, url, id and payload
 * between decoded separators.
 */
package com.bytedance.sdk.component.bridge;

import strings.encoded.decoding.runtime.core.Decoder;
import ad.text.format.TextHelper;

import android.text.TextUtils;

import com.stringcodec.text.runtime.StringDecoder;

public class RequestInfo {
    public final String headers;
    public final String payload;
    public final String id;
    public final String tag;
    public final String method;
    public final String url;
    public final String extra;
    /**
     * Set to 1 by the builder path; create stores whatever value it is given.
     */
    public final int type;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        // headers, extra and type are left out of this text.
        StringBuilder builder = new StringBuilder(Decoder.decode(new byte[]{}, 33)).append(this.tag).append(Decoder.decode(new byte[]{}, 182)).append(this.method).append(Decoder.decode(new byte[]{}, 151)).append(this.url).append(StringDecoder.decode(new byte[]{}, 126)).append(this.id).append(Decoder.decode(new byte[]{}, 201)).append(this.payload);
        return TextHelper.appendBytesOnly(new byte[]{}, 178, builder);
    }

    /**
     * Everything except url and type stays null.
     */
    private RequestInfo(String url, int type) {
        this.payload = null;
        this.id = null;
        this.tag = null;
        this.method = null;
        this.url = url;
        this.extra = null;
        this.type = type;
        this.headers = null;
    }

    public static RequestInfo create(String url, int type) {
        return new RequestInfo(url, type);
    }

    /**
     * Example: tag "a" with method "b" from the builder is valid. A builder record with no method
     * is invalid. create(url, 1) is invalid because its tag is null.
     */
    public static boolean isInvalid(RequestInfo requestInfo) {
        return requestInfo == null || requestInfo.type != 1 || TextUtils.isEmpty(requestInfo.tag) || TextUtils.isEmpty(requestInfo.method);
    }

    /**
     * Reads through the static getters; type is fixed at 1 whatever the builder holds.
     */
    private RequestInfo(Builder builder) {
        this.payload = Builder.getPayload(builder);
        this.id = Builder.getId(builder);
        this.tag = Builder.getTag(builder);
        this.method = Builder.getMethod(builder);
        this.url = Builder.getUrl(builder);
        this.extra = Builder.getExtra(builder);
        this.type = 1;
        this.headers = Builder.getHeaders(builder);
    }

    /**
     * Fields default to null, setters may be called in any order or repeatedly with the last value
     * winning, and each build call makes a fresh RequestInfo from the current values.
     */
    public static final class Builder {
        private String extra;
        private String id;
        private String headers;
        private String method;
        private String payload;
        private String tag;
        private String url;

        private Builder() {
        }

        /**
         * These static accessors take the builder as an argument so the private RequestInfo
         * constructor can read its fields.
         */
        public static String getUrl(Builder builder) {
            return builder.url;
        }

        public static String getTag(Builder builder) {
            return builder.tag;
        }

        public static String getMethod(Builder builder) {
            return builder.method;
        }

        public static String getId(Builder builder) {
            return builder.id;
        }

        public static String getHeaders(Builder builder) {
            return builder.headers;
        }

        public static String getPayload(Builder builder) {
            return builder.payload;
        }

        public static String getExtra(Builder builder) {
            return builder.extra;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setMethod(String method) {
            this.method = method;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setHeaders(String headers) {
            this.headers = headers;
            return this;
        }

        public Builder setPayload(String payload) {
            this.payload = payload;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        /**
         * Performs no checks; use isInvalid on the result.
         */
        public RequestInfo build() {
            return new RequestInfo(this);
        }
    }
}
