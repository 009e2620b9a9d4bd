package com.bytedance.sdk.component.signing;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Tasks sort by priority, higher first; two of the same priority rank equal. */
public class TaskTest {

    private static Task task(int priority) {
        Task task = new Task("task") {
            @Override
            public void run() {
            }
        };
        task.setPriority(priority);
        return task;
    }

    @Test
    public void tasksOfTheSamePriorityCompareEqualBothWays() {
        Task first = task(5);
        Task second = task(5);

        assertEquals(0, first.compareTo(second));
        assertEquals(0, second.compareTo(first));
        assertEquals(-1, task(7).compareTo(first));
    }
}
