/*
 * Declares a provider that returns a View and takes a label, keyed parameters, an Application and
 * a ViewCallback, with a separate init call.
 */
package app.sdk.plugin.callback;

import android.app.Application;
import android.view.View;

import app.sdk.plugin.core.ViewCallback;

public interface ViewProvider {

    void setLabel(String label);

    void init();

    void attachApplication(Application app);

    void setCallback(ViewCallback callback);

    View getView();

    /**
     * Values are Object-typed, so any parameter type can be passed under a string key.
     */
    void putParam(String key, Object value);
}
