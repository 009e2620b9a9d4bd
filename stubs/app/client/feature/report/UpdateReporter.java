// Stand-in for the app-store update platform library (not in the first commit, served by no registry) that
// app/update/store/AppUpdateHelper.kt calls: only the members it calls. No store module is loaded here.
package app.client.feature.report;

import app.store.core.base.model.Analytics;

/** Keeps what the update reports name: the store and the update and download information. */
public final class UpdateReporter {
    public static String storeName;
    public static Analytics updateInfo;
    public static Analytics downloadInfo;

    public static void setStoreName(String name) {
        storeName = name;
    }

    public static void setUpdateInfo(Analytics info) {
        updateInfo = info;
    }

    public static void setDownloadInfo(Analytics info) {
        downloadInfo = info;
    }
}
