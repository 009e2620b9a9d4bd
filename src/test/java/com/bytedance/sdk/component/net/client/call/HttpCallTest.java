package com.bytedance.sdk.component.net.client.call;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.component.net.http.Request;
import com.bytedance.sdk.component.net.http.RequestBody;
import com.bytedance.sdk.component.net.http.Response;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;

/** A posted request goes out through the SDK's own connection call, queued on its dispatcher, and its answer comes back. */
@RunWith(RobolectricTestRunner.class)
public class HttpCallTest {
    @Test
    public void postReachesServerAndAnswerComesBack() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/report", exchange -> {
            byte[] body = exchange.getRequestMethod().getBytes();
            exchange.sendResponseHeaders(201, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Request request = new Request.Builder()
                    .url("http://127.0.0.1:" + server.getAddress().getPort() + "/report")
                    .post(RequestBody.create(null, "{}"))
                    .build();

            Response response = new HttpCall(request, new Dispatcher2()).execute();

            assertEquals(201, response.code());
            assertEquals("POST", new String(response.body().bytes()));
        } finally {
            server.stop(0);
        }
    }
}
