package com.bytedance.sdk.component.client.fetch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.bytedance.sdk.component.client.HttpResponse;
import com.bytedance.sdk.component.network.http.HttpClient;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;

/** A file download that the server refuses comes back as the server's answer, with no file kept. */
@RunWith(RobolectricTestRunner.class)
public class ResumableFileLoaderTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void refusedDownloadReportsServerCode() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            ResumableFileLoader loader = new ResumableFileLoader(new HttpClient());
            loader.initPaths(folder.getRoot().getPath(), "video.mp4");
            loader.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/video.mp4");

            HttpResponse response = loader.loadSync();

            assertEquals(404, response.code);
            assertFalse(response.isSuccessful());
            assertFalse(loader.cacheFile.exists());
        } finally {
            server.stop(0);
        }
    }
}
