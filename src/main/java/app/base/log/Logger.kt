package app.base.log

import app.base.core.util.log.impl.Logger2

/** Writes [message] to the device log under [tag]. */
fun logger(tag: String, message: String) = Logger2.log(tag, message)
