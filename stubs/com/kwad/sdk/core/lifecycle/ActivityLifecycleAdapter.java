// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.lifecycle;

public class ActivityLifecycleAdapter extends ActivityLifecycleListener<android.app.Activity> {
    public void onBackToBackground() {}
    public void onBackToForeground() {}
    public void onPaused(Object obj) {}
    public void onResumed(Object obj) {}
    public void onActivityPaused(android.app.Activity activity) {}
    public void onActivityResumed(android.app.Activity activity) {}
    public void onActivityDestroyed(android.app.Activity activity) {}
    public void notifyActivityCreated(Object obj, android.os.Bundle bundle) {}
    public void onActivityCreated(android.app.Activity activity, android.os.Bundle bundle) {}
}
