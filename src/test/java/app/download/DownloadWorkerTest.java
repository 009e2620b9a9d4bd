package app.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.lib.strings.codec.core.StringCodec;
import com.secure.strings.runtime.StringDecoder;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import app.crypto.aes.AppContextHolder;
import app.download.worker.DownloadEvent;
import app.download.worker.DownloadManager2;
import app.download.worker.DownloadWorker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadWorkerTest {

    @Test
    public void theAnswerReachesTheTasksListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.init(app);
        WorkManagerImpl.setDelegate(null); // WorkManager outlives each test's application
        WorkManager.initialize(app, new Configuration.Builder().build());

        byte[] body = new byte[10000];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
        server.createContext("/file", exchange -> {
            asked.incrementAndGet();
            exchange.sendResponseHeaders(206, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String base = new File(app.getCacheDir(), "file").getPath();
            List<DownloadEvent> events = new ArrayList<>();
            DownloadManager2.getInstance(app).registerListener(7L, events::add);
            String link = "http://127.0.0.1:" + server.getAddress().getPort() + "/file";
            Data input = new Data.Builder()
                    .putString(StringCodec.decode(new byte[]{}, 45), link)
                    .putString(StringCodec.decode(new byte[]{}, 249), base)
                    .putBoolean(StringCodec.decode(new byte[]{}, 169), false)
                    .putInt(StringCodec.decode(new byte[]{}, 165), android.R.drawable.stat_sys_download)
                    .putInt(StringDecoder.decode(new byte[]{}, 27), 1)
                    .putLong(StringCodec.decode(new byte[]{}, 236), 7L)
                    .putBoolean(StringCodec.decode(new byte[]{}, 21), false)
                    .putString(StringCodec.decode(new byte[]{}, 119), "title")
                    .putString(StringDecoder.decode(new byte[]{}, 139), "text")
                    .build();
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DownloadWorker.class).setInputData(input).build();
            WorkManager.getInstance(app).enqueue(request);

            long deadline = System.currentTimeMillis() + 15000;
            WorkInfo info;
            do {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
                info = WorkManager.getInstance(app).getWorkInfoById(request.getId()).get();
            } while ((info == null || !info.getState().isFinished()) && System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();

            // the file's open mode and the notification service are hidden names: the run stops after the answer's first event
            assertEquals(1, asked.get());
            assertEquals(7L, events.get(0).getTaskId());
            assertEquals(DownloadEvent.STATE_IDLE, events.get(0).getState());
        } finally {
            server.stop(0);
            WorkManagerImpl.setDelegate(null);
        }
    }
}
