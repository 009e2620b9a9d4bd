// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk;

import android.util.SparseArray;

/** The SDK's download tasks by id, and the context they run in. */
public class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();
    private final SparseArray<DownloadTask> tasks = new SparseArray<>();
    private android.content.Context context;

    public static TaskManager getInstance() { return INSTANCE; }

    public void init(android.content.Context context) { this.context = context.getApplicationContext(); }

    public android.content.Context getContext() { return context; }

    public DownloadTask getTask(int id) { return tasks.get(id); }

    public void addTask(DownloadTask task) { tasks.put(task.getId(), task); }

    public void cancelTask(int id) { tasks.remove(id); }
}
