package app.config2

/** Holds the reminder that ForegroundTracker shows when a flagged screen leaves the foreground: the action a screen sets. */
class ReminderHolder {
    var reminder: Runnable? = null

    fun showReminder() {
        reminder?.run()
    }

    companion object {
        val instance = lazy { ReminderHolder() }
    }
}
