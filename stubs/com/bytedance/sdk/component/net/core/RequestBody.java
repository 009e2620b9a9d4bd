// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.core.RequestBody: a request body handed on to
// OkHttp; create(type, data, name, fileName) is a multipart form with the data as its one file part.
package com.bytedance.sdk.component.net.core;

public class RequestBody {
    private final okhttp3.RequestBody body;

    private RequestBody(okhttp3.RequestBody body) {
        this.body = body;
    }

    public static RequestBody create(MediaType type, byte[] data, String name, String fileName) {
        okhttp3.RequestBody file = okhttp3.RequestBody.create(data, type == null ? null : type.toOkHttp());
        return new RequestBody(new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart(name, fileName, file).build());
    }

    okhttp3.RequestBody toOkHttp() { return body; }
}
