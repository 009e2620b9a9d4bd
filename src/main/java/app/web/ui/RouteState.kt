/*
 * Marker type whose instances all compare equal; hashCode always throws, so it cannot serve as a
 * hash key.
 */
package app.web.ui

import app.strings.decode.core.impl.Decoder

class RouteState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteState) return false
        return true
    }

    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = Decoder.decode(byteArrayOf(), 98) + (null as String?) + ")"
}
