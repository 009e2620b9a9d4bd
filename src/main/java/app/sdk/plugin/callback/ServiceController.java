/*
 * Declares a service with an int status that can be read and set, start and stop calls, a debug
 * switch and listener registration.
 */
package app.sdk.plugin.callback;

import android.content.Context;

import app.sdk.plugin.core.StatusCallback;
import app.sdk.plugin.core.account.ServiceListener;

public interface ServiceController {

    int getStatus();

    void setStatus(int status);

    void init(Context context);

    void start();

    /**
     * Registers a StatusCallback under a key and an app string; getToken also looks up by a key.
     */
    void registerServiceListener(String key, String app, StatusCallback callback);

    String getToken(String key);

    void stop();

    void setDebugEnabled(boolean enabled);

    void setListener(ServiceListener listener);
}
