/*
 * Declares a task whose URL and callback are set through setters, with separate start, execute,
 * complete and cancel steps.
 */
package app.sdk.plugin.callback;

import app.sdk.plugin.core.TaskCallback;

public interface CancellableTask {
    void start();

    void cancel();

    void init();

    void setUrl(String url);

    void setCallback(TaskCallback callback);

    void execute();

    void complete();
}
