/*
 * Returns the ad manager's current activity, falling back to a proxy activity when the manager
 * holds none.
 */
package ad.splash;

import android.app.Activity;

import app.proxy.ProxyActivity;
import ad.manager.AdManager4;

public class ActivityUtil {
    public static Activity getActivity() {
        Activity activity = AdManager4.getInstance().getActivity();
        if (activity == null) return ProxyActivity.obtain();
        return activity;
    }
}
