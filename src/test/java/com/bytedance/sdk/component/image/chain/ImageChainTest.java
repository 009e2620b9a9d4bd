package com.bytedance.sdk.component.image.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bytedance.sdk.component.image.AdLoadResult;
import com.bytedance.sdk.component.image.CachePolicy;
import com.bytedance.sdk.component.image.RequestOptions;
import com.bytedance.sdk.component.image.ResultListener;
import com.bytedance.sdk.component.image.core.RequestContext;
import com.bytedance.sdk.component.image.core.RequestEngine;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The image chain loads an image from a local source, then from its memory cache; with nothing local it reports the failed fetch.
 * Of two requests for one image that arrive at once, only one is fetched.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageChainTest {

    private final List<Object> answers = new ArrayList<>();
    private final ResultListener listener = new ResultListener() {
        @Override
        public void onResult(AdLoadResult result) {
            answers.add(result.getData());
        }

        @Override
        public void onError(int code, String message, Throwable error) {
            answers.add(code);
        }
    };

    private void load(RequestEngine engine, String url) {
        new RequestContext(engine, url, 2, new RequestOptions(true, true, false, false), new CachePolicy(true, false), listener)
                .setStage(new ResolveHandler());
    }

    @Test
    public void loadsAnImageFromALocalSourceThenFromMemory() {
        Bitmap red = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        int[] reads = new int[1];
        RequestEngine engine = new RequestEngine();
        engine.getCacheSources().add(key -> {
            reads[0]++;
            return "local://logo".equals(key) ? png.toByteArray() : null;
        });

        load(engine, "local://logo");
        load(engine, "local://logo");

        assertEquals(2, answers.size());
        Bitmap first = (Bitmap) answers.get(0);
        assertEquals(3, first.getWidth());
        assertEquals(Color.RED, first.getPixel(1, 1));
        assertEquals(first, answers.get(1));
        assertEquals(1, reads[0]);
        assertTrue(engine.getPendingRequests().isEmpty());
    }

    @Test
    public void reportsTheFetchErrorWhenNoLocalSourceHoldsTheImage() {
        RequestEngine engine = new RequestEngine();

        load(engine, "http://localhost:1/none.png");

        assertEquals(1, answers.size());
        assertTrue(answers.get(0) instanceof Integer);
        assertNull(engine.getBitmapCache(null).get("http://localhost:1/none.png"));
    }

    @Test
    public void twoRequestsForOneImageAtOnceDispatchOnlyOne() throws Exception {
        CyclicBarrier bothStored = new CyclicBarrier(2);
        Map<String, List<RequestContext>> pending = new HashMap<String, List<RequestContext>>() {
            @Override
            public List<RequestContext> put(String key, List<RequestContext> list) {
                try {
                    bothStored.await(500, TimeUnit.MILLISECONDS); // the other request's lookup may run meanwhile
                } catch (Exception ignored) {
                }
                return super.put(key, list);
            }
        };
        RequestEngine engine = new RequestEngine() {
            @Override
            public Map<String, List<RequestContext>> getPendingRequests() {
                return pending;
            }
        };
        AtomicInteger dispatched = new AtomicInteger();
        Runnable request = () -> {
            RequestContext context = new RequestContext(engine, "http://localhost/a.png", 2, null, null, listener) {
                @Override
                public void moveTo(RequestStage stage) {
                    dispatched.incrementAndGet();
                }
            };
            context.setKey("http://localhost/a.png");
            new CoalescingHandler().handle(context);
        };
        Thread other = new Thread(request);
        other.start();
        request.run();
        other.join();

        assertEquals(1, dispatched.get());
        assertEquals(2, pending.get("http://localhost/a.png").size());
    }
}
