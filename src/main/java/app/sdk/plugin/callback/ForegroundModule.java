package app.sdk.plugin.callback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * SdkLifecycleAdapter under the names that analytics.sdk.LifecycleServiceImpl implements; each adapter member answers
 * through the one that app.lifecycle.service.LifecycleServiceImpl hands the same AdManager call to.
 */
public interface ForegroundModule extends SdkLifecycleAdapter {
    void ensureInitialized();

    void onActivityCreated(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityDestroyed(Activity activity);

    void onApplicationCreate(Application application);

    void onApplicationAttachBaseContext(Application application, Context context);

    @Override
    default void attachApplication(Application app) {
        onApplicationCreate(app);
    }

    @Override
    default void onSdkStart() {
        ensureInitialized();
    }

    @Override
    default void onActivityResume(Activity activity) {
        onActivityCreated(activity);
    }

    @Override
    default void onActivityPause(Activity activity) {
        onActivityPaused(activity);
    }

    @Override
    default void initWithApplication(Application app, Context context) {
        onApplicationAttachBaseContext(app, context);
    }

    @Override
    default void onActivityStop(Activity activity) {
        onActivityResumed(activity);
    }

    @Override
    default void onActivityCreate(Activity activity) {
        onActivityDestroyed(activity);
    }
}
