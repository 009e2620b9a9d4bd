/*
 * Implements the SDK lifecycle adapter by forwarding each application and activity callback to the
 * AdManager4 singleton, with no state of its own. The @ServiceImpl annotation marks it as the
 * implementation for that service interface.
 */
package app.lifecycle.service;

import app.sdk.plugin.callback.SdkLifecycleAdapter;
import ad.manager.AdManager4;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

@ServiceImpl
public class LifecycleServiceImpl implements SdkLifecycleAdapter {
    @Override
    public void attachApplication(Application app) {
        AdManager4.getInstance().applicationOnCreate(app);
    }

    @Override
    public void init(Context context) {
        AdManager4.getInstance().init();
    }

    @Override
    public void onActivityResume(Activity activity) {
        AdManager4.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onSdkStart() {
        // The result is not used, so the only effect is whatever getInstance does when first
        // accessed.
        AdManager4.getInstance();
    }

    @Override
    public void onActivityPause(Activity activity) {
        AdManager4.getInstance().activityOnPause(activity);
    }


    @Override
    public void initWithApplication(Application app, Context base) {
        // Both the application and the base context are passed on unchanged to the
        // attach-base-context hook.
        AdManager4.getInstance().applicationAttachBaseContext(app, base);
    }

    @Override
    public void onActivityStop(Activity activity) {
        AdManager4.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityCreate(Activity activity) {
        AdManager4.getInstance().activityOnDestory(activity);
    }


}
