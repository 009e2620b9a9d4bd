// Stand-in for a class of the bundled ad SDK's API that the first commit lacks: a service's lifecycle handed to a proxy.
package com.kwad.sdk.api.proxy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public interface IServiceProxy {
    void onCreate(Service service);
    int onStartCommand(Service service, Intent intent, int flags, int startId);
    void onDestroy(Service service);
    IBinder onBind(Service service, Intent intent);
    boolean onUnbind(Service service, Intent intent);
    void onRebind(Service service, Intent intent);
}
