package app.base.core.info.app

/** The names that the content tab's loader logs for the guard that stopped it, and the message of its error. */
object AppInfo {
    const val errorMessage = "content page unavailable"
    const val featureName = "feature"
    const val activeName = "active"
    const val disabledName = "disabled"
}
