// Stand-in for the app-store update platform library (not in the first commit, served by no registry) that
// app/update/store/AppUpdateHelper.kt calls: only the members it calls. No store module is loaded here.
package app.store.core.base.model;

/** What an update or a download reports to the store platform; the app hands in none. */
public class Analytics {
}
