/*
 * Creates pool threads named from a prefix fixed at construction plus a running number, and lets
 * the shared config's name formatter rewrite each name. All threads from one factory share one
 * thread group made by that factory. Each thread is forced non-daemon and given the factory
 * priority, clamped into the platform range. Subclasses override createThread to pick the thread
 * class; the default builds a ProxyThread.
 */
package com.bytedance.sdk.component.thread;

import text.codec.runtime.strings.decode.DecodeUtils;

import com.text.cipher.util.StringDecoder;
import com.bytedance.sdk.component.pool.fallback.ProxyThread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

  private int priority;

  private final ThreadGroup group;
  /**
   * Starts at 1 and is read and bumped atomically, so concurrent newThread calls never share a
   * number.
   */
  private final AtomicInteger threadNumber = new AtomicInteger(1);
  public final String namePrefix;

  public NamedThreadFactory(String prefix) {
    this(5, prefix);
  }

  @Override
  public Thread newThread(Runnable r) {
    String name = namePrefix + DecodeUtils.decode(new byte[]{}, 240) + threadNumber.getAndIncrement();
    if (ThreadPoolConfig.INSTANCE.getNameFormatter() != null) {
      name = ThreadPoolConfig.INSTANCE.getNameFormatter().format(name);
    }
    final Thread t = createThread(this.group, r, name);
    if (t.isDaemon()) {
      t.setDaemon(false);
    }
    // The clamped value is stored back, so later threads reuse it: 15 becomes MAX_PRIORITY (10),
    // and 0 or -3 becomes MIN_PRIORITY (1).
    if (priority > Thread.MAX_PRIORITY) {
      priority = Thread.MAX_PRIORITY;
    } else if (priority <= 0) {
      priority = Thread.MIN_PRIORITY;
    }
    t.setPriority(this.priority);
    return t;
  }

  public Thread createThread(ThreadGroup group, Runnable target, String name) {
    return new ProxyThread(group, target, name);
  }

  public NamedThreadFactory(int priority, String prefix) {
    this.priority = priority;
    group = new ThreadGroup(StringDecoder.decrypt(new byte[]{}, 55) + prefix);
    // The debug flag is read once here, so changing it later does not rename threads from
    // factories that already exist.
    namePrefix =
        new StringBuilder(DecodeUtils.decode(new byte[]{}, 0))
            .append(ThreadPoolConfig.INSTANCE.isDebug() ?
                StringDecoder.decrypt(new byte[]{}, 58) : "")
            .append(prefix)
            .toString();
  }
}
