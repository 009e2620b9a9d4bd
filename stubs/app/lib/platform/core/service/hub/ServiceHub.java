// Stand-in for the app-store update platform library (not in the first commit, served by no registry) that
// app/update/store/AppUpdateHelper.kt calls: only the members it calls. No store module is loaded here.
package app.lib.platform.core.service.hub;

/** The platform's service hub: no platform profile (channel, update permission) is handed in here. */
public final class ServiceHub {
    private static final ServiceHub INSTANCE = new ServiceHub();

    public static ServiceHub getInstance() {
        return INSTANCE;
    }

    public Profile getProfile() {
        return null;
    }

    public interface Profile {
        String getChannel();

        boolean isUpdateAllowed();
    }
}
