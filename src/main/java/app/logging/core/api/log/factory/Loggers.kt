package app.logging.core.api.log.factory

import app.logging.core.api.log.factory.impl.Logger2
import java.util.concurrent.ConcurrentHashMap

/** Loggers by tag, one per tag. */
object Loggers {
    private val loggers = ConcurrentHashMap<String, Logger2>()

    @JvmStatic
    fun getInstance(tag: String): Logger2 = loggers.getOrPut(tag) { Logger2(tag) }
}
