/*
 * Declares a push client that requests notification permission, reports its PushType settings, and
 * switches notifications on or off for a Context.
 */
package app.module.push.base.manager;

import android.content.Context;

import app.binding.base.PushType;

public interface PushClient {
    void requestNotificationPermission();

    PushType getSettings();

    void setNotificationEnabled(Context p0, boolean p1);
}
