package app.lifecycle.service;

import app.sdk.plugin.callback.SdkLifecycleAdapter;
import analytics.sdk.AdManager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

@ServiceImpl
public class LifecycleServiceImpl implements SdkLifecycleAdapter {
    @Override
    public void attachApplication(Application app) {
        AdManager.getInstance().applicationOnCreate(app);
    }

    @Override
    public void init(Context context) {
        AdManager.getInstance().init();
    }

    @Override
    public void onActivityResume(Activity activity) {
        AdManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onSdkStart() {
        AdManager.getInstance();
    }

    @Override
    public void onActivityPause(Activity activity) {
        AdManager.getInstance().activityOnPause(activity);
    }


    @Override
    public void initWithApplication(Application app, Context base) {
        AdManager.getInstance().applicationAttachBaseContext(app, base);
    }

    @Override
    public void onActivityStop(Activity activity) {
        AdManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityCreate(Activity activity) {
        AdManager.getInstance().activityOnDestroy(activity);
    }


}
