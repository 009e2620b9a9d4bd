/*
 * Holds the process-wide thread pool settings and lazily builds three executors from them: a core
 * pool, a cached pool on a priority queue, and a single-thread scheduler that other classes use
 * for delayed work. Each getter creates its executor once under this object's lock, with volatile
 * fields allowing double-checked reads. getExecutor hands out the core or the cached pool
 * depending on useCoreExecutor. Setters for size, thread count and keep-alive push new values into
 * live pools, creating them if needed. Setters that swap a pool retire the old one through
 * ThreadUtils.shutdownAsync.
 */
package com.bytedance.sdk.component.thread;

import text.codec.runtime.strings.decode.DecodeUtils;

import com.text.cipher.util.StringDecoder;
import com.bytedance.sdk.component.pool.CachedPoolExecutor;
import com.bytedance.sdk.component.pool.ElasticPoolExecutor;
import com.bytedance.sdk.component.thread.fallback.FallbackHandler;
import com.bytedance.sdk.component.thread.task.TaskTracker;
import com.bytedance.sdk.component.thread.naming.NameFormatter;
import com.bytedance.sdk.component.thread.task.ThreadMonitor;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolConfig {
  public static final int cpuCount = MonitoredThread.processorCount;
  /**
   * Declared after cpuCount, so static initialisation has already set cpuCount when this instance
   * computes maxPoolSize.
   */
  public static final ThreadPoolConfig INSTANCE = new ThreadPoolConfig();
  public volatile boolean enabled = true;

  /**
   * In milliseconds and used for the core pool; the cached pool uses cachedKeepAlive, also in
   * milliseconds.
   */
  private long keepAliveTime = 5 * 1000L;
  private long cachedKeepAlive = 20 * 1000L;
  private volatile boolean tracking = true;
  private boolean privateMode = true;
  private long fastDelay = 100L;
  private long longDelay = 50L;
  private long pollDelay = 1 * 1000L;
  private long retryDelay = 3 * 1000L;
  private int flags;
  private boolean debug;
  private boolean flag = false;

  private volatile boolean active = true;
  private boolean strict = true;
  private boolean pending = true;
  private volatile boolean coreEnabled = true;
  private volatile boolean coreTimeout = true;
  private volatile boolean disabled;
  private volatile boolean useCoreExecutor;
  private volatile ScheduledExecutorService scheduledExecutor;
  private volatile ThreadPoolExecutor coreExecutor;
  private ThreadMonitor monitor;
  private volatile boolean monitoring;
  private TaskTracker taskTracker;
  private volatile ThreadPoolExecutor cachedExecutor;
  /**
   * Capped at four: 8 processors give 4, and 2 processors give 2.
   */
  private int maxPoolSize = Math.min(cpuCount, 4);
  private int maxThreads = 50;
  private volatile NameFormatter nameFormatter;

  private ThreadPoolConfig() {
  }

  public ThreadPoolExecutor getCoreExecutor() {
    if (this.coreExecutor == null) {
      synchronized (this) {
        if (this.coreExecutor == null) {
          // Core threads are plain Threads at priority 10, not ProxyThreads.
          this.coreExecutor = new CachedPoolExecutor(
              maxPoolSize,
              maxThreads,
              keepAliveTime,
              TimeUnit.MILLISECONDS,
              new NamedThreadFactory(
                  10,
                  DecodeUtils.decode(new byte[]{}, 15)
              ) {
                @Override
                public Thread createThread(ThreadGroup group, Runnable target, String name) {
                  return new Thread(group, target, name);
                }
              }
          );
          // coreTimeout is read only when the pool is built; later changes go through
          // setCoreTimeout. ThreadPoolExecutor throws if keep-alive is not positive, and the pool
          // then simply keeps its core threads.
          if (coreTimeout) {
            try {
              coreExecutor.allowCoreThreadTimeOut(true);
            } catch (Throwable e) {
              // ignore
            }
          }
        }
      }
    }
    return coreExecutor;
  }


  public boolean isEnabled() {
    return enabled;
  }


  public boolean isMonitoring() {
    return monitoring;
  }

  public int getMaxPoolSize() {
    return maxPoolSize;
  }

  public int getMaxThreads() {
    return maxThreads;
  }

  public boolean isDisabled() {
    return disabled;
  }

  public long getLongDelay() {
    return longDelay;
  }



  public ThreadMonitor getMonitor() {
    return monitor;
  }


  public ScheduledExecutorService getScheduledExecutor() {
    if (this.scheduledExecutor == null) {
      synchronized (this) {
        if (this.scheduledExecutor == null) {
          this.scheduledExecutor =
              new ScheduledThreadPoolExecutor(
                  1,
                  new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                      // The thread name is chosen from the debug flag each time the scheduler
                      // makes a thread; rejected tasks go to FallbackHandler.handler.
                      return new Thread(
                          r,
                          ThreadPoolConfig.INSTANCE.isDebug()
                              ? DecodeUtils.decode(new byte[]{}, 141)
                              : StringDecoder.decrypt(new byte[]{}, 130));
                    }
                  },
                  FallbackHandler.handler);
        }
      }
    }
    return scheduledExecutor;
  }


  public ThreadPoolExecutor getExecutor() {
    // The flag is read on every call, so switching it affects later callers only; tasks already in
    // the other pool stay there.
    if (useCoreExecutor) {
      return getCoreExecutor();
    } else {
      return getCachedExecutor();
    }
  }


  public boolean canUseCoreExecutor() {
    return coreEnabled && MonitoredThread.isEnabled();
  }

  public long getFastDelay() {
    return fastDelay;
  }

  public void setFastDelay(long fastDelay) {
    this.fastDelay = fastDelay;
  }

  public NameFormatter getNameFormatter() {
    return nameFormatter;
  }

  public void setNameFormatter(NameFormatter nameFormatter) {
    this.nameFormatter = nameFormatter;
  }

  public boolean hasFlags(final int flags) {
    // True only when every bit of the mask is set: with flags 0b101, a mask of 0b100 passes, 0b110
    // fails, and 0 always passes.
    return (this.flags & flags) == flags;
  }

  public boolean isFlag() {
    return flag;
  }

  public long getRetryDelay() {
    return retryDelay;
  }

  public TaskTracker getTaskTracker() {
    if (taskTracker == null) {
      taskTracker = new TaskTracker();
    }
    return taskTracker;
  }


  public ThreadPoolExecutor getCachedExecutor() {
    if (this.cachedExecutor == null) {
      synchronized (this) {
        if (this.cachedExecutor == null) {
          this.cachedExecutor =
              new ElasticPoolExecutor(
                  maxPoolSize,
                  maxThreads,
                  cachedKeepAlive,
                  TimeUnit.MILLISECONDS,
                  new PriorityBlockingQueue(),
                  new NamedThreadFactory(10, StringDecoder.decrypt(new byte[]{}, 143)) {
                    @Override
                    public Thread createThread(ThreadGroup group, Runnable target, String name) {
                      return new Thread(group, target, name);
                    }
                  });
        }
      }
    }
    return cachedExecutor;
  }

  public boolean isDebug() {
    return debug;
  }

  public long getPollDelay() {
    return pollDelay;
  }

  /**
   * = 设置是否使用自定义的核心线程池
   */
  public void setUseCoreExecutor(boolean useCoreExecutor) {
    this.useCoreExecutor = useCoreExecutor;
  }

  /**
   * = 设置核心线程池是否允许核心线程闲置销毁
   */
  public void setCoreTimeout(boolean timeout) {
    // Ignored once disabled. Otherwise the value applies to a live core pool at once and is stored
    // for a pool built later.
    if (disabled) {
      return;
    }
    if (coreExecutor != null) {
      coreExecutor.allowCoreThreadTimeOut(timeout);
    }
    this.coreTimeout = timeout;
  }

  /**
   * = 设置线程池功能是否可用
   */
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * = 设置是否为调试模式
   */
  public void setDebug(boolean debug) {
    this.debug = debug;
  }

  public boolean isStrict() {
    return strict;
  }

  public void setFlags(int flags) {
    this.flags = flags;
  }

  public void setTracking(boolean tracking) {
    this.tracking = tracking;
  }

  /**
   * = 设置线程池的核心线程数
   */
  public void setPoolSize(int poolSize) {
    // Creates both pools here if they are absent. ThreadPoolExecutor rejects a core size above its
    // current maximum, so when raising both values, call setMaxThreads first.
    this.maxPoolSize = poolSize;
    getCachedExecutor().setCorePoolSize(poolSize);
    getCoreExecutor().setCorePoolSize(poolSize);
  }

  /**
   * = 设置线程池最大线程数
   */
  public void setMaxThreads(int maxThreads) {
    // ThreadPoolExecutor rejects a maximum below 1 or below the current core size.
    this.maxThreads = maxThreads;
    getCachedExecutor().setMaximumPoolSize(maxThreads);
    getCoreExecutor().setMaximumPoolSize(maxThreads);
  }

  /**
   * = 设置当前任务是否为严格模式
   */
  public void setStrict(boolean strict) {
    this.strict = strict;
  }

  public boolean isPrivate() {
    return privateMode;
  }

  public void setCachedExecutor(ThreadPoolExecutor executor) {
    if (executor == null) {
      return;
    }
    ThreadPoolExecutor old = this.cachedExecutor;
    this.cachedExecutor = executor;
    // Setting the same instance again does nothing. Otherwise the old pool's task is cancelled if
    // it is elastic. Its queued work is then drained by a task running on the new pool before the
    // old pool shuts down.
    if (old != null && old != executor) {
      if (old instanceof ElasticPoolExecutor) {
        ((ElasticPoolExecutor) old).cancelTask();
      }
      ThreadUtils.shutdownAsync(executor, old);
    }
  }

  public void setDisabled(boolean disabled) {
    if (disabled) {
      // This must run before disabled is stored, since setCoreTimeout returns early once disabled
      // is true. Clearing the flag later does not switch core time-out or MonitoredThread back on.
      setCoreTimeout(false);
      MonitoredThread.setEnabled(false);
    }
    this.disabled = disabled;
  }

  public void setPrivate(boolean privateMode) {
    this.privateMode = privateMode;
  }

  public void setMonitor(ThreadMonitor monitor) {
    this.monitor = monitor;
  }

  public void setPollDelay(long pollDelay) {
    this.pollDelay = pollDelay;
  }

  public void setRetryDelay(long retryDelay) {
    this.retryDelay = retryDelay;
  }

  public void setCoreExecutor(ThreadPoolExecutor executor) {
    if (executor == null) {
      return;
    }
    ThreadPoolExecutor old = this.coreExecutor;
    this.coreExecutor = executor;
    if (old != null && old != executor) {
      // The old pool's drain runs as a task on the new core pool.
      ThreadUtils.shutdownAsync(executor, old);
    }
  }

  public void setFlag(boolean flag) {
    this.flag = flag;
  }

  public void setLongDelay(long longDelay) {
    this.longDelay = longDelay;
  }

  public void setScheduledExecutor(ScheduledExecutorService executor) {
    if (executor == null) {
      return;
    }
    ScheduledExecutorService old = this.scheduledExecutor;
    this.scheduledExecutor = executor;
    if (old != null && old != executor) {
      // A task on the new scheduler shuts the old one down 5 s later; any failure is logged.
      this.scheduledExecutor.schedule(
          new Runnable() {
            @Override
            public void run() {
              try {
                old.shutdown();
              } catch (Exception e) {
                LogUtils.error(DecodeUtils.decode(new byte[]{}, 213), e);
              }
            }
          },
          5 * 1000L,
          TimeUnit.MILLISECONDS);
    }
  }

  public void setKeepAliveTime(long keepAliveTime) {
    this.keepAliveTime = keepAliveTime;
    // Applies to the core pool only, creating it if absent; the cached pool keeps cachedKeepAlive.
    getCoreExecutor().setKeepAliveTime(keepAliveTime, TimeUnit.MILLISECONDS);
  }

  // Called after each task the controlled pool takes; the given pieces keep no count of them.
  public void onTaskSubmitted() {
  }
}
