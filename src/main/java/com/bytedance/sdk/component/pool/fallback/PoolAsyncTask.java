/*
 * Lets an AsyncTask run on a shared FallbackExecutor instead of AsyncTask's default executors when
 * started through executeWithPool.
 */
package com.bytedance.sdk.component.pool.fallback;

import guard.runtime.strings.codec.text.TextDecoder;

import android.os.AsyncTask;

import com.bytedance.sdk.component.thread.NamedThreadFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

public abstract
class PoolAsyncTask<Params, Progress, Result>
        extends AsyncTask<Params, Progress, Result> {
    /**
     * With no core threads and a SynchronousQueue, each task needs its own thread, up to 20 at
     * once. Idle threads end after the keep-alive, which configureCoreThreads may raise from 3 ms
     * to 1 second.
     */
    public static Executor executor = new FallbackExecutor(0, 20, 3,
            TimeUnit.MILLISECONDS, new SynchronousQueue<Runnable>(),
            new NamedThreadFactory(
                    TextDecoder.decode(new byte[]{}, 94)));

    public AsyncTask<Params, Progress, Result> executeWithPool(
            Params... params) {
        return executeOnExecutor(executor, params);
    }
}
