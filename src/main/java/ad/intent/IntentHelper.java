package ad.intent;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Starting intents that may find no activity. */
public final class IntentHelper {
    private IntentHelper() {
    }

    /** The URI that names this app's package. */
    public static Uri getDataUri(Context context) {
        return Uri.fromParts("package", context.getPackageName(), null);
    }

    /** Starts the intent; false when no activity takes it. */
    public static boolean tryStart(Context context, Intent intent) {
        try {
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }
}
