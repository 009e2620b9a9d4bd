package app.network.http

/** The scope of the session handlers' delayed tasks: the app's own scope. */
object HttpScope {
    @JvmField
    val scope = AppScope
}
