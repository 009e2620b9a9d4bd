// Stand-in for a class of the bundled ad SDK's API that the first commit lacks: the host's service whose lifecycle a
// proxy takes; the proxy calls back the platform's own handling through the super* methods.
package com.kwad.sdk.api.proxy;

import android.content.Intent;
import android.os.IBinder;

public class BaseProxyService extends android.app.Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public int superOnStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public boolean superOnUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
