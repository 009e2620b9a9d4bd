package com.bytedance.sdk.component.fetch;

import static org.junit.Assert.assertArrayEquals;

import com.bytedance.sdk.component.client.HttpResponse;
import com.bytedance.sdk.component.http.core.Call;
import com.bytedance.sdk.component.http.core.HttpClient;
import com.bytedance.sdk.component.http.core.Request;
import com.bytedance.sdk.component.http.core.Response;
import com.bytedance.sdk.component.http.core.ResponseBody;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A download whose length the server does not declare (a chunked body) comes back whole. */
@RunWith(RobolectricTestRunner.class)
public class BytesRequestTest {
    @Test
    @SuppressWarnings("unchecked")
    public void readsABodyOfUnknownLength() {
        byte[] body = "{\"ok\":1}".getBytes();
        Response response = new Response() {
            @Override public boolean isSuccessful() { return true; }
            @Override public int code() { return 200; }
            @Override public <T> T requestTime() { return (T) Long.valueOf(1); }
            @Override public <T> T responseTime() { return (T) Long.valueOf(2); }
            @Override public ResponseBody body() {
                return new ResponseBody() {
                    @Override public long contentLength() { return -1; }
                    @Override public <T> T byteStream() { return (T) new ByteArrayInputStream(body); }
                };
            }
        };
        BytesRequest request = new BytesRequest(new HttpClient() {
            @Override public Call newCall(Request r) {
                return new Call() {
                    @Override public Response execute() { return response; }
                };
            }
        });
        request.setUrl("http://127.0.0.1/settings");

        HttpResponse answer = request.execute();

        assertArrayEquals(body, answer.getBodyBytes());
    }
}
