package app.state;

import android.app.Application;

/**
 * AppState - global state holder.
 */
public final class AppState {

    public static boolean initialized;
    public static Application application;
}
