package ad.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.ads.manager.AdManager;

/**
 * The ad layer's entry point for the network plugins: the application and the activity that ads show over,
 * taken from the app's hold on them (app.ads.manager.AdManager).
 */
public final class AdManager2 {
    private static final AdManager2 INSTANCE = new AdManager2();

    private AdManager2() {
    }

    public static AdManager2 getContext() {
        return INSTANCE;
    }

    public static AdManager2 getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return AdManager.getInstance().getApplication();
    }

    public Context getApplicationContext() {
        return getApplication();
    }

    public Activity getCurrentActivity() {
        return AdManager.getInstance().getTopActivity();
    }
}
