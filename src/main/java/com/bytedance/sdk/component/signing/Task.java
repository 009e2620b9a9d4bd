/*
 * Base for named runnables that carry a priority and a generated id, and that sort from high
 * priority to low.
 */
package com.bytedance.sdk.component.signing;

import stringguard.runtime.codec.decoder.impl.StringDecoder;

import java.util.UUID;

public abstract class Task implements Comparable,Runnable  {
    private String taskId;
    private String name;
    private int priority=0;
    public Task(String name){
        // Every task starts at priority 5, replacing the field's initial 0.
        priority=5;
        // The id joins a random UUID, a decoded string and the nanosecond clock.
        taskId= UUID.randomUUID().toString()+ StringDecoder.decode(new byte[]{}, 253)+ System.nanoTime();
        this.name=name;
    }
    @Override
    public int compareTo(Object o) {
        // The cast throws ClassCastException when compared with a non-Task.
        return comparePriority((Task)o);
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    // higher priority sorts first
    public int comparePriority(Task t){
        // Priorities 8 and 3: the 8 task returns -1 and sorts first.
        if (getPriority()<t.getPriority()){
            return 1;
        }else if(getPriority()>t.getPriority()){
            return -1;
        }else{
            return 0;
        }
    }


}
