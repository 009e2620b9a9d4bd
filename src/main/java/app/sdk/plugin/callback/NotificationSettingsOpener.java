/*
 * Declares a Context setup call and a request to open notification settings whose outcome comes
 * back as a boolean.
 */
package app.sdk.plugin.callback;

import android.content.Context;

public interface NotificationSettingsOpener {

    void init(Context context);

    boolean openNotificationSettings();
}
