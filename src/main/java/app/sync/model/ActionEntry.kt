/*
 * Mutable key, value and group record whose payload stays out of equals, hashCode and copy.
 */
package app.sync.model

data class ActionEntry(

    var key: String = "",

    var value: String = "",

    var group: String = "",

    ) {
    var payload: Any? = null
}
