package app.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ThreadUtilsTest {

    @Test
    public void runOnMainThreadRunsAtOnceOnMainAndPostsFromOtherThreads() throws Exception {
        AtomicBoolean inline = new AtomicBoolean();
        ThreadUtils.runOnMainThread(() -> inline.set(true));
        assertTrue(inline.get());

        AtomicBoolean posted = new AtomicBoolean();
        Thread[] ranOn = new Thread[1];
        Thread worker = new Thread(() -> ThreadUtils.runOnMainThread(() -> {
            posted.set(true);
            ranOn[0] = Thread.currentThread();
        }));
        worker.start();
        worker.join();
        assertFalse(posted.get());
        ShadowLooper.idleMainLooper();
        assertTrue(posted.get());
        assertEquals(Looper.getMainLooper().getThread(), ranOn[0]);
    }

    @Test
    public void afterExecuteTakesACancelledTaskAsNoFailure() {
        FutureTask<Void> task = new FutureTask<>(() -> null);
        task.cancel(false);
        ((ThreadUtils.RethrowingExecutor) ThreadUtils.executor).afterExecute(task, null);
    }
}
