package app.logging.config

import app.log.pretty.PrettyLogger
import app.text.codec.strings.runtime.StringDecoder

object ConfigStore : PrettyLogger() {
    override var tag = StringDecoder.decode(byteArrayOf(), 129)

    /** The logger itself, as its callers name it. */
    val instance: ConfigStore get() = this
}
