/*
 * Contract for switching dark mode for a Context and asking whether it is supported.
 */
package app.device.display;

import android.content.Context;

public interface DarkModeHelper {

    boolean setDarkMode(Context c, boolean isDark);

    boolean isDarkModeSupported(Context c);
}
