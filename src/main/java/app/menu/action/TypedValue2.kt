/*
 * Immutable pair of a type string and a value string, compared by content.
 */
package app.menu.action

data class TypedValue2(val type: String, val value: String)
