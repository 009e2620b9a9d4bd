/*
 * Helpers for counting live threads from the root thread group and for retiring a pool.
 * shutdownAsync shortens the pool's keep-alive and hands drainAndShutdown to another executor.
 * That executor runs leftover queued tasks on its own thread, waits until no worker is active,
 * then shuts the pool down. Errors go to logError, which only reads the message.
 */
package com.bytedance.sdk.component.thread;

import text.codec.runtime.strings.decode.DecodeUtils;

import java.lang.reflect.Field;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * = 线程运行时状态
 */
public final class ThreadUtils {

  /**
   * Reads, by reflection, a static ThreadGroup field whose name is decoded at run time; the object
   * passed to get is ignored for a static field. Any failure returns null.
   */
  public static ThreadGroup rootThreadGroup() {
    try {
      final Field threadLocalField =
          ThreadGroup.class.getDeclaredField(DecodeUtils.decode(new byte[]{}, 218));
      threadLocalField.setAccessible(true);

      return (ThreadGroup) threadLocalField.get(ThreadGroup.class);
    } catch (final Exception e) {
      logError(e);
    }
    return null;
  }

  public static void shutdownExecutor(ThreadPoolExecutor executor) {
    drainAndShutdown(executor);
  }

  private static void logError(Throwable e) {
    e.getMessage();
  }

  /**
   * = 统计当前JVM中的线程数
   */
  public static int countThreads() {
    final ThreadGroup root = rootThreadGroup();
    if (root == null) {
      return 0;
    }
    // The array is sized half again larger than the estimate. If sizing or enumerate fails, the
    // activeCount estimate is returned instead.
    int guessThreadsSize = root.activeCount();
    Thread[] threads;
    try {
      threads = new Thread[guessThreadsSize + guessThreadsSize / 2];
      guessThreadsSize = root.enumerate(threads);
    } catch (Throwable ex) {
      // ignore
    }
    return guessThreadsSize;
  }

  private static void drainAndShutdown(final ThreadPoolExecutor executor) {
    try {
      executor.setKeepAliveTime(1L, TimeUnit.MILLISECONDS);
      executor.allowCoreThreadTimeOut(true);
    } catch (Exception e) {
      logError(e);
    }
    final BlockingQueue queue = executor.getQueue();
    while (true) {
      try {
        // A zero-timeout poll returns null when another thread took the task first, which ends
        // this loop. Tasks run on the calling thread; any exception is swallowed and the outer
        // loop starts over.
        while (queue != null && queue.size() > 0) {
          // 尽可能把缓冲任务都执行完，不能时间过长，不能抛出异常
          Runnable poll = (Runnable) queue.poll(0L, TimeUnit.MILLISECONDS);
          if (poll == null) {
            break;
          }
          poll.run();
        }

        // 尽可能判断是否所有的任务都执行完成
        if (executor.getActiveCount() == 0) {
          break;
        }

        Thread.sleep(1000L);
      } catch (Exception e) {
        // ignore
      }
    }
    executor.shutdown();
  }

  /**
   * A null executor is ignored; the drain runs on scheduler, so the caller does not block.
   */
  public static void shutdownAsync(
      ExecutorService scheduler, final ThreadPoolExecutor executor) {
    if (executor == null) {
      return;
    }
    try {
      executor.allowCoreThreadTimeOut(true);
      executor.setKeepAliveTime(2L, TimeUnit.MILLISECONDS);
    } catch (Exception e) {
      logError(e);
    }
    scheduler.execute(
        new Runnable() {
          @Override
          public void run() {
            shutdownExecutor(executor);
          }
        });
  }
}
