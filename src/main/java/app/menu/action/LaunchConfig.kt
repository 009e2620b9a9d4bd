/*
 * Bundles display text, a payload and the Intent to start, plus a selection flag that starts
 * false.
 */
package app.menu.action

import android.content.Intent

data class LaunchConfig(
    val id: String,
    val name: String,
    val summary: String,
    val payload: TypedValue2,
    val intent: Intent,
    val enabled: Boolean,
    val source: String,
    val tag: String, var selected: Boolean = false,
)
