package com.bytedance.sdk.component.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.component.pool.fallback.FallbackExecutor;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** Replacing the SDK's pools shuts the old one down; trimming a pool's idle threads gives its keep-alive back after. */
public class ThreadPoolConfigTest {

    private static ThreadPoolExecutor plainPool() {
        return new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    @Test
    public void replacingTheCachedExecutorTwiceShutsDownTheOldOne() throws Exception {
        ThreadPoolExecutor first = plainPool();
        ThreadPoolExecutor second = plainPool();

        ThreadPoolConfig.INSTANCE.setCachedExecutor(first);
        ThreadPoolConfig.INSTANCE.setCachedExecutor(second);

        assertSame(second, ThreadPoolConfig.INSTANCE.getCachedExecutor());
        assertTrue(first.awaitTermination(5, TimeUnit.SECONDS));
    }

    @Test
    public void twoQuickCleanupsRestoreTheKeepAlive() throws Exception {
        FallbackExecutor pool = new FallbackExecutor(50, 50, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                Executors.defaultThreadFactory());
        pool.prestartAllCoreThreads();

        ThreadPoolCleaner.INSTANCE.cleanExecutor("first");
        ThreadPoolCleaner.INSTANCE.cleanExecutor("second");
        Thread.sleep(500);

        assertEquals(20, pool.getKeepAliveTime(TimeUnit.SECONDS));
        pool.shutdownNow();
    }
}
