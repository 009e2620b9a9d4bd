/*
 * Manages two shared execution paths. One is a single background HandlerThread whose Handler runs
 * posted Runnables one at a time, in order. The other is a lazily built thread pool that callers
 * may replace. Replacing the pool hands the old one to a task on the new pool, and that task waits
 * for the old pool to go idle before shutting it down.
 */
package com.bytedance.sdk.openadsdk.threads;

import android.os.Handler;
import android.os.HandlerThread;

import com.secure.strings.codec.StringDecoder;
import com.bytedance.sdk.openadsdk.api.ErrorReporter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadManager {
    private volatile ThreadPoolExecutor executor = null;
    private final Handler handler;
  private static volatile ThreadManager instance;

  private ThreadManager() {
    HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, 140));
    handlerThread.start();
    // The Handler is bound to the started thread's looper, so posted work runs on that thread and
    // not on the caller's.
    this.handler = new Handler(handlerThread.getLooper());
  }

  /**
   * Returns the same thread manager object for every call.
   */
  public static ThreadManager getInstance() {
    ThreadManager threadManager;
    if (instance != null) {
      return instance;
    }
    synchronized (ThreadManager.class) {
      if (instance == null) {
        instance = new ThreadManager();
      }
      threadManager = instance;
    }
    return threadManager;
  }

    public ExecutorService getExecutor() {
        if (executor == null) {
            // The pool has three core threads, no upper bound and a SynchronousQueue that holds
            // nothing. Each task goes to an idle thread or to a new one, and idle threads, core
            // ones included, end after 1000 ms.
            ThreadPoolExecutor threadPoolS = new ThreadPoolExecutor(3, Integer.MAX_VALUE, 1000L, TimeUnit.MILLISECONDS,
                    new SynchronousQueue<>());
            threadPoolS.allowCoreThreadTimeOut(true);
            executor = threadPoolS;
        }

        return executor;
    }

    public Handler getHandler() {
        return handler;
    }

    public void post(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        try {
            // Errors thrown while posting are reported instead of being passed to the caller.
            handler.post(runnable);
        } catch (Throwable th) {
            ErrorReporter.report(th);
        }
    }

    public void setExecutor(ThreadPoolExecutor threadPoolExecutor) {
        if (threadPoolExecutor == null) {
            return;
        }

        if (executor != null) {
            ErrorReporter.reportMessage(StringDecoder.decode(new byte[]{}, 178), StringDecoder.decode(new byte[]{}, 134));

            // The old pool is drained on a thread of the incoming pool, so this call returns
            // without waiting.
            shutdownGracefully(threadPoolExecutor, this.executor);
        }

        this.executor = threadPoolExecutor;
    }

    private void shutdownGracefully(ExecutorService thraedPool, final ThreadPoolExecutor oldExecutor) {
        thraedPool.execute(new Runnable() {
            @Override
            public void run() {
                if (oldExecutor != null) {
                    try {
                        // A 1 ms keep-alive lets the old pool's idle threads exit almost at once.
                        oldExecutor.setKeepAliveTime(1L, TimeUnit.MILLISECONDS);
                        oldExecutor.allowCoreThreadTimeOut(true);

                        // It polls every 100 ms, ignoring interrupts, until the old pool has
                        // nothing queued and no active tasks, then shuts it down.
                        do {
                            try {
                                Thread.sleep(100L);
                            } catch (InterruptedException ignored) {
                            }
                        } while (!(oldExecutor.getQueue().size() <= 0 && oldExecutor.getActiveCount() == 0));


                        oldExecutor.shutdown();
                    } catch (Throwable ignored) {

                    }
                }
            }
        });
    }
}
