/*
 * Lists hooks for application attach, context setup, SDK start and activity create, resume, pause
 * and stop, with no call order fixed by the interface.
 */
package app.sdk.plugin.callback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public interface AppLifecycleCallbacks {
    void attachApplication(Application app);

    void init(Context context);

    void onActivityResume(Activity activity);

    void onSdkStart();

    void onActivityPause(Activity activity);

    /**
     * Takes both the application and a context in one call, unlike the separate attachApplication
     * and init hooks.
     */
    void initWithApplication(Application app, Context context);

    void onActivityStop(Activity activity);

    void onActivityCreate(Activity activity);
}
