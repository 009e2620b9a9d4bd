package app.proxy;

import android.app.Activity;

import app.ads.manager.AdManager;

/** The activity the ad layer falls back on when the plugin host names none: the app's top activity. */
public final class ProxyActivity {
    private ProxyActivity() {
    }

    public static Activity obtain() {
        return AdManager.getInstance().getTopActivity();
    }
}
