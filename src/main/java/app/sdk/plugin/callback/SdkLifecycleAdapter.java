/*
 * Declares the same eight application and activity lifecycle hooks as AppLifecycleCallbacks, with
 * matching names and parameter types.
 */
package app.sdk.plugin.callback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public interface SdkLifecycleAdapter {
    void attachApplication(Application app);

    void init(Context context);

    void onActivityResume(Activity activity);

    void onSdkStart();

    void onActivityPause(Activity activity);

    void initWithApplication(Application app, Context context);

    void onActivityStop(Activity activity);

    void onActivityCreate(Activity activity);
}
