package app.timesync.remote

/**
 * The time records that SessionTimer keeps, by key, in the app's preferences (through TimeSyncReporter).
 */
object SharedMap {
    fun get(key: String): TimeSnapshot? = TimeSyncReporter.parseRecord(key)

    fun put(key: String, record: TimeSnapshot) {
        TimeSyncReporter.logResult(key, record)
    }
}
