// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.eventlog.api.Reporter: the worker behind an
// event-log session (com.bytedance.sdk.component.manager.TaskManager implements it). The session manager calls its
// members as submit and stop: those are report and flush.
package com.bytedance.sdk.component.eventlog.api;

public interface Reporter {
    void flush();
    void start();
    void report(CacheEvent event);

    default void submit(CacheEvent event) { report(event); }
    default void stop() { flush(); }
}
