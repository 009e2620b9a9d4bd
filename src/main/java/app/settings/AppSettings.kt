/*
 * Defines a singleton PrettyLogger subclass whose tag is set from StringCodec.decode.
 */
package app.settings

import app.log.pretty.PrettyLogger
import app.text.literal.codec.StringCodec

object AppSettings : PrettyLogger() {
    override var tag = StringCodec.decode(byteArrayOf(), 207)
}
