/*
 * A single shared click handler that does nothing, used as ActionItem's default.
 */
package app.feature.tabs.action

object NoOpAction: () -> Unit {
    override fun invoke() {
        // No operation
    }
}
