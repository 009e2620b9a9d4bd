package com.bytedance.sdk.component.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The controlled pool ends once shut down and its last worker finds no more work; a failing task still gives back its count. */
public class ControlledThreadPoolTest {

    @Test
    public void shutDownPoolTerminatesWhenTheLastWorkerFindsTheQueueEmpty() throws Exception {
        ControlledThreadPool pool = new ControlledThreadPool(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy(), null);
        PriorityTask task = new PriorityTask(new Runnable() {
            @Override
            public void run() {
            }
        }, pool);
        pool.execute(task);
        pool.shutdown();

        // the worker that ran the task asks the pool for more work
        pool.runQueuedTasks(task, true);

        assertTrue(pool.awaitTermination(1, TimeUnit.SECONDS));
    }

    @Test
    public void failingTaskStillLowersTheRunningCount() {
        PriorityTask task = new PriorityTask(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("task failed");
            }
        });
        task.setIdle(false);
        task.setState(2);
        int before = PriorityTask.runningCount.get();
        PriorityTask.runningCount.incrementAndGet();

        try {
            task.run();
            fail();
        } catch (IllegalStateException expected) {
        }

        assertEquals(before, PriorityTask.runningCount.get());
    }
}
