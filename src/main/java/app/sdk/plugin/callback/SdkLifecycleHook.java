/*
 * Adds a FinishCallback setter to the eight lifecycle hooks that AppLifecycleCallbacks and
 * SdkLifecycleAdapter also declare.
 */
package app.sdk.plugin.callback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.sdk.plugin.core.FinishCallback;

public interface SdkLifecycleHook {
    void attachApplication(Application app);

    /**
     * Receives the callback object; the interface does not say when or whether it is invoked.
     */
    void setCallback(FinishCallback callback);

    void init(Context context);

    void onActivityResume(Activity activity);

    void onSdkStart();

    void onActivityPause(Activity activity);

    void initWithApplication(Application app, Context context);

    void onActivityStop(Activity activity);

    void onActivityCreate(Activity activity);
}
