package app.sdk.core.main.callback

/** Told when the app's task is taken out of, or put back in, the recent-apps list. */
interface RecentsListener {
    fun onExcludeChanged(excluded: Boolean)
}
