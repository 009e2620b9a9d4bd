// Stand-in for the app-store update platform library (not in the first commit, served by no registry) that
// app/update/store/AppUpdateHelper.kt calls: only the members it calls. No store module is loaded here.
package app.client.config;

/** The client's switches for the store update: off, as no store module is loaded here. */
public final class AppConfig {
    public static boolean canCheckUpdate() {
        return false;
    }

    public static boolean canUpdate() {
        return false;
    }
}
