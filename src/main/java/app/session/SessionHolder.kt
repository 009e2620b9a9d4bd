/*
 * Stores the logger tag in a private field that starts from a decoded string; assigning tag
 * replaces it.
 */
package app.session

import app.log.pretty.PrettyLogger
import app.util.text.codec.internal.TextDecoder

object SessionHolder : PrettyLogger() {
    private var token = TextDecoder.decode(byteArrayOf(), 75)

    override var tag: String
        get() = token
        set(value) {
            token = value
        }
}
