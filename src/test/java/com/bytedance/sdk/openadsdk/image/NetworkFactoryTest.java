package com.bytedance.sdk.openadsdk.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.bytedance.sdk.component.imageloader.FetchRequest;
import com.bytedance.sdk.component.imageloader.LoaderConfig;
import com.bytedance.sdk.component.imageloader.http.FetchResult;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SDK's image loader fetches an image's bytes over its network fetcher (a server on this machine). */
@RunWith(RobolectricTestRunner.class)
public class NetworkFactoryTest {
    private static final byte[] IMAGE = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ad.png", exchange -> {
            exchange.sendResponseHeaders(200, IMAGE.length);
            exchange.getResponseBody().write(IMAGE);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void imageFetcherAnswersTheServedBytes() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        LoaderConfig config = NetworkFactory.createHttpClient();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad.png";
        FetchRequest request = new FetchRequest(url, true, true);

        FetchResult<?> result = config.networkFetcher.call(request);

        assertEquals(200, result.code);
        assertArrayEquals(IMAGE, (byte[]) result.data);
        assertEquals(3, request.getState());
        assertTrue(result.headers.containsValue(String.valueOf(IMAGE.length)));
    }
}
