/*
 * Implements the ForegroundModule callbacks by handing each one, unchanged, to the matching method
 * of the AdManager singleton. Application creation, base-context attachment and the Activity
 * create, resume, pause and destroy events all take this path, and init calls AdManager.init.
 */
package analytics.sdk;

import app.sdk.plugin.callback.ForegroundModule;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

@ServiceImpl
public class LifecycleServiceImpl implements ForegroundModule {
    @Override
    public void init(Context context) {
        AdManager.getInstance().init();
    }

    @Override
    public void ensureInitialized() {
        // Only obtains the instance and discards it, so its effect is whatever getting the
        // instance does.
        AdManager.getInstance();
    }

    @Override
    public void onActivityCreated(Activity activity) {
        AdManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AdManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AdManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AdManager.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void onApplicationCreate(Application application) {
        AdManager.getInstance().applicationOnCreate(application);
    }

    @Override
    public void onApplicationAttachBaseContext(Application application, Context context) {
        AdManager.getInstance().applicationAttachBaseContext(application, context);
    }
}
