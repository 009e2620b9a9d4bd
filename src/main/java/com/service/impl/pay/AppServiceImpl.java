/*
 * Implements ActivityResultModule by forwarding each application and activity lifecycle callback,
 * including activity results and new intents, to the PayManager singleton with the same arguments.
 * Each call fetches the singleton again and adds no logic of its own, so the order of calls is the
 * order the host sends them. State listeners are the one exception: they go to CallbackRegistry
 * rather than PayManager.
 */
package com.service.impl.pay;

import app.device.state.CallbackRegistry;
import app.sdk.plugin.core.module.net.listener.StateListener;
import app.sdk.plugin.callback.ActivityResultModule;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.pay.order.PayManager;
import com.razerdp.annotations.modules.ServiceImpl;

@ServiceImpl
public class AppServiceImpl implements ActivityResultModule {

    @Override
    public void init(Context baseContext) {
        PayManager.getInstance().init(baseContext);
    }

    @Override
    public void onApplicationCreate(Application application) {
        PayManager.getInstance().applicationOnCreate(application);
    }

    @Override
    public void onApplicationAttachBaseContext(Application app, Context base) {
        PayManager.getInstance().applicationAttachBaseContext(app, base);
    }

    @Override
    public void onActivityCreate(Activity activity) {
        PayManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityResume(Activity activity) {
        PayManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPause(Activity activity) {
        PayManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityDestroy(Activity activity) {
        PayManager.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        PayManager.getInstance().activityOnActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onActivityNewIntent(Activity activity, Intent newIntent) {
        PayManager.getInstance().activityOnNewIntent(activity, newIntent);
    }

    @Override
    public void prepare() {
        // Only fetches the singleton and discards it, so its sole effect is whatever getInstance
        // does.
        PayManager.getInstance();
    }

    @Override
    public void registerStateListener(StateListener listener) {
        CallbackRegistry.getInstance().addListener(listener);
    }

}
