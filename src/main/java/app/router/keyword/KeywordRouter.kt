/*
 * Keeps a process-wide keyword-to-value map: addPair fills it, and route looks for a keyword
 * contained in the input and passes its value to a callback. On a match, route also splits the
 * router string into key/value entries and stores them in the delayed cache before calling back.
 * Every normal pass through route calls the callback exactly once.
 */
package app.router.keyword

import app.cache.delayed.DelayedCache
import app.logging.LogFactory as AppLogging
import app.logging.LogFactory.Logger as Logger2
import app.security.strings.StringCipher
import com.core.text.codec.StringDecoder
import kotlin.LazyThreadSafetyMode

class KeywordRouter {
    /**
     * Only addPair writes this map, and it does so under the instance lock.
     */
    private val pairs: HashMap<String, String> = HashMap()

    // Splits the data into entries and stores every key/value entry in the delayed cache
    private fun parsePairs(data: String?) {
        if (data.isNullOrEmpty()) return
        val lines = data.split(StringDecoder.decode(byteArrayOf(), 174))
        for (line in lines) {
            val keyValue = line.split(*arrayOf<String>())
            // Only lines that split into exactly two parts are cached; any other line is just
            // logged.
            if (keyValue.size == 2) {
                DelayedCache.getInstance().put(keyValue[0], keyValue[1])
                logger.info(
                    StringCipher.decode(byteArrayOf(), 71)
                            + keyValue
                )
            } else {
                logger.info(
                    StringDecoder.decode(byteArrayOf(), 193) + keyValue
                            + "]"
                )
            }
        }
    }

    @Synchronized
    fun addPair(key: String, value: String): KeywordRouter {
        pairs[key] = value
        logger.info(StringDecoder.decode(byteArrayOf(), 73) + pairs)
        // Returns the shared instance rather than the receiver, so chained calls always go to the
        // singleton.
        return instance
    }

    // Passes the value of the first key found in the input to the callback, or an empty string
    fun route(input: String, routerString: String?, callback: (String) -> Unit) {
        // HashMap iteration order is unspecified, so when the input holds several keys, which one
        // matches first does not follow insertion order.
        val keys: MutableSet<String> = pairs.keys
        for (key in keys) {
            // Substring match: with {"pay" to "x"}, input "repay now" contains "pay" and the
            // callback gets "x".
            if (input.contains(key)) {
                var result: String? = pairs[key]
                if (result == null) result = ""
                if (result.isNotEmpty()) {
                    parsePairs(routerString)
                    logger.info(
                        input
                                + StringCipher.decode(byteArrayOf(), 69)
                                + result
                    )
                    callback.invoke(result)
                    return
                } else {
                    // An empty value ends the whole scan, so no other key is tried and the error
                    // path sends "".
                    break
                }
            }
        }
        logger.error(
            input
                    + StringCipher.decode(byteArrayOf(), 66)
        )
        callback.invoke("")
    }

    companion object {
        /**
         * The getter looks up the logger again on every access.
         */
        private val logger: Logger2
            get() = AppLogging.getLogger(
                StringDecoder.decode(byteArrayOf(), 231)
            )

        val instance: KeywordRouter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            KeywordRouter()
        }
    }
}
