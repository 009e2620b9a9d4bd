/*
 * Wraps another ThreadFactory, or a NamedThreadFactory when given null, and wraps each thread it
 * makes in a TrackedThread when ThreadPoolConfig has flags set for this pool's id.
 */
package com.bytedance.sdk.component.task;

import com.bytedance.sdk.component.thread.NamedThreadFactory;
import com.bytedance.sdk.component.thread.ThreadPoolConfig;

import java.util.concurrent.ThreadFactory;

import strings.runtime.codec.internal.impl.TextDecoder;

public class MonitoredThreadFactory implements ThreadFactory {
    private final ThreadFactory delegate;
    private final int poolId;

    public MonitoredThreadFactory(ThreadFactory delegate, int poolId) {
        if (delegate == null) {
            this.delegate = new NamedThreadFactory(TextDecoder.decode(new byte[]{}, 194));
        } else {
            this.delegate = delegate;
        }
        this.poolId = poolId;
    }

    public boolean shouldMonitor() {
        return ThreadPoolConfig.INSTANCE.hasFlags(this.poolId);
    }

    public final String getDelegateName() {
        return this.delegate.getClass().getName();
    }

    @Override // java.util.concurrent.ThreadFactory
    public Thread newThread(Runnable r) {
        // The flag is checked for every new thread, so a config change affects threads created
        // afterwards but not ones already made.
        Thread thread = this.delegate.newThread(r);
        if (shouldMonitor()) {
            return new TrackedThread(thread);
        }
        return thread;
    }
}
