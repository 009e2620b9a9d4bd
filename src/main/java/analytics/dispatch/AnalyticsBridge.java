/*
 * Adapts the plugin framework's event-tracking hook onto the EventDispatcher singleton. Every hook
 * method fetches EventDispatcher.getInstance() and forwards its arguments unchanged, and the class
 * holds no state of its own. The @ServiceImpl annotation marks it for service lookup by that
 * annotation library, so callers reach it through the EventTrackingHook interface. Which
 * dispatcher method each hook reaches is set only by these one-line bodies.
 */
package analytics.dispatch;

import app.sdk.plugin.core.InitCallback;
import app.sdk.plugin.callback.EventTrackingHook;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import java.util.HashMap;

@ServiceImpl
public class AnalyticsBridge implements EventTrackingHook {


    @Override
    public void init(Context context) {
        EventDispatcher.getInstance().init(context);
    }

    @Override
    public void onActivityResume(Activity activity) {
        EventDispatcher.getInstance().activityOnCreate(activity);
    }

    @Override
    public void setCallback(InitCallback callback) {
        EventDispatcher.getInstance().setDNAnalyticsInitCallBack(callback);
    }

    @Override
    public void trackCustomEvent(String event, HashMap<String, Object> params) {
        EventDispatcher.getInstance().crashUpload(event, params);
    }

    @Override
    public void onSdkStart() {
        // The returned instance is dropped; the call is made only for whatever getInstance does
        // when it is reached.
        EventDispatcher.getInstance();
    }

    @Override
    public void onActivityPause(Activity activity) {
        EventDispatcher.getInstance().activityOnPause(activity);
    }

    @Override
    public void trackPageEvent(String PageName, HashMap<String, Object> params) {
        EventDispatcher.getInstance().realTimeUpload(PageName,params);
    }

    @Override
    public void onActivityCreate(Activity activity) {
        EventDispatcher.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void onActivityStop(Activity activity) {
        EventDispatcher.getInstance().activityOnResume(activity);
    }

    @Override
    public void attachApplication(Application application) {
        EventDispatcher.getInstance().applicationOnCreate(application);
    }

    @Override
    public void initWithApplication(Application application, Context context) {
        EventDispatcher.getInstance().applicationAttachBaseContext(application,context);
    }

    @Override
    public void trackEvent(Context context, String event, HashMap<String, String> params) {
        // Unlike the custom and page hooks, which take Object-valued maps, this one takes
        // String-valued params and also passes the caller's context through.
        EventDispatcher.getInstance().event(context, event, params);
    }
}
