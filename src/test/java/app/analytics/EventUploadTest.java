package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ad.util.log.PrefsStore;
import app.analytics.core2.AnalyticsManager;
import app.crypto.aes.AppContextHolder;
import app.report.store.EventStore;

import com.app.text.codec.StringDecoder;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

// The batched uploader: tracked events wait in the event store and go, 30 at a time, to the report server
// that the server setting points at (a server of the test's own on this machine).
@RunWith(RobolectricTestRunner.class)
public class EventUploadTest {
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    @Test
    public void thirtyTrackedEventsAreUploadedAsOneBatch() throws Exception {
        BlockingQueue<String> bodies = new ArrayBlockingQueue<>(10);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/report", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                bodies.add(out.toString(StandardCharsets.UTF_8.name()));
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();

        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.init(app);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        PrefsStore.init2(app);
        PrefsStore.putString2(StringDecoder.decode(new byte[]{}, 2),
                "http://127.0.0.1:" + server.getAddress().getPort() + "/report");
        AnalyticsManager.getInstance().init(app);

        for (int i = 0; i < 29; i++) {
            AnalyticsManager.getInstance().trackEvent("event" + i, new HashMap<>());
        }
        assertEquals(29, EventStore.getInstance().countEvents());
        AnalyticsManager.getInstance().trackEvent("event29", new HashMap<>());

        String body = bodies.poll(10, TimeUnit.SECONDS);
        assertTrue("no upload", body != null);
        JSONArray batch = new JSONArray(body);
        assertEquals(30, batch.length());
        assertEquals("event0", batch.getJSONObject(0).getString("event"));
        for (int i = 0; i < 50 && EventStore.getInstance().countEvents() > 0; i++) Thread.sleep(100);
        assertEquals(0, EventStore.getInstance().countEvents());
    }
}
