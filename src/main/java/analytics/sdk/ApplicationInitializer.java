/*
 * Declares one hook, shouldInitialize, which subclasses implement to decide from the given
 * Application whether to initialize.
 */
package analytics.sdk;

import android.app.Application;

public abstract class ApplicationInitializer {
    public abstract boolean shouldInitialize(Application application);
}
