// Stand-in for the app-store update platform library (not in the first commit, served by no registry) that
// app/update/store/AppUpdateHelper.kt calls: only the members it calls. No store module is loaded here.
package app.lib.platform.update.store;

import androidx.fragment.app.FragmentActivity;

import app.cache.observer.Consumer2;

/** The store's update module: its updater asks the app store for the version and the update. */
public interface StoreUpdateModule {
    Updater getUpdater();

    interface Updater {
        int getStoreVersionCode(FragmentActivity activity, Object extra);

        int checkUpdate(FragmentActivity activity, Object extra);

        void requestUpdate(FragmentActivity activity, Consumer2<Boolean> callback);
    }
}
