/*
 * Declares UI actions that an implementation performs on a given activity, plus an event report
 * that needs only a Context.
 */
package app.sdk.plugin.callback;

import android.app.Activity;
import android.content.Context;

public interface ActivityActionHandler {

    void showPrompt(Activity activity, String message);

    void showDialog(Activity activity, String title, String message);

    void showToast(Activity activity, String message);

    void reportEvent(Context context, String event, String key, String value);
}
