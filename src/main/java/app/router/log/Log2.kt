/*
 * Wraps one named logger with four level methods, each logging the content and tag joined by a
 * space, e.g. logInfo("saved", "db") logs "saved db".
 */
package app.router.log

import app.logging.LogFactory as AppLogging
import app.logging.LogFactory.Logger as Logger2
import app.security.strings.StringCipher

// 日志处理对象
object Log2 {
    val logger: Logger2 = AppLogging.getLogger(StringCipher.decode(byteArrayOf(), 144))

    fun logInfo(content: String, tag: String) {
        logger.info(content + " " + tag)
    }

    fun logWarning(content: String, tag: String) {
        logger.warn(content + " " + tag)
    }

    fun logError(content: String, tag: String) {
        logger.error(content + " " + tag)
    }

    fun logDebug(content: String, tag: String) {
        logger.debug(content + " " + tag)
    }
}
