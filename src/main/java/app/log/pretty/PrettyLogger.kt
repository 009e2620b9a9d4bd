/*
 * Formats messages, maps, lists, objects and JSON bodies into bordered blocks and sends each line
 * through the shared TaggedLogger instance. Each level method puts the caller's tag in front of
 * the message with a comma and passes the instance's own tag as the logger tag. The block methods
 * work only through info, one call per line, framed by the top and bottom borders. logObject
 * serializes its argument to a string and hands it to logJson, which indents parsed JSON by four
 * spaces and then splits it into lines. The companion object is itself a PrettyLogger, so it acts
 * as a default instance.
 */
package app.log.pretty

import app.crypto.aes.GsonHelper
import app.protect.strings.codec.TextDecoder
import com.guard.text.codec.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class PrettyLogger() {

    /**
     * Open, so a subclass can replace the tag sent with every line.
     */
    open var tag: String = StringDecoder.decode(byteArrayOf(), 194)

    private val topBorder = StringDecoder.decode(byteArrayOf(), 57)
    private val bottomBorder = TextDecoder.decode(byteArrayOf(), 228)
    private val leftBorder = StringDecoder.decode(byteArrayOf(), 169)

    /**
     * Separator used to split formatted JSON; a fixed decoded value is used when the system
     * property is absent.
     */
    private val NEW_LINE = System.getProperty(StringDecoder.decode(byteArrayOf(), 58)) ?: StringDecoder.decode(byteArrayOf(), 47)

    open fun verbose(tag: String, message: String, throwable: Throwable? = null) {
        // The caller's tag goes into the message text, so tag "Net" and message "ok" become
        // "Net,ok", while this.tag is what TaggedLogger receives as the tag.
        TaggedLogger.getInstance().println(2, this.tag, "$tag,$message", throwable)
    }

    open fun error(tag: String, message: String, throwable: Throwable? = null) {
        TaggedLogger.getInstance().println(6, this.tag, "$tag,$message", throwable)
    }

    open fun warn(tag: String, message: String, throwable: Throwable? = null) {
        TaggedLogger.getInstance().println(5, this.tag, "$tag,$message", throwable)
    }

    open fun debug(tag: String, message: String, throwable: Throwable? = null) {
        TaggedLogger.getInstance().println(3, this.tag, "$tag,$message", throwable)
    }

    open fun log(tag: String, message: String) {
        debug(tag, message)
    }

    /**
     * Delegates to the given logger, so that logger's overrides apply rather than this instance's.
     */
    open fun log(logger: PrettyLogger, tag: String, message: String) {
        logger.log(tag, message)
    }

    open fun debug(logger: PrettyLogger, tag: String, message: String) {
        logger.debug(tag, message)
    }

    open fun logError(logger: PrettyLogger, tag: String, message: String) {
        logger.error(tag, message)
    }

    open fun info(tag: String, message: String, throwable: Throwable? = null) {
        TaggedLogger.getInstance().println(4, this.tag, "$tag,$message", throwable)
    }


    open fun logMap(tag: String, map: Map<*, *>?) {

        info(tag, "$topBorder")
        // For a null map the size prints as "null" and no entry lines follow.
        info(tag, leftBorder + StringDecoder.decode(byteArrayOf(), 110) + "${map?.size}")
        if (map != null) {
            for ((key, value) in map) {
                info(tag, leftBorder + StringDecoder.decode(byteArrayOf(), 199) + key + TextDecoder.decode(byteArrayOf(), 25) + value)
            }
        }
        info(tag, "$bottomBorder")

    }

    open fun logList(tag: String, list: List<*>?) {

        info(tag, "$topBorder")
        info(tag, leftBorder + StringDecoder.decode(byteArrayOf(), 185) + "${list?.size}")
        if (list != null) {
            for (data in list) {
                info(tag, "$leftBorder $data")
            }
        }
        info(tag, "$bottomBorder")
    }

    open fun logObject(tag: String, data: Any?) {
        // A null object becomes an empty body, which skips parsing and prints a single empty line.
        logJson(tag, (data?.let { GsonHelper.toJson3(it) } ?: ""))
    }

    open fun logJson(t: String, jsonBody: String) {

        var formattedJson = jsonBody

        try {
            // Only a body starting with one of the two decoded prefixes is parsed, as an object or
            // an array; any other body is split as it is.
            if (jsonBody.startsWith(StringDecoder.decode(byteArrayOf(), 37))) {
                formattedJson = JSONObject(jsonBody).toString(4)
            } else if (jsonBody.startsWith(TextDecoder.decode(byteArrayOf(), 229))) {
                formattedJson = JSONArray(jsonBody).toString(4)
            }
        } catch (e: JSONException) {
            // not valid JSON: the body is logged as it is
        }

        // The split always yields at least one element, so an empty body still gives one line.
        val lines: List<String> = formattedJson.split(NEW_LINE)
        val parsedTag: String = t
        info(parsedTag, "$topBorder")
        // The header reports the length of the original body, not of the formatted text, followed
        // by the line count.
        info(parsedTag, leftBorder + StringDecoder.decode(byteArrayOf(), 196) + jsonBody.length + TextDecoder.decode(byteArrayOf(), 192) + lines.size)

        for (line in lines) {
            info(parsedTag, "$leftBorder $line")
        }
        info(parsedTag, "$bottomBorder")
    }

    // The shared default logger that callers reach as PrettyLogger.log(...), PrettyLogger.info(...)
    companion object : PrettyLogger()
}
