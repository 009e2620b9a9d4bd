/*
 * An ARouter provider that reports readiness and interception, receives create, start, stop and
 * destroy calls, and returns a path string.
 */
package app.service.api.lifecycle;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface LifecycleService extends IProvider {
    boolean isReady();

    boolean intercept();

    void onCreate();

    void onStart();

    void onStop();

    void onDestroy();

    String getPath();
}
