// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.http.internal.NamedRunnable: a task that runs
// under its own thread name; only the members its callers use.
package com.bytedance.sdk.component.net.http.internal;

public abstract class NamedRunnable implements Runnable {
    private final String name;

    public NamedRunnable(String name) { this.name = name; }

    public abstract void execute();

    @Override
    public final void run() {
        Thread thread = Thread.currentThread();
        String old = thread.getName();
        thread.setName(name);
        try {
            execute();
        } finally {
            thread.setName(old);
        }
    }
}
