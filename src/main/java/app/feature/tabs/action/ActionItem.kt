/*
 * Holds one clickable row's icon, texts, arrow flag, tag and click handler.
 */
package app.feature.tabs.action

data class ActionItem(
    var icon: Int = 0,
    var title: String,
    var subtitle: String = "",
    var showArrow: Boolean = false,
    var tag: String = "",
    var onClick: () -> Unit,
) {
    /**
     * Builds a row with default values and a click handler that does nothing.
     */
    constructor(): this(0, "", "",
        false, "", NoOpAction)
}
