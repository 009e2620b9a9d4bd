/*
 * Declares what a controller implementation must provide: attaching to a Context, reporting online
 * and login state, adding and removing AppCallback listeners, opening URLs, starting intents and
 * broadcasts, setting visibility, checking permissions, handling resume and pause, and giving out
 * a token, version and CoreProvider.
 */
package app.ads.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface AppController {

    void onAttach(Context context);

    boolean isOnline();

    void addCallback(AppCallback callback);

    void removeCallback(AppCallback callback);

    void openUrl(Context context, String url, String name);

    void startIntent(Context context, Intent intent);

    void sendBroadcast(Context context, Intent intent);

    void setVisible(Context context, boolean visible);

    boolean checkPermission(Activity activity);

    void onResume();

    void onPause();

    void refreshState();

    String getToken();

    CoreProvider getCoreProvider();

    void clearCache();

    String getVersion();

    boolean isLogged();
}
