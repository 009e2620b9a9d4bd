package app.ui.title

import app.log.pretty.PrettyLogger
import app.log.pretty.TaggedLogger

/** The app's logger of its start, sync and ad-cache steps. */
object TitleStore : PrettyLogger() {

    @JvmField
    val AD_CACHE: PrettyLogger = TaggedLogger.getInstance().createTarget(TaggedLogger.DEFAULT_TAG)

    fun logEvent(tag: String, message: String) = info(tag, message)

    fun logInfo(tag: String, message: String) = info(tag, message)

    fun logError(tag: String, message: String) = error(tag, message)
}
