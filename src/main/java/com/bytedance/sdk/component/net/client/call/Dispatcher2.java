/*
 * Schedules asynchronous calls on an unbounded thread pool, caps how many of them run at once, and
 * records synchronous calls while they run. enqueue either starts a call at once or parks it in
 * the ready deque. finishAsync removes a finished call, and promoteCalls then moves ready calls
 * into the running deque until the cap is reached again. All three deques are guarded by this
 * object's monitor, which enqueue, executed and finish each take. Every async call must end with
 * finishAsync, or its slot is never freed and the waiting calls never start.
 */
package com.bytedance.sdk.component.net.client.call;

import com.bytedance.sdk.component.net.http.Dispatcher;
import com.bytedance.sdk.component.pool.fallback.FallbackExecutor;
import com.bytedance.sdk.component.pool.fallback.ProxyThread;
import com.text.codec.strings.StringDecoder;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class Dispatcher2 extends Dispatcher {
    // 准备好的请求，尚未执行
    private final Deque<HttpCall.AsyncCall> readyAsyncCalls = new ArrayDeque<>();
    // 正在执行的异步请求
    private final Deque<HttpCall.AsyncCall> runningAsyncCalls = new ArrayDeque<>();
    // 正在执行的同步请求
    private final Deque<HttpCall> runningSyncCalls = new ArrayDeque<>();
    /**
     * Cap on async calls that run at once, 64 by default. Changing it does not start waiting calls
     * by itself; they move only on the next finishAsync.
     */
    private AtomicInteger maxRequests = new AtomicInteger(64);
    private ExecutorService executorService;

    public Dispatcher2() {
        if (executorService == null) {
            // Core size 0, no upper bound and a SynchronousQueue, so each submission goes to an
            // idle thread or a new one, and idle threads end after 20 seconds. Concurrency is
            // therefore limited only by maxRequests.
            executorService = new FallbackExecutor(0, Integer.MAX_VALUE, 20L, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(), new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread result = new ProxyThread(runnable, StringDecoder.decode(new byte[]{},49));
                    // The threads are non-daemon and run at the highest priority, 10.
                    result.setDaemon(false);
                    result.setPriority(10);
                    return result;
                }
            });
        }
    }

    @Override
    public void setMaxRequests(int count) {
        this.maxRequests.set(count);
    }

    /**
     * 异步任务完毕后调用
     */
    public void finishAsync(HttpCall.AsyncCall call) {
        finish(runningAsyncCalls, call, true);
    }

    /**
     * 获取最大请求数目
     */
    @Override
    public int getMaxRequests() {
        return maxRequests.get();
    }

    /**
     * 不做任何处理
     */
    @Override
    public void setMaxRequestsPerHost(int maxRequests) {
    }

    /**
     * 同步任务完毕后调用
     */
    public void finishSync(HttpCall call) {
        finish(runningSyncCalls, call, false);
    }

    /**
     * 异步请求线程池
     */
    @Override
    public ExecutorService executorService() {
        return executorService;
    }

    /**
     * 添加请求到异步请求队列
     */
    public synchronized void enqueue(HttpCall.AsyncCall call) {
        try {
            // Example: with the cap at 64 and 64 calls already running, the 65th call goes to
            // readyAsyncCalls and waits for a finishAsync.
            if (runningAsyncCalls.size() < getMaxRequests()) {
                runningAsyncCalls.add(call);

                if (call != null) {
                    // Metrics are marked as dispatched before submission, while the dispatcher
                    // lock is still held.
                    call.reportStart();
                }

                executorService().submit(call);
            } else {
                // 到达最大请求，入队循环等待
                readyAsyncCalls.add(call);
            }
        } catch (Throwable ignored) { }
    }

    /**
     * 同步请求方法，方法内部无其他操作
     */
    public synchronized void executed(HttpCall call) {
        // Synchronous calls are only recorded here; they run on the caller's thread and never
        // count against maxRequests.
        runningSyncCalls.add(call);
    }

    /**
     * 从runningCalls中移除，必要情况下开始等待中的调用
     */
    private <T> void finish(Deque<T> calls, T call, boolean promoteCalls) {
        // Removal and promotion share one lock, so a freed slot cannot be filled twice by
        // concurrent finishes.
        synchronized (this) {
            calls.remove(call);
            // Only async finishes promote, because synchronous calls never occupy async slots.
            if (promoteCalls) {
                promoteCalls();
            }
        }
    }

    /**
     * 在未达到最大请求数的时候，将就绪的异步请求放入线程池中执行
     */
    private void promoteCalls() {
        // Example: the cap is 2, running holds {A,B} and ready holds {C,D}. A finishes, so running
        // becomes {B}; C moves in and running reaches 2, so the loop returns and D keeps waiting.
        if (runningAsyncCalls.size() >= getMaxRequests()) {
            // 运行队列已满
            return;
        }
        if (readyAsyncCalls.isEmpty()) {
            // 没有等待中的异步调用
            return;
        }

        for (Iterator<HttpCall.AsyncCall> i = readyAsyncCalls.iterator(); i.hasNext(); ) {
            HttpCall.AsyncCall call = i.next();
            // The call is removed through the iterator so the deque can be changed while it is
            // being walked.
            i.remove();
            // 从待执行队列中放入执行队列中
            runningAsyncCalls.add(call);
            if (call != null) {
                call.reportStart();
            }
            // 线程池执行Call
            executorService().submit(call);

            // 如果队列满了就退出
            if (runningAsyncCalls.size() >= getMaxRequests()) {
                return;
            }
        }
    }
}
