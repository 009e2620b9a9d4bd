package app.setup.task;

import android.app.Application;

/**
 * AppSetupTask - a set-up step that the start runs for each registered service, before the initialization steps.
 */
public interface AppSetupTask {

    void setup(Application application);
}
