// Stand-in for the HeyTap (OPPO) push SDK's PushService, which no registry serves: the permission request is taken and does nothing.
package com.heytap.mcssdk;

public class PushService {
    private static final PushService INSTANCE = new PushService();

    public static PushService getInstance() {
        return INSTANCE;
    }

    public void requestNotificationPermission() {
    }
}
