/*
 * A Thread whose start goes through a ThreadProxy when ThreadPoolConfig has flag 1 set, with
 * interrupt and isInterrupted then forwarded to that proxy. If starting fails with
 * OutOfMemoryError, it asks ThreadPoolCleaner to clean an executor and schedules a plain
 * Thread.start retry after the config's fast delay.
 */
package com.bytedance.sdk.component.pool.fallback;

import guard.runtime.strings.codec.text.TextDecoder;

import com.bytedance.sdk.component.thread.task.ThreadProxy;
import com.bytedance.sdk.component.thread.ThreadPoolCleaner;
import com.bytedance.sdk.component.thread.ThreadPoolConfig;

import java.util.concurrent.TimeUnit;

public class ProxyThread
        extends Thread {
    /**
     * Created lazily by start only when the proxy flag is on; while it is null, the interrupt
     * state is Thread's own.
     */
    private ThreadProxy proxy;

    public ProxyThread() {
        super();
    }

    public ProxyThread(Runnable target) {
        super(target);
    }

    public ProxyThread(String name) {
        super(name);
    }

    public ProxyThread(ThreadGroup group, Runnable target) {
        super(group, target);
    }

    public ProxyThread(ThreadGroup group, String name) {
        super(group, name);
    }

    public ProxyThread(Runnable target, String name) {
        super(target, name);
    }

    public ProxyThread(ThreadGroup group, Runnable target, String name) {
        super(group, target, name);
    }

    public ProxyThread(ThreadGroup group, Runnable target, String name,
                       long stackSize) {
        super(group, target, name, stackSize);
    }

    @Override
    public void interrupt() {
        if (proxy != null) {
            proxy.interrupt();
        } else {
            super.interrupt();
        }
    }

    public boolean isInterrupted() {
        if (proxy != null) {
            return proxy.isInterrupted();
        }
        return super.isInterrupted();
    }

    public boolean isProxyEnable() {
        return ThreadPoolConfig.INSTANCE.hasFlags(1);
    }

    /**
     * Synchronized so concurrent start calls create at most one proxy.
     */
    public synchronized void start() {
        try {
            if (!isProxyEnable()) {
                super.start();
            } else {
                if (proxy == null) {
                    proxy = new ThreadProxy(this);
                }
                proxy.start();
            }
        } catch (OutOfMemoryError memError) {
            ThreadPoolCleaner.INSTANCE.cleanExecutor(
                    TextDecoder.decode(new byte[]{}, 186));

            // retry starting the thread after a short delay
            ThreadPoolConfig config = ThreadPoolConfig.INSTANCE;
            // The retry calls Thread.start directly, bypassing the proxy even if the flag is on. A
            // failure there is held in the scheduled future and is not thrown to the caller of
            // start.
            config.getScheduledExecutor().schedule(new Runnable() {
                @Override
                public void run() {
                    ProxyThread.super.start();
                }
            }, config.getFastDelay(), TimeUnit.MILLISECONDS);
        }
    }
}
