package app.sdk.plugin.callback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.sdk.plugin.core.module.net.listener.StateListener;

/**
 * A service that a plug-in module hands in through AppComponent; ServiceLocator holds it. The members are those its
 * implementation (com.service.impl.pay.AppServiceImpl) declares.
 */
public interface ActivityResultModule {
    void init(Context baseContext);

    void onApplicationCreate(Application application);

    void onApplicationAttachBaseContext(Application app, Context base);

    void onActivityCreate(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityDestroy(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onActivityNewIntent(Activity activity, Intent newIntent);

    void prepare();

    void registerStateListener(StateListener listener);
}
