/*
 * Acts as an executor that keeps the bookkeeping of a ThreadPoolExecutor but starts no threads of
 * its own: each admitted task is wrapped in a PriorityTask and either handed to a shared core
 * executor from ThreadPoolConfig or held in the work queue. The worker count packed in ctl counts
 * admitted chains running on that delegate rather than threads. runQueuedTasks takes a finished
 * task and either runs more queued tasks on the calling thread or passes the next one to the
 * delegate, and drops the count once the queue is empty. Shutdown moves the packed run state
 * forward, and tryTerminate finishes termination and wakes awaitTermination once the count reaches
 * zero.
 */
package com.bytedance.sdk.component.task;

import stringguard.runtime.concat.text.codec.StringAppender;
import stringguard.runtime.decode.text.codec.Decoder;

import com.textguard.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.thread.ManagedExecutorService;
import com.bytedance.sdk.component.thread.ThreadPoolConfig;
import com.bytedance.sdk.component.thread.util.ThreadStatus;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class ControlledThreadPool implements ManagedExecutorService {
   /**
    * Delegate executor that admitted tasks run on; it is filled on first use by getDelegate and
    * then kept.
    */
   private ThreadPoolExecutor container;
   private volatile int corePoolSize;
   private boolean coreThreadTimeOut;
   // high three bits hold the run state, the low 29 bits the worker count
   private final AtomicInteger ctl;
   /**
    * Keep-alive time held in nanoseconds and converted back to the caller's unit by
    * getKeepAliveTime.
    */
   private volatile long keepAliveNanos;
   /**
    * Highest worker count seen, updated only under mainLock in addWorker.
    */
   private int largestPoolSize;
   /**
    * Held for run-state changes in shutdown and shutdownNow, for admitting a worker, and for the
    * final termination step; termination is its condition and is signalled once the pool is
    * terminated.
    */
   private final ReentrantLock mainLock;
   private volatile int maximumPoolSize;
   /**
    * Passed as the executor argument to the rejected handler; the constructor does not check it
    * for null.
    */
   private final ThreadPoolExecutor owner;
   private volatile RejectedExecutionHandler rejectedHandler;
   private final Condition termination;
   private volatile ThreadFactory threadFactory;
   private final BlockingQueue<Runnable> workQueue;

   public ControlledThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler, ThreadPoolExecutor owner) {
      // Starts in the running state, the only negative run state, with zero workers.
      this.ctl = new AtomicInteger(ctlOf(-536870912, 0));
      this.mainLock = new ReentrantLock();
      this.termination = this.mainLock.newCondition();
      if (corePoolSize < 0 || maximumPoolSize <= 0 || maximumPoolSize < corePoolSize || keepAliveTime < 0L) {
         throw new IllegalArgumentException();
      } else if (workQueue == null || threadFactory == null || handler == null) {
         // Throwing null raises a NullPointerException, so a missing queue, factory or handler
         // fails the same way requireNonNull would.
         throw null;
      } else {
         this.corePoolSize = corePoolSize;
         this.maximumPoolSize = maximumPoolSize;
         this.workQueue = workQueue;
         this.keepAliveNanos = unit.toNanos(keepAliveTime);
         this.threadFactory = threadFactory;
         this.rejectedHandler = handler;
         this.owner = owner;
      }
   }

   /**
    * Single compare-and-set; callers pass the value they just read, so a failure means another
    * thread changed ctl in between.
    */
   private boolean tryDecrementCount(int expect) {
      return this.ctl.compareAndSet(expect, expect - 1);
   }

   /**
    * Spins until the decrement lands. Because the count sits in the low bits, the caller must know
    * the count is above zero, or the borrow would change the run-state bits.
    */
   private void decrementWorkerCount() {
      while (!this.tryDecrementCount(this.ctl.get())) {
         ;
      }

   }

   private boolean tryIncrementCount(int expect) {
      return this.ctl.compareAndSet(expect, expect + 1);
   }

   /**
    * Decides whether a queued task may run inline after a task in the given state: state 1 always
    * may, state 2 only when ThreadStatus reports idle capacity, and any other state never may.
    */
   private boolean checkRunState(int state) {
      return state == 1 ? true : (state == 2 ? ThreadStatus.hasIdleCapacity() : false);
   }

   /**
    * Moves the run state forward only, keeping the worker count; for example, calling it with 0
    * while running with 3 workers leaves ctl at 3, and a later call with a lower target does
    * nothing.
    */
   private void advanceRunState(int targetState) {
      int current;
      do {
         current = this.ctl.get();
         if (runStateAtLeast(current, targetState)) {
            return;
         }
      } while (!this.ctl.compareAndSet(current, ctlOf(targetState, workerCountOf(current))));

   }

   @Override
   public void allowCoreThreadTimeOut(boolean value) {
      this.coreThreadTimeOut = value;
   }

   @Override
   public boolean allowsCoreThreadTimeOut() {
      return this.coreThreadTimeOut;
   }

   @Override
   public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
      // Waits under mainLock until ctl reaches the terminated value. awaitNanos returns the time
      // left, so each wakeup shrinks the budget; a timeout gives false and an interrupt is thrown
      // to the caller.
      long nanos = unit.toNanos(timeout);
      ReentrantLock lock = this.mainLock;
      lock.lock();

      boolean terminated;
      waiting: {
         try {
            while (!runStateAtLeast(this.ctl.get(), 1610612736)) {
               if (nanos <= 0L) {
                  terminated = false;
                  break waiting;
               }

               nanos = this.termination.awaitNanos(nanos);
            }

            terminated = true;
         } finally {
            lock.unlock();
         }

         return terminated;
      }

      return terminated;
   }

   @Override
   public void execute(Runnable runnable) {
      // A null task is dropped without error or rejection.
      if (runnable == null) {
         return;
      }
      PriorityTask task;
      // A task that is already a PriorityTask is reused and pointed at this pool instead of being
      // wrapped again.
      if (runnable instanceof PriorityTask) {
         task = (PriorityTask)runnable;
         task.setListener(this);
      } else {
         task = new PriorityTask(runnable, this);
      }

      this.enqueue(task);
   }

   @Override
   public void finalize() {
      // Shuts the pool down when it is garbage collected.
      this.shutdown();
   }

   @Override
   public int getActiveCount() {
      // Reports the number of admitted chains, which is not the number of threads busy on the
      // delegate.
      return workerCountOf(this.ctl.get());
   }

   @Override
   public long getCompletedTaskCount() {
      return 0L;
   }

   @Override
   public int getCorePoolSize() {
      return this.corePoolSize;
   }

   @Override
   public long getKeepAliveTime(TimeUnit unit) {
      return unit.convert(this.keepAliveNanos, TimeUnit.NANOSECONDS);
   }

   @Override
   public int getLargestPoolSize() {
      return 0;
   }

   @Override
   public int getMaximumPoolSize() {
      return this.maximumPoolSize;
   }

   @Override
   public int getPoolSize() {
      // Reports zero from the 1073741824 state on; below that it reports the packed count.
      return runStateAtLeast(this.ctl.get(), 1073741824) ? 0 : workerCountOf(this.ctl.get());
   }

   @Override
   public BlockingQueue<Runnable> getQueue() {
      return this.workQueue;
   }

   @Override
   public RejectedExecutionHandler getRejectedExecutionHandler() {
      return this.rejectedHandler;
   }

   @Override
   public long getTaskCount() {
      return 0L;
   }

   @Override
   public ThreadFactory getThreadFactory() {
      return this.threadFactory;
   }

   @Override
   public boolean isShutdown() {
      return !isRunning(this.ctl.get());
   }

   @Override
   public boolean isTerminated() {
      return runStateAtLeast(this.ctl.get(), 1610612736);
   }

   @Override
   public boolean isTerminating() {
      int c = this.ctl.get();
      // True between shutdown and full termination, meaning the state is 0 or 536870912.
      return !isRunning(c) && runStateLessThan(c, 1610612736);
   }

   @Override
   public int prestartAllCoreThreads() {
      return 0;
   }

   @Override
   public boolean prestartCoreThread() {
      return false;
   }

   @Override
   public void purge() {
      BlockingQueue<Runnable> queue = this.workQueue;

      try {
         // Cancelled futures in the queue are removed through the iterator first.
         Iterator<Runnable> iterator = queue.iterator();

         while (iterator.hasNext()) {
            Runnable runnable = iterator.next();
            if (runnable instanceof Future && ((Future)runnable).isCancelled()) {
               iterator.remove();
            }
         }
      } catch (ConcurrentModificationException e) {
         // If the queue's iterator fails on concurrent changes, a snapshot array is scanned
         // instead and each cancelled entry is removed by value.
         Object[] snapshot = queue.toArray();
         int length = snapshot.length;

         for (int i = 0; i < length; ++i) {
            Object element = snapshot[i];
            if (element instanceof Future && ((Future)element).isCancelled()) {
               queue.remove(element);
            }
         }
      }

      // Removing tasks may empty the queue during shutdown, which is one of the conditions
      // tryTerminate waits for.
      this.tryTerminate();
   }

   @Override
   public boolean remove(Runnable runnable) {
      boolean removed = this.workQueue.remove(runnable);
      this.tryTerminate();
      return removed;
   }

   public final void reject(Runnable runnable) {
      // The handler receives the owner executor, not this object, as its pool argument.
      this.rejectedHandler.rejectedExecution(runnable, this.owner);
   }

   @Override
   public void setCorePoolSize(int corePoolSize) {
   }

   @Override
   public void setKeepAliveTime(long time, TimeUnit unit) {
      if (time < 0L) {
         throw new IllegalArgumentException();
      } else if (time == 0L && this.allowsCoreThreadTimeOut()) {
         throw new IllegalArgumentException(Decoder.decode(new byte[0], 110));
      } else {
         this.keepAliveNanos = unit.toNanos(time);
      }
   }

   @Override
   public void setMaximumPoolSize(int maximumPoolSize) {
      if (maximumPoolSize <= 0 || maximumPoolSize < this.corePoolSize) {
         throw new IllegalArgumentException();
      } else {
         this.maximumPoolSize = maximumPoolSize;
         // The value read here is discarded, so changing the maximum does not start or stop any
         // work.
         this.ctl.get();
      }
   }

   @Override
   public void setRejectedExecutionHandler(RejectedExecutionHandler handler) {
      Objects.requireNonNull(handler);
      this.rejectedHandler = handler;
   }

   @Override
   public void setThreadFactory(ThreadFactory threadFactory) {
      Objects.requireNonNull(threadFactory);
      this.threadFactory = threadFactory;
   }

   @Override
   public void shutdown() {
      ReentrantLock lock = this.mainLock;
      lock.lock();

      try {
         // State 0 refuses new tasks in enqueue but leaves queued ones for runQueuedTasks to
         // finish.
         this.advanceRunState(0);
      } finally {
         lock.unlock();
      }

      this.tryTerminate();
   }

   @Override
   public List<Runnable> shutdownNow() {
      ReentrantLock lock = this.mainLock;
      lock.lock();

      List<Runnable> tasks;
      try {
         // State 536870912 makes runQueuedTasks stop polling, and draining under the same lock
         // returns every queued task to the caller.
         this.advanceRunState(536870912);
         tasks = this.drainQueue();
      } finally {
         lock.unlock();
      }

      this.tryTerminate();
      return tasks;
   }

   @Override
   public Future<?> submit(Runnable runnable) {
      if (runnable == null) {
         // A null task gives null instead of a Future; the same holds for the other two submit
         // overloads.
         return null;
      } else {
         FutureTask task = new FutureTask(runnable, null);
         this.execute(task);
         return task;
      }
   }

   @Override
   public String toString() {
      int c = this.ctl.get();
      String state;
      // Picks one of three labels: the running one for a negative ctl, the terminated one from
      // 1610612736 up, and a third for every state in between.
      if (runStateLessThan(c, 0)) {
         state = Decoder.decode(new byte[0], 16);
      } else if (runStateAtLeast(c, 1610612736)) {
         state = Decoder.decode(new byte[0], 97);
      } else {
         state = StringDecoder.decode(new byte[0], 26);
      }

      StringBuilder builder = new StringBuilder();
      builder.append(this.getClass().getSimpleName());
      builder.append(StringDecoder.decode(new byte[0], 44));
      builder.append(Integer.toHexString(this.hashCode()));
      StringAppender.appendDecoded(new byte[]{101}, 223, builder, state);
      builder.append(StringDecoder.decode(new byte[0], 212));
      builder.append(this.corePoolSize);
      builder.append(StringDecoder.decode(new byte[0], 75));
      builder.append(this.maximumPoolSize);
      builder.append(Decoder.decode(new byte[0], 182));
      builder.append(workerCountOf(c));
      builder.append(StringDecoder.decode(new byte[0], 43));
      builder.append(this.workQueue.size());
      return StringAppender.toDecodedString(new byte[0], 50, builder);
   }

   public ThreadPoolExecutor getDelegate() {
      // Reads the shared core executor once and then keeps using the cached reference.
      if (this.container == null) {
         this.container = ThreadPoolConfig.INSTANCE.getCoreExecutor();
      }

      return this.container;
   }

   /**
    * Undoes the count taken by a failed worker admission and checks whether the pool can now
    * terminate, all under mainLock.
    */
   private void releaseAndTerminate() {
      ReentrantLock lock = this.mainLock;
      lock.lock();

      try {
         this.decrementWorkerCount();
         this.tryTerminate();
      } finally {
         lock.unlock();
      }

   }

   private List<Runnable> drainQueue() {
      BlockingQueue<Runnable> queue = this.workQueue;
      ArrayList<Runnable> tasks = new ArrayList<>();
      // drainTo may leave entries behind for some queue types, so any leftovers are removed one by
      // one. Only those leftovers are unwrapped from PriorityTask to their inner task.
      queue.drainTo(tasks);
      if (!queue.isEmpty()) {
         Runnable[] remaining = this.workQueue.toArray(new Runnable[0]);
         int length = remaining.length;

         for (int i = 0; i < length; ++i) {
            Runnable runnable = remaining[i];
            if (queue.remove(runnable)) {
               if (runnable instanceof PriorityTask) {
                  tasks.add(((PriorityTask)runnable).task);
               } else {
                  tasks.add(runnable);
               }
            }
         }
      }

      return tasks;
   }

   /**
    * Follows the ThreadPoolExecutor order. With core 2 and max 4: at counts 0 and 1 a core worker
    * takes the task; at count 2 it is queued; if the queue is full, a non-core worker is tried up
    * to count 4, and after that the task is rejected. Every path ends with a submission notice to
    * ThreadPoolConfig.
    */
   private void enqueue(PriorityTask task) {
      int c = this.ctl.get();
      if (workerCountOf(c) < this.corePoolSize) {
         if (this.addWorker(task, true)) {
            ThreadPoolConfig.INSTANCE.onTaskSubmitted();
            return;
         }

         c = this.ctl.get();
      }

      // With no chain running, for example when corePoolSize is 0, a worker is started directly so
      // the task is not left in a queue nobody drains.
      if (workerCountOf(c) == 0) {
         if (this.addWorker(task, false)) {
            ThreadPoolConfig.INSTANCE.onTaskSubmitted();
            return;
         }

         c = this.ctl.get();
      }

      if (isRunning(c) && this.workQueue.offer(task)) {
         // Rechecks the state after queuing: if shutdown started meanwhile and the task can still
         // be taken back, it is rejected instead of left behind.
         if (!isRunning(this.ctl.get()) && this.remove(task)) {
            // The handler sees the caller's original runnable, not the PriorityTask wrapper.
            this.reject(task.getTask());
            ThreadPoolConfig.INSTANCE.onTaskSubmitted();
         } else {
            ThreadPoolConfig.INSTANCE.onTaskSubmitted();
         }
      } else if (workerCountOf(c) < this.maximumPoolSize && this.addWorker(task, false)) {
         ThreadPoolConfig.INSTANCE.onTaskSubmitted();
      } else {
         this.reject(task.getTask());
         ThreadPoolConfig.INSTANCE.onTaskSubmitted();
      }

   }

   @Override
   public <T> Future<T> submit(Runnable runnable, T result) {
      if (runnable == null) {
         return null;
      } else {
         FutureTask task = new FutureTask(runnable, result);
         this.execute(task);
         return task;
      }
   }

   @Override
   public <T> Future<T> submit(Callable<T> callable) {
      if (callable == null) {
         return null;
      } else {
         FutureTask task = new FutureTask(callable);
         this.execute(task);
         return task;
      }
   }

   /**
    * Counts a new worker only when the state and the core or maximum limit allow it, then hands
    * firstTask to the delegate executor.
    */
   private boolean addWorker(Runnable firstTask, boolean core) {
      while (true) {
         int c = this.ctl.get();
         int rs = runStateOf(c);
         boolean started = false;
         // Refuses when the state is not running, except in state 0 with no first task and a
         // non-empty queue.
         if (rs >= 0 && (rs != 0 || firstTask != null || this.workQueue.isEmpty())) {
            return false;
         }

         while (true) {
            int wc = workerCountOf(c);
            // 536870911 is the largest count the 29 low bits can hold.
            if (wc >= 536870911 || wc >= (core ? this.corePoolSize : this.maximumPoolSize)) {
               return false;
            }

            if (!this.tryIncrementCount(c)) {
               c = this.ctl.get();
               // retry the count update unless the run state changed meanwhile
               if (runStateOf(c) == rs) {
                  continue;
               }
               break;
            }

            try {
               ReentrantLock lock = this.mainLock;
               lock.lock();
               try {
                  int currentState = runStateOf(this.ctl.get());
                  // The state is checked again under the lock, because shutdown may have begun
                  // after the count was taken.
                  if (currentState < 0 || currentState == 0 && firstTask == null) {
                     this.getDelegate().execute(firstTask);
                     int poolSize = workerCountOf(this.ctl.get());
                     if (poolSize > this.largestPoolSize) {
                        this.largestPoolSize = poolSize;
                     }
                     started = true;
                  }
               } finally {
                  lock.unlock();
               }
            } catch (Throwable e) {
               this.releaseAndTerminate();
               throw e;
            }

            // A worker that was counted but not started gives its count back.
            if (!started) {
               this.releaseAndTerminate();
            }

            return started;
         }
      }
   }

   // runs queued tasks on the calling thread while their state allows it
   public void runQueuedTasks(Runnable finishedTask, boolean completed) {
      int c = this.ctl.get();
      // Tasks run inline inherit the finished task's state; a finished task that is not a
      // PriorityTask gives state 0, so its queued successor always goes to the delegate.
      int state = this.getTaskState(finishedTask);
      if (runStateLessThan(c, 536870912)) {
         while (true) {
            Runnable next = this.workQueue.poll();
            if (next == null) {
               // An empty queue ends this chain, so its count is dropped and termination is
               // checked.
               this.decrementWorkerCount();
               this.tryTerminate();
               break;
            }

            if (this.checkRunState(state) && next instanceof PriorityTask) {
               PriorityTask task = (PriorityTask)next;
               // The dequeued task takes the finished task's state and has its listener cleared
               // before it runs on this thread; the loop then polls again.
               task.markDequeued();
               task.setState(state);
               task.setListener((ControlledThreadPool)null);
               next.run();
               if (!runStateLessThan(c, 536870912)) {
                  this.tryTerminate();
                  break;
               }
               continue;
            }

            // A task that may not run inline goes to the delegate, and this chain's count is kept
            // for it.
            this.getDelegate().execute(next);
            break;
         }
      } else {
         this.tryTerminate();
      }

   }

   private int getTaskState(Runnable runnable) {
      return runnable instanceof PriorityTask ? ((PriorityTask)runnable).getState() : 0;
   }

   /**
    * Completes termination only when the state is 0 with an empty queue or is 536870912, and the
    * count is zero. It passes through 1073741824 to 1610612736 under mainLock and wakes every
    * awaitTermination caller.
    */
   public final void tryTerminate() {
      int c;
      while (true) {
         c = this.ctl.get();
         if (isRunning(c) || runStateAtLeast(c, 1073741824)) {
            return;
         }

         if (runStateOf(c) != 0 || this.workQueue.isEmpty()) {
            if (workerCountOf(c) != 0) {
               return;
            }

            ReentrantLock lock = this.mainLock;
            lock.lock();

            try {
               // A failed compare-and-set means ctl changed, so the loop reads it again and
               // repeats every check.
               if (!this.ctl.compareAndSet(c, ctlOf(1073741824, 0))) {
                  continue;
               }

               this.ctl.set(ctlOf(1610612736, 0));
               this.termination.signalAll();
            } finally {
               lock.unlock();
            }

            return;
         }
         break;
      }

   }

   private static boolean isRunning(int c) {
      // The running state is the only one with the sign bit set, so a negative ctl means running
      // whatever the count.
      return c < 0;
   }

   private static boolean runStateAtLeast(int c, int state) {
      // Comparing the whole ctl works because a count below 536870912 never reaches the next
      // state; state 0 with 5 workers is 5, still below 536870912.
      return c >= state;
   }

   private static int workerCountOf(int c) {
      // Keeps the low 29 bits, the worker count.
      return c & 536870911;
   }

   private static boolean runStateLessThan(int c, int state) {
      return c < state;
   }

   private static int runStateOf(int c) {
      // Keeps the high three bits, the run state.
      return c & -536870912;
   }

   private static int ctlOf(int runState, int workerCount) {
      // Combining by OR relies on the count fitting in the low 29 bits.
      return runState | workerCount;
   }

   // A task made for this pool tells it when it is made and when it starts; the given pieces keep no state for it.
   public void onTaskStateChanged(PriorityTask task, boolean start) {
   }
}
