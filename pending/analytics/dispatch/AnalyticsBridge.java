package analytics.dispatch;

import app.analytics.base.framework.modules.callback.AnalyticsInitCallback;
import app.analytics.base.framework.modules.service.AnalyticsService;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import java.util.HashMap;

@ServiceImpl
public class AnalyticsBridge implements AnalyticsService {


    @Override
    public void init(Context context) {
        AnalyticsManager.getInstance().init(context);
    }

    @Override
    public void onActivityResume(Activity activity) {
        AnalyticsManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void setCallback(AnalyticsInitCallback callback) {
        AnalyticsManager.getInstance().setDNAnalyticsInitCallBack(callback);
    }

    @Override
    public void trackCustomEvent(String event, HashMap<String, Object> params) {
        AnalyticsManager.getInstance().crashUpload(event, params);
    }

    @Override
    public void onSdkStart() {
        AnalyticsManager.getInstance();
    }

    @Override
    public void onActivityPause(Activity activity) {
        AnalyticsManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void trackPageEvent(String PageName, HashMap<String, Object> params) {
        AnalyticsManager.getInstance().realTimeUpload(PageName,params);
    }

    @Override
    public void onActivityCreate(Activity activity) {
        AnalyticsManager.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void onActivityStop(Activity activity) {
        AnalyticsManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void attachApplication(Application application) {
        AnalyticsManager.getInstance().applicationOnCreate(application);
    }

    @Override
    public void initWithApplication(Application application, Context context) {
        AnalyticsManager.getInstance().applicationAttachBaseContext(application,context);
    }

    @Override
    public void trackEvent(Context context, String event, HashMap<String, String> params) {
        AnalyticsManager.getInstance().event(context, event, params);
    }
}
