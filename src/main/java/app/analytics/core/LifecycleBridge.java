/*
 * Forwards SDK lifecycle hooks to the SocialManager singleton and, like AnalyticsBridge, is found
 * through @ServiceImpl. Here init ignores its Context and calls SocialManager's no-argument init.
 * Both application hooks are left empty, so attaching or creating the application never reaches
 * SocialManager.
 */
package app.analytics.core;

import app.sdk.plugin.callback.SdkLifecycleAdapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

@ServiceImpl
public class LifecycleBridge implements SdkLifecycleAdapter {

    @Override
    public void init(Context context) {
        SocialManager.getInstance().init();
    }

    @Override
    public void onActivityResume(Activity activity) {
        SocialManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onSdkStart() {
        SocialManager.getInstance();
    }

    @Override
    public void onActivityPause(Activity activity) {
        SocialManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityCreate(Activity activity) {
        SocialManager.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void onActivityStop(Activity activity) {
        SocialManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void initWithApplication(Application application, Context context) {

    }

    @Override
    public void attachApplication(Application application) {

    }
}
