package app.service.storage.local.cache.store

import app.base.core.platform.logging.api.Logger2

object LoggerFactory {
    fun getLogger(tag: String): Logger2 = Logger2.create(tag)
}
