/*
 * Pairs an integer id and type descriptor with mutable state and an optional observable flag.
 */
package app.ads.nativead.data

import app.cache.observer.Condition2

data class Binding(
    val id: Int,
    val descriptor: TypeDescriptor
) {
    var state: Int = 0

    var liveFlag: Condition2<Boolean>? = null
}
