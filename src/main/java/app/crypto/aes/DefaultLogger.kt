/*
 * Singleton PrettyLogger whose tag is backed by a private mutable field, plus short wrappers that
 * forward a tag and message to the inherited debug, verbose and info methods.
 */
package app.crypto.aes

import app.log.pretty.PrettyLogger
import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0 as StringDecoder

object DefaultLogger :PrettyLogger() {
    private var tag7 = StringDecoder.oooOOOo0(byteArrayOf(), 253)
    override var tag: String
        get() = tag7
        set(value) {tag7 = value}

    val instance: PrettyLogger
        get() = this

    fun d(tag: String, message: String) = debug(tag, message)

    fun logv(tag: String, message: String) = verbose(tag, message)

    fun logMessage(tag: String, message: String) = info(tag, message)

    fun printLog(tag: String, message: String) = info(tag, message)
}
