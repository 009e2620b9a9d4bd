package imagecache.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ImageLoader2Test {
    @Test
    public void aDownloadedImageIsDecodedAndHandedToTheCallback() throws Exception {
        BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int x = 0; x < 300; x++) for (int y = 0; y < 200; y++) image.setRGB(x, y, random.nextInt());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream body = exchange.getResponseBody()) { body.write(png.toByteArray()); }
        });
        server.start();
        try {
            AtomicReference<Bitmap> loaded = new AtomicReference<>();
            AtomicReference<String> failed = new AtomicReference<>();
            ImageLoader2.getShared().loadImage(RuntimeEnvironment.getApplication(),
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/icon.png", new ImageLoader2.LoadCallback() {
                        @Override public void onLoadSuccess(String url, Bitmap bitmap) { loaded.set(bitmap); }
                        @Override public void onLoadFail(String path, String cause) { failed.set(cause); }
                    });
            for (int i = 0; i < 100 && loaded.get() == null && failed.get() == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(null, failed.get());
            assertNotNull(loaded.get());
            assertEquals(300, loaded.get().getWidth());
        } finally {
            server.stop(0);
        }
    }
}
