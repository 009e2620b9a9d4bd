/*
 * Combines the eight lifecycle hooks also declared by AppLifecycleCallbacks with event tracking
 * calls and an InitCallback setter.
 */
package app.sdk.plugin.callback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.HashMap;

import app.sdk.plugin.core.InitCallback;

public interface EventTrackingHook {
    void attachApplication(Application app);

    /**
     * The only tracking call that takes a Context, and its params map holds string values only.
     */
    void trackEvent(Context context, String eventName, HashMap<String, String> params);

    void init(Context context);

    void onActivityResume(Activity activity);

    void setCallback(InitCallback callback);

    void onSdkStart();

    /**
     * Custom and page events take Object-valued maps, unlike trackEvent.
     */
    void trackCustomEvent(String eventName, HashMap<String, Object> params);

    void onActivityPause(Activity activity);

    void trackPageEvent(String eventName, HashMap<String, Object> params);

    void initWithApplication(Application app, Context context);

    void onActivityStop(Activity activity);

    void onActivityCreate(Activity activity);
}
