package app.remote.config;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Collects the log reports that wait to go to the app's server, in the order they are handed in. */
public final class LogUploader {
    private static final LogUploader SHARED = new LogUploader();
    private final Queue<String> pendingLogs = new ConcurrentLinkedQueue<>();

    public static LogUploader getShared() {
        return SHARED;
    }

    public void enqueueLog(String content) {
        pendingLogs.add(content);
    }
}
