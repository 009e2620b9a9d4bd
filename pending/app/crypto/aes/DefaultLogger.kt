package app.crypto.aes

import app.log.pretty.PrettyLogger
import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0 as StringDecoder

object DefaultLogger :PrettyLogger() {
    private var tag7 = StringDecoder.oooOOOo0(byteArrayOf(), 253)
    override var tag: String
        get() = tag7
        set(value) {tag7 = value}
}
