package lib.data.local;

import android.content.Context;
import android.content.Intent;

import com.privaza.SettingsActivity;

/** State kept for the process: whether the parameters screen's password was entered. */
public final class LocalDatabase {
    public static boolean isInputPass;

    private LocalDatabase() {
    }

    /** Opens the parameters screen (which asks for its password unless it was entered). */
    public static void openDB(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
